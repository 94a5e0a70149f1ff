/*
 * Collects configuration parameters as key/value pairs and joins them into one comma-separated
 * key=value string; InitParam and AsrConfig add nothing of their own and reuse this behaviour.
 */
package com.velvalia.hcicloudsdk.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 配置参数的基类：参数以 key=value 的形式保存，拼成 key=value,key=value 的配置串。
 */
public class ParamProcessor {

	/**
	 * LinkedHashMap keeps first-insertion order, so keys are listed in the order they were first
	 * added, and replacing a value keeps its key's place.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/**
	 * 添加参数；同名的参数会被新值替换
	 */
	public void addParam(String key, String value) {
		params.put(key, value);
	}

	/**
	 * 取得配置串，例如 authPath=/sdcard,autoCloudAuth=no
	 */
	public String getStringConfig() {
		StringBuilder config = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			// A comma goes before every pair but the first: one pair gives "a=1", two give
			// "a=1,b=2", and no pairs give an empty string.
			if (config.length() > 0) {
				config.append(',');
			}
			config.append(param.getKey()).append('=').append(param.getValue());
		}
		return config.toString();
	}
}
