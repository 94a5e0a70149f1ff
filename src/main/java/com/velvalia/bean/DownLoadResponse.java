/*
 * Carries a download reply: a result string, a message, a corpus count and a list of
 * LocalRecordInfo entries, each read and written through plain accessors with no checks.
 */
package com.velvalia.bean;

import java.util.List;

public class DownLoadResponse { 

	private String res;
	private String msg;
	private int corpus_count;
	private List<LocalRecordInfo> corpus_list;
	
	public void setRes(String res) {
		this.res = res;
	}
	
	public String getRes() {
		return res;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public void setCorpus_count(int corpus_count) {
		this.corpus_count = corpus_count;
	}
	
	public int getCorpus_count() {
		return corpus_count;
	}
	
	public void setCorpus_list(List<LocalRecordInfo> corpus_list) {
		this.corpus_list = corpus_list;
	}
	
	public List<LocalRecordInfo> getCorpus_list() {
		return corpus_list;
	}
	
	@Override
	public String toString() {
		// The corpus list is left out, so the printed count comes from corpus_count alone and need
		// not match the list's size.
		return "Result = " + res + ",Message = " + msg + ",Corpus count = " + corpus_count;
	}
}
