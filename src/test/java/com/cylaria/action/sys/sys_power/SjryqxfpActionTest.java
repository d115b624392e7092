/*
 * Tests the data-role grant page. A data role created through role admin appears as a column named
 * by its code in each user's hash, set to N until the grant is saved and Y after. A second test
 * checks that a double-quoted user name survives inside the page's rowdata JSON string.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class SjryqxfpActionTest extends ActionTestBase {

	/**
	 * cuserid of the admin user, which adminRow searches for.
	 */
	private static final String ADMIN = "000001000000000000ADMIN1";

	public void testShowSaveReadBack() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/sys_roleadminact!save.action", "role_code", "sj5data", "role_name", "数据角色",
				"roletype", "2");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		assertEquals("N", adminRow().getString("sj5data"));
		// ids names the users, and the role is sent as sj5data_0 with the role code as its value.
		json = call("/sys/sys_sjryqxfpact!save.action", "ids", ADMIN, "sj5data_0", "sj5data");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("Y", adminRow().getString("sj5data"));
	}

	public void testPageRowdataKeepsQuotedName() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/sys_useract!save.action", "pk_corp", "000001", "user_code", "sj5q", "user_name",
				"王\"小\"五", "user_password", "p", "able_time", "2026-01-01");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		// rowdata is a JSON string inside the response and is parsed separately. The test returns
		// on the first matching user, and fails with the whole string if none matches.
		String rowdata = call("/sys/sys_sjryqxfpact!testPage.action").getString("rowdata");
		for (Object o : JSON.parseArray(rowdata)) {
			if ("sj5q".equals(((JSONObject) o).getString("user_code"))) {
				assertEquals("王\"小\"五", ((JSONObject) o).getString("user_name"));
				return;
			}
		}
		fail(rowdata);
	}

	private JSONObject adminRow() throws Exception {
		JSONObject json = call("/sys/sys_sjryqxfpact!query.action");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		// The first row holds corpvos, each carrying a hash for one user. The method returns null
		// if admin is not among them.
		JSONObject assend = json.getJSONArray("rows").getJSONObject(0);
		for (Object o : assend.getJSONArray("corpvos")) {
			JSONObject hash = ((JSONObject) o).getJSONObject("hash");
			if (ADMIN.equals(hash.getString("cuserid"))) {
				return hash;
			}
		}
		return null;
	}
}
