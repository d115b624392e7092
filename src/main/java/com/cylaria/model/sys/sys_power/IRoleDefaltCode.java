/*
 * Fixed codes and display names for four built-in company roles: administrator, entry, review and
 * tax filing. Each code pairs with its _NAME.
 */
package com.cylaria.model.sys.sys_power;

public interface IRoleDefaltCode {

	//公司管理员
	public static final String CORPAD="corpad";
	
	public static final String CORPAD_NAME="公司管理员";
	
	//公司制单
	public static final String CORPZD="corpzd";
	
	public static final String CORPZD_NAME="制单";
	
	//公司审核
	public static final String CORPSH="corpsh";
	
	public static final String CORPSH_NAME="审核";
	
	//公司报税
	public static final String CORPBS="corpbs";
	
	public static final String CORPBS_NAME="报税";
}
