/*
 * Wraps an Android Bitmap so it can be passed as a single value; it only stores the reference it
 * is given.
 */
package com.velvalia.hcicloudsdk.common.ocr;

import android.graphics.Bitmap;

public class OcrAndroidBitmap {
    private Bitmap bitmap;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	
}
