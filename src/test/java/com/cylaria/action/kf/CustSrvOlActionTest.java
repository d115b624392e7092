/*
 * Exercises the message save and history actions. Messages are stored under client-supplied ids,
 * history is read a page at a time with msgindex counted from the oldest message, and a user can
 * only read conversations they take part in.
 */
package com.cylaria.action.kf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.test.ActionTestBase;

public class CustSrvOlActionTest extends ActionTestBase {

	// 登录的 admin
	private static final String ME = "000001000000000000ADMIN1";

	public void testSaveMessagesAndReadHistoryByPage() throws Exception {
		login("admin", "admin123");
		// 客户端送来消息 id（别名 id），按它新增
		String[][] msgs = { { "KFMSG001", ME, "KFU2", "您好" }, { "KFMSG002", "KFU2", ME, "请讲" },
				{ "KFMSG003", ME, "KFU2", "怎么建账" } };
		for (String[] m : msgs) {
			JSONObject json = call("/kf/kfzx_act!msgSave.action", "id", m[0], "fromid", m[1], "toid", m[2], "msgtext", m[3]);
			assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		}
		// A message without an id is refused, because the id becomes the primary key.
		JSONObject json = call("/kf/kfzx_act!msgSave.action", "fromid", ME, "toid", "KFU2", "msgtext", "无id");
		assertEquals("主键不能为空", json.getString("msg"));

		// The history query is symmetric: fromid and toid are swapped from most of the saved
		// messages, yet the whole conversation is returned.
		JSONArray rows = call("/kf/kfzx_act!msgHisQuery.action", "fromid", "KFU2", "toid", ME, "page", "1", "counts", "2")
				.getJSONArray("rows");
		assertEquals(2, rows.size());
		// Rows come newest first; with three messages, page 1 of size 2 holds indexes 3 and 2 and
		// reports maxindex 3.
		assertEquals("怎么建账", rows.getJSONObject(0).getString("msgtext"));
		assertEquals(3, rows.getJSONObject(0).getIntValue("msgindex"));
		assertEquals(3, rows.getJSONObject(0).getIntValue("maxindex"));
		assertEquals(2, rows.getJSONObject(1).getIntValue("msgindex"));

		// Page 2 of size 2, with maxindex 3 from the first read, leaves only the oldest message,
		// KFMSG001.
		rows = call("/kf/kfzx_act!msgHisQuery.action", "fromid", ME, "toid", "KFU2", "page", "2", "counts", "2",
				"maxindex", "3").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("KFMSG001", rows.getJSONObject(0).getString("pk_hximmsgrec"));

		// 只能查本人参与的消息
		call("/kf/kfzx_act!msgSave.action", "id", "KFMSG004", "fromid", "KFU3", "toid", "KFU2", "msgtext", "别人的");
		// The logged-in user is neither sender nor receiver here, so the query fails and returns
		// no rows.
		json = call("/kf/kfzx_act!msgHisQuery.action", "fromid", "KFU3", "toid", "KFU2", "page", "1", "counts", "2");
		assertFalse(json.getBooleanValue("success"));
		assertNull(json.get("rows"));
	}
}
