/*
 * Fixed settings for the photo recognition parameter: its code, manual (0) and system (1) values,
 * and a factory-model switch set off.
 */
package com.cylaria.model.photoimp.pub;

/***
 * 拍照识别 参数 控制 常量
 *
 */
public class PhotoParaCtlState {
	
	public final static String PhotoParaCtlCode = "dzf001";
	
	public final static int PhotoParaCtlValue_Manual = 0;
	
	public final static int PhotoParaCtlValue_Sys = 1;
	
	public final static boolean IsUseFactoryModel = false;
	
}
