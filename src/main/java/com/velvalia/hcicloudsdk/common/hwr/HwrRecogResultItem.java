/*
 * One recognition candidate: the text plus an array of per-character offsets. The two are stored
 * separately and never checked against each other, so the array length need not match the text
 * length. Both are null until set.
 */
package com.velvalia.hcicloudsdk.common.hwr;

/**
 * @brief hwr识别结果项
 *
 */
public class HwrRecogResultItem {

    /**
     * 识别结果每个字在image上的偏移位置
     */
    private short pointOffset[];

    /**
     * 识别文本串结果
     */
    private String result;

    /**
     * 获取识别结果每个字在image上的偏移位置
     *
     */

    public short[] getPointOffset() {
        // Returns the stored array itself, not a copy, so changes to it affect this item.
        return pointOffset;
    }

    /**
     * 设置识别结果每个字在image上的偏移位置
     *
     * @param pointOffset 识别结果每个字在image上的偏移位置
     */

    public void setPointOffset(short[] pointOffset) {
        this.pointOffset = pointOffset;
    }

    /**
     * 获取识别文本串结果
     *
     */

    public String getResult() {
        return result;
    }

    /**
     * 设置识别文本串结果
     *
     * @param result 识别文本串结果
     */

    public void setResult(String result) {
        this.result = result;
    }
}
