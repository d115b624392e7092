/*
 * Holds fastjson parser and serializer configs that the static block fills once for the four
 * platform value types. Those types are written with ToStringSerializer and read back through a
 * single DzfLangDeserializer that chooses by the requested type. The getters return these shared
 * instances, so changes made through them affect every caller, including JSONProcessor.
 */
package com.cylaria.pub.util;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

/**
 * fastjson 与平台类型（DZFBoolean、DZFDate、DZFDateTime、DZFDouble）的转换配置
 */
public class JSONConvtoJAVA {

	/**
	 * These are separate instances rather than fastjson's global configs, so the registrations
	 * apply only where callers pass these configs in explicitly.
	 */
	private static final ParserConfig parserConfig = new ParserConfig();

	private static final SerializeConfig serializeConfig = new SerializeConfig();

	static {
		// One stateless deserializer serves all four types; the branches in deserialze tell them
		// apart.
		ObjectDeserializer deser = new DzfLangDeserializer();
		parserConfig.putDeserializer(DZFBoolean.class, deser);
		parserConfig.putDeserializer(DZFDate.class, deser);
		parserConfig.putDeserializer(DZFDateTime.class, deser);
		parserConfig.putDeserializer(DZFDouble.class, deser);

		serializeConfig.put(DZFBoolean.class, ToStringSerializer.instance);
		serializeConfig.put(DZFDate.class, ToStringSerializer.instance);
		serializeConfig.put(DZFDateTime.class, ToStringSerializer.instance);
		serializeConfig.put(DZFDouble.class, ToStringSerializer.instance);
	}

	/** 反序列化配置：JSON 文本/数字/布尔值转成平台类型 */
	public static ParserConfig getParserConfig() {
		return parserConfig;
	}

	/** 序列化配置：平台类型输出为 toString() 文本（Y/N、yyyy-MM-dd、yyyy-MM-dd HH:mm:ss、数值文本） */
	public static SerializeConfig getSerializeConfig() {
		return serializeConfig;
	}

	private static class DzfLangDeserializer implements ObjectDeserializer {

		@SuppressWarnings("unchecked")
		@Override
		public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
			// parse() reads whatever JSON value comes next, which can be a string, number, boolean
			// or date object. Its trimmed text serves the text-based branches.
			Object v = parser.parse();
			if (v == null) {
				return null;
			}
			String s = v.toString().trim();
			// Null, empty or whitespace-only input becomes null instead of a zero, false or blank
			// value.
			if (s.length() == 0) {
				return null;
			}
			if (type == DZFBoolean.class) {
				if (v instanceof Boolean) {
					// A JSON boolean maps straight to the shared TRUE or FALSE constant; any other
					// value goes through DZFBoolean.valueOf on its text.
					return (T) (((Boolean) v).booleanValue() ? DZFBoolean.TRUE : DZFBoolean.FALSE);
				}
				return (T) DZFBoolean.valueOf(s);
			}
			if (type == DZFDate.class) {
				// Numbers use the long constructor, Date objects the Date constructor, and
				// anything else the text constructor; the DZFDateTime branch below follows the
				// same order.
				if (v instanceof Number) {
					return (T) new DZFDate(((Number) v).longValue());
				}
				if (v instanceof Date) {
					return (T) new DZFDate((Date) v);
				}
				return (T) new DZFDate(s);
			}
			if (type == DZFDateTime.class) {
				if (v instanceof Number) {
					return (T) new DZFDateTime(((Number) v).longValue());
				}
				if (v instanceof Date) {
					return (T) new DZFDateTime((Date) v);
				}
				return (T) new DZFDateTime(s);
			}
			// Any requested type not matched above is handled as DZFDouble. A BigDecimal from the
			// parser is kept exact; other values, such as integers or quoted text, go through the
			// text constructor, which also strips commas.
			if (v instanceof BigDecimal) {
				return (T) new DZFDouble((BigDecimal) v);
			}
			return (T) new DZFDouble(s);
		}

		@Override
		public int getFastMatchToken() {
			return JSONToken.LITERAL_STRING;
		}
	}
}
