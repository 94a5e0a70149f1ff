/*
 * Describes one layout region by its rectangle, a region type code and a language code. The codes
 * are ints stored as given, and the rectangle is null until set.
 */
package com.velvalia.hcicloudsdk.common.ocr;

public class OcrRecogRegionNode {
	//区域矩形位置坐标
	private OcrRecogRect regionRect;
	//区域类型
	private int regionType; 
	//区域语言种类
	private int regionLang;
	
	public OcrRecogRect getRegionRect() {
		return regionRect;
	}
	public void setRegionRect(OcrRecogRect regionRect) {
		this.regionRect = regionRect;
	}
	public int getRegionType() {
		return regionType;
	}
	public void setRegionType(int regionType) {
		this.regionType = regionType;
	}
	public int getRegionLang() {
		return regionLang;
	}
	public void setRegionLang(int regionLang) {
		this.regionLang = regionLang;
	}
}
