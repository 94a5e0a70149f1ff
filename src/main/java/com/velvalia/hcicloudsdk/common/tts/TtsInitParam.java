/*
 * Adds nothing to ApiInitParam; construction only runs the parent's no-argument constructor.
 */
package com.velvalia.hcicloudsdk.common.tts;

import com.velvalia.hcicloudsdk.common.ApiInitParam;

public class TtsInitParam extends ApiInitParam {

	/**
	 * 初始化参数构造函数
	 */
	public TtsInitParam() {
		super();
	}
}
