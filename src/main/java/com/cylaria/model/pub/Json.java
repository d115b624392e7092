/*
 * Carries a reply to the front end: a success flag, message, status and untyped payload slots for
 * rows, data, head, child rows and a total. A new object reports failure with an empty message
 * until the caller sets them; Grid extends it.
 */
package com.cylaria.model.pub;

import java.io.Serializable;

/**
 * 前台应答
 */
public class Json implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts false, so a reply counts as failed unless the caller sets success.
	 */
	private boolean success = false;

	/**
	 * Starts as an empty String rather than null, so a reply with no message still carries a msg
	 * value.
	 */
	private String msg = "";

	/**
	 * rows, data, head and childs are typed Object, so any list, map or object can be placed here
	 * without checks.
	 */
	private Object rows;

	private Integer status;

	private Object data;

	private Object head;

	private Object childs;

	private Long total;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getRows() {
		return rows;
	}

	public void setRows(Object rows) {
		this.rows = rows;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object getHead() {
		return head;
	}

	public void setHead(Object head) {
		this.head = head;
	}

	public Object getChilds() {
		return childs;
	}

	public void setChilds(Object childs) {
		this.childs = childs;
	}

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}
}
