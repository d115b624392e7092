/*
 * Serializes an object with fastjson using the platform-type serialize config, an optional
 * FastjsonFilter and any extra features; a null filter means nothing is filtered.
 */
package com.cylaria.pub.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 按过滤器输出 JSON（平台类型输出为文本）
 */
public class JSONProcessor {

	public static String toJSONString(Object object, FastjsonFilter filter, SerializerFeature... features) {
		SerializeFilter[] filters = filter == null ? new SerializeFilter[0] : new SerializeFilter[] { filter };
		return JSON.toJSONString(object, JSONConvtoJAVA.getSerializeConfig(), filters, features);
	}
}
