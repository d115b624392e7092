/*
 * Holds one application registered for the open interface: key, app identifier and secret. It
 * reports table ynt_openregister and key pk_register to SuperVO and has no parent.
 */
package com.cylaria.model.open;

import com.cylaria.pub.SuperVO;

/**
 * 开放接口注册的应用
 */
public class OpenRegisterVo extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_register;// 主键
	private String appkey;// 应用标识
	/**
	 * The secret is stored and returned as a plain String; this class does no hashing or masking.
	 */
	private String secretKey;// 密钥

	public String getPk_register() {
		return pk_register;
	}

	public void setPk_register(String pk_register) {
		this.pk_register = pk_register;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_register";
	}

	@Override
	public String getTableName() {
		return "ynt_openregister";
	}
}
