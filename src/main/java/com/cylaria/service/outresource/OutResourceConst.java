/*
 * Performs the same host lookup as the admin-side resource class over the same
 * outresource.properties entries. Only the default host key differs, which is used when the URL is
 * empty or matches no key.
 */
package com.cylaria.service.outresource;

import com.cylaria.pub.StringUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 外部资源页面常量
 */
public class OutResourceConst {
	
	private static OutResourceConst resource = new OutResourceConst();
	
	public static OutResourceConst getInstance() {
		return resource;
	}
	
	private static Map<String, OutResourceVO> resourceMap = new ConcurrentHashMap<String, OutResourceVO>();
	
	static {
		Properties pros = OutResourcePropertyUtils.getProperties();
		Iterator<Entry<Object, Object>> itor = pros.entrySet().iterator();
		Entry<Object, Object> entry = null;
		String key = null;
		String value = null;
		String[] values = null;
		OutResourceVO resourceVO = null;
		while (itor.hasNext()) {
			entry = itor.next();
			key = (String) entry.getKey();
			value = (String) entry.getValue();
			values = value.split("~");
			resourceVO = new OutResourceVO();
			resourceVO.setLoginTitle(values[0]);
			resourceVO.setCopyRight(values[1].substring(1));
			resourceVO.setIndexTitle(values[2]);
			resourceMap.put(key, resourceVO);
		}
	}
	
	public OutResourceVO getResourceVO(String url) {
		if (StringUtil.isEmpty(url)) {
			return resourceMap.get("kj.dazhangfang.com");
		} else {
			Iterator<String> itor = resourceMap.keySet().iterator();
			String key = null;
			while (itor.hasNext()) {
				key = itor.next();
				// A key matches when it appears anywhere in the URL, for example inside a full
				// address that has a path and a query.
				if (url.contains(key)) {
					return resourceMap.get(key);
				}
			}
			return resourceMap.get("kj.dazhangfang.com");
		}
	}

}
