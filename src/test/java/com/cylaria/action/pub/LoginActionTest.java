/*
 * Tests login and session handling: the session attributes set at login, the delete action failing
 * after logout, a new session for each login, locked users refused until unlocked, and wrong
 * passwords rejected.
 */
package com.cylaria.action.pub;

import javax.servlet.http.HttpSession;

import com.alibaba.fastjson.JSONObject;
import com.cylaria.action.sys.sys_power.UserTestSupport;

public class LoginActionTest extends UserTestSupport {

	public void testLoginSetsSessionAndLogoutClearsIt() throws Exception {
		login("admin", "admin123");
		assertEquals("000001", session().getAttribute("login_corp"));
		assertEquals("sys_dzf", session().getAttribute("login_syscode"));
		assertTrue(call("/sys/sys_login!logout.action").getBooleanValue("success"));
		// After logout the session holds no login, so this delete reports failure.
		JSONObject json = call("/sys/sys_currentact!delete.action", "pk_currency", "00000100AA10000000000BKT", "pk_corp", "000001");
		assertEquals("删除失败", json.getString("msg"));
	}

	public void testLoginTakesNewSession() throws Exception {
		HttpSession before = session();
		assertTrue(call("/sys/sys_login!login.action", "usercode", "admin", "password", "admin123").getBooleanValue("success"));
		// Login must create a new session object rather than reuse the one that existed before.
		assertNotSame(before, session());
		assertEquals("000001", session().getAttribute("login_corp"));
	}

	public void testLockedUserRefusedUntilUnlocked() throws Exception {
		String user = addUser("000001", "lock01", "锁定者", "pwd9").getJSONObject("rows").getString("cuserid");
		// The new user is locked by the admin session that addUser leaves logged in; after the
		// lock, only admin can unlock it.
		assertTrue(call("/sys/sys_useract!updateLock.action", "cuserid", user, "pk_corp", "000001").getBooleanValue("success"));
		JSONObject json = call("/sys/sys_login!login.action", "usercode", "lock01", "password", "pwd9");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("该用户已锁定，不能登录", json.getString("msg"));
		login("admin", "admin123");
		assertTrue(call("/sys/sys_useract!updateUnLock.action", "cuserid", user, "pk_corp", "000001").getBooleanValue("success"));
		// The login helper is expected to succeed here, which proves the unlock took effect.
		login("lock01", "pwd9");
	}

	public void testWrongPasswordRefused() throws Exception {
		JSONObject json = call("/sys/sys_login!login.action", "usercode", "admin", "password", "wrong");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("用户编码或密码错误", json.getString("msg"));
	}
}
