/*
 * Extends Grid with a list of column definitions and one string of row data, so a dynamic table's
 * layout and its rows travel in one response.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.model.pub.Grid;

import java.util.List;

/**
 * 动态列表格应答：列定义与行数据
 */
public class DataGrid extends Grid {

	private static final long serialVersionUID = 1L;

	private List<DatagridColumn> columns;// 列
	private String rowdata;// 行数据(json串)

	public List<DatagridColumn> getColumns() {
		return columns;
	}

	public void setColumns(List<DatagridColumn> columns) {
		this.columns = columns;
	}

	public String getRowdata() {
		return rowdata;
	}

	public void setRowdata(String rowdata) {
		this.rowdata = rowdata;
	}
}
