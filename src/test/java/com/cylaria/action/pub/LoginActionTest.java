package com.cylaria.action.pub;

import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class LoginActionTest extends ActionTestBase {

	public void testLoginSetsSessionAndLogoutClearsIt() throws Exception {
		login("admin", "admin123");
		assertEquals("000001", session().getAttribute("login_corp"));
		assertEquals("sys_dzf", session().getAttribute("login_syscode"));
		assertTrue(call("/sys/sys_login!logout.action").getBooleanValue("success"));
		JSONObject json = call("/sys/sys_currentact!delete.action", "pk_currency", "00000100AA10000000000BKT", "pk_corp", "000001");
		assertEquals("删除失败", json.getString("msg"));
	}

	public void testWrongPasswordRefused() throws Exception {
		JSONObject json = call("/sys/sys_login!login.action", "usercode", "admin", "password", "wrong");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("用户编码或密码错误", json.getString("msg"));
	}
}
