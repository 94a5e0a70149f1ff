/*
 * Lists the three outcomes a recorder reports: recording started, recording ended, or recording
 * failed.
 */
package com.velvalia.bean;

/**
 * 录音模块返回状态:<br>
 * 开始录音：RECORDER_STATE_START_RECORD<br>
 * 停止录音：RECORDER_STATE_END_RECORD<br>
 * 录音失败：RECORDER_STATE_RECORD_ERROR<br>
 */
public enum RecorderState {
		
	RECORDER_STATE_START_RECORD, RECORDER_STATE_END_RECORD, RECORDER_STATE_RECORD_ERROR
}
