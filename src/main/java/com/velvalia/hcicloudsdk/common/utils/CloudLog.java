/*
 * Static wrappers that pass SDK log messages to android.util.Log at debug, error and verbose
 * level.
 */
package com.velvalia.hcicloudsdk.common.utils;

import android.util.Log;

/**
 * SDK日志，输出到 android.util.Log。
 */
public class CloudLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * 跟踪日志
	 */
	public static void t(String tag, String msg) {
		// Trace messages go out at verbose level, the lowest Log priority.
		Log.v(tag, msg);
	}
}
