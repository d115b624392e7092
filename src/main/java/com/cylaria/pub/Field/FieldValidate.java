/*
 * FieldValidateUtils reads this text at run time and splits it into rules. Only rules ending in
 * "is not null" are enforced; any other rule is ignored.
 */
package com.cylaria.pub.Field;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段校验规则，格式“提示信息:字段名 is not null;”，可写多条（以分号分隔），
 * 由 FieldValidateUtils.Validate 检查
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldValidate {

	String value();
}
