/*
 * Shallow copy of JavaBean properties by name. The source's getters are indexed with Introspector,
 * then each writable target property with a same-named getter is copied when the types fit after
 * boxing primitives. Any reflection failure is wrapped in WiseRunException.
 */
package com.cylaria.pub.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import com.cylaria.pub.WiseRunException;

/**
 * bean 属性复制：把 source 中可读且类型相容的属性写到 target 的同名可写属性（浅复制）
 */
public class BeanUtils {

	public static void copyProperties(Object source, Object target) {
		try {
			BeanInfo src = Introspector.getBeanInfo(source.getClass());
			Map<String, Method> readers = new HashMap<String, Method>();
			for (PropertyDescriptor pd : src.getPropertyDescriptors()) {
				if (pd.getReadMethod() != null) {
					readers.put(pd.getName(), pd.getReadMethod());
				}
			}
			for (PropertyDescriptor pd : Introspector.getBeanInfo(target.getClass()).getPropertyDescriptors()) {
				Method writer = pd.getWriteMethod();
				Method reader = readers.get(pd.getName());
				if (writer == null || reader == null) {
					continue;
				}
				Class<?> type = writer.getParameterTypes()[0];
				// Both types are compared in boxed form, so an int getter can feed an Integer
				// setter and the reverse; a Long getter does not fit an int setter, and that
				// property is skipped.
				if (!wrap(type).isAssignableFrom(wrap(reader.getReturnType()))) {
					continue;
				}
				Object value = reader.invoke(source);
				// A null from a wrapper getter is not passed to a primitive setter, because
				// invoking it with null would throw IllegalArgumentException; the target keeps its
				// current value.
				if (value == null && type.isPrimitive()) {
					continue;
				}
				writer.invoke(target, value);
			}
		} catch (Exception e) {
			throw new WiseRunException("复制属性出错", e);
		}
	}

	private static Class<?> wrap(Class<?> c) {
		if (!c.isPrimitive()) {
			return c;
		}
		if (c == int.class) {
			return Integer.class;
		} else if (c == long.class) {
			return Long.class;
		} else if (c == double.class) {
			return Double.class;
		} else if (c == boolean.class) {
			return Boolean.class;
		} else if (c == float.class) {
			return Float.class;
		} else if (c == short.class) {
			return Short.class;
		} else if (c == byte.class) {
			return Byte.class;
		}
		// char is the one primitive property type not matched above.
		return Character.class;
	}
}
