package com.velvalia.hcicloudsdk.common.hwr;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

/**
 * @brief 手写轨迹属性配置类
 */
public class PenScriptConfig extends ParamProcessor {

	/** 手写轨迹的笔形 */
	public static final String PARAM_KEY_PEN_MODE = "penMode";
	/** 手写轨迹的笔宽 */
	public static final String PARAM_KEY_PEN_WIDTH = "penWidth";
	/** 手写轨迹的笔颜色 */
	public static final String PARAM_KEY_PEN_COLOR = "penColor";
	/** 手写轨迹的笔速 */
	public static final String PARAM_KEY_PEN_SPEED = "penSpeed";

	/** 手写轨迹的笔形：钢笔 */
	public static final String HCI_HWR_SCRIPT_PEN_MODE_PEN = "pen";
	/** 手写轨迹的笔形：铅笔 */
	public static final String HCI_HWR_SCRIPT_PEN_MODE_PENCIL = "pencil";
	/** 手写轨迹的笔形：毛笔 */
	public static final String HCI_HWR_SCRIPT_PEN_MODE_BRUSH = "brush";

	/** 手写轨迹的笔颜色：彩色 */
	public static final String HCI_HWR_SCRIPT_PEN_COLOR_RAINBOW = "rainbow";
}
