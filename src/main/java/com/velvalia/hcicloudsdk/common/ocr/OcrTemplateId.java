/*
 * Holds an integer template id where -1 means unset; a new instance starts at -1, and isValid is
 * true only once some other value has been set.
 */
package com.velvalia.hcicloudsdk.common.ocr;

public class OcrTemplateId {

	/**
	 * 模板ID
	 */
	private int templateId = -1;

	public OcrTemplateId() {
		this.templateId = -1;
	}
	/**
	 * 判断模板ID是否有效
	 * 
	 * @return 返回true或false，true 表示结果为有效ID, false表示结果为无效ID
	 */
	public boolean isValid() {
		return this.templateId != -1;
	}


	/**
	 * 获取字符串形式的模板id
	 * 
	 * @return 字符串形式的模板id
	 */
	@Override
	public String toString() {
		return String.valueOf(templateId);
	}

	public int getTemplateId() {
		return templateId;
	}

	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}
}
