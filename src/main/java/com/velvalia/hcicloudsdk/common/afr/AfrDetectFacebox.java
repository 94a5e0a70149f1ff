package com.velvalia.hcicloudsdk.common.afr;

/**
 * 人脸框位置
 */
public class AfrDetectFacebox {
}
