package com.velvalia.hcicloudsdk.common.asr;

import com.velvalia.hcicloudsdk.common.ApiInitParam;

/**
 * asr初始化参数。
 */
public class AsrInitParam extends ApiInitParam {
}
