/*
 * Resolves the properties of a class by lowercased name into Property objects. Each holds a type
 * plus an optional field, getter and setter, and is built once per class and kept in a shared
 * cache. getProperty and setProperty look names up there and prefer accessor methods over the
 * field. setProperty first converts the value with DzfTypeUtils.convert.
 */
package com.cylaria.pub;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按属性名读写 bean（名称不分大小写；先用 getter/setter，没有时直接读写字段）
 */
public class BeanHelper {

	private static final BeanHelper instance = new BeanHelper();

	/**
	 * Filled lazily by properties(); entries are never removed.
	 */
	private static final Map<Class<?>, Map<String, Property>> cache = new ConcurrentHashMap<Class<?>, Map<String, Property>>();

	private BeanHelper() {
	}

	public static BeanHelper getInstance() {
		return instance;
	}

	/** VO 自身声明的属性（到 SuperVO 为止，不含静态字段） */
	public String[] getPropertiesAry(Object bean) {
		// Lists fields only, so names that come from getters or setters alone are absent.
		List<String> names = new ArrayList<String>();
		for (Field f : declaredFields(bean.getClass())) {
			names.add(f.getName());
		}
		return names.toArray(new String[0]);
	}

	/** 没有该属性时返回 null */
	public static Object getProperty(Object bean, String name) {
		if (bean == null || name == null) {
			return null;
		}
		Property p = property(bean.getClass(), name);
		return p == null ? null : p.get(bean);
	}

	/** 没有该属性时不做处理；值的类型不同时按属性类型转换 */
	public static void setProperty(Object bean, String name, Object value) {
		if (bean == null || name == null) {
			return;
		}
		Property p = property(bean.getClass(), name);
		if (p != null) {
			p.set(bean, DzfTypeUtils.convert(value, p.type, null));
		}
	}

	/** 类自身及父类（SuperVO、Object 之前）声明的非静态字段 */
	static List<Field> declaredFields(Class<?> c) {
		List<Field> list = new ArrayList<Field>();
		List<Class<?>> chain = new ArrayList<Class<?>>();
		// chain.add(0, k) puts the topmost class first, so for A extends B, B's fields come before
		// A's; SuperVO's own fields are left out.
		for (Class<?> k = c; k != null && k != Object.class && k != SuperVO.class; k = k.getSuperclass()) {
			chain.add(0, k);
		}
		for (Class<?> k : chain) {
			for (Field f : k.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
					list.add(f);
				}
			}
		}
		return list;
	}

	static Property property(Class<?> c, String name) {
		// Lookup ignores case: "PK_CORP" and "pk_corp" both hit the key pk_corp, and a setter
		// setPk_corp maps to the same key.
		return properties(c).get(name.toLowerCase());
	}

	static Map<String, Property> properties(Class<?> c) {
		Map<String, Property> map = cache.get(c);
		if (map == null) {
			map = build(c);
			cache.put(c, map);
		}
		return map;
	}

	private static Map<String, Property> build(Class<?> c) {
		Map<String, Property> map = new LinkedHashMap<String, Property>();
		// Walks from the class upward and, unlike declaredFields, includes SuperVO's fields. The
		// first field seen for a key wins, so a subclass field hides a parent field with the same
		// name.
		for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
					continue;
				}
				String key = f.getName().toLowerCase();
				if (!map.containsKey(key)) {
					f.setAccessible(true);
					map.put(key, new Property(f.getType(), f));
				}
			}
		}
		for (Method m : c.getMethods()) {
			if (Modifier.isStatic(m.getModifiers())) {
				continue;
			}
			String n = m.getName();
			// Only public methods count here. A setter with no matching field creates a property
			// typed by its parameter.
			if (n.startsWith("set") && n.length() > 3 && m.getParameterTypes().length == 1) {
				String key = n.substring(3).toLowerCase();
				Property p = map.get(key);
				if (p == null) {
					p = new Property(m.getParameterTypes()[0], null);
					map.put(key, p);
				}
				// A setter is used only if its parameter type equals the property type exactly;
				// otherwise the field is written directly.
				if (p.type == m.getParameterTypes()[0]) {
					p.setter = m;
				}
			}
		}
		for (Method m : c.getMethods()) {
			if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
					|| m.getReturnType() == void.class || "getClass".equals(m.getName())) {
				continue;
			}
			String n = m.getName();
			String key = null;
			if (n.startsWith("get") && n.length() > 3) {
				key = n.substring(3).toLowerCase();
			} else if (n.startsWith("is") && n.length() > 2) {
				key = n.substring(2).toLowerCase();
			}
			if (key != null) {
				Property p = map.get(key);
				if (p == null) {
					p = new Property(m.getReturnType(), null);
					map.put(key, p);
				}
				// The first compatible getter wins, so getTableName in a VO can surface as the
				// property tablename.
				if (p.getter == null && p.type.isAssignableFrom(m.getReturnType())) {
					p.getter = m;
				}
			}
		}
		return map;
	}

	/** 一个属性：类型及其读写方式 */
	static class Property {
		final Class<?> type;
		final Field field;
		Method getter;
		Method setter;

		Property(Class<?> type, Field field) {
			this.type = type;
			this.field = field;
		}

		Object get(Object bean) {
			try {
				if (getter != null) {
					return getter.invoke(bean);
				}
				// Reflection failures, including exceptions thrown inside the getter, are wrapped
				// in WiseRunException.
				return field == null ? null : field.get(bean);
			} catch (Exception e) {
				throw new WiseRunException("读取属性出错", e);
			}
		}

		void set(Object bean, Object value) {
			// A null for a primitive property is skipped, leaving the current value.
			if (value == null && type.isPrimitive()) {
				return;
			}
			try {
				// With neither setter nor field, as for a getter-only property, the call does
				// nothing.
				if (setter != null) {
					setter.invoke(bean, value);
				} else if (field != null) {
					field.set(bean, value);
				}
			} catch (Exception e) {
				throw new WiseRunException("设置属性出错", e);
			}
		}
	}
}
