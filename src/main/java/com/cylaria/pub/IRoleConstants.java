package com.cylaria.pub;

/**
 * 角色标准 1企业基本信息 2财务信息 3业务信息 4档案信息
 *
 */
public interface IRoleConstants extends IDefaultValue {
	// 1 企业基本信息
	public static final int ROLE_1 = 1;
	// 2 财务信息
	public static final int ROLE_2 = 2;
	// 3 业务信息
	public static final int ROLE_3 = 3;
	// 4 档案信息
	public static final int ROLE_4 = 4;
	// 5 客户档案
	public static final int ROLE_5 = 5;
	// 6 供应商档案
	public static final int ROLE_6 = 6;
	// 7 人员档案
	public static final int ROLE_7 = 7;
	// 8 部门档案
	public static final int ROLE_8 = 8;
	// 9 服务中心编码
	public static final int ROLE_9 = 9;

}
