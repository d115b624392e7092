/*
 * Operation-log categories, each with a numeric code and a display name; the codes are grouped by
 * hundreds (1, 101-103, 201-205, 301).
 */
package com.cylaria.service.pub;

/**
 * 操作日志类型
 */
public enum LogRecordEnum {

	OPE_KJ_SYS(1, "系统管理"),

	OPE_JITUAN_BDSET(101, "基础数据设置"),

	OPE_JITUAN_PZMB(102, "凭证模板"),

	OPE_JITUAN_QXGL(103, "权限管理"),

	OPE_ADMIN_WDKH(201, "我的客户"),

	OPE_ADMIN_YHGL(202, "用户管理"),

	OPE_ADMIN_JSGL(203, "角色管理"),

	OPE_ADMIN_JSQX(204, "角色权限"),

	OPE_ADMIN_GZJQSZ(205, "工作机器设置"),

	OPE_CHANNEL_YHGL(301, "渠道用户管理");

	/**
	 * The stored code is returned by getValue and is independent of the ordinal, so reordering the
	 * constants does not change any code.
	 */
	private int value;

	private String name;

	private LogRecordEnum(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
