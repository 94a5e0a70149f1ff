package com.velvalia.hcicloudsdk.common.fpr;

/**
 * fingerDataLen is kept apart from fingerData.length and never checked against it. setFingerData
 * stores the array reference, so later edits to the array show through here.
 */
public class FprEnrollFingerDataItem {

    /** 指纹注册数据项的byte数组指纹数据*/
    private byte[] fingerData;

    /** 指纹数据长度*/
    private int fingerDataLen;

    /**
     * 获取指纹注册数据项
     * @return 指纹注册数据项
     */
    public byte[] getFingerData() {
        return fingerData;
    }

    /**
     * 设置指纹注册数据项
     * @param  fingerData 指纹注册数据项
     */
    public void setFingerData(byte[] fingerData) {
        this.fingerData = fingerData;
    }

    /**
     * 获取指纹数据长度
     * @return fingerDataLen 指纹数据长度
     */
    public int getFingerDataLen() {
        return fingerDataLen;
    }

    /**
     * 设置指纹数据长度
     * @param fingerDataLen 指纹数据长度
     */
    public void setFingerDataLen(int fingerDataLen) {
        this.fingerDataLen = fingerDataLen;
    }


}
