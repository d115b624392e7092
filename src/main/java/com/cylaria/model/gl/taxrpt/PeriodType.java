/*
 * Holds the int codes for report period types: monthly is 0, quarterly is 1 and yearly is 2.
 */
package com.cylaria.model.gl.taxrpt;

public class PeriodType {
	/**
	 * 月报
	 */
	public static final int monthreport = 0;
	/**
	 * 季报
	 */
	public static final int jidureport = 1;
	/**
	 * 年报
	 */
	public static final int yearreport = 2;
}
