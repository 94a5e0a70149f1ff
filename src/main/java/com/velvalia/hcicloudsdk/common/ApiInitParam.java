/*
 * Defines string constants naming three initialisation parameter keys, plus two candidate values
 * for the fileFlag key.
 */
package com.velvalia.hcicloudsdk.common;

/**
 * 云API初始化参数。
 */
public class ApiInitParam extends ParamProcessor {
	public static final String PARAM_KEY_DATA_PATH = "dataPath";
	public static final String PARAM_KEY_INIT_CAP_KEYS = "initCapKeys";
	public static final String PARAM_KEY_FILE_FLAG = "fileFlag";
	public static final String VALUE_OF_PARAM_FILE_FLAG_ANDROID_SO = "android_so";
	public static final String VALUE_OF_PARAM_FILE_FLAG_NONE = "none";
}
