/*
 * One identify match, pairing a user id with an integer score.
 */
package com.velvalia.hcicloudsdk.common.afr;

/**
 * 识别结果项
 * 
 */
public class AfrIdentifyResultItem {
	/** 用户ID */
	private String userId;
	/** 分数 */
	private int score;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Joins id and score with a semicolon: userId "u1" and score 87 give "u1;87", and a null id
	 * prints as "null;87".
	 */
	@Override
	public String toString() {
		return userId + ";" + score;
	}

}
