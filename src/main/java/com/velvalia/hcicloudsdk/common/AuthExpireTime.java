/*
 * Mutable holder for one long expiry value, which reads 0 until setExpireTime is called.
 */
package com.velvalia.hcicloudsdk.common;

/**
 * 云授权过期时间信息。
 */
public class AuthExpireTime {
	private long expireTime;
	
	/**
	 * 取得云授权过期的时间。
	 */
	public long getExpireTime() {
		return expireTime;
	}
	
	/**
	 * 设置过期时间
	 */
	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}
}
