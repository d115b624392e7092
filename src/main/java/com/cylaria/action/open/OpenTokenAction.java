/*
 * Issues access tokens for the open API under /open/token. get validates the request through
 * getReqJson, looks up the secret key for the appkey and checks the sign against it. It then
 * creates a token bound to the session id and the appkey. Any failure is turned into an error code
 * by printOpenJson, and a response is written in both cases. clear only writes a success response.
 */
package com.cylaria.action.open;

import com.cylaria.model.open.OpenReqJson;
import com.cylaria.model.open.OpenResponseJson;
import com.cylaria.open.pub.GenTokenUtil;
import com.cylaria.open.pub.MsgCodeEnum;
import com.cylaria.open.pub.SignValidateUtil;
import com.cylaria.service.open.IOpenService;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@ParentPackage("basePackage")
@Namespace("/open")
@Action(value = "token")
public class OpenTokenAction extends OpenBaseAction<OpenReqJson> {

	private Logger log = Logger.getLogger(this.getClass());

	@Autowired
	private IOpenService openbusiser;

	public void get() {

		OpenResponseJson resp = new OpenResponseJson();

		try {

			// getReqJson runs the timestamp check, but it skips its session-based sign check for
			// this action's URL.
			OpenReqJson req = getReqJson();

			// 为appkey 查询 secretkey
			String serkey = openbusiser.querySerket(req.getAppkey());

			// 校验appkey 和sign密钥
			SignValidateUtil.checkSignForGetToken(req, serkey);

			// 当前check sign 通过，那么获取token
			String token = GenTokenUtil.getToken(getSession().getId(), req.getAppkey());

			// Code 0 with its name marks success. It is set only after the sign check has passed
			// and a token exists.
			resp.setToken(token);
			resp.setRescode(MsgCodeEnum.MSG_CODE_0.getCode());
			resp.setResmsg(MsgCodeEnum.MSG_CODE_0.getName());

		} catch (Exception e) {
			printOpenJson(resp, e, log);
		}

		// writeJson sits outside the try, so the client gets a reply whether the steps succeeded
		// or printOpenJson filled in an error.
		writeJson(resp);

	}

	/**
	 * 返回成功应答
	 */
	public void clear() {
		
		OpenResponseJson resp = new OpenResponseJson();
		
		resp.setRescode(MsgCodeEnum.MSG_CODE_0.getCode());
		resp.setResmsg(MsgCodeEnum.MSG_CODE_0.getName());
		writeJson(resp);
	}

}
