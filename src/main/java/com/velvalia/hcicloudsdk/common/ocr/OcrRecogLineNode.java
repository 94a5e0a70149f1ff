/*
 * Records geometry for one text line as four plain ints defaulting to 0, with no range checks.
 */
package com.velvalia.hcicloudsdk.common.ocr;

public class OcrRecogLineNode {
	//行的基线与左边界交点的 X 坐标分量
	private int baseLine; 
	//行的底线与右边界交点 X 坐标分量
	private int lineSize; 
	//行上第一个字符 X 坐标分量
	private int xChar;
	//行上第一个字符 Y 坐标分量
	private int yChar;

	public int getBaseLine() {
		return baseLine;
	}

	public void setBaseLine(int baseLine) {
		this.baseLine = baseLine;
	}

	public int getLineSize() {
		return lineSize;
	}

	public void setLineSize(int lineSize) {
		this.lineSize = lineSize;
	}

	/**
	 * Because the accessors are named getXChar and getYChar, bean introspection reports the
	 * properties as XChar and YChar rather than xChar and yChar.
	 */
	public int getXChar() {
		return xChar;
	}

	public void setXChar(int xChar) {
		this.xChar = xChar;
	}

	public int getYChar() {
		return yChar;
	}

	public void setYChar(int yChar) {
		this.yChar = yChar;
	}
}
