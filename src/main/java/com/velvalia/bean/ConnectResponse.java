/*
 * Holds a server connect reply: an integer result code and a corpus URL, each set and read through
 * accessors and printed by toString for logging.
 */
package com.velvalia.bean;

public class ConnectResponse {
	private int resultcode;
	private String corpusurl;
	
	public void setResultcode(int resultcode) {
		this.resultcode = resultcode;
	}
	
	public int getResultcode() {
		return resultcode;
	}
	
	public void setCorpusurl(String corpusurl) {
		this.corpusurl = corpusurl;
	}

	public String getCorpusurl() {
		return corpusurl;
	}

	@Override
	public String toString() {
		return "Response: { resultcode:" + getResultcode() + ",corpusurl:" + getCorpusurl() + "}";
	}
}
