package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class TdAccSchemaActionTest extends ActionTestBase {

	public void testSchemaJobs() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/sys_hykmfaact!save.action", "accountcode", "T901", "accname", "测试方案一");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String pk = json.getJSONObject("rows").getString("pk_trade_accountschema");
		assertTrue(call("/sys/sys_hykmfaact!save.action", "accountcode", "T902", "accname", "测试方案二").getBooleanValue("success"));
		json = call("/sys/sys_hykmfaact!save.action", "accountcode", "T902", "accname", "测试方案三");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("科目方案编码已存在!", json.getString("msg"));
		assertTrue(call("/sys/sys_hykmfaact!save.action", "pk_trade_accountschema", pk, "accountcode", "T901", "accname", "测试方案一改")
				.getBooleanValue("success"));
		String rows = call("/sys/sys_hykmfaact!query.action").getJSONArray("rows").toJSONString();
		assertTrue(rows, rows.contains("测试方案一改") && rows.contains("测试方案二"));
		assertTrue(call("/sys/sys_hykmfaact!delete.action", "pk_trade_accountschema", pk).getBooleanValue("success"));
		JSONArray list = call("/sys/sys_hykmfaact!query.action").getJSONArray("rows");
		assertFalse(list.toJSONString().contains("测试方案一改"));
	}
}
