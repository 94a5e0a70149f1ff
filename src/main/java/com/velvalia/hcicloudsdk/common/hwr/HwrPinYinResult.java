/*
 * Holds pinyin results as a list of strings. The list is null until setResultList is called, and
 * the getter returns the stored list itself.
 */
package com.velvalia.hcicloudsdk.common.hwr;

import java.util.ArrayList;

/**
 * @brief hwr拼音识别结果
 *
 */
public class HwrPinYinResult {
    /** 识别结果列表*/
    private ArrayList<String> resultList;

    /**
     * 获取识别结果列表
     *
     */

    public ArrayList<String> getResultList() {
        return resultList;
    }

    /**
     * 设置识别结果列表
     *
     */

    public void setResultList(ArrayList<String> resultList) {
        this.resultList = resultList;
    }
}
