/*
 * Maps JDBC rows onto JavaBeans by matching column labels to property names case-insensitively. It
 * is also the shared reflection helper for finding, reading and writing properties in the DAO and
 * action layers. getFields caches each class's simple-typed, non-static, non-transient fields in a
 * static map. toBean, getValue and setValue use that map and prefer public getters and setters
 * over direct field access. Values leaving JDBC are normalized, and convert adapts them to the
 * property type.
 */
package com.cylaria.dao.jdbc.framework.processor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

/**
 * 结果集第一行转为VO；列名与属性名不区分大小写匹配
 */
public class BeanProcessor implements ResultSetProcessor {

	private static final long serialVersionUID = 1L;

	/**
	 * Keyed by class. Concurrent first lookups may each build a map; the later put replaces an
	 * equal one.
	 */
	private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<Class<?>, Map<String, Field>>();

	private Class<?> type;

	public BeanProcessor(Class<?> type) {
		this.type = type;
	}

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		// Only the first row is mapped; null is returned when there are no rows.
		return rs.next() ? toBean(rs, type) : null;
	}

	public static Object getValue(ResultSet rs, int index) throws SQLException {
		Object o = rs.getObject(index);
		// For example, an Integer 5 becomes BigDecimal 5. A Double goes through its string form,
		// so 0.1 stays 0.1 rather than picking up binary error.
		if (o instanceof Number && !(o instanceof BigDecimal)) {
			return new BigDecimal(o.toString());
		}
		if (o instanceof Clob) {
			Clob c = (Clob) o;
			// The whole CLOB is read into a String, and its length is cast to int.
			return c.getSubString(1, (int) c.length());
		}
		return o;
	}

	public static Object toBean(ResultSet rs, Class<?> type) throws SQLException {
		Object bean;
		try {
			bean = type.newInstance();
		} catch (Exception e) {
			throw new SQLException("无法实例化" + type.getName(), e);
		}
		ResultSetMetaData md = rs.getMetaData();
		Set<String> seen = new HashSet<String>();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			// Labels are used, so an alias such as "as corpname" maps to the corpname property.
			String label = md.getColumnLabel(i).toLowerCase();
			Field f = getFields(type).get(label);
			Object value = getValue(rs, i);
			// 连接查询中同名列：后面的空值不覆盖前面的值
			if (f != null && (seen.add(label) || value != null)) {
				setValue(bean, f, value);
			}
		}
		return bean;
	}

	/** 类的可持久化属性（小写名→Field），含父类 */
	public static Map<String, Field> getFields(Class<?> type) {
		Map<String, Field> map = FIELDS.get(type);
		if (map == null) {
			map = new HashMap<String, Field>();
			// Subclass fields are visited first, so a field redeclared in a subclass hides a
			// parent field with the same lower-case name.
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					int m = f.getModifiers();
					if (Modifier.isStatic(m) || Modifier.isTransient(m) || !isSimple(f.getType())) {
						continue;
					}
					String key = f.getName().toLowerCase();
					if (!map.containsKey(key)) {
						// Makes private fields usable when no public accessor exists.
						f.setAccessible(true);
						map.put(key, f);
					}
				}
			}
			FIELDS.put(type, map);
		}
		return map;
	}

	/**
	 * Only primitives, String, Number subtypes, Boolean and the four DZF types qualify;
	 * collections, arrays and other objects are never mapped.
	 */
	private static boolean isSimple(Class<?> t) {
		return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class
				|| t == DZFBoolean.class || t == DZFDate.class || t == DZFDateTime.class || t == DZFDouble.class;
	}

	public static Object getValue(Object bean, Field f) {
		try {
			String name = f.getName();
			// The getter name is "get" plus the capitalized field name, so pk_corp looks for
			// getPk_corp. An "is" getter is not found, and the field is then read directly.
			Method m = findMethod(bean.getClass(), "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
			return m != null ? m.invoke(bean) : f.get(bean);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void setValue(Object bean, Field f, Object value) {
		try {
			Object v = convert(value, f.getType());
			// A null value for a primitive field leaves the current value, so null is never passed
			// to a primitive setter.
			if (v == null && f.getType().isPrimitive()) {
				return;
			}
			String name = f.getName();
			// The setter must take exactly the field's type; otherwise the field is set directly.
			Method m = findMethod(bean.getClass(), "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), f.getType());
			if (m != null) {
				m.invoke(bean, v);
			} else {
				f.set(bean, v);
			}
		} catch (Exception e) {
			throw new IllegalStateException("属性" + f.getName() + "赋值失败", e);
		}
	}

	private static Method findMethod(Class<?> c, String name, Class<?>... types) {
		try {
			return c.getMethod(name, types);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/** 库中的值转成属性类型；数值按原样写成文本 */
	public static Object convert(Object v, Class<?> t) {
		// For example, BigDecimal 1E+3 is written to a String property as "1000". All other cases
		// go to DzfTypeUtils.convert with null as the third argument.
		if (v instanceof BigDecimal && t == String.class) {
			return ((BigDecimal) v).toPlainString();
		}
		return DzfTypeUtils.convert(v, t, null);
	}
}
