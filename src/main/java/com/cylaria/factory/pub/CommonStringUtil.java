/*
 * Builds an SQL in clause from an array with quotes doubled. {"a","b"} gives " in ('a','b' )", and
 * an empty array gives " in ('' )".
 */
package com.cylaria.factory.pub;

public class CommonStringUtil {
	
	/**
	 * 根据数组拼接 sql 的 in 条件
	 */
	public static String getInSql(String[] strs){
		String sql = " in ('";
		for (int i = 0; i < strs.length; i++) {
			sql += String.valueOf(strs[i]).replace("'", "''") + "','";
		}
		sql = (strs.length == 0 ? sql + "'" : sql.substring(0, sql.length()-2)) + " )";
		return sql;
	}

}
