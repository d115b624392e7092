/*
 * Integer constants: z0 to z3 equal 0 to 3, and three voucher-type codes are numbered 1 to 3.
 */
package com.cylaria.model.gl.gl_jzcl;

/**
 *@description:期末处理常量
 */
public class IQmclConstant {
	
	
	/**
	 * 数字常量
	 */
	public static final int z0 = 0;
	public static final int z1 = 1;
	public static final int z2 = 2;
	public static final int z3 = 3;
	
	/**1材料凭证,2完工凭证,3销售凭证**/
	public static int CAILIAO_JZ = 1;//材料凭证
	public static int WANGONG_JZ = 2;//完工凭证
	public static int XIAOSHOU_JZ = 3;//销售凭证
}
