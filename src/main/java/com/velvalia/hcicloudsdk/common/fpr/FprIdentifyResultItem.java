package com.velvalia.hcicloudsdk.common.fpr;

/**
 * 指纹识别结果项
 */
public class FprIdentifyResultItem {
}
