/*
 * Returns one value from the first row only. It reads by 1-based index, defaulting to 1, or by
 * column name when one was given. With no rows it returns null, which isExists in SingleObjectBO
 * relies on.
 */
package com.cylaria.dao.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 取第一行的一列，数值以BigDecimal返回
 */
public class ColumnProcessor implements ResultSetProcessor {

	private static final long serialVersionUID = 1L;

	private int index = 1;

	private String columnName;

	public ColumnProcessor() {
	}

	public ColumnProcessor(int index) {
		this.index = index;
	}

	public ColumnProcessor(String columnName) {
		this.columnName = columnName;
	}

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		if (!rs.next()) {
			return null;
		}
		return columnName == null ? BeanProcessor.getValue(rs, index) : BeanProcessor.getValue(rs, rs.findColumn(columnName));
	}
}
