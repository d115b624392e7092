package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.test.ActionTestBase;

public class BDFactoryActionTest extends ActionTestBase {

	public void testAddEditListFactories() throws Exception {
		login("admin", "admin123");
		String prefix = "KJGC" + new DZFDate().toString().replaceAll("-", "");
		JSONObject json = call("/sys/sys_factory!save.action", "innercode", "GC01", "unitname", "一号会计工厂",
				"phone1", "13800000001");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		JSONObject first = json.getJSONObject("rows");
		assertEquals("一号会计工厂", first.getString("unitname"));
		String serial1 = first.getString("accountfactoryid");
		assertTrue(serial1, serial1.matches(prefix + "\\d{4}"));

		json = call("/sys/sys_factory!save.action", "innercode", "GC02", "unitname", "二号会计工厂");
		String serial2 = json.getJSONObject("rows").getString("accountfactoryid");
		assertEquals(Integer.parseInt(serial1.substring(12)) + 1, Integer.parseInt(serial2.substring(12)));

		String pk = first.getString("pk_corp");
		json = call("/sys/sys_factory!update.action", "pk_corp", pk, "innercode", "GC01", "unitname", "一号工厂(改)",
				"phone1", "13800000009");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		JSONArray rows = call("/sys/sys_factory!query.action", "corpname", "工厂(改)").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("13800000009", rows.getJSONObject(0).getString("phone1"));
		assertEquals(serial1, rows.getJSONObject(0).getString("accountfactoryid"));
		assertEquals(2, call("/sys/sys_factory!query.action", "corpcode", "GC0").getJSONArray("rows").size());

		rows = call("/sys/sys_factory!queryCorpByDZFUser.action").getJSONArray("rows");
		assertEquals(2, rows.size());
		assertEquals("一号工厂(改)", rows.getJSONObject(0).getString("unitname"));

		rows = call("/sys/sys_factory!queryPk.action").getJSONArray("rows");
		assertEquals("000001", rows.getJSONObject(0).getString("pk_corp"));
		assertEquals("大账房集团", rows.getJSONObject(0).getString("unitname"));
	}
}
