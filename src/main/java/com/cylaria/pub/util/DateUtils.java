/*
 * Date helpers that return a Date as yyyy-MM-dd text and give the last day of a period as a
 * DZFDate.
 */
package com.cylaria.pub.util;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Date;

import com.cylaria.pub.lang.DZFDate;

/**
 * 日期工具
 */
public class DateUtils {

	/** yyyy-MM-dd */
	public static String getDate(Date date) {
		// A new formatter is built on each call because SimpleDateFormat instances are not
		// thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/** 期间（yyyy-MM，可带日）的最后一天 */
	public static DZFDate getPeriodEndDate(String period) {
		String p = period.trim();
		int year = Integer.parseInt(p.substring(0, 4));
		// The year comes from characters 0-3 and the month from 5-6, so a separator must sit at
		// index 4; YearMonth supplies the month length, including 29 for February in a leap year.
		int month = Integer.parseInt(p.substring(5, 7));
		return new DZFDate(YearMonth.of(year, month).atEndOfMonth().toString());
	}
}
