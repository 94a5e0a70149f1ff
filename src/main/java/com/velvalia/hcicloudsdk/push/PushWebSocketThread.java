/*
 * Fetches a websocket address from the push service, opens one shared websocket connection on the
 * main looper, and sends push ids over it. run retries fetchWebSocketUrl while bRun holds and no
 * URL is stored, then posts the connect and idles until bRun is cleared. sendPushId writes JSON
 * from buildPushRequest through the same static client, and Close disconnects it.
 */
package com.velvalia.hcicloudsdk.push;

import android.os.Handler;
import android.os.Looper;

import com.velvalia.hcicloudsdk.api.push.utils.TxThread;
import com.velvalia.hcicloudsdk.common.utils.CloudLog;
import com.velvalia.hcicloudsdk.common.utils.HttpPostUtil;
import com.velvalia.hcicloudsdk.common.utils.Md5Util;
import com.velvalia.hcicloudsdk.common.utils.PlatformUtil;
import com.velvalia.hcicloudsdk.common.utils.TxSettingInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import velvalia.obfuscated.PushSocketClient;
import velvalia.obfuscated.PushSocketException;
import velvalia.obfuscated.PushSocketOptions;

@Deprecated
class PushWebSocketThread extends TxThread {

	private static String logTag = PushWebSocketThread.class
			.getSimpleName();

	/**
	 * Static, so every instance and the static sendPushId share this one client and whatever
	 * connection run has opened on it.
	 */
	private static final PushSocketClient wsClient = new PushSocketClient();

	/**
	 * Static, so once any instance has fetched a URL, a later instance's run skips the fetch loop
	 * and goes straight to connecting.
	 */
	private static String websocketUrl = null;

	public static void sendPushId(String pushId) {
		if (wsClient != null) {

			String pushRequest = buildPushRequest(pushId);
			wsClient.send(pushRequest);
			CloudLog.t(logTag, "wsc post " + pushRequest);
		}
	}

	/**
	 * Builds the request JSON: headers carry appKey, a random nonceStr and sessionKey = MD5(nonce
	 * + developer key); body carries cmdid 9002, ids from the account settings, a timestamp and
	 * params with action 1, pushId and the numeric appChannel. Returns null if building fails.
	 */
	private static String buildPushRequest(String pushId) {

		TxSettingInfo txSettingObj = new TxSettingInfo();
		txSettingObj.UpdateAccountResult(TxControlInstance.mAccount);

		// session key
		String random = PlatformUtil.randomString();
		String sessionKey = Md5Util.MD5(random + txSettingObj.getDeveloperKey());
		// Throws NumberFormatException, not caught here, if the app channel setting is not an
		// integer string.
		int appChannel = Integer.parseInt(txSettingObj.getAppChannel());

		JSONStringer jsonStringer = new JSONStringer();
		try {
			jsonStringer.object().key("headers").object().key("appKey")
					.value(txSettingObj.getAppKey()).key("nonceStr")
					.value(random).key("sessionKey").value(sessionKey)
					.endObject().key("body").object().key("apiVersion")
					.value("V1.0").key("cmdid").value(9002L).key("txid")
					.value(txSettingObj.getTid()).key("eid")
					.value(txSettingObj.getEid()).key("oamid").value(0L)
					.key("timestamp")
					.value(System.currentTimeMillis()).key("params").object()
					.key("action").value(1L).key("pushId").value(pushId)
					.key("appChannel").value(appChannel).endObject()
					.endObject().endObject();
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return jsonStringer.toString();
	}

	private String fetchWebSocketUrl() throws JSONException {
		String url = null;
		// A network state of 0 skips the request and yields null.
		if (PlatformUtil.getNetWorkState(null) == 0) {
			CloudLog.t(logTag, "[PUSH]NetWork InValid");
		} else {

			JSONObject postJsonObj = TxControlInstance.GetTxPostJsonObj();

			try {
				postJsonObj.put("cmdid", 9504);

				JSONObject jsonObjectParams = new JSONObject();
				postJsonObj.put("params", jsonObjectParams);
			} catch (JSONException e) {
				CloudLog.t(logTag, "[PUSH]Tx Post Json Obj mk failed");
				return url;
			}

			Map<String, String> mapTxHeader = TxControlInstance.GetTxHeader();

			String postData = postJsonObj.toString();
			String postUrl = PushUrlConfig.getUrl();
			CloudLog.t(logTag, "[PUSH]Tx Url(" + postUrl + ") PostData"
					+ " (" + postData + ")");

			String result = HttpPostUtil.Post(postUrl, postData,
					mapTxHeader);
			if (PlatformUtil.isEmpty(result)) {
				CloudLog.t(logTag, "[PUSH] Response(9504) empty");
			} else {
				// A body that is not JSON throws JSONException out of this method; run catches it
				// and tries again.
				JSONObject json = new JSONObject(result);
				if (json.has("error")) {
					CloudLog.t(logTag, "[PUSH] Response(" + result
							+ ") failed");
				} else if (json.has("data")) {
					JSONObject obj = json.getJSONObject("data");
					// Only a data object with code 0 and a websocketUrl yields a result; every
					// other branch logs and returns null.
					if (obj.has("code") && obj.getInt("code") == 0) {
						if (obj.has("websocketUrl")) {
							return obj.getString("websocketUrl");
						} else {
							CloudLog.t(logTag, "[PUSH] Response("
									+ result + ") failed");
						}
					} else {
						CloudLog.t(logTag, "[PUSH] Response("
								+ result + ") failed");
					}
				} else {
					CloudLog.t(logTag, "[PUSH] Response("
							+ result + ") failed");
				}
			}
		}
		return url;
	}

	@Override
	public void run() {
		// Retries until a URL arrives or bRun is cleared, calling SleepInterval(60000) only after
		// a failed try while still running.
		while (bRun && websocketUrl == null) {
			try {
				websocketUrl = fetchWebSocketUrl();
			} catch (JSONException e) {
				websocketUrl = null;
			}

			if (websocketUrl == null && bRun) {
				SleepInterval(60000);
			}
		}

		if (websocketUrl != null && bRun) {
			CloudLog.d(logTag, "wsc:" + websocketUrl);

			final String url = websocketUrl;
			final PushSocketOptions config = new PushSocketOptions();
			config.setMaxPayloadSize(2048000);

			// Connect is posted to the main looper rather than run on this thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							try {
								wsClient.connect(url, null, config);
							} catch (PushSocketException e) {
								e.printStackTrace();
							}
						}
					});

			// Keeps the thread alive after the connect is posted, until bRun is cleared.
			while (bRun) {
				SleepInterval(60000);
			}
		}
	}

	@Override
	public void Close() {
		// Disconnects only when the client is connected, so closing before any connection leaves
		// the client untouched.
		super.Close();
		if (wsClient != null && wsClient.isConnected()) {
			wsClient.disconnect();
		}
	}

}
