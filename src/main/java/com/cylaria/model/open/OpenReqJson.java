/*
 * Carries an open-interface request as three Strings: app identifier, timestamp and signature. It
 * is Serializable, and toString prints all three fields joined by commas.
 */
package com.cylaria.model.open;

import java.io.Serializable;

/**
 * 开放接口请求：应用标识、时间戳（毫秒）与签名
 */
public class OpenReqJson implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appkey;// 应用标识
	/**
	 * The timestamp is kept as text, so any parsing into milliseconds and any range check happen
	 * in the caller.
	 */
	private String timestamp;// 时间戳（毫秒）
	private String sign;// 签名

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * Builds a line such as appkey=a, timestamp=1, sign=s, printing null for fields not set.
	 */
	@Override
	public String toString() {
		return "appkey=" + appkey + ", timestamp=" + timestamp + ", sign=" + sign;
	}
}
