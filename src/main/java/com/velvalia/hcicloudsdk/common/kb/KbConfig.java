/*
 * Groups the parameter key names for session, input and result settings into nested constant
 * holders, with KbConfig itself extending ParamProcessor. Each key is a plain string, such as
 * "pagecount" for the number of candidates per item.
 */
package com.velvalia.hcicloudsdk.common.kb;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

/**
 * The nested holders are static classes, so a key is reached as
 * KbConfig.InputConfig.PARAM_KEY_INPUT_TYPE without creating a KbConfig.
 */
public class KbConfig extends ParamProcessor {

	/**
	 * 会话相关的配置集合
	 */
	public final static class SessionConfig {
		/**
		 * cap_key
		 */
		public static final String PARAM_KEY_CAP_KEY = "capKey";

		/**
		 * 本地库路径
		 */
		public static final String PARAM_KEY_RES_PREFIX = "resPrefix";
	}

	/**
	 * 输入相关配置的集合
	 */
	public final static class InputConfig {
		/**
		 * 输入模式（. 英文模式 @ 中文模式）
		 */
		public static final String PARAM_KEY_INPUT_MODE = "inputmode";

		/**
		 * 输入类型（pinyin 全拼输入模式 shouzimu 首字母输入模式）
		 */
		public static final String PARAM_KEY_INPUT_TYPE = "inputtype";

		/**
		 * 键盘输入（#hex # 库位置）
		 */
		public static final String PARAM_KEY_KEYBOARD = "keyboard";
		
		/**
		 * 容错等级（faultTolerantLevel:容错等级 0,1,2,3,4,5,6 数字越小容错率越大  示例： faultTolerantLevel = 0）
		 */
		public static final String PARAM_KEY_FAULT_TOLERANT_LEVEL = "faultTolerantLevel";
	}

	/**
	 * 结果相关配置的集合
	 */
	public final static class ResultConfig {
		/**
		 * 每一个Item的候选结果数量（pagecount: 1-1024*8 范围内的整数）
		 */
		public static final String PARAM_KEY_PAGE_COUNT = "pagecount";
	}
}
