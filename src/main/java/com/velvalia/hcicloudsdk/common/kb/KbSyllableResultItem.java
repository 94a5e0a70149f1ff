/*
 * Wraps a single syllable result string, which the constructor sets to empty so the getter returns
 * non-null until a setter passes null.
 */
package com.velvalia.hcicloudsdk.common.kb;

public class KbSyllableResultItem {

	private String syllableResultItem;

	public KbSyllableResultItem() {
		syllableResultItem = "";
	}

	public String getSyllableResultItem() {
		return syllableResultItem;
	}

	public void setSyllableResultItem(String syllableResultItem) {
		this.syllableResultItem = syllableResultItem;
	}

}
