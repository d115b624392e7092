/*
 * Maps every row to a new instance of the given class through BeanProcessor.toBean, in result
 * order. No rows gives an empty list rather than null.
 */
package com.cylaria.dao.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 结果集转为VO列表
 */
public class BeanListProcessor implements ResultSetProcessor {

	private static final long serialVersionUID = 1L;

	private Class<?> type;

	public BeanListProcessor(Class<?> type) {
		this.type = type;
	}

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		List<Object> list = new ArrayList<Object>();
		while (rs.next()) {
			list.add(BeanProcessor.toBean(rs, type));
		}
		return list;
	}
}
