/*
 * Wraps one int session id that starts as INVALID_SESSION_ID (-1); equal compares ids only, and
 * copy makes a new Session with the same id.
 */
package com.velvalia.hcicloudsdk.common;

/**
 * 会话信息。
 */
public class Session {
	/**
	 * Session无效时赋的值
	 */
	public static final int INVALID_SESSION_ID = -1;

	private int sessionId = INVALID_SESSION_ID;

	/**
	 * 取得session Id
	 */
	public int getSessionId() {
		return sessionId;
	}

	/**
	 * 设置session Id.
	 */
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * 比较Session是否相同
	 */
	public boolean equal(Session session) {
		// A null argument never matches, even when this session still holds -1.
		if (session == null) {
			return false;
		}
		return session.getSessionId() == sessionId;
	}

	/**
	 * 复制一份当前Session的信息
	 */
	public Session copy() {
		Session sessionInfo = new Session();
		sessionInfo.setSessionId(sessionId);
		return sessionInfo;
	}
}
