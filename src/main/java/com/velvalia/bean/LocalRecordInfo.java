/*
 * Describes one corpus item to record: its id, text content and corpus type, the recording user,
 * the path of the recorded voice data, and a progress state taken from the STATE_ constants. The
 * two constructors fill different subsets of these fields, and any field a constructor skips keeps
 * its default.
 */
package com.velvalia.bean;

public class LocalRecordInfo {
	public static final int STATE_NO_ITEM	= -1;
	public static final int STATE_UNRECORD 	= 0; // 未录制
	public static final int STATE_UNUPLOAD 	= 1; // 已录制,未上传
	public static final int STATE_COMPLETE 	= 2; // 上传完成未进行校准
	
	private int id;
	private String content;
	private int corpus_type;

	private String recordUser;
	private String recordVoiceDataPath;
	/**
	 * A new item starts unrecorded unless a constructor or setRecordState says otherwise.
	 */
	private int recordState = STATE_UNRECORD;
	
	public LocalRecordInfo() {
	}
	
	public LocalRecordInfo(
			int recordId, String recordText, String recordVoice, 
			int corpus_type, String recordUser, int recordState) {
		this.id = recordId;
		this.content = recordText;
		this.corpus_type = corpus_type;
		this.recordUser = recordUser;
		this.recordState = recordState;
	}
	
	/**
	 * This constructor leaves recordUser and the voice path null and the state at STATE_UNRECORD.
	 */
	public LocalRecordInfo(String recordText, int corpus_type, int recordId) {
		this.id = recordId;
		this.content = recordText;
		this.corpus_type = corpus_type;
	}
	
	public String getRecordUser() {
		return recordUser;
	}

	public void setRecordUser(String recordUser) {
		this.recordUser = recordUser;
	}

	public String getRecordVoicePath() {
		return recordVoiceDataPath;
	}

	public void setRecordVoicePath(String recordVoiceDataPath) {
		this.recordVoiceDataPath = recordVoiceDataPath;
	}

	public int getRecordState() {
		return recordState;
	}

	public void setRecordState(int recordState) {
		this.recordState = recordState;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setCorpus_type(int corpus_type) {
		this.corpus_type = corpus_type;
	}
	
	public int getCorpus_type() {
		return corpus_type;
	}

	public void setId(int recordId) {
		this.id = recordId;
	}
	
	public int getId() {
		return id;
	}
	
	@Override
	public String toString() {
		// Prints the user, id, content, voice path and state in brackets. For example, an
		// unrecorded item with id 7, content "text" and no user or path prints
		// [null][7][text][null][0].
		return "[" + recordUser + "][" + id + "][" + content + "][" + recordVoiceDataPath + "][" + 
				recordState + "]";
	}
}
