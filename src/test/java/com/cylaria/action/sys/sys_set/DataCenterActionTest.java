package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class DataCenterActionTest extends ActionTestBase {

	public void testAddEditListDataCentres() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/sys_dacenteract!save.action", "innercode", "SJ01", "unitname", "华东数据中心",
				"phone1", "13900000001");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String pk = json.getJSONObject("rows").getString("pk_corp");
		assertEquals("Y", json.getJSONObject("rows").getString("isdatacorp"));

		json = call("/sys/sys_dacenteract!update.action", "pk_corp", pk, "innercode", "SJ01", "unitname", "华东数据中心二",
				"phone1", "13900000002");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("华东数据中心二", json.getJSONObject("rows").getString("unitname"));
		assertEquals("13900000002", json.getJSONObject("rows").getString("phone1"));

		JSONArray rows = call("/sys/sys_dacenteract!query.action", "corpcode", "SJ01").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals(pk, rows.getJSONObject(0).getString("pk_corp"));
		assertEquals("华东数据中心二", rows.getJSONObject(0).getString("unitname"));
		assertEquals("13900000002", rows.getJSONObject(0).getString("phone1"));
	}
}
