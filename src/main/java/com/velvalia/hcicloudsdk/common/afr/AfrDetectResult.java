/*
 * Holds the list of detected faces plus an extra long value. The list starts empty in the
 * constructor, and the setter can replace it, including with null.
 */
package com.velvalia.hcicloudsdk.common.afr;

import java.util.ArrayList;

/**
 * 人脸检测/追踪结果，包含人脸信息列表
 * 
 */
public final class AfrDetectResult {

	/**
	 * 人脸检测/跟踪的结果列表
	 */
	private ArrayList<AfrDetectFace> faceList;

	/**
	 * 附加数据
	 */
	private long extra;

	public AfrDetectResult() {

		faceList = new ArrayList<AfrDetectFace>();
	}

	public final ArrayList<AfrDetectFace> getFaceList() {
		return faceList;
	}

	public final void setFaceList(ArrayList<AfrDetectFace> faceList) {
		this.faceList = faceList;
	}

	public final long getExtra() {
		return extra;
	}

	public final void setExtra(long extra) {
		this.extra = extra;
	}

	/**
	 * This finalize only calls the superclass, so it adds no cleanup of its own when the object is
	 * collected.
	 */
	@Override
	protected final void finalize() throws Throwable {
		super.finalize();
	}
}
