package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.test.ActionTestBase;

public class CorpTaxActionTest extends ActionTestBase {

	private static final String CUST = "T6TAXCUST000000000000001";

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		BDCorpActionTest.dao().executeUpdate("MERGE INTO bd_corp (pk_corp, unitcode, innercode, unitname, fathercorp, chargedeptname, dr) "
				+ " KEY (pk_corp) VALUES ('" + CUST + "', 'T6TAX', 'T6TAX', 'KZPVHTPB', '000001', '小规模纳税人', 0)", new SQLParameter());
	}

	public void testTaxRatesAndReportTemplates() throws Exception {
		login("admin", "admin123");
		// 客户无自有税率时取集团默认
		JSONObject json = call("/sys/corpTaxact!queryTaxInfo.action", "pk_corp", CUST);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		JSONArray rows = json.getJSONArray("rows");
		assertEquals("增值税", rows.getJSONObject(0).getString("taxname"));
		assertEquals(3.0, rows.getJSONObject(0).getDoubleValue("taxrate"), 0.0001);
		assertEquals(5, rows.size());

		// 小规模纳税人：不含一般纳税人的增值税申报表
		json = call("/sys/corpTaxact!queryTaxRpt.action", "pk_corp", CUST);
		rows = json.getJSONArray("rows");
		assertEquals(4, json.getIntValue("total"));
		assertEquals("增值税纳税申报表（小规模纳税人适用）", rows.getJSONObject(0).getString("reportname"));
	}
}
