package com.cylaria.model.photoimp.pub;

/***
 * 图片处理方式(公司 def4)
 *
 */
public class PhotoState {

	// 自行处理
	public final static int TREAT_TYPE_0 = 0;

	// 集团授权处理
	public final static int TREAT_TYPE_7 = 7;

}
