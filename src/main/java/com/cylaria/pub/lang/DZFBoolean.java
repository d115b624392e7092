/*
 * Immutable boolean with a Y/N text form, and toString output parses back to the same value.
 * valueOf returns the shared TRUE and FALSE, but the public constructors create new instances, so
 * compare with equals rather than ==.
 */
package com.cylaria.pub.lang;

import java.io.Serializable;

/**
 * 布尔值：库中以 Y/N 存放
 */
public final class DZFBoolean implements Serializable, Comparable<DZFBoolean> {

	private static final long serialVersionUID = 1L;

	public static final DZFBoolean TRUE = new DZFBoolean(true);

	public static final DZFBoolean FALSE = new DZFBoolean(false);

	private final boolean value;

	public DZFBoolean(boolean value) {
		this.value = value;
	}

	/** Y、y、true、1、on 为真，其余为假 */
	public DZFBoolean(String value) {
		this.value = parse(value);
	}

	private static boolean parse(String s) {
		if (s == null) {
			return false;
		}
		s = s.trim();
		// Anything else is false, including "N", "false", "0" and null.
		return "Y".equalsIgnoreCase(s) || "true".equalsIgnoreCase(s) || "1".equals(s) || "on".equalsIgnoreCase(s);
	}

	public static DZFBoolean valueOf(String value) {
		return parse(value) ? TRUE : FALSE;
	}

	public boolean booleanValue() {
		return value;
	}

	@Override
	public int compareTo(DZFBoolean o) {
		// False sorts before true; a null argument throws NullPointerException.
		return Boolean.compare(value, o.value);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DZFBoolean && ((DZFBoolean) obj).value == value;
	}

	@Override
	public int hashCode() {
		// Uses the same values as Boolean.hashCode.
		return value ? 1231 : 1237;
	}

	@Override
	public String toString() {
		return value ? "Y" : "N";
	}
}
