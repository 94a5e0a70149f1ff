/*
 * One ink trace point holding integer x and y coordinates and an int colour. The no-argument
 * constructor leaves all three at 0, and each setter changes one value later.
 */
package com.velvalia.hcicloudsdk.common.hwr;

/**
 * 墨迹库中轨迹点的定义。
 */
public class ColorPoint {
    // 坐标x。
    private int xpos;
    // 坐标y。
    private int ypos;

    // 点的颜色
    private int pointColor;

    public ColorPoint() {
    }

    /**
     * The argument order is x, then y, then colour; all are ints, so a swapped call still
     * compiles.
     */
    public ColorPoint(int xpos, int ypos, int pointColor) {
        this.xpos = xpos;
        this.ypos = ypos;
        this.pointColor = pointColor;
    }

    public int getXpos() {
        return xpos;
    }

    public void setXpos(int xpos) {
        this.xpos = xpos;
    }

    public int getYpos() {
        return ypos;
    }

    public void setYpos(int ypos) {
        this.ypos = ypos;
    }

    public int getPointColor() {
        return pointColor;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

}
