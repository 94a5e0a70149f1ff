package com.velvalia.hcicloudsdk.common.fpr;

/**
 * 指纹比对结果
 * 
 */
public class FprVerifyResult {

    /**
     * Nothing limits status to these constants. A new instance has status 0, which equals
     * FPR_VERIFY_STATUS_MATCH, and score 0.
     */
    public static final int FPR_VERIFY_STATUS_MATCH = 0;
    public static final int FPR_VERIFY_STATUS_NOT_MATCH = 1;

    /** 指纹比对状态*/
    private int status;

    /** 指纹比对分数 */
    private int score;

    /**
     * 获取指纹比对状态
     * @return status 指纹比对状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 设置指纹比对状态
     *
     * @param status
     *            指纹比对状态
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 获取指纹比对分数
     * @return  score指纹比对分数
     */
    public int getScore() {
        return score;
    }

    /**
     * 设置指纹比对分数
     *
     * @param score
     *            指纹比对分数
     */
    public void setScore(int score) {
        this.score = score;
    }

}
