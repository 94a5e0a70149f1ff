package com.velvalia.interfaces;

/**
 * 联网Listener
 *
 */
public interface ConnectListener {
	
	/**
	 * 联网成功
	 * @param result
	 */
	public void onSuccess(String result);
	
	/**
	 * 联网失败
	 * @param error
	 */
	public void onFailed(String error);
}
