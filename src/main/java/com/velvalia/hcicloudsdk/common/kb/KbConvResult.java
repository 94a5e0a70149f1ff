/*
 * Carries a conversion result as a count plus a list of KbConvResultItem entries, each set on its
 * own.
 */
package com.velvalia.hcicloudsdk.common.kb;

import java.util.ArrayList;

/**
 * 转换结果
 */
public final class KbConvResult {

	/**
	 * Starts at 0 and is not derived from the list, so callers must keep it in step with the list
	 * size.
	 */
	private int convItemCount = 0;

	/**
	 * Stays null until a list is set, so readers must null-check before iterating.
	 */
	private ArrayList<KbConvResultItem> convResultItemList = null;

	public final ArrayList<KbConvResultItem> getConvResultItemList() {
		return convResultItemList;
	}

	public final void setConvResultItemList(ArrayList<KbConvResultItem> convResultItemList) {
		this.convResultItemList = convResultItemList;
	}

	public final int getConvItemCount() {
		return convItemCount;
	}

	public final void setConvItemCount(int convItemCount) {
		this.convItemCount = convItemCount;
	}

}
