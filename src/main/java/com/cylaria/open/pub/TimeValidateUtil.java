/*
 * Rejects an open-interface request whose sign, appkey or timestamp is empty (code 1001). It also
 * rejects one whose timestamp is not a long or lies too far from server time (code 1002).
 */
package com.cylaria.open.pub;

import com.cylaria.pub.BusinessException;
import com.cylaria.pub.StringUtil;

/**
 * 校验请求参数与时间戳：时间戳为毫秒数，与服务器时间相差不超过 5 分钟
 */
public class TimeValidateUtil {

	/**
	 * 5 × 60 × 1000 = 300000 milliseconds.
	 */
	private static final long VALID_MILLIS = 5 * 60 * 1000L;

	public static void validateTime(String sign, String appkey, String timestamp) {
		if (StringUtil.isEmpty(sign) || StringUtil.isEmpty(appkey) || StringUtil.isEmpty(timestamp)) {
			throw new BusinessException(MsgCodeEnum.MSG_CODE_1001.getName(), MsgCodeEnum.MSG_CODE_1001.getCode());
		}
		long time;
		try {
			time = Long.parseLong(timestamp);
		} catch (NumberFormatException e) {
			throw new BusinessException(MsgCodeEnum.MSG_CODE_1002.getName(), MsgCodeEnum.MSG_CODE_1002.getCode());
		}
		// Checks both directions: a request 300000 ms off passes, and one 300001 ms early or late
		// fails.
		if (Math.abs(System.currentTimeMillis() - time) > VALID_MILLIS) {
			throw new BusinessException(MsgCodeEnum.MSG_CODE_1002.getName(), MsgCodeEnum.MSG_CODE_1002.getCode());
		}
	}
}
