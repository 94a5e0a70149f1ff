package com.velvalia.hcicloudsdk.api.push.utils;

/**
 * 可停止的后台线程：run() 在 bRun 为 true 时循环，Close() 结束它。
 */
public class TxThread extends Thread {

	protected volatile boolean bRun = true;

	/**
	 * 休眠指定毫秒数；Close() 会打断休眠
	 */
	protected void SleepInterval(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Close() interrupts the sleep; the caller checks bRun next.
		}
	}

	public void Close() {
		bRun = false;
		// interrupt() wakes a thread blocked in SleepInterval, so the loop sees bRun false without
		// waiting out the sleep.
		interrupt();
	}
}
