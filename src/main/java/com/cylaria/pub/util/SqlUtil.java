package com.cylaria.pub.util;

/**
 * SQL 拼接工具
 */
public class SqlUtil {

	/** 每个 in 列表最多的值数（Oracle 限 1000） */
	private static final int MAX_IN = 1000;

	/**
	 * 生成 “(field in ('a','b') or field in (...))”，值中的单引号已转义；没有值时为 “(1=2)”
	 */
	public static String buildSqlForIn(String field, String[] values) {
		if (values == null || values.length == 0) {
			return " (1=2) ";
		}
		StringBuilder sb = new StringBuilder(" (");
		for (int i = 0; i < values.length; i++) {
			if (i % MAX_IN == 0) {
				if (i > 0) {
					sb.append(") or ");
				}
				sb.append(field).append(" in (");
			} else {
				sb.append(',');
			}
			sb.append('\'').append(values[i] == null ? "" : values[i].replace("'", "''")).append('\'');
		}
		sb.append(")) ");
		return sb.toString();
	}
}
