/*
 * Keeps string-to-string mappings in a SoftReferenceMap behind one shared instance. Any entry can
 * disappear under memory pressure, so get may return null for a key that was put earlier, and
 * callers must then rebuild the mapping and put it again. Only classes in this package can put.
 */
package com.cylaria.pub.Field;

import java.util.Map;

/**
 * 字段映射缓存：键为 VO 类名（主子表为“主表类名,子表类名”）
 */
public class FieldMappingCache {

	private static final FieldMappingCache instance = new FieldMappingCache();

	private final SoftReferenceMap<String, Map<String, String>> map = new SoftReferenceMap<String, Map<String, String>>();

	private FieldMappingCache() {
	}

	public static FieldMappingCache getInstance() {
		return instance;
	}

	public Map<String, String> get(String key) {
		return map.get(key);
	}

	void put(String key, Map<String, String> mapping) {
		map.put(key, mapping);
	}
}
