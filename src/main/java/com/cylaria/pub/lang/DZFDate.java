/*
 * Immutable calendar date wrapping a LocalDate. It is built from today, a text date, a Date, or
 * epoch milliseconds in the JVM default zone. It compares and hashes by that LocalDate and prints
 * as ISO yyyy-MM-dd.
 */
package com.cylaria.pub.lang;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * 日期（yyyy-MM-dd）
 */
public final class DZFDate implements Serializable, Comparable<DZFDate> {

	private static final long serialVersionUID = 1L;

	private final LocalDate value;

	/** 当天 */
	public DZFDate() {
		this.value = LocalDate.now();
	}

	/** yyyy-MM-dd，可带时间部分（只取日期） */
	public DZFDate(String date) {
		this.value = parse(date);
	}

	public DZFDate(Date date) {
		this(date.getTime());
	}

	public DZFDate(long millis) {
		// Millis are read in the system default zone, so the same instant can give a different day
		// on a server in another zone.
		this.value = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	private DZFDate(LocalDate value) {
		this.value = value;
	}

	/**
	 * Empty input is rejected; text is trimmed, cut to 10 characters, and split on -, / or . into
	 * exactly three numeric parts. With a single-digit month or day plus a time part, the cut
	 * leaves the start of the time inside the day part, so that part is split again on whitespace
	 * and only its first piece is parsed. Out-of-range values throw from LocalDate.of and
	 * non-digits throw from parseInt.
	 */
	static LocalDate parse(String s) {
		if (s == null || s.trim().length() == 0) {
			throw new IllegalArgumentException("日期不能为空");
		}
		s = s.trim();
		if (s.length() > 10) {
			s = s.substring(0, 10);
		}
		String[] parts = s.split("[-/.]");
		if (parts.length != 3) {
			throw new IllegalArgumentException("日期格式不正确：" + s);
		}
		return LocalDate.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
				Integer.parseInt(parts[2].trim().split("\\s")[0]));
	}

	public static DZFDate getDate(Date date) {
		return new DZFDate(date);
	}

	LocalDate toLocalDate() {
		return value;
	}

	public int getYear() {
		return value.getYear();
	}

	public int getMonth() {
		return value.getMonthValue();
	}

	public int getDay() {
		return value.getDayOfMonth();
	}

	/** 之后（负数为之前）若干天的日期 */
	public DZFDate getDateAfter(int days) {
		return new DZFDate(value.plusDays(days));
	}

	/** 当天零点的毫秒数 */
	public long getMillis() {
		// Midnight in the default zone, so passing the result to the long constructor gives back
		// the same day.
		return value.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	public boolean before(DZFDate when) {
		return compareTo(when) < 0;
	}

	public boolean after(DZFDate when) {
		return compareTo(when) > 0;
	}

	@Override
	public int compareTo(DZFDate o) {
		return value.compareTo(o.value);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DZFDate && ((DZFDate) obj).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value.toString();
	}
}
