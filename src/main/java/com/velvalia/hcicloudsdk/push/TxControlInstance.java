/*
 * Builds the shared parts of a push request from the static account map. One part is a header with
 * the app key, a new nonce and a session key; the other is a JSON body with version, ids and
 * timestamp, to which callers add their own fields. Both methods copy mAccount into a new
 * TxSettingInfo on every call, so a change to the map shows up in the next request.
 */
package com.velvalia.hcicloudsdk.push;

import com.velvalia.hcicloudsdk.common.utils.Md5Util;
import com.velvalia.hcicloudsdk.common.utils.PlatformUtil;
import com.velvalia.hcicloudsdk.common.utils.TxSettingInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送请求共用的账号信息，以及由它生成的请求头和请求体。
 */
class TxControlInstance {

	/**
	 * 账号信息：appKey, developerKey, appChannel, tid, eid, cloudUrl
	 */
	static Map<String, String> mAccount = new HashMap<String, String>();

	/**
	 * 请求头：appKey、随机串及其与 developerKey 的 MD5 会话密钥
	 */
	static Map<String, String> GetTxHeader() {
		// A new TxSettingInfo is filled for this call only, so nothing is carried over from an
		// earlier header.
		TxSettingInfo setting = new TxSettingInfo();
		setting.UpdateAccountResult(mAccount);
		String random = PlatformUtil.randomString();

		Map<String, String> header = new HashMap<String, String>();
		header.put("appKey", setting.getAppKey());
		header.put("nonceStr", random);
		// The session key is Md5Util.MD5 of the nonce followed by the developer key, so it is
		// different for every header.
		header.put("sessionKey", Md5Util.MD5(random + setting.getDeveloperKey()));
		return header;
	}

	/**
	 * 请求体的公共部分；调用者再放入 cmdid 和 params
	 */
	static JSONObject GetTxPostJsonObj() throws JSONException {
		TxSettingInfo setting = new TxSettingInfo();
		setting.UpdateAccountResult(mAccount);

		JSONObject body = new JSONObject();
		body.put("apiVersion", "V1.0");
		body.put("txid", setting.getTid());
		body.put("eid", setting.getEid());
		body.put("oamid", 0L);
		// The timestamp is in milliseconds since the epoch, taken when the body is built.
		body.put("timestamp", System.currentTimeMillis());
		return body;
	}
}
