package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class CorpSubActionTest extends ActionTestBase {

	private static final String CUST = "T6NOTECUST00000000000001";

	public void testAddListDeleteNotes() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/corpSubAct!saveCorpNote.action", "pk_corp", CUST, "vnote", "月底前报税");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("000001000000000000ADMIN1", json.getJSONObject("rows").getString("coperatorid"));

		JSONArray rows = call("/sys/corpSubAct!queryCorpNote.action", "corpkid", CUST).getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("月底前报税", rows.getJSONObject(0).getString("vnote"));

		json = call("/sys/corpSubAct!deleteCorpNote.action", "noteid", rows.getJSONObject(0).getString("pk_corpnote"));
		assertTrue(json.getBooleanValue("success"));
		assertEquals(0, call("/sys/corpSubAct!queryCorpNote.action", "corpkid", CUST).getJSONArray("rows").size());
	}
}
