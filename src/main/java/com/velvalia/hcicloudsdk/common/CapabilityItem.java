package com.velvalia.hcicloudsdk.common;

/**
 * 能力项信息
 * 
 * @see CapabilityResult
 * @see CapabilityResult#getCapabilityList()
 */
public class CapabilityItem {
	/**
	 * Null until setCapKey is called.
	 */
	private String capKey;

	/**
	 * 获取能力的标识。
	 */
	public String getCapKey() {
		return capKey;
	}

	/**
	 * 设置能力的标识
	 */
	public void setCapKey(String capKey) {
		this.capKey = capKey;
	}

}
