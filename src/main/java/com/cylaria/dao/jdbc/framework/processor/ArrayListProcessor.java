/*
 * Reads every row into an Object array sized by the column count. Each value is normalized by
 * BeanProcessor.getValue, so non-BigDecimal numbers become BigDecimal and CLOBs become strings. An
 * empty result gives an empty list.
 */
package com.cylaria.dao.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 每一行作为Object[]
 */
public class ArrayListProcessor implements ResultSetProcessor {

	private static final long serialVersionUID = 1L;

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		List<Object[]> list = new ArrayList<Object[]>();
		int count = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			Object[] row = new Object[count];
			for (int i = 0; i < count; i++) {
				row[i] = BeanProcessor.getValue(rs, i + 1);
			}
			list.add(row);
		}
		return list;
	}
}
