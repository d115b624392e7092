/*
 * Checks the open token action without logging in: a registered app key and secret are inserted,
 * then token requests are signed as the MD5 of app key, timestamp and secret. A correct, fresh
 * signature yields rescode 0 and a token derived from the session id, a wrong secret yields 1003
 * without a token, and a timestamp ten minutes old yields 1002.
 */
package com.cylaria.action.open;

import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.model.open.OpenRegisterVo;
import com.cylaria.pub.MD516;
import com.cylaria.test.ActionTestBase;

public class OpenTokenActionTest extends ActionTestBase {

	public void testTokenBySign() throws Exception {
		OpenRegisterVo reg = new OpenRegisterVo();
		reg.setAppkey("testapp");
		reg.setSecretKey("s3cret");
		((SingleObjectBO) applicationContext.getBean("singleObjectBO")).insertVO(null, reg);

		String ts = String.valueOf(System.currentTimeMillis());
		JSONObject json = get(ts, MD516.Md5("testapp" + ts + "s3cret"));
		assertEquals(json.toJSONString(), "0", json.getString("rescode"));
		// The token is expected to be the MD5 of the session id followed by the app key.
		assertEquals(MD516.Md5(session().getId() + "testapp"), json.getString("token"));

		json = get(ts, MD516.Md5("testapp" + ts + "wrong"));
		assertEquals("1003", json.getString("rescode"));
		assertNull(json.getString("token"));

		// 10 * 60 * 1000L is ten minutes in milliseconds, old enough that the action rejects the
		// request as stale.
		String stale = String.valueOf(System.currentTimeMillis() - 10 * 60 * 1000L);
		json = get(stale, MD516.Md5("testapp" + stale + "s3cret"));
		assertEquals("1002", json.getString("rescode"));

		assertEquals("0", call("/open/token!clear.action").getString("rescode"));
	}

	private JSONObject get(String ts, String sign) throws Exception {
		return call("/open/token!get.action", "appkey", "testapp", "timestamp", ts, "sign", sign);
	}
}
