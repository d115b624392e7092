package com.cylaria.action.sys.sys_trade;

import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class TkPzmbActionTest extends ActionTestBase {

	private static final String HEAD = "{\"pk_trade_accountschema\":\"00000100AA1000000SCHEMA1\",\"chargedeptname\":\"一般纳税人\","
			+ "\"vspstylecode\":\"TK01\",\"szstylecode\":\"XJ\"}";
	private static final String DEBIT = "{\"zy\":\"采购商品\",\"kmbm\":\"1405\",\"kmmc\":\"库存商品\",\"direction\":0}";
	private static final String CREDIT = "{\"zy\":\"采购商品\",\"kmbm\":\"1001\",\"kmmc\":\"库存现金\",\"direction\":1}";

	public void testInvoiceTemplates() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/sys_tkpzmb!save.action", "head", HEAD, "body", DEBIT + CREDIT);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String pk = json.getJSONObject("head").getString("pk_model_h");
		assertEquals(2, json.getJSONObject("childs").getJSONArray("rows").size());
		// 表体少于两行、重复
		assertEquals("表体数据至少为两行以上！", call("/sys/sys_tkpzmb!save.action", "head", HEAD, "body", DEBIT).getString("msg"));
		assertEquals("科目方案、公司性质、发票类型、结算方式必须唯一。",
				call("/sys/sys_tkpzmb!save.action", "head", HEAD, "body", DEBIT + CREDIT).getString("msg"));
		assertTrue(call("/sys/sys_tkpzmb!query.action").getJSONArray("rows").toJSONString().contains(pk));
		json = call("/sys/sys_tkpzmb!queryChildByID.action", "pk_model_h", pk);
		assertEquals(2, json.getJSONArray("rows").size());
		assertTrue(json.toJSONString().contains("库存现金"));
		assertTrue(call("/sys/sys_tkpzmb!delete.action", "pk_model_h", pk).getBooleanValue("success"));
		assertFalse(call("/sys/sys_tkpzmb!queryChildByID.action", "pk_model_h", pk).getBooleanValue("success"));
	}

	public void testDuplicateWithoutChargeDeptRefused() throws Exception {
		login("admin", "admin123");
		String head = "{\"pk_trade_accountschema\":\"00000100AA1000000SCHEMA1\",\"vspstylecode\":\"TK02\",\"szstylecode\":\"XJ\"}";
		JSONObject json = call("/sys/sys_tkpzmb!save.action", "head", head, "body", DEBIT + CREDIT);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("科目方案、公司性质、发票类型、结算方式必须唯一。",
				call("/sys/sys_tkpzmb!save.action", "head", head, "body", DEBIT + CREDIT).getString("msg"));
		call("/sys/sys_tkpzmb!delete.action", "pk_model_h", json.getJSONObject("head").getString("pk_model_h"));
	}
}
