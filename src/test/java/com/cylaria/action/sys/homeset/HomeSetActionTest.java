/*
 * Checks the home page settings for a newly inserted accounting company and manager. The panel set
 * depends on granted functions and on a bought product version, and the password-expiry check
 * depends on the password date and the company's reminder settings.
 */
package com.cylaria.action.sys.homeset;

import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.MD516;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.test.ActionTestBase;

public class HomeSetActionTest extends ActionTestBase {

	public void testPanelsByGrantAndVersion() throws Exception {
		SingleObjectBO bo = (SingleObjectBO) applicationContext.getBean("singleObjectBO");
		String firm = corp(bo, "HS01");
		String user = user(bo, "hs_mgr", firm, new DZFDate());
		login("hs_mgr", "pwd123");

		// With no roles the top panel has the default version id, there is no left panel, and the
		// right panel has one entry.
		JSONObject rows = call("/sys/homeset!query.action").getJSONObject("rows");
		assertEquals("kjgs_bzb", rows.getJSONArray("top").getJSONObject(0).getString("versionid"));
		assertNull(rows.get("left"));
		assertEquals(1, rows.getJSONArray("right").size());

		// 经角色分配到“客户档案”后显示客户概况与其余版块
		String role = call("/sys/sys_roleadminact!save.action", "role_code", "hs5", "role_name", "首页角色",
				"roletype", "3").getJSONObject("rows").getString("pk_role");
		// The role gets a single function node, then the user is bound to it in the firm, which
		// makes the left panel appear.
		call("/sys/sys_roleadminact!sign.action", "pk_role", role, "funnodes", "000001FUNNODE00000000012");
		call("/sys/corpUserRole!saveRoleUser.action", "uRoles", "{\"cuserid\":\"" + user + "\",\"pk_role\":\"" + role + "\"}",
				"corps", "{\"pk_corp\":\"" + firm + "\"}");
		rows = call("/sys/homeset!query.action").getJSONObject("rows");
		assertEquals("客户概况", rows.getJSONArray("left").getJSONObject(0).getString("vsectionname"));

		// 购买旗舰版后按旗舰版
		SQLParameter sp = new SQLParameter();
		sp.addParam(firm);
		// A purchase row for the firm switches the top panel's version id.
		bo.executeUpdate("insert into ynt_buyversion (pk_buyversion, pk_corp, pk_product, dr) values ('HS01BUY', ?, '00000100000001CWGISk000K', 0)", sp);
		rows = call("/sys/homeset!query.action").getJSONObject("rows");
		assertEquals("kjgs_qjb", rows.getJSONArray("top").getJSONObject(0).getString("versionid"));
	}

	public void testPasswordExpiry() throws Exception {
		SingleObjectBO bo = (SingleObjectBO) applicationContext.getBean("singleObjectBO");
		String firm = corp(bo, "HS02");
		// The password is dated 28 days ago; with no reminder settings for the firm, the check
		// passes.
		user(bo, "hs_old", firm, new DZFDate().getDateAfter(-28));
		login("hs_old", "pwd123");
		JSONObject json = call("/sys/homeset!checkPwdStage.action");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		SQLParameter sp = new SQLParameter();
		sp.addParam(firm);
		bo.executeUpdate("insert into ynt_msgremindset (pk_msgremindset, pk_corp, pwdstrategy, strategynum, remindnum, ismngremind, dr)"
				+ " values ('HS02SET', ?, 'Y', 30, 5, 'N', 0)", sp);
		json = call("/sys/homeset!checkPwdStage.action");
		assertFalse(json.getBooleanValue("success"));
		// A 30-day strategy on a password set 28 days ago expires in 2 days, inside the 5-day
		// reminder window, so the check fails with that date.
		assertEquals("您的密码将于" + new DZFDate().getDateAfter(2) + "到期，到期后将不能正常登录，请及时修改。", json.getString("msg"));
	}

	/**
	 * The name is stored encoded with CodeUtils1, and the key read after insertVO is the one
	 * assigned by the insert.
	 */
	private String corp(SingleObjectBO bo, String code) {
		CorpVO c = new CorpVO();
		c.setUnitcode(code);
		c.setInnercode(code);
		c.setUnitname(CodeUtils1.enCode("首页会计公司"));
		c.setFathercorp("000001");
		c.setIsaccountcorp(DZFBoolean.TRUE);
		bo.insertVO("000001", c);
		return c.getPk_corp();
	}

	private String user(SingleObjectBO bo, String code, String firm, DZFDate pwddate) {
		UserVO u = new UserVO();
		u.setUser_code(code);
		u.setUser_name(CodeUtils1.enCode("首页用户"));
		// The stored password is the MD5 of the one these tests log in with.
		u.setUser_password(MD516.Md5("pwd123"));
		u.setPk_corp(firm);
		u.setPk_creatcorp(firm);
		u.setIsmanager(DZFBoolean.TRUE);
		u.setDpwddate(pwddate);
		bo.insertVO(firm, u);
		return u.getCuserid();
	}
}
