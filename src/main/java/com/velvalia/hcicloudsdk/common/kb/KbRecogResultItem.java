/*
 * Describes one recognition candidate by its result text and its symbols, plus a count and a list
 * of KbResultMatchItem parts.
 */
package com.velvalia.hcicloudsdk.common.kb;

import java.util.ArrayList;

public class KbRecogResultItem {

	private String result;
	private String symbols;
	/**
	 * Set separately from matchItemList; nothing here keeps it equal to the list's size.
	 */
	private int matchItemCount;
	private ArrayList<KbResultMatchItem> matchItemList;

	/**
	 * Strings start empty and the count at zero, but the match list starts null. Code reading
	 * matches must therefore check for null as well as for a zero count.
	 */
	public KbRecogResultItem() {
		result = "";
		symbols = "";
		matchItemCount = 0;
		matchItemList = null;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getSymbols() {
		return symbols;
	}

	public void setSymbols(String symbols) {
		this.symbols = symbols;
	}

	public int getMatchItemCount() {
		return matchItemCount;
	}

	public void setMatchItemCount(int matchItemCount) {
		this.matchItemCount = matchItemCount;
	}

	public ArrayList<KbResultMatchItem> getMatchItemList() {
		return matchItemList;
	}

	public void setMatchItemList(ArrayList<KbResultMatchItem> matchItemList) {
		this.matchItemList = matchItemList;
	}
	
}
