/*
 * Field-name arrays for company and user code/name lookups, plus two button constants.
 */
package com.cylaria.model.sys.sys_power;

/**
 * 常量
 * 
 *
 */
public interface PowerConstant {
	
	//编码和名称属性
	public static String[] attribute = {"pk_corp","unitcode","unitname"};
	public static String[] attribute_user = {"cuserid","user_code","user_name"};
	public static final int BTN_ASEND = 3000;
	public static final String ASEND_NAME = "101630";
	
}
