/*
 * One pen script result: an image held as a short array, plus the x, y, width and height of a
 * region and a pen colour. All fields are plain independent values with no checks. Nothing ties
 * the array length to width and height, and the setters accept negatives or a null array.
 */
package com.velvalia.hcicloudsdk.common.hwr;

/**
 * @brief hwr书写轨迹结果项
 */
public class HwrPenScriptResultItem {

    /** 书写结果图片数据*/
    private short pageImg[];

    /** 书写结果的x坐标*/
    private int x;

    /** 书写结果的y坐标*/
    private int y;

    /** 书写结果的宽*/
    private int width;

    /** 书写结果的高*/
    private int height;

    /** 轨迹颜色*/
    private long penColor;

    /**
     * 获取书写结果图片数组
     *
     */

    public short[] getPageImg() {
        // Returns the stored array itself, so writes into it change this item.
        return pageImg;
    }

    /**
     * 设置书写结果图片数组
     *
     */

    public void setPageImg(short[] pageImg) {
        this.pageImg = pageImg;
    }

    /**
     * 获取书写结果的x坐标
     *
     */

    public int getX() {
        return x;
    }

    /**
     * 设置书写结果的x坐标
     *
     */

    public void setX(int x) {
        this.x = x;
    }

    /**
     * 获取书写结果的y坐标
     *
     */

    public int getY() {
        return y;
    }

    /**
     * 设置书写结果的y坐标
     *
     */

    public void setY(int y) {
        this.y = y;
    }

    /**
     * 获取书写结果的宽
     *
     */

    public int getWidth() {
        return width;
    }

    /**
     * 设置书写结果的宽
     *
     */

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 获取书写结果高
     *
     */

    public int getHeight() {
        return height;
    }

    /**
     * 设置书写结果高
     *
     */

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 获取笔轨迹颜色
     *
     */

    public long getPenColor() {
        // The colour is a long, wider than the int pointColor of ColorPoint, so assigning this
        // value to an int needs an explicit cast.
        return penColor;
    }

    /**
     * 设置笔轨迹颜色
     *
     */

    public void setPenColor(long penColor) {
        this.penColor = penColor;
    }

}
