/*
 * Tests the role matrix for a firm's staff. There is one row per customer and one column per role
 * code, and a cell contains "checked" when the role is granted. A grant is posted as a parameter
 * named gs_<corp pk>_<role pk> with value Y. initRolColumn, getRolData and onUpdataRol cover all
 * roles. The Fct variants cover only roles created by the logged-in user. Both variants are also
 * exercised for a factory user and for admin at group level.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;

public class KJCorpRolAuthActionTest extends UserTestSupport {

	private static final String URL = "/sys/sys_kjryqxfpact!";

	public void testMatrixShowSaveReadBack() throws Exception {
		PowerTestData d = new PowerTestData((SingleObjectBO) applicationContext.getBean("singleObjectBO"));
		String firm = d.firm("KJQ01", "权限会计公司");
		String cust = d.customer("KJQ0101", "权限客户", firm, null);
		d.user("kjq_mgr", "管理员甲", firm, true);
		String staff = d.user("kjq_staff", "会计乙", firm, false);
		login("kjq_mgr", PowerTestData.PWD);
		String role = call("/sys/sys_roleadminact!save.action", "role_code", "kjq5", "role_name", "记账会计",
				"roletype", "3").getJSONObject("rows").getString("pk_role");

		// 全部角色
		JSONObject json = call(URL + "initRolColumn.action");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		// uservos holds the firm's two users, the manager and the staff member.
		assertEquals(2, json.getJSONArray("uservos").size());
		assertTrue(json.getJSONArray("rolevos").toJSONString().contains("kjq5"));
		JSONObject row = call(URL + "getRolData.action", "cuserid", staff).getJSONArray("rows").getJSONObject(0);
		assertEquals("权限客户", row.getString("unitname"));
		// The new role's cell has no "checked" before any grant.
		assertFalse(row.getString("kjq5").contains("checked"));
		json = call(URL + "onUpdataRol.action", "user_id", staff, "gs_" + cust + "_" + role, "Y");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		row = call(URL + "getRolData.action", "cuserid", staff).getJSONArray("rows").getJSONObject(0);
		assertTrue(row.getString("kjq5").contains("checked"));

		// 本人创建的角色(筛选)
		json = call(URL + "initRolColumnFct.action");
		// The Fct variant lists one user and one role, the role just created by this manager.
		assertEquals(1, json.getJSONArray("uservos").size());
		JSONArray roles = json.getJSONArray("rolevos");
		assertEquals(1, roles.size());
		assertEquals("kjq5", roles.getJSONObject(0).getString("role_code"));
		json = call(URL + "onUpdataRolFct.action", "user_id", staff, "gs_" + cust + "_" + role, "Y");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		row = call(URL + "getRolDataFct.action", "cuserid", staff).getJSONArray("rows").getJSONObject(0);
		assertTrue(row.getString("kjq5").contains("checked"));
	}

	/**
	 * Customers are inserted as 0302, then without a code, then 0301. They are read back as 0301,
	 * 0302 and then the one with no code, so rows sort by unitcode with the missing code last.
	 */
	public void testCustomersWithoutCodeSortLast() throws Exception {
		PowerTestData d = new PowerTestData((SingleObjectBO) applicationContext.getBean("singleObjectBO"));
		String firm = d.firm("KJQ03", "排序会计公司");
		d.customer("KJQ0302", "客户乙", firm, null);
		d.customer(null, "无编码客户", firm, null);
		d.customer("KJQ0301", "客户甲", firm, null);
		d.user("kjq_mgr3", "管理员戊", firm, true);
		String staff = d.user("kjq_staff3", "会计己", firm, false);
		login("kjq_mgr3", PowerTestData.PWD);
		JSONArray rows = call(URL + "getRolData.action", "cuserid", staff).getJSONArray("rows");
		assertEquals("KJQ0301", rows.getJSONObject(0).getString("unitcode"));
		assertEquals("KJQ0302", rows.getJSONObject(1).getString("unitcode"));
		assertNull(rows.getJSONObject(2).getString("unitcode"));
	}

	/**
	 * A factory with only its own user. That user must still be able to open the Fct matrix, and
	 * only success is checked.
	 */
	public void testFactoryWithOnlyItsOwnUser() throws Exception {
		login("admin", "admin123");
		String factory = call("/sys/sys_factory!save.action", "innercode", "KJQGC3", "unitname", "单人工厂")
				.getJSONObject("rows").getString("pk_corp");
		addUser(factory, "kjq_f3", "工厂庚", "p");
		login("kjq_f3", "p");
		JSONObject json = call(URL + "initRolColumnFct.action");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
	}

	public void testGroupMatrixListsFirmAndFactoryUsers() throws Exception {
		login("admin", "admin123");
		String firm = call("/sys/sys_accorpact!save.action", "innercode", "KJQ02", "unitname", "集团权限会计", "phone1",
				"13700000031", "phone2", "13700000032").getJSONObject("rows").getString("pk_corp");
		String factory = call("/sys/sys_factory!save.action", "innercode", "KJQGC", "unitname", "集团权限工厂")
				.getJSONObject("rows").getString("pk_corp");
		String staff = addUser(firm, "kjq_g1", "会计丙", "p").getJSONObject("rows").getString("cuserid");
		String worker = addUser(factory, "kjq_g2", "工厂丁", "p").getJSONObject("rows").getString("cuserid");

		// Logged in as admin, both matrix variants must list the firm user and the factory user.
		for (String method : new String[] { "initRolColumn", "initRolColumnFct" }) {
			JSONObject json = call(URL + method + ".action");
			assertTrue(json.toJSONString(), json.getBooleanValue("success"));
			String users = json.getJSONArray("uservos").toJSONString();
			assertTrue(users, users.contains(staff) && users.contains(worker));
		}
		// Fixed role pk whose grant shows in the "shzd" column of the matrix.
		String role = "000001ROLE00000000000001";
		JSONObject row = call(URL + "getRolData.action", "cuserid", staff).getJSONArray("rows").getJSONObject(0);
		// At this level the first row is the firm itself rather than one of its customers.
		assertEquals(firm, row.getString("pk_corp"));
		assertFalse(row.getString("shzd").contains("checked"));
		JSONObject json = call(URL + "onUpdataRol.action", "user_id", staff, "gs_" + firm + "_" + role, "Y");
		// Here success is confirmed by the msg text.
		assertEquals("分配成功", json.getString("msg"));
		row = call(URL + "getRolData.action", "cuserid", staff).getJSONArray("rows").getJSONObject(0);
		assertTrue(row.getString("shzd").contains("checked"));
	}
}
