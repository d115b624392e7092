/*
 * Collects the first column of every row, normalized through BeanProcessor.getValue; null values
 * stay as null entries, and an empty result gives an empty list.
 */
package com.cylaria.dao.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 取每一行的第一列
 */
public class ColumnListProcessor implements ResultSetProcessor {

	private static final long serialVersionUID = 1L;

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		List<Object> list = new ArrayList<Object>();
		while (rs.next()) {
			list.add(BeanProcessor.getValue(rs, 1));
		}
		return list;
	}
}
