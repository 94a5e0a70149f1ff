/*
 * One recognition candidate, made of a result string and an integer score.
 */
package com.velvalia.hcicloudsdk.common.asr;

/**
 * asr识别结果项
 * 
 */
public class AsrRecogItem {

	/** 识别结果字符串 */
	private String recogResult;

	/** 识别项的得分 */
	private int score;

	public String getRecogResult() {
		return recogResult;
	}

	public void setRecogResult(String recogResult) {
		this.recogResult = recogResult;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Formats as result, semicolon, score: "hello" with 90 gives "hello;90", and a null result
	 * gives "null;90".
	 */
	@Override
	public String toString() {
		return recogResult + ";" + score;
	}
}
