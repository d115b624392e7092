package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.cylaria.test.ActionTestBase;

public class ProVersionLogActionTest extends ActionTestBase {

	public void testVersionLogOfNormalFirms() throws Exception {
		login("admin", "admin123");
		JSONArray rows = call("/sys/proVersionLog!query.action", "syscode", "admin_kj", "islock", "N").getJSONArray("rows");
		assertEquals(2, rows.size());
		assertEquals("V1.1", rows.getJSONObject(0).getString("vversionno"));
		assertEquals("新增行业科目方案与凭证模板", rows.getJSONObject(0).getString("vcontent"));
		assertFalse(call("/sys/proVersionLog!query.action").getBooleanValue("success"));
	}
}
