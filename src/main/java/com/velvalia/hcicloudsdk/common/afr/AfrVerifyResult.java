/*
 * A verify outcome with an integer status and a score, where the status is meant to be read
 * against the two constants below.
 */
package com.velvalia.hcicloudsdk.common.afr;

/**
 * 人脸比对结果
 * 
 */
public class AfrVerifyResult {

	/**
	 * A status of 0 means match and 1 means no match. Since an int field defaults to 0, a fresh
	 * object reads as a match until setStatus is called. setStatus accepts any value.
	 */
	public static final int AFR_VERIFY_STATUS_MATCH = 0;
	public static final int AFR_VERIFY_STATUS_NOT_MATCH = 1;

	/**
	 * 比对状态，匹配为0，不匹配为1。
	 */
	private int status;

	/** 人脸比对分数 */
	private int score;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

}
