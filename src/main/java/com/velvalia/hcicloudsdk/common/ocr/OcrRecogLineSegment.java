package com.velvalia.hcicloudsdk.common.ocr;

/**
 * A segment is stored only as its two end points, so the four-point line types cannot be fully
 * kept here, and thickness may be invalid for some types.
 */
public class OcrRecogLineSegment {
	//线段起始点X坐标
	private int startX;
	//线段起始点Y坐标
	private int startY;
	//线段结束点X坐标
	private int endX; 
	//线段结束点Y坐标
	private int endY;
	//线段粗细
	private int thickness;
	//线段类型
	/*
	 * 两值结果
	 OCR_RECOG_LAYOUT_RES_LINETYPE_POS2，用二值坐标 (x1, y1, x2, y2) 定义的线段
	 OCR_RECOG_LAYOUT_RES_LINETYPE_POS4，线段用 4 个点坐标 (x1,y1; x2,y2; x3,y3; x4,y4) 定义；如线段不是水平或垂直的就为此类型
	 OCR_RECOG_LAYOUT_RES_LINETYPE_UNKNOWN，引擎无法判别的线段类型
	 * 灰度图或彩色图结果
	 OCR_RECOG_LAYOUT_RES_LINETYPE_ONLY_POS2，结果只有线段两坐标 (x1, y1, x2, y2)，WIDTH/HEIGHT/LINECOLOR/LINESTYLE 四个属性为无效结果
     OCR_RECOG_LAYOUT_RES_LINETYPE_POS4，线段用四个坐标点 (x1,y1; x2,y2; x3,y3; x4,y4) 定义；如线段非水平或垂直类型，此类线段结果只有坐标，无宽度信息
     OCR_RECOG_LAYOUT_RES_LINETYPE_FULL，完整结果，OCROBJECTRECTINFO.ATTRIBUTE.RESULT.POS4 属性的四个点坐标为实际线段四个顶点坐标
     OCR_RECOG_LAYOUT_RES_LINETYPE_UNKNOWN，引擎无法判别线段类型
	 */
	private int type;
	
	public int getStartX() {
		return startX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getStartY() {
		return startY;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

	public int getEndX() {
		return endX;
	}

	public void setEndX(int endX) {
		this.endX = endX;
	}

	public int getEndY() {
		return endY;
	}

	public void setEndY(int endY) {
		this.endY = endY;
	}

	public int getThickness() {
		return thickness;
	}

	public void setThickness(int thickness) {
		this.thickness = thickness;
	}

	public int getType() {
		return type;
	}

	/**
	 * What type means depends on whether the image was binary or grayscale/color. The same POS4
	 * and UNKNOWN names appear in both lists.
	 */
	public void setType(int type) {
		this.type = type;
	}

}
