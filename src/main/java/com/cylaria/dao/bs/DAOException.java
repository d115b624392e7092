/*
 * Signals a data access failure and wraps its cause; BaseDAO raises it for SQL errors, missing
 * tables and VO classes it can't instantiate.
 */
package com.cylaria.dao.bs;

import com.cylaria.pub.DZFWarpException;

/**
 * 数据访问异常
 */
public class DAOException extends DZFWarpException {

	private static final long serialVersionUID = 1L;

	public DAOException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
