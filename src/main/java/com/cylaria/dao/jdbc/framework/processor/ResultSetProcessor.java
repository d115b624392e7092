/*
 * Turns an open ResultSet into a result object. BaseDAO closes the set right after the call, so
 * implementations must finish reading inside it.
 */
package com.cylaria.dao.jdbc.framework.processor;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 结果集处理器
 */
public interface ResultSetProcessor extends Serializable {

	public Object handleResultSet(ResultSet rs) throws SQLException;
}
