/*
 * Holds an ink script as an array of ColorPoint entries plus a separate point count.
 */
package com.velvalia.hcicloudsdk.common.hwr;

/**
 * @brief 墨迹库数组定义。
 */
public class Script {
    // 笔迹采样点个数
    private int pointsCount;
    // 笔迹采样点数组
    private ColorPoint[] arrayPoints = new ColorPoint[4096];

    public ColorPoint[] getArrayPoints() {
        return arrayPoints;
    }

    public void setArrayPoints(ColorPoint[] arrayPoints) {
        this.arrayPoints = arrayPoints;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    /**
     * Stores the count as given, with no check against the array. The array starts with 4096 null
     * slots, so a count larger than the array or covering unset slots is accepted.
     */
    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

}
