/*
 * A table reply that adds a total row count to Json. Its total field and accessors hide the ones
 * in Json, so a total set through a Grid is stored in this class's field.
 */
package com.cylaria.model.pub;

/**
 * 表格应答：行与总数
 */
public class Grid extends Json {

	private static final long serialVersionUID = 1L;

	private Long total;

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}
}
