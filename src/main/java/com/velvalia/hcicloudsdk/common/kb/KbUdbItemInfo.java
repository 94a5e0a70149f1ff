/*
 * Wraps one entry as a KbRecogResultItem and is the value handed to KbUdbIterateCallback for each
 * entry. The constructor creates a fresh, empty item, so the getter is non-null unless null is set
 * later.
 */
package com.velvalia.hcicloudsdk.common.kb;

public final class KbUdbItemInfo {

	private KbRecogResultItem recogResultItem = null;

	public KbUdbItemInfo() {
		this.recogResultItem = new KbRecogResultItem();
	}

	public final KbRecogResultItem getRecogResultItem() {
		return recogResultItem;
	}

	public final void setRecogResultItem(KbRecogResultItem recogResultItem) {
		this.recogResultItem = recogResultItem;
	}

}
