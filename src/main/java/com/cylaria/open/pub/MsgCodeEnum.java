/*
 * Pairs each open-interface reply code with its message. The validators throw BusinessException
 * with getName as the message and getCode as the code, for example 1003 when a sign fails.
 */
package com.cylaria.open.pub;

/**
 * 开放接口应答编码
 */
public enum MsgCodeEnum {

	MSG_CODE_0("0", "成功"),
	MSG_CODE_1001("1001", "参数不能为空"),
	MSG_CODE_1002("1002", "时间戳已失效"),
	MSG_CODE_1003("1003", "签名校验失败"),
	MSG_CODE_2000("2000", "业务处理失败"),
	MSG_CODE_3000("3000", "系统异常");

	private String code;
	private String name;

	private MsgCodeEnum(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
