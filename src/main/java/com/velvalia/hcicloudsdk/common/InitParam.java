package com.velvalia.hcicloudsdk.common;

/**
 * 灵云系统初始化参数。
 */
public class InitParam extends ParamProcessor {
}
