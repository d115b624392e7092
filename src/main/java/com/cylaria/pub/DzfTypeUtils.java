/*
 * Turns JSON values and servlet request parameters into VO instances. Each incoming key is mapped
 * to a field name, from an explicit mapping or else the target's @FieldAlias annotations, and
 * resolved to a BeanHelper property. Its value is then run through convert against the property
 * type, which recurses into nested objects and arrays. Unknown keys are skipped, and a null
 * converted value on a primitive property leaves that property unchanged.
 */
package com.cylaria.pub;

import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.cylaria.pub.BeanHelper.Property;
import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

/**
 * 把 JSON 或请求参数转成 VO：键名经映射（别名→字段名，见 FieldMapping）找到属性，值按属性类型转换
 */
public class DzfTypeUtils {

	/**
	 * JSON 对象转成 VO，JSON 数组转成 VO 数组（target 为数组类型时）
	 * @param json JSONObject / JSONArray / JSON 文本
	 * @param mapping 别名→字段名；为空时按 VO 的 @FieldAlias 取
	 */
	@SuppressWarnings("unchecked")
	public static <T> T cast(Object json, Map<String, String> mapping, Class<T> target, ParserConfig config) {
		if (json == null) {
			return null;
		}
		// Text is parsed with fastjson first; blank text gives null rather than an error.
		if (json instanceof String) {
			String s = ((String) json).trim();
			if (s.length() == 0) {
				return null;
			}
			json = JSON.parse(s);
		}
		if (target.isArray()) {
			Class<?> comp = target.getComponentType();
			// A single object given for an array target becomes a one-element array, and the same
			// mapping is used for every element.
			Collection<?> items = json instanceof Collection ? (Collection<?>) json : Collections.singletonList(json);
			Object arr = Array.newInstance(comp, items.size());
			int i = 0;
			for (Object item : items) {
				Array.set(arr, i++, toBean(item, mapping, comp, config));
			}
			return (T) arr;
		}
		return (T) toBean(json, mapping, target, config);
	}

	/** 用请求参数填充 vo（参数名经 vo 的别名映射），返回 vo 本身 */
	public static <T> T cast(HttpServletRequest request, T vo) {
		if (request == null || vo == null) {
			return vo;
		}
		// Only @FieldAlias names are mapped here; other parameters match properties by name,
		// ignoring case.
		Map<String, String> mapping = aliasMapping(vo.getClass());
		Enumeration<String> names = request.getParameterNames();
		while (names.hasMoreElements()) {
			String name = names.nextElement();
			Property p = findProperty(vo.getClass(), mapping, name);
			if (p == null) {
				continue;
			}
			String[] values = request.getParameterValues(name);
			Object value;
			// For an array property, all values of a repeated parameter are kept, so ids=1&ids=2
			// fills an Integer[] with 1 and 2. Otherwise only the first value is used.
			if (p.type.isArray()) {
				value = values;
			} else {
				value = values == null || values.length == 0 ? null : values[0];
			}
			p.set(vo, convert(value, p.type, null));
		}
		return vo;
	}

	private static Property findProperty(Class<?> c, Map<String, String> mapping, String key) {
		String field = mapping == null ? null : mapping.get(key);
		// Falls back to a case-insensitive match on the mapping keys, and then to the key itself.
		if (field == null && mapping != null) {
			for (Map.Entry<String, String> e : mapping.entrySet()) {
				if (e.getKey().equalsIgnoreCase(key)) {
					field = e.getValue();
					break;
				}
			}
		}
		return BeanHelper.property(c, field == null ? key : field);
	}

	private static Object toBean(Object json, Map<String, String> mapping, Class<?> target, ParserConfig config) {
		if (json == null) {
			return null;
		}
		// A scalar or list here is converted directly to the target type instead of being built as
		// a bean.
		if (!(json instanceof Map)) {
			return convert(json, target, config);
		}
		if (mapping == null) {
			mapping = aliasMapping(target);
		}
		Object bean;
		try {
			// The target needs an accessible no-argument constructor; without one, creation fails
			// with WiseRunException.
			bean = target.newInstance();
		} catch (Exception e) {
			throw new WiseRunException("无法创建" + target.getName(), e);
		}
		for (Object o : ((Map<?, ?>) json).entrySet()) {
			Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
			if (e.getKey() == null) {
				continue;
			}
			Property p = findProperty(target, mapping, e.getKey().toString());
			if (p == null) {
				continue;
			}
			p.set(bean, convert(e.getValue(), p.type, config));
		}
		return bean;
	}

