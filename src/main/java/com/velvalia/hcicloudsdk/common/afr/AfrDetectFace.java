/*
 * Holds one detected face: an id, a bounding box, and lists of landmark points and attributes. The
 * constructor starts both lists empty, while faceId and facebox stay null until set. Getters hand
 * back the stored references themselves, so adding to a returned list changes this object.
 */
package com.velvalia.hcicloudsdk.common.afr;

import java.util.ArrayList;

/**
 * 检测到的单个人脸信息
 * 
 */
public class AfrDetectFace {

	/**
	 * 人脸所对应的id
	 */
	private String faceId;

	/**
	 * 人脸框位置信息
	 */
	private AfrDetectFacebox facebox;

	/**
	 * 人脸关键点列表
	 */
	private ArrayList<AfrDetectLandmark> landmarkList;

	/**
	 * 人脸属性列表
	 */
	private ArrayList<AfrDetectFaceAttribute> attributeList;

	public AfrDetectFace() {

		// Both lists start empty rather than null; setLandmarkList or setAttributeList can still
		// replace them, including with null.
		landmarkList = new ArrayList<AfrDetectLandmark>();
		attributeList = new ArrayList<AfrDetectFaceAttribute>();

	}

	public String getFaceId() {
		return faceId;
	}

	public void setFaceId(String faceId) {
		this.faceId = faceId;
	}

	public AfrDetectFacebox getFacebox() {
		return facebox;
	}

	public void setFacebox(AfrDetectFacebox facebox) {
		this.facebox = facebox;
	}

	public ArrayList<AfrDetectLandmark> getLandmarkList() {
		return landmarkList;
	}

	public void setLandmarkList(ArrayList<AfrDetectLandmark> landmarkList) {
		this.landmarkList = landmarkList;
	}

	public ArrayList<AfrDetectFaceAttribute> getAttributeList() {
		return attributeList;
	}

	public void setAttributeList(ArrayList<AfrDetectFaceAttribute> attributeList) {
		this.attributeList = attributeList;
	}

}
