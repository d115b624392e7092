/*
 * Carries an SMS platform reply: a success flag, a reply code and a message. It is Serializable
 * and has no logic.
 */
package com.cylaria.model.sms;

import java.io.Serializable;

/**
 * 短信平台应答
 */
public class SMSResVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive boolean, so an unset reply reads as not sent.
	 */
	private boolean success;// 是否发送成功
	private String code;// 应答码
	private String msg;// 应答信息

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
