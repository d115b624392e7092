/*
 * Walks a VO's declared non-static fields and parses each @FieldValidate text into rules. At the
 * first value that is null or blank, it throws BusinessException carrying that rule's message.
 */
package com.cylaria.pub.Field;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.cylaria.pub.BeanHelper;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.SuperVO;

/**
 * 按 @FieldValidate 校验 VO，不通过时抛出带提示信息的 BusinessException
 */
public class FieldValidateUtils {

	private static final String NOT_NULL = "is not null";

	public static void Validate(SuperVO vo) {
		if (vo == null) {
			return;
		}
		// Starts at the runtime class and climbs through the superclasses, stopping before SuperVO
		// or Object. Subclass fields are therefore checked before inherited ones, and the first
		// failure ends the whole check.
		for (Class<?> c = vo.getClass(); c != null && c != SuperVO.class && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				FieldValidate fv = f.getAnnotation(FieldValidate.class);
				if (fv != null) {
					check(vo, f.getName(), fv.value());
				}
			}
		}
	}

	private static void check(SuperVO vo, String fieldName, String rules) {
		for (String rule : rules.split(";")) {
			rule = rule.trim();
			if (rule.length() == 0) {
				continue;
			}
			// Splits at the last colon, so a message that itself contains colons stays whole. For
			// example, "Code required:code is not null" gives the message "Code required" and the
			// expression "code is not null". Without a colon, the whole rule is the expression and
			// the message is the field name plus a fixed suffix.
			int idx = rule.lastIndexOf(':');
			String msg = idx < 0 ? fieldName + "不能为空" : rule.substring(0, idx).trim();
			String expr = idx < 0 ? rule : rule.substring(idx + 1).trim();
			if (expr.toLowerCase().endsWith(NOT_NULL)) {
				String name = expr.substring(0, expr.length() - NOT_NULL.length()).trim();
				// A bare "is not null" checks the annotated field itself; otherwise the rule can
				// name another property of the same VO.
				if (name.length() == 0) {
					name = fieldName;
				}
				Object value = BeanHelper.getProperty(vo, name);
				// Blank strings fail the same way as null; for example, "  " trims to length 0.
				if (value == null || (value instanceof String && ((String) value).trim().length() == 0)) {
					throw new BusinessException(msg);
				}
			}
		}
	}
}
