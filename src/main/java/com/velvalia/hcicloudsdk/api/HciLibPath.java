/*
 * Keeps one process-wide array of native library names or paths for each module: system,
 * synthesis, handwriting, speech, OCR, translation, semantic, knowledge base, voiceprint,
 * fingerprint and face. Each array is set from outside and read back through a matching static
 * getter and setter. Nothing is computed or checked. Callers must set a module's array before any
 * code asks for it, or the getter yields null.
 */
package com.velvalia.hcicloudsdk.api;

/**
 * 设置库文件路径。 通过HciLibPath.get***LibPath来获取需要加载的***的名字。
 */
public class HciLibPath {

	// 此处为各模块依赖的动态库（动态库路径需要外部设置）
	private static String[] sysLibPath = null; // 系统库
	/**
	 * Like every field here, this starts as null and stays null until its setter runs.
	 */
	private static String[] ttsLibPath = null; // 合成
	private static String[] hwrLibPath = null; // 手写识别
	private static String[] asrLibPath = null; // 语音识别
	private static String[] ocrLibPath = null; // OCR 识别
	private static String[] mtLibPath = null; // 机器翻译
	private static String[] nluLibPath = null; // 语义理解
	private static String[] kbLibPath = null; // 知识库
	private static String[] vprLibPath = null; // 声纹识别
	private static String[] fprLibPath = null; // 指纹识别
	private static String[] afrLibPath = null; // 人脸识别

	/**
	 * 获取系统库路径
	 */
	public static String[] getSysLibPath() {
		return sysLibPath;
	}

	/**
	 * 设置系统库路径
	 */
	public static void setSysLibPath(String[] sysLibPath) {
		// Stores the caller's array reference itself, without copying it, so later edits to that
		// array show through the getter. Passing null clears the setting again.
		HciLibPath.sysLibPath = sysLibPath;
	}

	/**
	 * 获取语音合成依赖库
	 */
	public static String[] getTtsLibPath() {
		return ttsLibPath;
	}

	/**
	 * 设置语音合成依赖库
	 */
	public static void setTtsLibPath(String[] ttsLibPath) {
		HciLibPath.ttsLibPath = ttsLibPath;
	}

	/**
	 * 获取手写识别依赖库
	 */
	public static String[] getHwrLibPath() {
		return hwrLibPath;
	}

	/**
	 * 设置手写识别依赖库
	 */
	public static void setHwrLibPath(String[] hwrLibPath) {
		HciLibPath.hwrLibPath = hwrLibPath;
	}

	/**
	 * 获取语音识别依赖库
	 */
	public static String[] getAsrLibPath() {
		return asrLibPath;
	}

	/**
	 * 设置语音识别依赖库
	 */
	public static void setAsrLibPath(String[] asrLibPath) {
		HciLibPath.asrLibPath = asrLibPath;
	}

	/**
	 * 获取OCR依赖库
	 */
	public static String[] getOcrLibPath() {
		return ocrLibPath;
	}

	/**
	 * 设置OCR依赖库
	 */
	public static void setOcrLibPath(String[] ocrLibPath) {
		HciLibPath.ocrLibPath = ocrLibPath;
	}

	/**
	 * 获取机器翻译依赖库
	 */
	public static String[] getMtLibPath() {
		return mtLibPath;
	}

	/**
	 * 设置机器翻译依赖库
	 */
	public static void setMtLibPath(String[] mtLibPath) {
		HciLibPath.mtLibPath = mtLibPath;
	}

	/**
	 * 获取语义理解依赖库
	 */
	public static String[] getNluLibPath() {
		return nluLibPath;
	}

	/**
	 * 设置语义理解依赖库
	 */
	public static void setNluLibPath(String[] nluLibPath) {
		HciLibPath.nluLibPath = nluLibPath;
	}

	/**
	 * 获取知识库依赖库
	 */
	public static String[] getKbLibPath() {
		return kbLibPath;
	}

	/**
	 * 设置知识库依赖库
	 */
	public static void setKbLibPath(String[] kbLibPath) {
		HciLibPath.kbLibPath = kbLibPath;
	}

	/**
	 * 获取声纹识别依赖库
	 */
	public static String[] getVprLibPath() {
		return vprLibPath;
	}

	/**
	 * 设置声纹识别依赖库
	 */
	public static void setVprLibPath(String[] vprLibPath) {
		HciLibPath.vprLibPath = vprLibPath;
	}

	/**
	 * 获取指纹识别依赖库
	 */
	public static String[] getFprLibPath() {
		return fprLibPath;
	}

	/**
	 * 设置指纹识别依赖库
	 */
	public static void setFprLibPath(String[] fprLibPath) {
		HciLibPath.fprLibPath = fprLibPath;
	}

	/**
	 * Follows the same store-the-reference pattern for the face-recognition field; only here the
	 * setter comes before the getter.
	 */
	public static void setAfrLibPath(String[] afrLibPath) {
		HciLibPath.afrLibPath = afrLibPath;
	}

	public static String[] getAfrLibPath() {
		// Returns exactly the array last passed to the setter, or null if none was set.
		return HciLibPath.afrLibPath;
	}

}
