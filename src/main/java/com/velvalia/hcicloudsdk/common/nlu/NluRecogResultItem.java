/*
 * Holds one result string, and toString returns it directly, so an unset item prints as null.
 */
package com.velvalia.hcicloudsdk.common.nlu;

public class NluRecogResultItem {
	
	private String result;
	
	public String getResult() {
		return result;
	}
	
	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return result;
	}
}
