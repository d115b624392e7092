/*
 * Null-safe emptiness checks. isEmptyWithTrim also counts whitespace-only text, such as "  ", as
 * empty.
 */
package com.cylaria.pub;

/**
 * 字符串工具
 */
public class StringUtil {

	/** null 或空串 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** null、空串或只有空白 */
	public static boolean isEmptyWithTrim(String str) {
		return str == null || str.trim().length() == 0;
	}
}
