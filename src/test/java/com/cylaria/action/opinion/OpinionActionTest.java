/*
 * Saves three feedback entries across two platforms and checks the missing-content error, page
 * sizes, totals and per-platform filtering.
 */
package com.cylaria.action.opinion;

import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class OpinionActionTest extends ActionTestBase {

	public void testSaveAndQueryPagedByPlatform() throws Exception {
		login("admin", "admin123");
		String[] platforms = { "admin_kj", "dzf_app", "admin_kj" };
		for (int i = 0; i < platforms.length; i++) {
			JSONObject json = call("/opinion/opinionBack!save.action", "vcontent", "意见" + i, "vcontact", "1380000000" + i,
					"sys_send", platforms[i]);
			assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		}
		assertEquals("反馈内容不能为空。",
				call("/opinion/opinionBack!save.action", "vcontact", "13800000009").getString("msg"));

		JSONObject json = call("/opinion/opinionBack!query.action", "page", "1", "rows", "2");
		// Page 1 of size 2 holds two rows, but total reports all three saved entries, so the last
		// page has one.
		assertEquals(3, json.getIntValue("total"));
		assertEquals(2, json.getJSONArray("rows").size());
		assertEquals(1, call("/opinion/opinionBack!query.action", "page", "2", "rows", "2").getJSONArray("rows").size());

		// 按平台查时合计也按平台
		json = call("/opinion/opinionBack!query.action", "page", "1", "rows", "10", "sys_send", "admin_kj");
		// With sys_send given, total counts only that platform's two entries, and each row carries
		// a display name for the platform.
		assertEquals(2, json.getIntValue("total"));
		assertEquals(2, json.getJSONArray("rows").size());
		assertEquals("管理平台", json.getJSONArray("rows").getJSONObject(0).getString("sys_sendname"));
	}
}
