/*
 * Holds one converted symbol string, which defaults to empty rather than null until set.
 */
package com.velvalia.hcicloudsdk.common.kb;

/**
 * 转换结果的Item
 * 
 */
public class KbConvResultItem {

	private String symbols = "";

	public String getSymbols() {
		return symbols;
	}

	public void setSymbols(String symbols) {
		this.symbols = symbols;
	}
}
