/*
 * Carries a revert reply: result and message strings, a corpus count, a user name and a list of
 * integers, all held through plain accessors with no checks or copying.
 */
package com.velvalia.bean;

import java.util.List;

public class RevertResponse {

	private String res;
	private String msg;
	private int corpus_count;
	private String user_name;
	private List<Integer> corpus_list;
	
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public void setRes(String res) {
		this.res = res;
	}
	
	public String getRes() {
		return res;
	}
	
	public void setCorpus_count(int corpus_count) {
		this.corpus_count = corpus_count;
	}
	
	public int getCorpus_count() {
		return corpus_count;
	}
	
	public void setCorpus_list(List<Integer> corpus_list) {
		this.corpus_list = corpus_list;
	}
	
	public List<Integer> getCorpus_list() {
		return corpus_list;
	}
	
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	public String getUser_name() {
		return user_name;
	}
	
	@Override
	public String toString() {
		// Only the result, message and count are printed; the user name and the integer list are
		// left out of this log line.
		return "Result = " + res + ",Message = " + msg + ",Corpus count = " + corpus_count;
	}
}
