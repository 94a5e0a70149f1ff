/*
 * Holds a list of finger data items next to a separate count. The two setters are independent, so
 * nothing ties the count to the list. The count is 0 by default even if the list holds items, and
 * the list is null until set.
 */
package com.velvalia.hcicloudsdk.common.fpr;

import java.util.ArrayList;

public final class FprEnrollFingerData {

    /** 指纹注册数据列表*/
    private ArrayList<FprEnrollFingerDataItem> enrollFingerDataList;

    /** 列表个数*/
    private int enrollFingerDataCount;

    /**
     * 获取指纹注册数据列表
     * @return 指纹注册数据列表
     */
    public final ArrayList<FprEnrollFingerDataItem> getEnrollFingerDataList() {
        return enrollFingerDataList;
    }

    /**
     * 设置指纹注册数据列表
     *
     * @param  enrollFingerDataList
     *            指纹注册数据列表
     */
    public final void setEnrollFingerDataList(ArrayList<FprEnrollFingerDataItem> enrollFingerDataList) {
        this.enrollFingerDataList = enrollFingerDataList;
    }


    /**
     * 获取指纹注册数据列表个数
     * @return 指纹注册数据列表个数
     */
    public final int getEnrollFingerDataCount() {
        // Returns the stored count, not the size of the list. When the two may differ,
        // getEnrollFingerDataList().size() gives the actual number of items.
        return enrollFingerDataCount;
    }

    /**
     * 设置指纹注册数据列表个数
     *
     * @param  enrollFingerDataCount
     *            指纹注册数据列表个数
     */
    public final void setEnrollFingerDataCount(int enrollFingerDataCount) {
        this.enrollFingerDataCount = enrollFingerDataCount;
    }
}
