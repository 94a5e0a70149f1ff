/*
 * Supplies the capKey session key and the intention result key, each in a static nested holder, so
 * no NluConfig instance is needed.
 */
package com.velvalia.hcicloudsdk.common.nlu;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

public class NluConfig extends ParamProcessor {
	
	/**
	 * 会话相关的配置集合
	 */
	public final static class SessionConfig {
		/**
		 * cap_key
		 */
		public static final String PARAM_KEY_CAP_KEY = "capKey";
	}
	
	/**
	 * 结果相关的配置集合
	 */
	public final static class ResultConfig {
		public static final String PARAM_KEY_INTENTION = "intention";
	}
}
