package com.cylaria.action.sys.sys_trade;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class BdJtsjTemActionTest extends ActionTestBase {

	private static final String PRJ = "00000100AA1000000SCHEMA2";

	public void testAccrualTemplates() throws Exception {
		login("admin", "admin123");
		assertTrue(call("/sys/sys_jtsjmb!save.action", "prjid", PRJ, "vtype", "GZ", "vname", "计提工资", "jfkmbm", "5602",
				"dfkmbm", "2211", "jtbl", "1").getBooleanValue("success"));
		assertTrue(call("/sys/sys_jtsjmb!save.action", "prjid", PRJ, "vtype", "ZJ", "vname", "计提折旧", "jfkmbm", "5602",
				"dfkmbm", "1602", "jtbl", "1").getBooleanValue("success"));
		JSONArray rows = call("/sys/sys_jtsjmb!query.action", "prjid", PRJ).getJSONArray("rows");
		assertEquals(2, rows.size());
		JSONObject gz = rows.getJSONObject(0);
		assertEquals("000001", gz.getString("pk_corp"));
		assertEquals("000001000000000000ADMIN1", gz.getString("coperatorid"));
		// 修改：所属公司与科目方案不变
		assertTrue(call("/sys/sys_jtsjmb!save.action", "pk_jtsjmb", gz.getString("pk_jtsjmb"), "vtype", "GZ", "vname", "计提工资改",
				"jfkmbm", "5602", "dfkmbm", "2211").getBooleanValue("success"));
		rows = call("/sys/sys_jtsjmb!query.action", "prjid", PRJ).getJSONArray("rows");
		assertEquals("计提工资改", rows.getJSONObject(0).getString("vname"));
		assertEquals("000001", rows.getJSONObject(0).getString("pk_corp"));
		assertTrue(call("/sys/sys_jtsjmb!delete.action", "pk_jtsjmb", gz.getString("pk_jtsjmb")).getBooleanValue("success"));
		assertEquals(1, call("/sys/sys_jtsjmb!query.action", "prjid", PRJ).getJSONArray("rows").size());
		JSONObject json = call("/sys/sys_jtsjmb!delete.action", "pk_jtsjmb", gz.getString("pk_jtsjmb"));
		assertEquals("该数据不存在或已删除，请核对!", json.getString("msg"));
	}
}
