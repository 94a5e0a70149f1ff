/*
 * Groups the segments of one frame line as a list of OcrRecogLineSegment, null until set, in
 * whatever order the setter supplies.
 */
package com.velvalia.hcicloudsdk.common.ocr;

import java.util.ArrayList;

public class OcrRecogFrameLine {
	//边框线段信息
	private ArrayList<OcrRecogLineSegment> lineSegment;

	public ArrayList<OcrRecogLineSegment> getLineSegment() {
		return lineSegment;
	}

	public void setLineSegment(ArrayList<OcrRecogLineSegment> lineSegment) {
		this.lineSegment = lineSegment;
	}
}
