/*
 * Defines the capKey session parameter name for this module in an inner class, reachable as
 * MtConfig.SessionConfig.PARAM_KEY_CAP_KEY.
 */
package com.velvalia.hcicloudsdk.common.mt;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

public class MtConfig extends ParamProcessor {
	
	public class SessionConfig {
		/**
		 * cap_key
		 */
		public static final String PARAM_KEY_CAP_KEY = "capKey";
	}
}
