package com.cylaria.pub;

/**
 *密码控制类
 * 
 */
public class CommonPassword {
	//初始密码
	public static String[] INIT_PASSWORD = new String[] {"123abc!@#","1234abcd!@#$","dzf12345678"};
}
