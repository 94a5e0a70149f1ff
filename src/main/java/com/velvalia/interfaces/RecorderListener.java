package com.velvalia.interfaces;

import com.velvalia.bean.RecorderState;

/**
 * 录音状态监听器
 *
 */
public interface RecorderListener {
	
	/**
	 * 录音状态转变时的回调
	 * @param state
	 */
	public void onRecorderStateChange(RecorderState state);
	
	/**
	 * 录音过程的回调 
	 * @param value 当前录音音量值
	 */
	public void onRecording(int value);
	
	/**
	 * 录音结束时时的回调
	 * @param length  录音音频长度
	 * @param value	录音音频数据
	 */
	public void onRecorderFinish(int length, byte [] value);
	
	/**
	 * 录音异常的回调
	 * @param message 错误信息
	 */
	public void onRecorderError(String message);
}
