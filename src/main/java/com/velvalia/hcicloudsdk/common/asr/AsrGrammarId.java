/*
 * Wraps an int grammar id that uses -1 as the invalid marker.
 */
package com.velvalia.hcicloudsdk.common.asr;

/**
 * 语法ID。无效时为-1。
 */
public class AsrGrammarId {
	/**
	 * Starts at -1, so a new instance reports isValid() false and toString gives "-1" until
	 * setGrammarId stores another value.
	 */
	private int grammarId = -1;

	/**
	 * 判断此ID是否有效
	 *
	 * @return true:有效，false：无效
	 */
	public boolean isValid() {
		return grammarId != -1;
	}

	@Override
	public String toString() {
		return String.valueOf(grammarId);
	}

	public int getGrammarId() {
		return grammarId;
	}

	public void setGrammarId(int grammarId) {
		this.grammarId = grammarId;
	}
}
