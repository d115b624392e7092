/*
 * Builds a map from incoming key to field name and caches it per VO class name. It can also merge
 * several VOs' maps under a key the caller chooses.
 */
package com.cylaria.pub.Field;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.cylaria.pub.SuperVO;

/**
 * VO 的字段映射：别名→字段名。有 @FieldAlias 的字段以别名为键，其余字段以字段名为键（值为字段名本身）
 */
public class FieldMapping {

	public static Map<String, String> getFieldMapping(SuperVO vo) {
		String key = vo.getClass().getName();
		Map<String, String> m = FieldMappingCache.getInstance().get(key);
		if (m == null) {
			m = build(vo);
			FieldMappingCache.getInstance().put(key, m);
		}
		return m;
	}

	/** 多个 VO（如主表、子表）合并的映射，按 key 缓存；同一别名以前面的 VO 为准 */
	public static Map<String, String> getFieldMapping(String key, SuperVO[] vos) {
		// This overload always rebuilds and never reads the cache; a null key skips storing.
		Map<String, String> m = new HashMap<String, String>();
		if (vos != null) {
			// Walks the array backwards so earlier VOs overwrite later ones. If vos[0] maps "code"
			// to vcode and vos[1] maps "code" to accountcode, "code" ends up mapped to vcode.
			for (int i = vos.length - 1; i >= 0; i--) {
				if (vos[i] != null) {
					m.putAll(getFieldMapping(vos[i]));
				}
			}
		}
		m = Collections.unmodifiableMap(m);
		if (key != null) {
			FieldMappingCache.getInstance().put(key, m);
		}
		return m;
	}

	private static Map<String, String> build(SuperVO vo) {
		Map<String, String> m = new HashMap<String, String>();
		for (Class<?> c = vo.getClass(); c != null && c != SuperVO.class && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
					continue;
				}
				FieldAlias alias = f.getAnnotation(FieldAlias.class);
				String k = alias == null ? f.getName() : alias.value();
				// An alias wins over a plain field name whatever the visiting order. An alias "x"
				// on field a replaces an entry mapping "x" to "x".
				if (!m.containsKey(k) || alias != null) {
					m.put(k, f.getName());
				}
			}
		}
		return Collections.unmodifiableMap(m);
	}
}
