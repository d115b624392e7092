/*
 * Checks that the customer-service query returns the requested company's key and the session's
 * login user, and fails when no corpid is sent.
 */
package com.cylaria.action.kf;

import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class CustServActionTest extends ActionTestBase {

	public void testQueryContext() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/custServAct!query.action", "corpid", "000001");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		JSONObject data = json.getJSONObject("data");
		assertEquals("000001", data.getString("pk_corp"));
		assertEquals("大账房集团", data.getString("corpname"));
		// The user id is compared with the login_userid session attribute, so the action must take
		// it from the session.
		assertEquals(session().getAttribute("login_userid"), data.getString("cuserid"));

		assertFalse(call("/sys/custServAct!query.action").getBooleanValue("success"));
	}
}
