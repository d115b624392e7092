/*
 * Holds positional SQL parameters in insertion order, with index 0 binding to the first
 * placeholder. getParameters returns the backing list itself, so changes made through it affect
 * binding.
 */
package com.cylaria.dao.jdbc.framework;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * SQL参数，按顺序对应SQL中的?
 */
public class SQLParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Object> params = new ArrayList<Object>();

	public void addParam(Object param) {
		params.add(param);
	}

	public void clearParams() {
		params.clear();
	}

	public int getCount() {
		return params.size();
	}

	public Object get(int index) {
		return params.get(index);
	}

	public List<Object> getParameters() {
		return params;
	}
}
