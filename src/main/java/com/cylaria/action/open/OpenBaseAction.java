/*
 * Provides the shared request handling for the open API actions. getReqJson binds the request
 * parameters into an OpenReqJson, validates the timestamp and, for every URL except the
 * token-issuing one, checks the business sign against the current session id. printOpenJson maps a
 * caught exception onto the response's code and message. OpenTokenAction.get calls getReqJson
 * inside a try block and passes any exception to printOpenJson before writing the response.
 */
package com.cylaria.action.open;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.open.OpenReqJson;
import com.cylaria.model.open.OpenResponseJson;
import com.cylaria.open.pub.MsgCodeEnum;
import com.cylaria.open.pub.SignValidateUtil;
import com.cylaria.open.pub.TimeValidateUtil;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.StringUtil;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;

@ParentPackage("basePackage")
@Namespace("/")
@Action()
public class OpenBaseAction<T> extends BaseAction<T> {

	private Logger loggbase = Logger.getLogger(this.getClass());

	/**
	 * A BusinessException that carries an error code passes its own code and message through. One
	 * without a code falls back to code 2000, and any other exception type becomes code 3000. The
	 * exception is logged in every case.
	 */
	public void printOpenJson(OpenResponseJson resp, Exception e, Logger log) {

		if (e instanceof BusinessException) {
			if (StringUtil.isEmpty(((BusinessException) e).getErrorCodeString())) {
				resp.setRescode(MsgCodeEnum.MSG_CODE_2000.getCode());
				resp.setResmsg(MsgCodeEnum.MSG_CODE_2000.getName());
			} else {
				resp.setRescode(((BusinessException) e).getErrorCodeString());
				resp.setResmsg(e.getMessage());
			}
		} else {
			resp.setResmsg(MsgCodeEnum.MSG_CODE_3000.getName());
			resp.setRescode(MsgCodeEnum.MSG_CODE_3000.getCode());
		}
		log.error(e, e);
	}

	public OpenReqJson getReqJson() {
		OpenReqJson paramvo = new OpenReqJson();
		// The result of cast replaces the empty instance, so paramvo holds whatever values the
		// binding produced.
		paramvo = DzfTypeUtils.cast(getRequest(), paramvo);

		/**
		 * 获取url地址，校验sign字符串
		 */
		String url = getRequest().getRequestURI();
		// 校验时间戳参数
		TimeValidateUtil.validateTime(paramvo.getSign(), paramvo.getAppkey(), paramvo.getTimestamp());

		/**
		 * token接口单独进行sign校验
		 */
		if (!url.endsWith("/open/token!get.action")) {
			// The token URL is skipped here because OpenTokenAction.get checks that request's sign
			// against the appkey's secret key itself.
			SignValidateUtil.checkSignForBusi(getSession().getId(), paramvo);
		}

		loggbase.info("url 地址:"+url);
		loggbase.info("请求参数:"+paramvo.toString());
		
		return paramvo;
	}

}
