package com.velvalia.hcicloudsdk.common.fpr;

import com.velvalia.hcicloudsdk.common.ApiInitParam;

/**
 * fpr初始化参数。
 * 
 */
public class FprInitParam extends ApiInitParam {

}
