/*
 * Both public checks feed checkSign and differ only in the key placed after appkey and timestamp
 * before hashing.
 */
package com.cylaria.open.pub;

import com.cylaria.model.open.OpenReqJson;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.MD516;

/**
 * 签名校验：sign = MD516(appkey + timestamp + 密钥)；取令牌时密钥为应用的 secretkey，其余接口为令牌
 */
public class SignValidateUtil {

	public static void checkSignForGetToken(OpenReqJson req, String secretkey) {
		checkSign(req, secretkey);
	}

	public static void checkSignForBusi(String sessionid, OpenReqJson req) {
		// The key is the token GenTokenUtil computes from the session id and appkey, so a sign
		// made with another session's token fails.
		checkSign(req, GenTokenUtil.getToken(sessionid, req.getAppkey()));
	}

	private static void checkSign(OpenReqJson req, String key) {
		if (!MD516.Md5(req.getAppkey() + req.getTimestamp() + key).equals(req.getSign())) {
			throw new BusinessException(MsgCodeEnum.MSG_CODE_1003.getName(), MsgCodeEnum.MSG_CODE_1003.getCode());
		}
	}
}
