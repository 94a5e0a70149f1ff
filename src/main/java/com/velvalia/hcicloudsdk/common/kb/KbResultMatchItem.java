/*
 * Pairs one result segment with its matching symbols segment.
 */
package com.velvalia.hcicloudsdk.common.kb;

public class KbResultMatchItem {

	private String resultItem;

	private String symbolsItem;

	/**
	 * Both fields start as empty strings, so getters return non-null values until a setter passes
	 * null.
	 */
	public KbResultMatchItem() {
		resultItem = "";
		symbolsItem = "";
	}

	public String getResultItem() {
		return resultItem;
	}

	public void setResultItem(String resultItem) {
		this.resultItem = resultItem;
	}

	public String getSymbolsItem() {
		return symbolsItem;
	}

	public void setSybolsItem(String symbolsItem) {
		this.symbolsItem = symbolsItem;
	}

}
