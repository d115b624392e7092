/*
 * Builds upload paths by concatenating onto Common.imageBasePath, so that base must end with a
 * separator. Only the logo path creates its directory.
 */
package com.cylaria.pub.image;

import java.io.File;

import com.cylaria.pub.Common;

/**
 * 上传文件的存放路径，都在设置的上传目录下
 */
public class ImageCommonPath {

	/** 用户头像目录 */
	public static String getChatHeadPath(String cuserid) {
		return Common.imageBasePath + "chathead" + File.separator + cuserid + File.separator;
	}

	/** 客户附件目录 */
	public static String getCorpFilePath(String unitcode, String corpkey) {
		return Common.imageBasePath + "corpfile" + File.separator + unitcode + File.separator
				+ (corpkey == null ? "" : corpkey + File.separator);
	}

	/** 会计公司LOGO文件 */
	public static String getAccountLogoPath(String unitcode, String imagetype) {
		File dir = new File(Common.imageBasePath + "logo");
		dir.mkdirs();
		// imagetype is appended directly, so it must include its own dot; for example, "A01" and
		// ".png" give .../logo/A01.png.
		return dir.getPath() + File.separator + unitcode + imagetype;
	}
}
