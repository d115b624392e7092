/*
 * Drives the role admin actions as admin: create, reject a duplicate code, rename, seal and
 * unseal, grant function nodes, list reference roles, and delete. Each step is confirmed by
 * looking the role up by pk in a later query with find, which returns null when the role is
 * absent. Two more tests cover the code rules: a code must start with a letter, and lookups by
 * code ignore case.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.test.ActionTestBase;

public class RoleMngActionTest extends ActionTestBase {

	private static final String URL = "/sys/sys_roleadminact!";

	public void testAddEditListSealGrantDelete() throws Exception {
		login("admin", "admin123");
		JSONObject json = call(URL + "save.action", "role_code", "R5test", "role_name", "测试角色", "roletype", "1");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String pk = json.getJSONObject("rows").getString("pk_role");
		// The generated pk is 24 characters long.
		assertEquals(24, pk.length());

		// The lower-case form of the saved code is reported as already existing, so the duplicate
		// check ignores case.
		json = call(URL + "check.action", "role_code", "r5test");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("已存在", json.getString("msg"));

		// With pk_role present, save updates that role instead of creating a new one.
		json = call(URL + "save.action", "pk_role", pk, "role_code", "r5test", "role_name", "测试角色二", "roletype", "1");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("测试角色二", find(call(URL + "query.action").getJSONArray("rows"), pk).getString("role_name"));

		json = call(URL + "updateSeal.action", "pk_role", pk, "role_code", "r5test", "role_name", "测试角色二", "seal", "Y");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("Y", find(call(URL + "query.action").getJSONArray("rows"), pk).getString("seal"));
		// A sealed role ("Y") drops out of queryPowerRole and comes back once the seal is "N".
		assertNull(find(call(URL + "queryPowerRole.action").getJSONArray("rows"), pk));
		call(URL + "updateSeal.action", "pk_role", pk, "role_code", "r5test", "role_name", "测试角色二", "seal", "N");
		assertNotNull(find(call(URL + "queryPowerRole.action").getJSONArray("rows"), pk));

		// 功能树与分配
		JSONArray nodes = call(URL + "queryFunCode.action", "pk_role", pk).getJSONArray("data");
		// Only a lower bound, since the node count depends on the seeded function nodes.
		assertTrue(nodes.size() >= 6);
		// funnodes is a comma-separated list of node pks, two of them here.
		json = call(URL + "sign.action", "pk_role", pk, "funnodes", "000001FUNNODE00000000002,000001FUNNODE00000000003");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		nodes = call(URL + "queryFunCodeFct.action", "pk_role", pk).getJSONArray("data");
		int granted = 0;
		for (int i = 0; i < nodes.size(); i++) {
			// In the Fct tree, granted nodes carry a pk_power and the others do not.
			if (nodes.getJSONObject(i).getString("pk_power") != null) {
				granted++;
			}
		}
		assertEquals(2, granted);

		JSONArray refs = call(URL + "queryRefRole.action").getJSONArray("rows");
		assertNotNull(find(refs, "000001ROLE00000000000001"));

		json = call(URL + "delete.action", "pk_role", pk, "role_code", "r5test", "role_name", "测试角色二");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertNull(find(call(URL + "query.action").getJSONArray("rows"), pk));
	}

	public void testRoleCodeMustStartWithLetter() throws Exception {
		login("admin", "admin123");
		JSONObject json = call(URL + "save.action", "role_code", "5abc", "role_name", "错误角色", "roletype", "1");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("角色编码首位必须为字母", json.getString("msg"));
	}

	/** 库中已有大写字母的角色编码，按编码查询也能查到 */
	public void testQueryByCodeMatchesUpperCaseCodes() throws Exception {
		// Inserted directly instead of through save, so the stored code keeps its upper-case
		// letters. Both queries must find it by a prefix typed in either case.
		RoleVO vo = new RoleVO();
		vo.setRole_code("R5Upper");
		vo.setRole_name("大写编码角色");
		vo.setPk_corp("000001");
		vo.setRoletype(1);
		vo.setDr(0);
		String pk = ((SingleObjectBO) applicationContext.getBean("singleObjectBO")).insertVO("000001", vo);
		login("admin", "admin123");
		assertNotNull(find(call(URL + "query.action", "role_code", "R5Upp").getJSONArray("rows"), pk));
		assertNotNull(find(call(URL + "queryPowerRole.action", "role_code", "r5upp").getJSONArray("rows"), pk));
	}

	static JSONObject find(JSONArray rows, String pk) {
		// A null rows array is treated as empty, and the method returns null.
		for (int i = 0; rows != null && i < rows.size(); i++) {
			if (pk.equals(rows.getJSONObject(i).getString("pk_role"))) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}
}
