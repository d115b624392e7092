/*
 * Carries a customer-service context as plain Serializable bean properties. It holds the client
 * corp's key and name, the accounting corp that serves it with that corp's name, and the current
 * user id. Every property is a String with a plain getter and setter, and null means the value has
 * not been set.
 */
package com.cylaria.model.chat;

import java.io.Serializable;

/**
 * 客服上下文：客户公司、为其服务的会计公司与当前用户
 */
public class CustServVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pk_corp;// 公司
	private String corpname;// 公司名称
	private String fathercorp;// 服务的会计公司
	private String fathercorpname;// 会计公司名称
	private String cuserid;// 当前用户

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getCorpname() {
		return corpname;
	}

	public void setCorpname(String corpname) {
		this.corpname = corpname;
	}

	public String getFathercorp() {
		return fathercorp;
	}

	public void setFathercorp(String fathercorp) {
		this.fathercorp = fathercorp;
	}

	public String getFathercorpname() {
		return fathercorpname;
	}

	public void setFathercorpname(String fathercorpname) {
		this.fathercorpname = fathercorpname;
	}

	public String getCuserid() {
		return cuserid;
	}

	public void setCuserid(String cuserid) {
		this.cuserid = cuserid;
	}
}
