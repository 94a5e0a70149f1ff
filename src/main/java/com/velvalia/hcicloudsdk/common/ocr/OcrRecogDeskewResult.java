/*
 * Reports a deskew result: the detected tilt angle plus the image. The image is held either as an
 * OcrImage or through the deprecated pair of a format code and a raw byte array. These are
 * separate fields, so setting one form does not fill in the other.
 */
package com.velvalia.hcicloudsdk.common.ocr;

public class OcrRecogDeskewResult {

	private OcrImage ocrImage;

	private int imageFormat;

	/**
	 * The getter and setter pass the same array reference through, so changes the caller makes to
	 * the array show up here.
	 */
	private byte[] imageData;

	/**
	 * 检测到的倾斜角度
	 */
	private int deskewAngle;

	public OcrImage getOcrImage() {
		return ocrImage;
	}

	public void setOcrImage(OcrImage ocrImage) {
		this.ocrImage = ocrImage;
	}

	public int getDeskewAngle() {
		return deskewAngle;
	}

	public void setDeskewAngle(int deskewAngle) {
		this.deskewAngle = deskewAngle;
	}

	@Deprecated
	public int getImageFormat() {
		return imageFormat;
	}

	@Deprecated
	public void setImageFormat(int imageFormat) {
		this.imageFormat = imageFormat;
	}

	@Deprecated
	public byte[] getImageData() {
		return imageData;
	}

	@Deprecated
	public void setImageData(byte[] imageData) {
		this.imageData = imageData;
	}

}
