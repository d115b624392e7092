package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class BdTradeActionTest extends ActionTestBase {

	public void testTradeJobs() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/sys_hyact!save.action", "tradecode", "Z9", "tradename", "测试行业");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String pk = json.getJSONObject("rows").getString("pk_trade");
		json = call("/sys/sys_hyact!save.action", "tradecode", "Z901", "tradename", "测试子行业");
		String childpk = json.getJSONObject("rows").getString("pk_trade");
		// 编码重复
		json = call("/sys/sys_hyact!save.action", "tradecode", "Z9", "tradename", "另一行业");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("行业编码已存在!", json.getString("msg"));
		// 修改
		json = call("/sys/sys_hyact!save.action", "pk_trade", pk, "tradecode", "Z9", "tradename", "测试行业改");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("测试行业改", call("/sys/sys_hyact!queryByID.action", "pk_trade", pk).getJSONObject("rows").getString("tradename"));
		// 分页列表
		json = call("/sys/sys_hyact!query.action", "tradename", "Z9", "page", "2", "rows", "1");
		assertEquals(2, json.getIntValue("total"));
		assertEquals(childpk, json.getJSONArray("rows").getJSONObject(0).getString("pk_trade"));
		// 参照树
		JSONArray tree = call("/sys/sys_hyact!queryRef.action", "tradename", "Z9").getJSONArray("rows");
		assertEquals(1, tree.size());
		assertEquals("closed", tree.getJSONObject(0).getString("state"));
		assertEquals(childpk, tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("pk_trade"));
		// 下拉
		assertTrue(call("/sys/sys_hyact!queryComboBox.action").getJSONArray("rows").toJSONString().contains("测试子行业"));
		// 删除
		assertTrue(call("/sys/sys_hyact!delete.action", "pk_trade", childpk).getBooleanValue("success"));
		assertEquals(1, call("/sys/sys_hyact!query.action", "tradename", "Z9").getIntValue("total"));
	}
}
