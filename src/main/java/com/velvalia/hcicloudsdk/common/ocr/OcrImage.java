package com.velvalia.hcicloudsdk.common.ocr;

/**
 * OCR图像数据
 */
public class OcrImage {
}
