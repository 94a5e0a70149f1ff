/*
 * Holds the list of NluRecogResultItem entries. The field starts null and no separate count is
 * kept, so callers take the size from the list after checking it is non-null.
 */
package com.velvalia.hcicloudsdk.common.nlu;

import java.util.ArrayList;

public final class NluRecogResult {
	
	private ArrayList<NluRecogResultItem> recogResultItemList;

	public final ArrayList<NluRecogResultItem> getRecogResultItemList() {
		return recogResultItemList;
	}

	public final void setRecogResultItemList(
			ArrayList<NluRecogResultItem> recogResultItemList) {
		this.recogResultItemList = recogResultItemList;
	}

}
