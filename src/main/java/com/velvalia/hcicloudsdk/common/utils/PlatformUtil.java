/*
 * Static helpers for the SDK: a random 16-character token, a connectivity check that answers 1 or
 * 0, and a null-or-empty string test.
 */
package com.velvalia.hcicloudsdk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.SecureRandom;

public class PlatformUtil {

	private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 16位随机串（小写字母和数字）
	 */
	public static String randomString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			// Each of the 16 characters is drawn independently from the 36 lowercase letters and
			// digits.
			sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
		}
		return sb.toString();
	}

	/**
	 * 网络状态：0 无网络，1 有网络。没有 Context 时无法查询，按有网络处理。
	 */
	public static int getNetWorkState(Context context) {
		// Without a Context there is no ConnectivityManager to ask, so the method reports a
		// network.
		if (context == null) {
			return 1;
		}
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the result is null and counts as 0, as does a network that is
		// present but not connected.
		return (info != null && info.isConnected()) ? 1 : 0;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