	/** 把值转成指定类型；空串对非字符串类型为 null */
	public static Object convert(Object value, Class<?> type, ParserConfig config) {
		if (value == null || type == null) {
			return null;
		}
		if (type.isPrimitive()) {
			type = wrap(type);
		}
		// Maps and collections are never returned as they are here, so they go on to the
		// conversions below.
		if (type.isInstance(value) && !(value instanceof Map) && !(value instanceof Collection)) {
			return value;
		}
		if (type == String.class) {
			if (value instanceof Map || value instanceof Collection) {
				return JSON.toJSONString(value);
			}
			if (value.getClass().isArray()) {
				// An array gives its first element as text, so ["a","b"] becomes "a", and an empty
				// array gives null.
				return Array.getLength(value) == 0 ? null : String.valueOf(Array.get(value, 0));
			}
			return value.toString();
		}
		// Checked only after the String case, so a blank stays "" for String properties but
		// becomes null for every other type.
		if (value instanceof String && ((String) value).trim().length() == 0) {
			return null;
		}
		if (type.isArray()) {
			Class<?> comp = type.getComponentType();
			Collection<?> items;
			if (value instanceof Collection) {
				items = (Collection<?>) value;
			} else if (value instanceof String) {
				items = JSON.parseArray((String) value);
			} else if (value.getClass().isArray()) {
				JSONArray a = new JSONArray();
				for (int i = 0; i < Array.getLength(value); i++) {
					a.add(Array.get(value, i));
				}
				items = a;
			} else {
				JSONArray a = new JSONArray();
				a.add(value);
				items = a;
			}
			// Interface or abstract element types give null for the whole array.
			if (comp.isInterface() || Modifier.isAbstract(comp.getModifiers())) {
				return null;
			}
			Object arr = Array.newInstance(comp, items.size());
			Iterator<?> it = items.iterator();
			for (int i = 0; it.hasNext(); i++) {
				Object item = it.next();
				// Map elements become beans using their own @FieldAlias names, since no mapping is
				// passed down.
				Object v = item instanceof Map ? toBean(item, null, comp, config) : convert(item, comp, config);
				// A null element in a primitive array is left at its default, such as 0 for int.
				if (v != null || !comp.isPrimitive()) {
					Array.set(arr, i, v);
				}
			}
			return arr;
		}
		if (value.getClass().isArray()) {
			// A scalar target takes the first element, so a request's String[] {"5","6"} converted
			// to Integer gives 5.
			value = Array.getLength(value) == 0 ? null : Array.get(value, 0);
			return convert(value, type, config);
		}
		if (type == DZFBoolean.class) {
			if (value instanceof Boolean) {
				return ((Boolean) value).booleanValue() ? DZFBoolean.TRUE : DZFBoolean.FALSE;
			}
			return DZFBoolean.valueOf(value.toString());
		}
		if (type == DZFDate.class) {
			if (value instanceof Date) {
				return new DZFDate((Date) value);
			}
			if (value instanceof Number) {
				return new DZFDate(((Number) value).longValue());
			}
			return new DZFDate(value.toString());
		}
		if (type == DZFDateTime.class) {
			if (value instanceof Date) {
				return new DZFDateTime((Date) value);
			}
			if (value instanceof Number) {
				return new DZFDateTime(((Number) value).longValue());
			}
			return new DZFDateTime(value.toString());
		}
		if (type == DZFDouble.class) {
			if (value instanceof BigDecimal) {
				return new DZFDouble((BigDecimal) value);
			}
			return new DZFDouble(value.toString());
		}
		if (type == Integer.class) {
			if (value instanceof Number) {
				return ((Number) value).intValue();
			}
			// Goes through BigDecimal so decimal text is accepted and truncated: "12.7" gives 12.
			// Number values are truncated the same way by intValue.
			return new BigDecimal(value.toString().trim()).intValue();
		}
		if (type == BigDecimal.class) {
			if (value instanceof DZFDouble) {
				return ((DZFDouble) value).toBigDecimal();
			}
			return new BigDecimal(value.toString().trim());
		}
		if (value instanceof Map && !Map.class.isAssignableFrom(type)) {
			return toBean(value, null, type, config);
		}
		// These types are handed to fastjson in their text form.
		if (value instanceof DZFBoolean || value instanceof DZFDate || value instanceof DZFDateTime
				|| value instanceof DZFDouble) {
			value = value.toString();
		}
		// Everything else, such as Long or Double, is left to fastjson's TypeUtils.cast, using the
		// global parser config when none is given.
		return TypeUtils.cast(value, type, config == null ? ParserConfig.getGlobalInstance() : config);
	}

	private static Class<?> wrap(Class<?> type) {
		if (type == int.class) {
			return Integer.class;
		} else if (type == long.class) {
			return Long.class;
		} else if (type == double.class) {
			return Double.class;
		} else if (type == float.class) {
			return Float.class;
		} else if (type == boolean.class) {
			return Boolean.class;
		} else if (type == short.class) {
			return Short.class;
		} else if (type == byte.class) {
			return Byte.class;
		}
		// Any primitive not listed above maps to Character.
		return Character.class;
	}

	/** 类上 @FieldAlias 的别名→字段名 */
	private static Map<String, String> aliasMapping(Class<?> c) {
		// Unlike FieldMapping, only annotated fields appear here, and SuperVO's fields are not
		// scanned.
		Map<String, String> map = new HashMap<String, String>();
		for (java.lang.reflect.Field f : BeanHelper.declaredFields(c)) {
			FieldAlias alias = f.getAnnotation(FieldAlias.class);
			if (alias != null) {
				map.put(alias.value(), f.getName());
			}
		}
		return map;
	}
}
