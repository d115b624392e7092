/*
 * Immutable local date-time at second precision in the JVM default zone, built from the current
 * time, epoch millis, java.util.Date or text. Comparing, printing and converting back to millis
 * all go through the wrapped LocalDateTime.
 */
package com.cylaria.pub.lang;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * 日期时间（yyyy-MM-dd HH:mm:ss）
 */
public final class DZFDateTime implements Serializable, Comparable<DZFDateTime> {

	private static final long serialVersionUID = 1L;

	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private final LocalDateTime value;

	/** 当前时间 */
	public DZFDateTime() {
		this(System.currentTimeMillis());
	}

	/** yyyy-MM-dd HH:mm:ss；只有日期时为零点 */
	public DZFDateTime(String datetime) {
		if (datetime == null || datetime.trim().length() == 0) {
			throw new IllegalArgumentException("时间不能为空");
		}
		// 'T' is accepted as the date/time separator, so ISO-style text also parses.
		String s = datetime.trim().replace('T', ' ');
		// The first 10 characters are the date part, handed to DZFDate.parse; text of exactly 10
		// characters means midnight.
		String datePart = s.length() > 10 ? s.substring(0, 10) : s;
		LocalTime time = LocalTime.MIDNIGHT;
		if (s.length() > 10) {
			String t = s.substring(10).trim();
			int dot = t.indexOf('.');
			// Fractions of a second are dropped; for example, "08:30:15.250" keeps 08:30:15.
			if (dot >= 0) {
				t = t.substring(0, dot);
			}
			String[] hms = t.split(":");
			int h = Integer.parseInt(hms[0].trim());
			// Missing minutes or seconds default to 0, so "08:30" becomes 08:30:00. Non-numeric
			// parts throw NumberFormatException, and out-of-range parts throw DateTimeException.
			int m = hms.length > 1 ? Integer.parseInt(hms[1].trim()) : 0;
			int sec = hms.length > 2 ? Integer.parseInt(hms[2].trim()) : 0;
			time = LocalTime.of(h, m, sec);
		}
		this.value = LocalDateTime.of(DZFDate.parse(datePart), time);
	}

	public DZFDateTime(Date date) {
		// A null date throws NullPointerException.
		this(date.getTime());
	}

	public DZFDateTime(long millis) {
		// Nanoseconds are cut, so the value matches what toString prints and round-trips through
		// the string constructor.
		this.value = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDateTime().withNano(0);
	}

	public DZFDate getDate() {
		// Reuses the printed form, whose first 10 characters are yyyy-MM-dd.
		return new DZFDate(toString().substring(0, 10));
	}

	public int getHour() {
		return value.getHour();
	}

	public long getMillis() {
		// Uses the same default zone as the millis constructor, so a value built from millis
		// converts back to the same second.
		return value.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** 本时间比 when 晚多少毫秒 */
	public long getMillisAfter(DZFDateTime when) {
		// Negative when this time is earlier than when.
		return getMillis() - when.getMillis();
	}

	public boolean before(DZFDateTime when) {
		return compareTo(when) < 0;
	}

	public boolean after(DZFDateTime when) {
		return compareTo(when) > 0;
	}

	@Override
	public int compareTo(DZFDateTime o) {
		return value.compareTo(o.value);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DZFDateTime && ((DZFDateTime) obj).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value.format(FORMAT);
	}
}
