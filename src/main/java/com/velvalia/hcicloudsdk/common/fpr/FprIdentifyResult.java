/*
 * Wraps the fingerprint identify item list. Unlike the face identify result, this field has no
 * initial value, so getIdentifyResultItemList returns null until the setter runs. Callers must
 * null-check it before iterating.
 */
package com.velvalia.hcicloudsdk.common.fpr;

import java.util.ArrayList;

/**
 * 指纹识别结果
 * 
 */
public final class FprIdentifyResult {

    /** 指纹识别结果列表 */
    private ArrayList<FprIdentifyResultItem> identifyResultItemList;

    /**
     * 获取指纹识别结果列表
     * 
     * @return 指纹识别结果列表
     */
    public final ArrayList<FprIdentifyResultItem> getIdentifyResultItemList() {
        return identifyResultItemList;
    }

    /**
     * 设置指纹识别结果列表
     * 
     * @param identifyResultItemList
     *            指纹识别结果列表
     */
    public final void setIdentifyResultItemList(
            ArrayList<FprIdentifyResultItem> identifyResultItemList) {
        this.identifyResultItemList = identifyResultItemList;
    }


}
