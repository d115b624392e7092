/*
 * Resolves the upload root once, when the class loads, and keeps it in imageBasePath.
 */
package com.cylaria.pub;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 公共设置：上传文件根目录取自类路径下 dzf.properties 的 upload.path
 */
public class Common {

	/** 上传文件根目录，以分隔符结尾 */
	public static String imageBasePath = readUploadPath();

	private static String readUploadPath() {
		String path = null;
		Properties props = new Properties();
		try (InputStream in = Common.class.getClassLoader().getResourceAsStream("dzf.properties")) {
			if (in != null) {
				props.load(in);
				path = props.getProperty("upload.path");
			}
		} catch (IOException e) {
			path = null;
		}
		// A missing file, a read error or a blank value all fall back to ./upload/.
		if (path == null || path.trim().length() == 0) {
			path = "./upload/";
		}
		path = path.trim();
		// Adds a trailing separator, so " /data/up " becomes "/data/up/", while a path ending in a
		// backslash is kept as is.
		if (!path.endsWith("/") && !path.endsWith("\\")) {
			path = path + "/";
		}
		return path;
	}
}
