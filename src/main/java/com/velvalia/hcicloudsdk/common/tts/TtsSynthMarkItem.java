/*
 * Plain holder pairing a mark name with an integer time; toStirng formats them, e.g. name m1 and
 * time 120 give "markName:m1;markTime:120".
 */
package com.velvalia.hcicloudsdk.common.tts;

public class TtsSynthMarkItem {
	
	private String markName;
	private int markTime;
	
	public String getMarkName() {
		return markName;
	}
	public void setMarkName(String markName) {
		this.markName = markName;
	}
	public int getMarkTime() {
		return markTime;
	}
	public void setMarkTime(int markTime) {
		this.markTime = markTime;
	}
	
	public String toStirng() {
		return "markName:" + markName + ";markTime:" + markTime;
	}

}
