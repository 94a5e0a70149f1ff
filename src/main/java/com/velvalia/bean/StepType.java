package com.velvalia.bean;

/**
 * 录制类型
 * NORMAL: 初次录制<br/>
 * ONLY_UNCOMPLETE: 校准录制<br/>
 *
 */
public enum StepType {

	/**
	 * NORMAL is the first pass; ONLY_UNCOMPLETE re-records only what is left.
	 */
	NORMAL, ONLY_UNCOMPLETE;
}
