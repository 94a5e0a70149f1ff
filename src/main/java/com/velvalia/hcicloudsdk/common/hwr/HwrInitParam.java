package com.velvalia.hcicloudsdk.common.hwr;

import com.velvalia.hcicloudsdk.common.ApiInitParam;

/**
 * hwr初始化参数。
 */
public class HwrInitParam extends ApiInitParam {
}
