package com.velvalia.hcicloudsdk.common.tts;

/**
 * Receives the outcome of a synthesis together with its error code and audio result.
 */
public interface ITtsSynthCallback {
	
	/**
	 * 合成结束回调
	 * 
	 * @param errorCode
	 *            错误码
	 * @param result
	 *            合成音频信息
	 */
	boolean onSynthFinish(int errorCode, TtsSynthResult result);

}
