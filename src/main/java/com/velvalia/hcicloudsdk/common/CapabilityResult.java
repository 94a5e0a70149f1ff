/*
 * Holds a CapabilityItem list that stays null until setCapabilityList runs; the getter hands back
 * that same list, not a copy.
 */
package com.velvalia.hcicloudsdk.common;

import java.util.ArrayList;

/**
 * 能力集合。
 */
public class CapabilityResult {
	private ArrayList<CapabilityItem> capabilityList;

	/**
	 * 获取能力项的集合。
	 */
	public ArrayList<CapabilityItem> getCapabilityList() {
		return capabilityList;
	}

	/**
	 * 设置能力项集合。
	 */
	public void setCapabilityList(ArrayList<CapabilityItem> capabilityList) {
		this.capabilityList = capabilityList;
	}
}
