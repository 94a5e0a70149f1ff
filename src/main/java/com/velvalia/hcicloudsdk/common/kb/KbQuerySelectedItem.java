/*
 * Pairs the currently selected entry with the currently matched entry.
 */
package com.velvalia.hcicloudsdk.common.kb;

public class KbQuerySelectedItem {

	/**
	 * 当前被选中词条
	 */
	private String selectedItem;

	/**
	 * 当前匹配词条
	 */
	private String matchedItem;

	/**
	 * Both strings start empty, so getters return non-null values until a setter stores null.
	 */
	public KbQuerySelectedItem() {
		selectedItem = "";
		matchedItem = "";
	}

	public String getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(String selectedItem) {
		this.selectedItem = selectedItem;
	}

	public String getMatchedItem() {
		return matchedItem;
	}

	public void setMatchedItem(String matchedItem) {
		this.matchedItem = matchedItem;
	}

}
