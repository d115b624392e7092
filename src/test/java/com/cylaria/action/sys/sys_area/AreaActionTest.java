/*
 * Exercises the area lookup actions as admin against the seeded region data: provinces, children
 * of a parent code, tax-reporting areas, combo-box feeds, and the nested province tree. Every
 * check reads the "rows" array or the raw body that an action returns, so the expected counts and
 * positions depend on that seeded data.
 */
package com.cylaria.action.sys.sys_area;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class AreaActionTest extends ActionTestBase {

	public void testAreaQueries() throws Exception {
		login("admin", "admin123");
		// 省份、下级、报税地区
		JSONArray rows = call("/sys/sys_area!queryWebArea.action").getJSONArray("rows");
		assertEquals("北京市", rows.getJSONObject(0).getString("region_name"));
		assertEquals(4, rows.size());
		// Children of 440000 come back in a fixed order, and the two cities are asserted at
		// positions 0 and 1.
		rows = call("/sys/sys_area!queryArea.action", "parenter_id", "440000").getJSONArray("rows");
		assertEquals("广州市", rows.getJSONObject(0).getString("region_name"));
		assertEquals("深圳市", rows.getJSONObject(1).getString("region_name"));
		assertEquals(4, call("/sys/sys_area!queryArea.action", "isbs", "Y").getJSONArray("rows").size());
		// 下拉：按ID、按名称
		JSONObject combo = call("/sys/sys_area!queryComboxArea.action", "parenter_id", "440300").getJSONArray("rows").getJSONObject(0);
		assertEquals("440304", combo.getString("id"));
		assertEquals("福田区", combo.getString("name"));
		// queryComArea puts the district name into "id", while queryComboxArea above puts the code
		// there.
		combo = call("/sys/sys_area!queryComArea.action", "parenter_id", "440300").getJSONArray("rows").getJSONObject(1);
		assertEquals("南山区", combo.getString("id"));
		// 无下级、无参数
		assertFalse(call("/sys/sys_area!queryArea.action", "parenter_id", "440305").getBooleanValue("success"));
		assertFalse(call("/sys/sys_area!queryComboxArea.action").getBooleanValue("success"));
	}

	public void testAreaTree() throws Exception {
		login("admin", "admin123");
		JSONArray provinces = JSON.parseArray(callRaw("/area/areasearch!query.action"));
		assertEquals(4, provinces.size());
		JSONObject gd = provinces.getJSONObject(3);
		assertEquals("广东省", gd.getString("region_name"));
		JSONObject sz = gd.getJSONArray("children").getJSONObject(1);
		assertEquals("深圳市", sz.getString("region_name"));
		assertEquals("南山区", sz.getJSONArray("children").getJSONObject(1).getString("region_name"));
		// The open variant must return exactly the same tree as the logged-in query, compared as
		// parsed arrays.
		assertEquals(provinces, JSON.parseArray(callRaw("/area/areasearch!queryOpenArea.action")));
	}
}
