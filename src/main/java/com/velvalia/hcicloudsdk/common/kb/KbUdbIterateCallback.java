package com.velvalia.hcicloudsdk.common.kb;

/**
 * The method is called once per entry, and its return value decides whether later entries are
 * visited.
 */
public interface KbUdbIterateCallback {

	/**
	 * 当遍历到用户词典的每一条词条时进行调用
	 * 
	 * @param index
	 *            当前词条的Index
	 * @param udbItemInfo
	 *            词条
	 * @return 是否继续遍历当前用户词典
	 */
	boolean onUdbIterateFinish(int index, KbUdbItemInfo udbItemInfo);

}
