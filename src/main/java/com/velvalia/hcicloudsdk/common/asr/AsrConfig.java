package com.velvalia.hcicloudsdk.common.asr;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

/**
 * asr会话及识别的配置参数。
 */
public class AsrConfig extends ParamProcessor {
}
