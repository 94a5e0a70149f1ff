package com.velvalia.hcicloudsdk.common.tts;

/**
 * 合成音频信息
 */
public class TtsSynthResult {
}
