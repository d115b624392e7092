/*
 * Describes one column of a dynamic table (bound field, title, width, hidden flag, alignment) as
 * plain properties with no logic.
 */
package com.cylaria.model.sys.sys_power;

import java.io.Serializable;

/**
 * 表格列
 */
public class DatagridColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String field;// 字段
	private String title;// 标题
	/**
	 * Primitive int, so a width that was never set reads 0.
	 */
	private int width;// 宽度
	/**
	 * Kept as a String rather than a boolean, so callers pass and compare text values and an unset
	 * flag is null.
	 */
	private String hidden;// 是否隐藏
	private String align;// 对齐

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getHidden() {
		return hidden;
	}

	public void setHidden(String hidden) {
		this.hidden = hidden;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}
}
