/*
 * Carries an open-interface reply as three Strings: code, message and token. It is Serializable
 * and has no logic, so callers fill every field they need.
 */
package com.cylaria.model.open;

import java.io.Serializable;

/**
 * 开放接口应答
 */
public class OpenResponseJson implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rescode;// 应答编码
	private String resmsg;// 应答信息
	private String token;// 令牌

	public String getRescode() {
		return rescode;
	}

	public void setRescode(String rescode) {
		this.rescode = rescode;
	}

	public String getResmsg() {
		return resmsg;
	}

	public void setResmsg(String resmsg) {
		this.resmsg = resmsg;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
