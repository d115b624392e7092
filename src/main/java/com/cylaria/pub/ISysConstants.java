/*
 * Defines integer levels for standard data, group, company, person and salesperson, and string
 * codes for named roles and app or channel identifiers, adding them to the constants inherited
 * from IDefaultValue.
 */
package com.cylaria.pub;

/**
 * As interface members, every field here is implicitly public, static and final, so implementers
 * share the same values.
 */
public interface ISysConstants extends IDefaultValue {

    //标准数据
    public static final int SYS_0 = 0;
    //集团
    public static final int SYS_1 = 1;
    //公司
    public static final int SYS_2 = 2;
    //人员
    public static final int SYS_3 = 3;
    //销售员
    public static final int SYS_4 = 4;

    //系统存在的3个角色集团
    public static final String SYS_JITUAN = "sys_dzf";
    //系统存在的3个角色administer
    public static final String SYS_ADMIN = "admin_kj";
    //系统存在的3个角色kj
    public static final String SYS_KJ = "dzf_kj";
    //系统存在的3个角色官网
    public static final String SYS_WEBSITE = "dzf_website";
    //系统存在的3个角色电子账簿
    public static final String DZF_OWNER = "dzf_owner";
    //系统存在的3个角色dzf_factory
    public static final String DZF_FACTORY = "dzf_factory";
    //数据服务员角色
    public static final String SYS_DATA = "sys_data";

    //公众号appid--dzf
    public static final String DZF_APP = "dzf_app";
    //小微物业
    public static final String XWWY_APP = "xwwy_app";
    public static final String DZF_CHANNEL = "dzf_channel";
    //fat联通
    public static final String DZF_FAT ="dzf_fat";
}
