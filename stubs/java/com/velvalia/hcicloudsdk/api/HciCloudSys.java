/*
 * Stand-in for the cloud SDK's system API, whose native library and cloud can't be had here.
 * It has no authorisation to give: the licence calls always refuse. hciUploadUserHistory really
 * sends the upload folder's USER_HIS_* files to the configured cloudUrl.
 */
package com.velvalia.hcicloudsdk.api;

import android.content.Context;

import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.common.CapabilityItem;
import com.velvalia.hcicloudsdk.common.CapabilityResult;
import com.velvalia.hcicloudsdk.common.HciErrorCode;
import com.velvalia.hcicloudsdk.common.utils.PlatformUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HciCloudSys {

	private static final MediaType MEDIA_TYPE_DATA = MediaType.parse("application/octet-stream");

	private static final String UPLOAD_PREFIX = "USER_HIS_";

	/** The config of hciInit; null while the SDK is not initialised. */
	private static Map<String, String> config = null;

	private static final OkHttpClient client = new OkHttpClient();

	/**
	 * Parses the key=value,key=value config and keeps it.
	 */
	public static synchronized int hciInit(String strConfig, Context context) {
		if (config != null) {
			return HciErrorCode.HCI_ERR_SYS_ALREADY_INIT;
		}
		Map<String, String> parsed = new HashMap<String, String>();
		for (String pair : strConfig.split(",")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				parsed.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
			}
		}
		if (PlatformUtil.isEmpty(parsed.get("authPath"))) {
			return HciErrorCode.HCI_ERR_SYS_CONFIG_AUTHPATH_MISSING;
		}
		if (PlatformUtil.isEmpty(parsed.get("cloudUrl"))) {
			return HciErrorCode.HCI_ERR_SYS_CONFIG_CLOUDURL_MISSING;
		}
		if (PlatformUtil.isEmpty(parsed.get("developerKey"))) {
			return HciErrorCode.HCI_ERR_SYS_CONFIG_DEVELOPERKEY_MISSING;
		}
		if (PlatformUtil.isEmpty(parsed.get("appKey"))) {
			return HciErrorCode.HCI_ERR_SYS_CONFIG_APPKEY_MISSING;
		}
		config = parsed;
		return HciErrorCode.HCI_ERR_NONE;
	}

	public static synchronized int hciRelease() {
		if (config == null) {
			return HciErrorCode.HCI_ERR_SYS_NOT_INIT;
		}
		config = null;
		return HciErrorCode.HCI_ERR_NONE;
	}

	/**
	 * There is no authorisation file to read.
	 */
	public static synchronized int hciGetAuthExpireTime(AuthExpireTime expireTime) {
		if (config == null) {
			return HciErrorCode.HCI_ERR_SYS_NOT_INIT;
		}
		return HciErrorCode.HCI_ERR_SYS_AUTHFILE_INVALID;
	}

	/**
	 * The licence server: it always refuses.
	 */
	public static synchronized int hciCheckAuth() {
		if (config == null) {
			return HciErrorCode.HCI_ERR_SYS_NOT_INIT;
		}
		return HciErrorCode.HCI_ERR_SYS_CHECKAUTH_RESPONSE_FAILED;
	}

	/**
	 * Without authorisation there are no capabilities.
	 */
	public static synchronized int hciGetCapabilityList(String capKey, CapabilityResult result) {
		if (config == null) {
			return HciErrorCode.HCI_ERR_SYS_NOT_INIT;
		}
		result.setCapabilityList(new ArrayList<CapabilityItem>());
		return HciErrorCode.HCI_ERR_NONE;
	}

	/**
	 * POSTs each USER_HIS_* file of uploadpath to cloudUrl and deletes each one answered 200.
	 */
	public static synchronized int hciUploadUserHistory() {
		if (config == null) {
			return HciErrorCode.HCI_ERR_SYS_NOT_INIT;
		}
		String uploadPath = config.get("uploadpath");
		File[] files = uploadPath == null ? null : new File(uploadPath).listFiles();
		if (files == null) {
			return HciErrorCode.HCI_ERR_NONE;
		}
		int result = HciErrorCode.HCI_ERR_NONE;
		for (File file : files) {
			if (!file.getName().startsWith(UPLOAD_PREFIX)) {
				continue;
			}
			Request request = new Request.Builder().url(config.get("cloudUrl"))
					.post(RequestBody.create(MEDIA_TYPE_DATA, file)).build();
			try (Response response = client.newCall(request).execute()) {
				if (response.code() == 200) {
					file.delete();
				} else {
					result = HciErrorCode.HCI_ERR_SERVICE_RESPONSE_FAILED;
				}
			} catch (IOException e) {
				return HciErrorCode.HCI_ERR_SERVICE_CONNECT_FAILED;
			}
		}
		return result;
	}
}
