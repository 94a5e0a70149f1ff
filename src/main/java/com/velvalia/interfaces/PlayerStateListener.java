/*
 * Playback callbacks for start, completion, an error with a message, and empty.
 */
package com.velvalia.interfaces;

/**
 * 播放监听器
 *
 */
public interface PlayerStateListener {
	
	public void onStart();
	
	public void onComplete();
	
	public void onError(String error);
	
	public void onEmpty();
}
