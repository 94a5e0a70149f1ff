package com.velvalia.interfaces;

/**
 * 文件操作监听器
 *
 */
public interface FileOperateListener {

	/**
	 * 读写失败
	 */
	public void onError(String error);
	
	/**
	 * 空指针
	 */
	public void onEmpty(int empty);
	
	/**
	 * 源文件无效
	 */
	public void onSrcEmpty();

	/**
	 * 读写进度
	 */
	public void onProgress(int progress);
	

	/**
	 * 开始读
	 */
	public void onStartRead();
	
	/**
	 * 读成功
	 * @param outputStream
	 */
	public void onReadSuccess(byte [] outputStream);
	
	/**
	 * 开始写
	 */
	public void onStartWrite();

	
	/**
	 * 写成功
	 * @param writeLen
	 */
	public void onWriteSuccess(int writeLen);
	
	
	/**
	 * 开始拷贝
	 */
	public void onStartCopy();
	
	/**
	 * 文件拷贝完成
	 * @param writeLen
	 */
	public void onCopySuccess(int writeLen);
	
}
