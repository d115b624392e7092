package com.cylaria.model.sys.sys_power;

/**
 * 库存启用方式（CorpVO.bbuildic）
 */
public class IcCostStyle {

	// 启用库存
	public static final String IC_ON = "Y";

	// 未启用
	public static final String IC_OFF = "N";

	// 总账核算存货
	public static final String IC_INVTENTORY = "Z";
}
