/*
 * Fastjson property pre-filter. Callers fill its include and exclude rules through the live sets
 * the getters return, and an exclusion always overrides an inclusion.
 */
package com.cylaria.pub.util;

import java.util.HashSet;
import java.util.Set;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

/**
 * 属性过滤：excludes 中的属性不输出；includes 不为空时只输出其中的属性
 */
public class FastjsonFilter implements PropertyPreFilter {

	private final Set<String> includes = new HashSet<String>();

	private final Set<String> excludes = new HashSet<String>();

	@Override
	public boolean apply(JSONSerializer serializer, Object source, String name) {
		// With no source object, every name passes.
		if (source == null) {
			return true;
		}
		if (excludes.contains(name)) {
			return false;
		}
		// An empty include set admits every name that is not excluded; with includes {code}, a
		// property called name is dropped and code is kept.
		return includes.isEmpty() || includes.contains(name);
	}

	public Set<String> getIncludes() {
		return includes;
	}

	public Set<String> getExcludes() {
		return excludes;
	}
}
