/*
 * Kept at runtime on fields, so DzfTypeUtils and FieldMapping can read the alternate key name by
 * reflection.
 */
package com.cylaria.pub.Field;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段在请求/JSON 中的别名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldAlias {

	String value();
}
