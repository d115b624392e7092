/*
 * Carries one SMS send: signature, template code, template variables and target phone numbers. It
 * is Serializable and has no logic, so filling the fields in the form the sender expects is up to
 * the caller.
 */
package com.cylaria.model.sms;

import java.io.Serializable;
import java.util.Map;

/**
 * 短信发送内容：签名、模板、模板变量、手机号
 */
public class SMSBVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dxqm;// 短信签名
	private String templatecode;// 短信模板编码
	/**
	 * Maps template variable names to their values; the map is held by reference, so later changes
	 * by the caller show up here.
	 */
	private Map<String, String> params;// 模板变量
	/**
	 * Several numbers go in one array; the setter keeps the array itself, not a copy, and null is
	 * accepted.
	 */
	private String[] phone;// 手机号

	public String getDxqm() {
		return dxqm;
	}

	public void setDxqm(String dxqm) {
		this.dxqm = dxqm;
	}

	public String getTemplatecode() {
		return templatecode;
	}

	public void setTemplatecode(String templatecode) {
		this.templatecode = templatecode;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public String[] getPhone() {
		return phone;
	}

	public void setPhone(String[] phone) {
		this.phone = phone;
	}
}
