/*
 * Tests the actions that assign staff to customers. A firm manager lists the firm's customers,
 * searches firms and users, assigns a staff member to a customer and deletes that assignment. A
 * side query counts the staff member's rows for one fixed role in sm_user_role. Those counts show
 * that saving an assignment grants the role on the customer, and that deleting or reassigning it
 * takes the role away. Each test inserts its own firms, customers and users through PowerTestData
 * before it logs in, using codes no other test uses.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.test.ActionTestBase;

import java.math.BigDecimal;

public class AuthAssignActionTest extends ActionTestBase {

	/**
	 * Action prefix. Each call appends the method name and ".action".
	 */
	private static final String URL = "/sys/sys_authassign!";

	public void testSaveListDeleteAndPickers() throws Exception {
		SingleObjectBO bo = (SingleObjectBO) applicationContext.getBean("singleObjectBO");
		PowerTestData d = new PowerTestData(bo);
		String firm = d.firm("AA01", "图片会计公司");
		String cust = d.customer("AA0101", "图片客户", firm, "0");
		d.customer("AA0102", "集团处理客户", firm, "7");
		String firm2 = d.firm("AA02", "影像会计公司");
		d.customer("AA0201", "影像客户", firm2, "7");
		d.user("aa_mgr", "主管", firm, true);
		String staff = d.user("aa_staff", "审核员", firm, false);
		login("aa_mgr", PowerTestData.PWD);

		// The firm has two customers, but only the one created with def4 "0" is listed. The def4
		// "7" customer and the other firm's customer are left out.
		JSONArray rows = call(URL + "queryAuthAssignCorp.action", "accid", firm).getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("图片客户", rows.getJSONObject(0).getString("unitname"));
		// Unfiltered and paged, the firm list contains the manager's firm somewhere in its JSON.
		assertTrue(call(URL + "queryAuthAssignAccount.action", "page", "1", "rows", "20").getJSONArray("rows").toJSONString().contains(firm));
		// 按名称或编码查找会计公司(搜索框的文字同时作名称与编码)
		rows = call(URL + "queryAuthAssignAccount.action", "corpname", "图片会计", "corpcode", "图片会计", "page", "1", "rows", "20").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals(firm, rows.getJSONObject(0).getString("pk_corp"));
		rows = call(URL + "queryAuthAssignAccount.action", "corpname", "AA02", "corpcode", "AA02", "page", "1", "rows", "20").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals(firm2, rows.getJSONObject(0).getString("pk_corp"));
		// 只按名称查找(不带编码)
		rows = call(URL + "queryAuthAssignAccount.action", "corpname", "图片会计", "page", "1", "rows", "20").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals(firm, rows.getJSONObject(0).getString("pk_corp"));
		assertTrue(call(URL + "queryUserByLevel.action", "page", "1", "rows", "20").getJSONArray("rows").toJSONString().contains(staff));
		// The name fragment matches the staff user only, not the manager of the same firm.
		rows = call(URL + "queryUserByLevel.action", "username", "审核", "page", "1", "rows", "20").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals(staff, rows.getJSONObject(0).getString("cuserid"));

		// adddoc carries one JSON object per assignment, here a single user, firm and customer
		// triple.
		JSONObject json = call(URL + "onUpdate.action", "adddoc",
				"{\"data_userid\":\"" + staff + "\",\"ac_acc_id\":\"" + firm + "\",\"ac_corp_id\":\"" + cust + "\"}");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		// Saving the assignment also grants the fixed role to the staff user on that customer.
		assertEquals(1, shzdCount(bo, staff, cust));

		// 重复分配被拒绝，已写入的行随事务回滚
		json = call(URL + "onUpdate.action", "adddoc",
				"{\"data_userid\":\"" + staff + "\",\"ac_acc_id\":\"" + firm + "\",\"ac_corp_id\":\"" + cust + "\"}");
		assertFalse(json.getBooleanValue("success"));
		rows = call(URL + "queryInfo.action", "page", "1", "rows", "20").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("审核员", rows.getJSONObject(0).getString("username"));
		assertEquals("图片客户", rows.getJSONObject(0).getString("authcorpname"));

		// Delete is keyed by atas_id, taken from the listed row's pk_authassign. The role count on
		// the customer drops back to 0.
		json = call(URL + "onDelete.action", "head", "{\"atas_id\":\"" + rows.getJSONObject(0).getString("pk_authassign") + "\"}");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(0, call(URL + "queryInfo.action", "page", "1", "rows", "20").getJSONArray("rows").size());
		assertEquals(0, shzdCount(bo, staff, cust));
	}

	public void testUpdateMovesRolesAndRepeatCheckPerUser() throws Exception {
		SingleObjectBO bo = (SingleObjectBO) applicationContext.getBean("singleObjectBO");
		PowerTestData d = new PowerTestData(bo);
		String firm = d.firm("AA05", "改派会计公司");
		String c1 = d.customer("AA0501", "改派客户一", firm, "0");
		String c2 = d.customer("AA0502", "改派客户二", firm, "0");
		d.user("aa_mgr5", "主管五", firm, true);
		String staff = d.user("aa_staff5", "审核员五", firm, false);
		login("aa_mgr5", PowerTestData.PWD);
		JSONObject json = call(URL + "onUpdate.action", "adddoc",
				"{\"data_userid\":\"" + staff + "\",\"ac_acc_id\":\"" + firm + "\",\"ac_corp_id\":\"" + c1 + "\"}");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		// The save response echoes the new row. Its pk_authassign is sent back as atas_id so that
		// upddoc edits this row instead of adding one.
		String pk = json.getJSONArray("rows").getJSONObject(0).getString("pk_authassign");
		// 改派到另一客户：原客户的审核主体角色随之去掉
		json = call(URL + "onUpdate.action", "upddoc", "{\"atas_id\":\"" + pk + "\",\"data_userid\":\"" + staff
				+ "\",\"ac_acc_id\":\"" + firm + "\",\"ac_corp_id\":\"" + c2 + "\"}");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(0, shzdCount(bo, staff, c1));
		assertEquals(1, shzdCount(bo, staff, c2));

		// 两人各分得一家会计公司，并各分得另一家的一个客户：不算重复
		String fx = d.firm("AA06", "甲会计公司");
		String cx = d.customer("AA0601", "甲客户", fx, "7");
		String fy = d.firm("AA07", "乙会计公司");
		String cy = d.customer("AA0701", "乙客户", fy, "7");
		String u1 = d.user("aa_u6", "数据员一", fx, false);
		String u2 = d.user("aa_u7", "数据员二", fy, false);
		login("admin", "admin123");
		// Four objects in one adddoc. u1 gets firm fx plus customer cy of firm fy, and u2 gets fy
		// plus customer cx of fx. Each overlap between a firm and its customer crosses two users,
		// and the save is expected to pass.
		json = call(URL + "onUpdate.action", "adddoc", row(u1, fx, null) + row(u1, fy, cy) + row(u2, fy, null) + row(u2, fx, cx));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
	}

	/**
	 * Builds one adddoc object. A null corp leaves out ac_corp_id, which gives a firm-level row
	 * with no customer.
	 */
	private static String row(String user, String account, String corp) {
		return "{\"data_userid\":\"" + user + "\",\"ac_acc_id\":\"" + account + "\""
				+ (corp == null ? "" : ",\"ac_corp_id\":\"" + corp + "\"") + "}";
	}

	/** 审核主体角色分配数 */
	private int shzdCount(SingleObjectBO bo, String user, String corp) {
		// Binds user and then corp in placeholder order. ColumnProcessor returns count(1) as a
		// BigDecimal, hence the cast and intValue.
		SQLParameter sp = new SQLParameter();
		sp.addParam(user);
		sp.addParam(corp);
		return ((BigDecimal) bo.executeQuery("select count(1) from sm_user_role where cuserid = ? and pk_corp = ?"
				+ " and pk_role = '000001ROLE00000000000001'", sp, new ColumnProcessor())).intValue();
	}
}
