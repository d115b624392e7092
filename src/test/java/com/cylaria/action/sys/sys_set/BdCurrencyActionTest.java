package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class BdCurrencyActionTest extends ActionTestBase {

	private static final String RMB = "00000100AA10000000000BKT";

	public void testAddEditListDelete() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/sys_currentact!save.action", "currencycode", "USD", "currencyname", "美元",
				"currencysymbol", "$", "precision", "2");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String pk = json.getJSONObject("rows").getString("pk_currency");
		assertEquals(24, pk.length());

		json = call("/sys/sys_currentact!save.action", "pk_currency", pk, "pk_corp", "000001", "currencycode", "USD",
				"currencyname", "美金", "precision", "2");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		JSONArray rows = call("/sys/sys_currentact!queryCurrency.action").getJSONArray("rows");
		assertEquals("美金", find(rows, pk).getString("currencyname"));
		assertNotNull(find(rows, RMB));

		json = call("/sys/sys_currentact!delete.action", "pk_currency", pk, "pk_corp", "000001");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertNull(find(call("/sys/sys_currentact!queryCurrency.action").getJSONArray("rows"), pk));
	}

	public void testDeleteRmbRefused() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/sys_currentact!delete.action", "pk_currency", RMB, "pk_corp", "000001");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("人民币不允许删除。", json.getString("msg"));
	}

	public void testOtherCorpRefused() throws Exception {
		login("admin", "admin123");
		JSONObject json = call("/sys/sys_currentact!save.action", "pk_currency", RMB, "pk_corp", "OTHER", "currencycode", "CNY",
				"currencyname", "人民币");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("无权操作！", json.getString("msg"));
		// 会计公司用户带上自己的公司主键改、删集团的币种：按库中记录拒绝
		BDCorpActionTest.createFirm(BDCorpActionTest.FIRM, "T6KJ01", "t6kj1");
		login("t6kj1", "pwd123");
		json = call("/sys/sys_currentact!save.action", "pk_currency", RMB, "pk_corp", BDCorpActionTest.FIRM,
				"currencycode", "CNY", "currencyname", "人民币改");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("无权操作！", json.getString("msg"));
		login("admin", "admin123");
		String pk = call("/sys/sys_currentact!save.action", "currencycode", "EUR", "currencyname", "欧元", "precision", "2")
				.getJSONObject("rows").getString("pk_currency");
		login("t6kj1", "pwd123");
		json = call("/sys/sys_currentact!delete.action", "pk_currency", pk, "pk_corp", BDCorpActionTest.FIRM);
		assertEquals("无权操作！", json.getString("msg"));
		JSONArray rows = call("/sys/sys_currentact!queryCurrency.action").getJSONArray("rows");
		assertEquals("人民币", find(rows, RMB).getString("currencyname"));
		assertNotNull(find(rows, pk));
	}

	private JSONObject find(JSONArray rows, String pk) {
		for (int i = 0; i < rows.size(); i++) {
			if (pk.equals(rows.getJSONObject(i).getString("pk_currency"))) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}
}
