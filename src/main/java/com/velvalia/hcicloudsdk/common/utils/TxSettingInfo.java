/*
 * Holds the five account values that push requests need. UpdateAccountResult copies them out of an
 * account map, and the getters read them back.
 */
package com.velvalia.hcicloudsdk.common.utils;

import java.util.Map;

/**
 * 推送请求所需的账号设置。
 */
public class TxSettingInfo {

	private String appKey;
	private String developerKey;
	private String appChannel;
	private String tid;
	private String eid;

	/**
	 * 从账号信息中读取各项设置
	 */
	public void UpdateAccountResult(Map<String, String> account) {
		// Map.get gives null for a missing key, so that getter then returns null. Each call
		// overwrites all five fields, so no value from an earlier map survives.
		appKey = account.get("appKey");
		developerKey = account.get("developerKey");
		appChannel = account.get("appChannel");
		tid = account.get("tid");
		eid = account.get("eid");
	}

	public String getAppKey() {
		return appKey;
	}

	public String getDeveloperKey() {
		return developerKey;
	}

	public String getAppChannel() {
		return appChannel;
	}

	public String getTid() {
		return tid;
	}

	public String getEid() {
		return eid;
	}
}
