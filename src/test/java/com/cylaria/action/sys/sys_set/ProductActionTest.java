package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.cylaria.test.ActionTestBase;

public class ProductActionTest extends ActionTestBase {

	public void testProductsAndBusiTypes() throws Exception {
		login("admin", "admin123");
		JSONArray rows = call("/sys/sys_productqry!queryProductRef.action").getJSONArray("rows");
		assertEquals(3, rows.size());
		assertEquals("代理记账", rows.getJSONObject(0).getString("vproductname"));
		rows = call("/sys/sys_productqry!queryBusiTypeRef.action").getJSONArray("rows");
		assertEquals(4, rows.size());
		rows = call("/sys/sys_productqry!queryBusiTypeRef.action", "product_id", "00000100AA100000PRODUCT2").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("公司设立登记", rows.getJSONObject(0).getString("vbusitypename"));
		assertEquals("工商注册", rows.getJSONObject(0).getString("product_name"));
	}
}
