/*
 * Describes one table cell by its bounding OcrRecogRect, which stays null until set.
 */
package com.velvalia.hcicloudsdk.common.ocr;

public class OcrRecogCellNode {
	//单元格矩形位置
	private OcrRecogRect cellRect;

	public OcrRecogRect getCellRect() {
		return cellRect;
	}

	public void setCellRect(OcrRecogRect cellRect) {
		this.cellRect = cellRect;
	}
}
