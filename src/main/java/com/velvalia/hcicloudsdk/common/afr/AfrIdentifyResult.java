/*
 * Wraps the list of identify items. The field is initialised to an empty list at declaration, so
 * the getter returns null only after the setter was given null. The getter returns the same list
 * instance, so items added to it land in this result.
 */
package com.velvalia.hcicloudsdk.common.afr;

import java.util.ArrayList;

/**
 * 人脸识别结果
 * 
 */
public final class AfrIdentifyResult {

	/** 识别结果列表 */
	private ArrayList<AfrIdentifyResultItem> identifyResultItemList = new ArrayList<AfrIdentifyResultItem>();

	/**
	 * 获取识别结果列表
	 * 
	 * @return 识别结果列表
	 */
	public final ArrayList<AfrIdentifyResultItem> getIdentifyResultItemList() {
		return identifyResultItemList;
	}

	/**
	 * 设置识别结果列表
	 * 
	 * @param identifyResultItemList
	 *            识别结果列表
	 */
	public final void setIdentifyResultItemList(
			ArrayList<AfrIdentifyResultItem> identifyResultItemList) {
		this.identifyResultItemList = identifyResultItemList;
	}

}
