/*
 * Exercises the work-machine rule actions end to end through HTTP-style calls after logging in:
 * saving a header with detail rows, listing, replacing details on update, deleting, listing roles,
 * rejecting a bad date range and refusing rows of another company. The save helper posts the
 * header as JSON and the body as a run of concatenated JSON objects, one per detail row, and other
 * helpers read the operation log and search result rows.
 */
package com.cylaria.action.gl.gl_bdset;

import java.math.BigDecimal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.gl.gl_bdset.WorkmachineBVO;
import com.cylaria.model.gl.gl_bdset.WorkmachineHVO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.test.ActionTestBase;

public class WorkMachineActionTest extends ActionTestBase {

	public void testSaveListEditDeleteAndRoles() throws Exception {
		login("admin", "admin123");
		RoleVO role = new RoleVO();
		role.setRole_code("WMROLE");
		role.setRole_name("前台角色");
		role.setPk_corp("000001");
		role.setRoletype(4);
		// The role is inserted directly through the DAO so queryRole can be checked against a
		// known key later.
		String pk_role = bo().insertVO("000001", role);

		// Two concatenated objects in the body become two detail rows, which the childs total of 2
		// confirms.
		JSONObject json = save(null, "WM01", "2024-01-01", "{\"ipaddress\":\"10.0.0.1\"}{\"macaddress\":\"AA-BB-CC-DD-EE-01\"}");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(2, json.getJSONObject("childs").getIntValue("total"));
		String pk1 = json.getJSONObject("head").getString("pk_workmachine");
		String pk2 = save(null, "WM02", "2024-01-01", "{\"ipaddress\":\"10.0.0.2\"}").getJSONObject("head")
				.getString("pk_workmachine");

		JSONArray rows = call("/gl/gl_workmachine!query.action").getJSONArray("rows");
		assertNotNull(find(rows, "pk_workmachine", pk1));
		assertNotNull(find(rows, "pk_workmachine", pk2));
		assertEquals(2, call("/gl/gl_workmachine!queryB.action", "pk_workmachine", pk1).getIntValue("total"));

		// The update sends a single detail object, and the following queryB total of 1 shows the
		// stored details are replaced rather than appended to.
		json = save(pk1, "WM01", "2024-02-01", "{\"macaddress\":\"AA-BB-CC-DD-EE-09\"}");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		json = call("/gl/gl_workmachine!queryB.action", "pk_workmachine", pk1);
		assertEquals(1, json.getIntValue("total"));
		assertEquals("AA-BB-CC-DD-EE-09", json.getJSONArray("rows").getJSONObject(0).getString("macaddress"));
		// 新增记“新增”，修改记“修改”
		assertEquals(1, logCount("新增工作机器规则:规则编码WM01"));
		assertEquals(1, logCount("修改工作机器规则:规则编码WM01"));

		json = call("/gl/gl_workmachine!delete.action", "pk_workmachine", pk2, "name", "规则WM02");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertNull(find(call("/gl/gl_workmachine!query.action").getJSONArray("rows"), "pk_workmachine", pk2));
		// After deletion, queryB for the removed header reports failure instead of an empty list.
		assertFalse(call("/gl/gl_workmachine!queryB.action", "pk_workmachine", pk2).getBooleanValue("success"));

		rows = call("/gl/gl_workmachine!queryRole.action").getJSONArray("rows");
		assertEquals("前台角色", find(rows, "pk_role", pk_role).getString("role_name"));
	}

	public void testBeginAfterEndRefused() throws Exception {
		login("admin", "admin123");
		// The begin date here falls after the fixed end date set by the save helper, so the action
		// rejects it before saving.
		JSONObject json = save(null, "WM03", "2031-01-01", "{\"ipaddress\":\"10.0.0.3\"}");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("有效期开始不能大于有效期结束", json.getString("msg"));
	}

	public void testEmptyBodyKeepsCompanyAndOtherCompanyRowsRefused() throws Exception {
		login("admin", "admin123");
		// 无明细的规则也记登录公司
		String pk = save(null, "WM05", "2024-01-01", "").getJSONObject("head").getString("pk_workmachine");
		assertNotNull(find(call("/gl/gl_workmachine!query.action").getJSONArray("rows"), "pk_workmachine", pk));

		WorkmachineHVO other = new WorkmachineHVO();
		other.setPk_corp("000001000000000000KJDEMO");
		other.setCode("WM06");
		WorkmachineBVO row = new WorkmachineBVO();
		// insertVO returns the new key, which becomes the detail row's parent key; the header is
		// stored under a different company than the logged-in one.
		row.setPk_workmachine(bo().insertVO("000001000000000000KJDEMO", other));
		row.setIpaddress("10.0.0.6");
		bo().insertVO("000001000000000000KJDEMO", row);
		JSONObject json = call("/gl/gl_workmachine!queryB.action", "pk_workmachine", other.getPk_workmachine());
		// queryB refuses the foreign header with a permission message instead of returning its
		// detail row.
		assertFalse(json.getBooleanValue("success"));
		assertEquals("只能操作当前登录公司权限内的数据", json.getString("msg"));
	}

	/**
	 * A null pk calls the save action and any other value calls update; the end date is always the
	 * same fixed value.
	 */
	private JSONObject save(String pk, String code, String begindate, String body) throws Exception {
		JSONObject head = new JSONObject();
		head.put("pk_workmachine", pk);
		head.put("code", code);
		head.put("name", "规则" + code);
		head.put("begindate", begindate);
		head.put("enddate", "2030-12-31");
		// 修改走 update
		return call("/gl/gl_workmachine!" + (pk == null ? "save" : "update") + ".action", "head", head.toJSONString(), "body", body);
	}

	private int logCount(String memo) {
		SQLParameter sp = new SQLParameter();
		sp.addParam(memo);
		// The count comes back from ColumnProcessor as a BigDecimal, so it is cast before
		// converting to int.
		return ((BigDecimal) bo().executeQuery("select count(1) from sys_operatelog where vmemo = ?", sp,
				new ColumnProcessor())).intValue();
	}

	private SingleObjectBO bo() {
		return (SingleObjectBO) applicationContext.getBean("singleObjectBO");
	}

	/**
	 * Linear scan returning the first row whose field equals pk; a null rows array or no match
	 * gives null.
	 */
	private JSONObject find(JSONArray rows, String field, String pk) {
		for (int i = 0; rows != null && i < rows.size(); i++) {
			if (pk.equals(rows.getJSONObject(i).getString(field))) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}
}
