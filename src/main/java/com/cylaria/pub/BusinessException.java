/*
 * Unchecked exception that carries an optional code string with the message; the open-interface
 * validators fill it from MsgCodeEnum.
 */
package com.cylaria.pub;

/**
 * 业务异常：消息直接提示给用户，可带错误码（开放接口返回给调用方）
 */
public class BusinessException extends DZFWarpException {

	private static final long serialVersionUID = 1L;

	/**
	 * Null when built with the one-argument constructor.
	 */
	private String errorCodeString;

	public BusinessException(String msg) {
		super(msg);
	}

	public BusinessException(String msg, String errorCodeString) {
		super(msg);
		this.errorCodeString = errorCodeString;
	}

	public String getErrorCodeString() {
		return errorCodeString;
	}
}
