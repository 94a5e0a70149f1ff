package com.velvalia.hcicloudsdk.common.ocr;

/**
 * OCR识别区域的矩形位置
 */
public class OcrRecogRect {
}
