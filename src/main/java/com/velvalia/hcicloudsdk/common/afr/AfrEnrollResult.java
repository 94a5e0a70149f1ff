package com.velvalia.hcicloudsdk.common.afr;

/**
 * 人脸注册结果
 * 
 */
public final class AfrEnrollResult {

	/** userId */
	private String userId;

	/**
	 * 设置userId
	 * 
	 * @param userId
	 */
	public final void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * 获取userId
	 * 
	 * @return userId
	 */
	public final String getUserId() {
		// Null until setUserId is called; no constructor sets it.
		return userId;
	}
}
