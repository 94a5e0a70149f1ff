/*
 * Holds a translation text together with its reliability score.
 */
package com.velvalia.hcicloudsdk.common.mt;

public final class MtTransResult {

	/**
	 * 翻译结果
	 */
	private String transResult;

	/**
	 * 评分，表示译文的可靠度，范围是0-100
	 */
	private int score;

	public final String getTransResult() {
		return transResult;
	}

	public final void setTransResult(String transResult) {
		this.transResult = transResult;
	}

	public final int getScore() {
		return score;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	@Override
	public final String toString() {
		// Joins text and score with a semicolon. For example, text "hello" with score 85 gives
		// "hello;85", and an unset result prints as "null;0".
		return transResult + ";" + score;
	}

}
