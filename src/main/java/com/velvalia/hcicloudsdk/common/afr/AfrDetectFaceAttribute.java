package com.velvalia.hcicloudsdk.common.afr;

/**
 * 人脸属性信息
 * 
 */
public class AfrDetectFaceAttribute {

}
