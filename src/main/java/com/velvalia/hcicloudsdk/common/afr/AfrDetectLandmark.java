package com.velvalia.hcicloudsdk.common.afr;

/**
 * 人脸关键点
 */
public class AfrDetectLandmark {
}
