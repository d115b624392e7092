/*
 * Checks that trimmed text is an 11-digit mobile number that starts with 1 and has 3 to 9 as its
 * second digit; null gives false.
 */
package com.cylaria.pub.util;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class DZFValidator {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** 11 位手机号 */
	public static boolean isMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile.trim()).matches();
	}
}
