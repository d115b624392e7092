/*
 * Returns the Spring bean named dataSource; the user id and corp arguments do not affect which
 * source is returned.
 */
package com.cylaria.dao.jdbc.framework;

import javax.sql.DataSource;

import com.cylaria.spring.SpringUtils;

/**
 * 取应用的数据源（单库部署，用户与公司不影响选择）
 */
public class DataSourceFactory {

	public static DataSource getDataSource(String userid, String corp) {
		return (DataSource) SpringUtils.getBean("dataSource");
	}
}
