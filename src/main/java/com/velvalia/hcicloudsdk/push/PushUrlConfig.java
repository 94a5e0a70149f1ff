/*
 * Reads the push service URL from the shared account map; it is null until a cloudUrl entry is put
 * there.
 */
package com.velvalia.hcicloudsdk.push;

/**
 * 推送服务的地址，取自账号信息中的 cloudUrl。
 */
class PushUrlConfig {

	static String getUrl() {
		return TxControlInstance.mAccount.get("cloudUrl");
	}
}
