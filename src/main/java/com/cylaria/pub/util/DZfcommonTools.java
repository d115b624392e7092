/*
 * Groups or indexes beans by the text of one or more properties read through BeanHelper. Both
 * methods build the same key and return an empty map for a null list.
 */
package com.cylaria.pub.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.cylaria.pub.BeanHelper;

/**
 * 集合工具：按字段值分组
 */
public class DZfcommonTools {

	/** 按字段值（多个字段以逗号连接）分组 */
	public static <T> Map<String, List<T>> hashlizeObject(List<T> list, String[] fields) {
		Map<String, List<T>> map = new HashMap<String, List<T>>();
		if (list == null) {
			return map;
		}
		for (T obj : list) {
			String key = key(obj, fields);
			List<T> group = map.get(key);
			if (group == null) {
				group = new ArrayList<T>();
				map.put(key, group);
			}
			group.add(obj);
		}
		return map;
	}

	/** 按字段值（多个字段以逗号连接）建索引，同值后者覆盖前者 */
	public static <T> Map<String, T> hashlizeObjectByPk(List<T> list, String[] fields) {
		Map<String, T> map = new HashMap<String, T>();
		if (list == null) {
			return map;
		}
		for (T obj : list) {
			map.put(key(obj, fields), obj);
		}
		return map;
	}

	/**
	 * Values are joined with commas in field order, and each value goes through String.valueOf, so
	 * a null property becomes the text null. For example, fields {pk_corp, code} with values 001
	 * and A give the key 001,A.
	 */
	private static String key(Object obj, String[] fields) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(String.valueOf(BeanHelper.getProperty(obj, fields[i])));
		}
		return sb.toString();
	}
}
