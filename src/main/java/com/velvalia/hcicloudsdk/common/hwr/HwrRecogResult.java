/*
 * Holds the list of handwriting recognition items, which is null until setResultItemList stores
 * one. The getter returns that same list, so callers must null-check it before iterating.
 */
package com.velvalia.hcicloudsdk.common.hwr;

import java.util.ArrayList;

/**
 * @brief hwr手写识别结果
 */
public class HwrRecogResult {

    /** hwr手写识别结果列表*/
    private ArrayList<HwrRecogResultItem> resultItemList;

    /**
     * 获取手写识别结果列表
     *
     */

    public ArrayList<HwrRecogResultItem> getResultItemList() {
        return resultItemList;
    }

    /**
     * 设置手写识别结果列表
     *
     * @param resultItemList 手写识别结果列表
     */

    public void setResultItemList(ArrayList<HwrRecogResultItem> resultItemList) {
        this.resultItemList = resultItemList;
    }
}
