package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.pub.MD516;
import com.cylaria.test.ActionTestBase;

public class CorpSubActionTest extends ActionTestBase {

	private static final String CUST = "T6NOTECUST00000000000001";

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		SQLParameter sp = new SQLParameter();
		sp.addParam(MD516.Md5("pwd123"));
		BDCorpActionTest.dao().executeUpdate("MERGE INTO sm_user (cuserid, user_code, user_name, user_password, pk_corp, locked_tag, dr) "
				+ " KEY (cuserid) VALUES ('T6NOTEUSER00000000000001', 't6note', 'MPJHMSZB', ?, '000001', 'N', 0)", sp);
	}

	public void testAddListDeleteNotes() throws Exception {
		login("t6note", "pwd123");
		JSONObject json = call("/sys/corpSubAct!saveCorpNote.action", "pk_corp", CUST, "vnote", "月底前报税");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("T6NOTEUSER00000000000001", json.getJSONObject("rows").getString("coperatorid"));

		JSONArray rows = call("/sys/corpSubAct!queryCorpNote.action", "corpkid", CUST).getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("月底前报税", rows.getJSONObject(0).getString("vnote"));

		json = call("/sys/corpSubAct!deleteCorpNote.action", "noteid", rows.getJSONObject(0).getString("pk_corpnote"));
		assertTrue(json.getBooleanValue("success"));
		assertEquals(0, call("/sys/corpSubAct!queryCorpNote.action", "corpkid", CUST).getJSONArray("rows").size());
	}
}
