/*
 * Creates a data centre and three accounting firms through their save actions, and links two of
 * the firms to the centre. It then checks that the firm tree marks exactly those two as checked
 * and that the centre appears in the centre list.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class DacpglActionTest extends ActionTestBase {

	public void testLinkFirmsToDataCentreAndReadTree() throws Exception {
		login("admin", "admin123");
		String centre = call("/sys/sys_dacenteract!save.action", "innercode", "SJ761", "unitname", "华北数据中心")
				.getJSONObject("rows").getString("pk_corp");
		String a = firm("KA761", "甲会计");
		String b = firm("KA762", "乙会计");
		firm("KA763", "丙会计");

		// ckaccarr is repeated once per linked firm. The third firm is left out and must stay
		// unchecked.
		JSONObject json = call("/sys/sys_dacpgl!save.action", "pk_datacorp", centre, "ckaccarr", a, "ckaccarr", b);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		JSONArray tree = JSON.parseArray(callRaw("/sys/sys_dacpgl!queryAccCorp.action", "qct.corp_id", centre));
		int checked = 0;
		for (int i = 0; i < tree.size(); i++) {
			JSONObject node = tree.getJSONObject(i);
			// Only nodes whose code starts with KA76 are examined, because the tree can also hold
			// firms from other data. For each one, checked must be true exactly when it is a or b.
			if (node.getString("acccode").startsWith("KA76")) {
				assertEquals(node.getString("pk_acccorp").equals(a) || node.getString("pk_acccorp").equals(b),
						node.getBooleanValue("checked"));
				checked += node.getBooleanValue("checked") ? 1 : 0;
			}
		}
		// A and b are the only checked nodes, so the count must come to 2.
		assertEquals(2, checked);
		assertEquals("甲会计", find(tree, a).getString("accname"));

		JSONArray centres = call("/sys/sys_dacpgl!queryDataCorp.action").getJSONArray("rows");
		// If the centre is missing from the list, row stays null and the test errors at the name
		// assertion.
		JSONObject row = null;
		for (int i = 0; i < centres.size(); i++) {
			if (centre.equals(centres.getJSONObject(i).getString("pk_corp"))) {
				row = centres.getJSONObject(i);
			}
		}
		assertEquals("华北数据中心", row.getString("unitname"));
	}

	/**
	 * Linear search by pk_acccorp. Returns the first match, or null.
	 */
	private JSONObject find(JSONArray tree, String pk) {
		for (int i = 0; i < tree.size(); i++) {
			if (pk.equals(tree.getJSONObject(i).getString("pk_acccorp"))) {
				return tree.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * Saves a firm through the action with two phone numbers and returns the new pk_corp. Success
	 * is asserted first, so a failed save stops the test here.
	 */
	private String firm(String code, String name) throws Exception {
		JSONObject json = call("/sys/sys_accorpact!save.action", "innercode", code, "unitname", name, "phone1",
				"13700000001", "phone2", "13700000002");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		return json.getJSONObject("rows").getString("pk_corp");
	}
}
