/*
 * Holds the list of pen script result items. The field has no initial value, so
 * getPenScriptResultList returns null until set. The setter stores the caller's list without
 * copying, so later changes to it show up here.
 */
package com.velvalia.hcicloudsdk.common.hwr;

import java.util.ArrayList;

/**
 * @brief hwr书写轨迹结果
 */
public class HwrPenScriptResult {
    /** 书写结果列表*/
    private ArrayList<HwrPenScriptResultItem> penScriptResultList;

    /**
     * 获取书写结果列表
     *
     */

    public ArrayList<HwrPenScriptResultItem> getPenScriptResultList() {
        return penScriptResultList;
    }

    /**
     * 设置书写结果列表
     *
     * @param  penScriptResultList 书写结果列表
     */

    public void setPenScriptResultList(ArrayList<HwrPenScriptResultItem> penScriptResultList) {
        this.penScriptResultList = penScriptResultList;
    }
}
