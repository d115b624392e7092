/*
 * Loads outresource.properties from the class path into a new Properties object, which both
 * resource classes read once when they are loaded.
 */
package com.cylaria.service.outresource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 外部资源读取属性文件工具类
 */
public class OutResourcePropertyUtils {
	
	/**
	 * 读取类路径下的outresource.properties属性文件
	 * @return
	 */
	public static Properties getProperties() {
		Properties property = new Properties();
		InputStream inputStream = null;
		try {
			inputStream = OutResourcePropertyUtils.class
					.getClassLoader().getResourceAsStream("outresource.properties"); // 从类路径下读取属性文件
			// An IOException is ignored, so the caller gets whatever was loaded, which may be
			// nothing.
			property.load(inputStream);
		} catch (IOException e) {
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
			}
		}
		return property;
	}
	
}
