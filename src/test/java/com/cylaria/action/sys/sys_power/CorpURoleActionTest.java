/*
 * Runs the user-role-by-company actions through one cycle. Admin creates a role, grants it to one
 * user in two firms and lists the grants. It then hands one firm's grant to a second user and
 * removes the other firm's grant. The corps parameter is a run of JSON objects, one per firm, and
 * the same string scopes both the save and the listing.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.test.ActionTestBase;

public class CorpURoleActionTest extends ActionTestBase {

	private static final String URL = "/sys/corpUserRole!";

	public void testAssignListHandOverRemove() throws Exception {
		PowerTestData d = new PowerTestData((SingleObjectBO) applicationContext.getBean("singleObjectBO"));
		String f1 = d.firm("CUR01", "分配一号");
		String f2 = d.firm("CUR02", "分配二号");
		String u1 = d.user("cur_u1", "张三", f1, false);
		String u2 = d.user("cur_u2", "李四", f1, false);
		login("admin", "admin123");
		String role = call("/sys/sys_roleadminact!save.action", "role_code", "cur5", "role_name", "分配角色",
				"roletype", "3").getJSONObject("rows").getString("pk_role");
		// Two objects back to back with no separator between them.
		String corps = "{\"pk_corp\":\"" + f1 + "\"}{\"pk_corp\":\"" + f2 + "\"}";

		JSONObject json = call(URL + "saveRoleUser.action", "uRoles",
				"{\"cuserid\":\"" + u1 + "\",\"pk_role\":\"" + role + "\"}", "corps", corps);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		json = call(URL + "queryUserPower.action", "corps", corps);
		// One user with one role in two firms gives a total of 2.
		assertEquals(2L, json.getLongValue("total"));
		JSONObject row = json.getJSONArray("rows").getJSONObject(0);
		assertEquals("张三", row.getString("user_name"));
		assertEquals("cur5", row.getString("role_code"));

		// In firm f1, the grant moves from cuid to d_cuid.
		json = call(URL + "updateRoleUser.action", "pk_gs", f1, "roleid", role, "cuid", u1, "d_cuid", u2);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		json = call(URL + "delRoleUser.action", "pk_gs", f2, "roleid", role, "cuid", u1);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		// After the handover and the removal, the only grant left is u2's in f1.
		JSONArray rows = call(URL + "queryUserPower.action", "corps", corps).getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals(u2, rows.getJSONObject(0).getString("cuserid"));
		assertEquals(f1, rows.getJSONObject(0).getString("pk_corp"));
	}
}
