package com.velvalia.hcicloudasrandtts.fyj.chaoyu;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
