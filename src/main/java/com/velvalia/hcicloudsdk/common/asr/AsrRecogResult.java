package com.velvalia.hcicloudsdk.common.asr;

import java.util.ArrayList;

/**
 * asr识别结果
 * <p>
 * 识别的结果中包含一个识别项列表
 * </p>
 */
public final class AsrRecogResult {
	
	/** 识别结果项列表 */
	private ArrayList<AsrRecogItem> recogItemList;

	/**
	 * 获取识别结果项列表
	 * 
	 * @return 识别结果项列表
	 */
	public final ArrayList<AsrRecogItem> getRecogItemList() {
		// The list has no initializer, so this returns null until setRecogItemList is called.
		return recogItemList;
	}

	/**
	 * 设置识别结果项列表
	 * 
	 * @param recogItemList
	 *            识别结果项列表
	 */
	public final void setRecogItemList(ArrayList<AsrRecogItem> recogItemList) {
		this.recogItemList = recogItemList;
	}

}
