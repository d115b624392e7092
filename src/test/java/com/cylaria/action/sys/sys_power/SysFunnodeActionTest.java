/*
 * Checks the function-node save and delete actions, which answer with redirects rather than JSON.
 * A child is saved under a parent. The parent cannot be deleted while the child exists, and
 * deleting the child and then the parent removes both. pkOf reads sm_funnode directly to confirm
 * each row.
 */
package com.cylaria.action.sys.sys_power;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.test.ActionTestBase;

import javax.servlet.ServletException;

public class SysFunnodeActionTest extends ActionTestBase {

	private static final String URL = "/sys/sys_funnode!";

	public void testSaveChildAndDeleteOrder() throws Exception {
		login("admin", "admin123");
		// A top-level save redirects with an empty parentId.
		assertEquals("/sys/sys_power/sys_nodeurl.jsp?parentId=", redirect(URL + "save.action", "fun_code", "95", "fun_name", "测试节点", "module", "sys_dzf"));
		String parent = pkOf("95");
		assertEquals("/sys/sys_power/sys_nodeurl.jsp?parentId=" + parent, redirect(URL + "save.action", "pk_parent", parent, "fun_code", "9501", "fun_name", "测试子节点", "module", "sys_dzf"));
		String child = pkOf("9501");

		// The refused delete goes to the error page and leaves its message in the session. The
		// parent row is still present.
		assertEquals("/error_kj.jsp", redirect(URL + "delete.action", "pk_funnode", parent));
		assertEquals("请先删除子节点！", session().getAttribute("errorMsg"));
		assertNotNull(pkOf("95"));

		assertEquals("/sys/sys_power/sys_nodeurl.jsp?parentId=" + parent, redirect(URL + "delete.action", "pk_funnode", child, "pk_parent", parent));
		// A top-level delete passes the text "null" as pk_parent and redirects without parentId.
		assertEquals("/sys/sys_power/sys_nodeurl.jsp", redirect(URL + "delete.action", "pk_funnode", parent, "pk_parent", "null"));
		assertNull(pkOf("95"));
	}

	/** 跳转时测试框架抛出302，取跳转地址 */
	private String redirect(String url, String... params) throws Exception {
		// On a 302 the status must be 302. The redirect URL is returned whether or not the call
		// threw.
		try {
			callRaw(url, params);
		} catch (ServletException e) {
			assertEquals(302, response.getStatus());
		}
		return response.getRedirectedUrl();
	}

	private String pkOf(String code) {
		// Returns null once no row has this code, as the final assertion relies on.
		SQLParameter sp = new SQLParameter();
		sp.addParam(code);
		return (String) ((SingleObjectBO) applicationContext.getBean("singleObjectBO")).executeQuery(
				"select pk_funnode from sm_funnode where fun_code = ?", sp, new ColumnProcessor());
	}
}
