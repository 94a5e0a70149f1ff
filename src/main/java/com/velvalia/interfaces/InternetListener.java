package com.velvalia.interfaces;

import com.velvalia.bean.LocalRecordInfo;

import java.util.List;

/**
 * 外网Listener
 *
 */
public interface InternetListener {
	
	/**
	 * 开始上传
	 * @param size 获得待上传数据总数
	 */
	public void onStart(int size);
	
	/**
	 * 上传成功后的数据返回
	 * @param items
	 * @param recordExistData
	 */
	public void onSuccess(List<Integer> items, String recordExistData);
	
	/**
	 * 上传完成
	 * @param items
	 * @param recordExistData
	 */
	public void onFinish(List<LocalRecordInfo> items, String recordExistData);
	
	/**
	 * 上传失败
	 * @param error
	 */
	public void onError(String error);
	
	/**
	 * 上传进度
	 */
	public void onProgress(int value);
}
