package com.velvalia.hcicloudsdk.common.fpr;

/**
 * 指纹注册结果
 * 
 */
public final class FprEnrollResult {

    /** 用户ID */
    private String userId;

    /**
     * 获取用户ID
     * 
     * @return userId
     */
    public final String getUserId() {
        // Null until setUserId is called; no constructor sets it.
        return userId;
    }

    /**
     * 设置用户ID
     * 
     * @param userId
     *            用户ID
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
