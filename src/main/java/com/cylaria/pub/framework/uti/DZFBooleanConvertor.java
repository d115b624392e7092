/*
 * Converts raw values to DZFBoolean. Existing DZFBoolean values pass through, and Boolean maps to
 * the shared constants. Anything else goes through its trimmed text and DZFBoolean.valueOf, so " y
 * " and 1 give TRUE while "abc" and 0 give FALSE.
 */
package com.cylaria.pub.framework.uti;

import com.cylaria.pub.lang.DZFBoolean;

/**
 * 文本/布尔值转 DZFBoolean；null 或空串为 null
 */
public class DZFBooleanConvertor {

	@SuppressWarnings("rawtypes")
	public Object convert(Class type, Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof DZFBoolean) {
			return value;
		}
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue() ? DZFBoolean.TRUE : DZFBoolean.FALSE;
		}
		String s = value.toString().trim();
		if (s.length() == 0) {
			return null;
		}
		return DZFBoolean.valueOf(s);
	}
}
