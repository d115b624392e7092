/*
 * Checks the three user pickers of /sys/userQueryAct! for a company with two users, one of whom
 * holds a role coded jms05. queryCombox and queryComboxOne both list the two users, and
 * queryComboxOne labels each user as code, a space, then name. queryComboxWq returns only the user
 * holding that role.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSONArray;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.UserRoleVO;

public class UserQueryActionTest extends UserTestSupport {

	public void testThreePickers() throws Exception {
		String corp = newCorp("选人公司", "");
		addUser(corp, "u4pk1", "甲一", "p");
		String u2 = addUser(corp, "u4pk2", "乙二", "p").getJSONObject("rows").getString("cuserid");
		// 乙二有 jms05 角色
		RoleVO role = new RoleVO();
		role.setRole_code("jms05");
		role.setPk_corp(corp);
		dao().insertVO(corp, role);
		UserRoleVO ur = new UserRoleVO();
		ur.setCuserid(u2);
		ur.setPk_role(role.getPk_role());
		ur.setPk_corp(corp);
		dao().insertVO(corp, ur);

		// Switches from the admin session that addUser leaves to a user of the new company before
		// the pickers are called.
		login("u4pk1", "p");
		JSONArray rows = call("/sys/userQueryAct!queryCombox.action").getJSONArray("rows");
		assertEquals(2, rows.size());
		assertEquals("甲一", rows.getJSONObject(0).getString("name"));

		rows = call("/sys/userQueryAct!queryComboxOne.action").getJSONArray("rows");
		assertEquals(2, rows.size());
		assertEquals("u4pk2 乙二", rows.getJSONObject(1).getString("name"));

		rows = call("/sys/userQueryAct!queryComboxWq.action").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals(u2, rows.getJSONObject(0).getString("id"));
		assertEquals("u4pk2 乙二", rows.getJSONObject(0).getString("name"));
	}
}
