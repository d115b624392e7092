/*
 * Exercises the user endpoints under /sys/sys_useract! through the call helpers inherited from the
 * test base, checks the JSON replies and reads stored rows back through the DAO. Most tests build
 * their own company with newCorp and their users with addUser. addUser logs in as the group admin
 * first, so a test that needs another identity must call login after its last addUser. The tests
 * cover saving with and without a text-message platform, editing, listing and filters, code
 * checks, department updates across companies, single and batch lock and unlock, handover on
 * delete, and spreadsheet import with its error log.
 */
package com.cylaria.action.sys.sys_power;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.UserRoleVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.sun.net.httpserver.HttpServer;

public class UserActionTest extends UserTestSupport {

	/**
	 * Prefix for the calls in this class; the action method and ".action" are appended, as in URL
	 * + "save.action".
	 */
	private static final String URL = "/sys/sys_useract!";

	/**
	 * Only the first user saved for a company sends a message to the company phone, carrying that
	 * user's code and password. With no platform listening, the user is still saved and the reply
	 * only reports that the send failed.
	 */
	public void testAddFirstUserTextsAccountAndPassword() throws Exception {
		// 没有短信平台：保存成功，提示短信发送失败
		String corpA = newCorp("短信失败公司", "13912340000");
		JSONObject json = addUser(corpA, "u4sms0", "甲", "pwd0");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("保存成功。短信发送失败。", json.getString("msg"));

		// 测试中的短信平台（sms.url 端口 18090）记下收到的短信
		final List<String> sms = new CopyOnWriteArrayList<String>();
		// Each message the platform receives is added to sms as a string that the test parses as
		// JSON. The server is stopped in finally so its port is free for later tests even when an
		// assertion fails.
		HttpServer server = startSmsPlatform(sms);
		try {
			String corp = newCorp("短信公司", "13912345678");
			json = addUser(corp, "u4sms1", "乙", "pwd1");
			assertEquals(json.toJSONString(), "保存成功", json.getString("msg"));
			assertEquals("乙", json.getJSONObject("rows").getString("user_name"));
			assertEquals(1, sms.size());
			JSONObject msg = JSON.parseObject(sms.get(0));
			// The phone in the message is the plain number given to newCorp, even though newCorp
			// stored it encoded.
			assertEquals("13912345678", msg.getJSONArray("phone").getString(0));
			assertEquals("u4sms1", msg.getJSONObject("params").getString("user_code"));
			assertEquals("pwd1", msg.getJSONObject("params").getString("user_password"));

			// 第二个用户不再发短信
			json = addUser(corp, "u4sms2", "丙", "pwd2");
			assertEquals("保存成功", json.getString("msg"));
			assertEquals(1, sms.size());
		} finally {
			server.stop(0);
		}
		// 密码按登录校验的形式存放
		login("u4sms1", "pwd1");
	}

	/**
	 * This test logs in itself because it makes no addUser call. Leaving out only pk_corp makes
	 * save fail with the company-required message.
	 */
	public void testSaveWithoutCorpRefused() throws Exception {
		login("admin", "admin123");
		JSONObject json = call(URL + "save.action", "user_code", "u4nocorp", "user_name", "无", "user_password", "x");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("所属公司不能为空", json.getString("msg"));
	}

	/**
	 * Both users are added as admin, and every later call in this test runs under that admin
	 * session.
	 */
	public void testEditListCheckDeptFlagDelete() throws Exception {
		String corp = newCorp("编辑公司", "");
		String u1 = addUser(corp, "u4ed1", "赵一", "p1").getJSONObject("rows").getString("cuserid");
		String u2 = addUser(corp, "u4ed2", "钱二", "p2").getJSONObject("rows").getString("cuserid");

		JSONObject json = call(URL + "update.action", "cuserid", u1, "pk_corp", corp, "user_code", "u4ed1",
				"user_name", "赵大", "phone", "13800000001");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		// The qct.* parameters are query filters. qct.uname matches part of a name, so "赵" finds
		// only the renamed user. corpnm comes back as the plain company name, although newCorp
		// stored it encoded.
		JSONArray rows = call(URL + "query.action", "qct.corp_id", corp, "qct.uname", "赵").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("赵大", rows.getJSONObject(0).getString("user_name"));
		assertEquals("编辑公司", rows.getJSONObject(0).getString("corpnm"));

		assertEquals("已存在", call(URL + "check.action", "user_code", "u4ed2").getString("msg"));
		// For a free code, check reports success true, not a message, so callers must read both
		// fields.
		assertTrue(call(URL + "check.action", "user_code", "u4none").getBooleanValue("success"));

		// updata holds several JSON objects written back to back, with no array brackets or
		// separators. Each object sets one user's department. The assertions below rely on
		// queryOwner listing u1 before u2.
		json = call(URL + "updateDept.action", "updata",
				"{\"cuserid\":\"" + u1 + "\",\"deptname\":\"财务部\"}{\"cuserid\":\"" + u2 + "\",\"deptname\":\"税务部\"}");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		rows = call(URL + "queryOwner.action", "qct.corp_id", corp).getJSONArray("rows");
		assertEquals("财务部", rows.getJSONObject(0).getString("deptname"));
		assertEquals("税务部", rows.getJSONObject(1).getString("deptname"));
		assertEquals(2, call(URL + "queryAccCorpUser.action", "qct.corp_id", corp).getJSONArray("rows").size());

		// updateLoginFlag takes no user parameter and works on the logged-in admin.
		assertEquals("N", call(URL + "updateLoginFlag.action").getJSONObject("rows").getString("isnewguide"));

		// 有公司角色即有业务数据；删除时交接给交接用户
		RoleVO role = new RoleVO();
		role.setRole_code("u4role");
		role.setPk_corp(corp);
		// The test relies on insertVO filling pk_role into the VO, because the user-role link
		// reads it on the next lines.
		dao().insertVO(corp, role);
		UserRoleVO ur = new UserRoleVO();
		ur.setCuserid(u2);
		ur.setPk_role(role.getPk_role());
		ur.setPk_corp(corp);
		dao().insertVO(corp, ur);
		assertEquals("已存在", call(URL + "checkBusiness.action", "uid", u2).getString("msg"));
		// jcuid names the handover user. After the delete, the link row keeps its key but its
		// cuserid becomes u1, and the company lists one user.
		json = call(URL + "delete.action", "cuserid", u2, "pk_corp", corp, "jcuid", u1);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(u1, ((UserRoleVO) dao().queryByPrimaryKey(UserRoleVO.class, ur.getPk_user_role())).getCuserid());
		assertEquals(1, call(URL + "query.action", "qct.corp_id", corp).getJSONArray("rows").size());
		// This seeded admin id under group 000001 is the user in the current session, so deleting
		// it is refused.
		assertEquals("当前登录用户，不允许删除。", call(URL + "delete.action", "cuserid", "000001000000000000ADMIN1",
				"pk_corp", "000001").getString("msg"));
	}

	/**
	 * u4dp1 is added last so that its login replaces the admin session left by addUser. The other
	 * company's user then keeps a null deptname.
	 */
	public void testDeptOfOtherCompanyRefused() throws Exception {
		String other = addUser(newCorp("他司", ""), "u4dp2", "外", "p").getJSONObject("rows").getString("cuserid");
		addUser(newCorp("部门公司", ""), "u4dp1", "本", "p");
		login("u4dp1", "p");
		JSONObject json = call(URL + "updateDept.action", "updata", "{\"cuserid\":\"" + other + "\",\"deptname\":\"财务部\"}");
		assertEquals("公司错误！", json.getString("msg"));
		assertNull(((UserVO) dao().queryByPrimaryKey(UserVO.class, other)).getDeptname());
	}

	/**
	 * Single lock and unlock take cuserid plus pk_corp. The batch forms take only a repeated list
	 * parameter of user ids.
	 */
	public void testLockUnlockOneAndMany() throws Exception {
		String corp = newCorp("锁定公司", "");
		String u1 = addUser(corp, "u4lk1", "孙三", "p").getJSONObject("rows").getString("cuserid");
		String u2 = addUser(corp, "u4lk2", "李四", "p").getJSONObject("rows").getString("cuserid");

		assertEquals("锁定成功", call(URL + "updateLock.action", "cuserid", u1, "pk_corp", corp).getString("msg"));
		assertEquals(1, call(URL + "query.action", "qct.corp_id", corp, "qct.ilock", "Y").getJSONArray("rows").size());
		assertEquals("解锁成功", call(URL + "updateUnLock.action", "cuserid", u1, "pk_corp", corp).getString("msg"));
		// When no user is locked, the Y filter reply has success false rather than an empty row
		// list.
		assertFalse(call(URL + "query.action", "qct.corp_id", corp, "qct.ilock", "Y").getBooleanValue("success"));

		assertEquals("锁定成功", call(URL + "updateLockByBatch.action", "list", u1, "list", u2).getString("msg"));
		assertEquals(2, call(URL + "query.action", "qct.corp_id", corp, "qct.ilock", "Y").getJSONArray("rows").size());
		assertEquals("解锁成功", call(URL + "updateUnLockByBatch.action", "list", u1, "list", u2).getString("msg"));
		assertEquals(2, call(URL + "query.action", "qct.corp_id", corp, "qct.ilock", "N").getJSONArray("rows").size());
	}

	/**
	 * The import runs as a user of the target company. The final unfiltered query therefore sees 3
	 * users: u4ad plus the two imported ones.
	 */
	public void testImportXlsxAndErrorList() throws Exception {
		String corp = newCorp("导入公司", "");
		addUser(corp, "u4ad", "管理", "p");
		login("u4ad", "p");
		XSSFWorkbook wb = new XSSFWorkbook();
		XSSFSheet sheet = wb.createSheet();
		// A header row is followed by three data rows. The u4ad row repeats an existing code and
		// is the one expected to fail.
		String[][] cells = { { "用户编码", "用户名称", "手机号", "邮箱", "生效时间" }, { "u4im1", "周一", "13900000001", "", "2026-01-01" },
				{ "u4im2", "吴二", "", "", "2026-01-01" }, { "u4ad", "郑三", "", "", "2026-01-01" } };
		// 第3行空着
		for (int i = 0; i < cells.length; i++) {
			// Rows 0 to 2 go to the same sheet row, and the last data row shifts down by one. For
			// example, i=3 gives createRow(4).
			XSSFRow row = sheet.createRow(i < 3 ? i : i + 1);
			for (int j = 0; j < cells[i].length; j++) {
				// Empty strings create no cell, so those columns are truly blank rather than
				// holding empty text.
				if (cells[i][j].length() > 0) {
					row.createCell(j).setCellValue(cells[i][j]);
				}
			}
		}
		// 数值格式的手机号
		XSSFCellStyle number = wb.createCellStyle();
		number.setDataFormat(wb.createDataFormat().getFormat("0"));
		// This overwrites u4im1's text phone with a numeric cell in format "0". The import must
		// still return "13900000001" as text, with no decimal point or exponent.
		sheet.getRow(1).getCell(2).setCellValue(13900000001d);
		sheet.getRow(1).getCell(2).setCellStyle(number);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The workbook is written to memory and sent as the multipart file users.xlsx.
		wb.write(bos);
		wb.close();

		JSONObject json = JSON.parseObject(callMultipart(URL + "onImportSave.action", "file", "users.xlsx", bos.toByteArray()));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		// Two rows are saved and one fails. The reply rows list the saved users in sheet order,
		// and queryErrorInfo, called with no parameters, returns the failed row.
		assertEquals("导入成功2条，失败1条，详情请查看导入日志", json.getString("msg"));
		assertEquals("周一", json.getJSONArray("rows").getJSONObject(0).getString("user_name"));
		assertEquals("13900000001", json.getJSONArray("rows").getJSONObject(0).getString("phone"));

		JSONArray errors = call(URL + "queryErrorInfo.action").getJSONArray("rows");
		assertEquals(1, errors.size());
		assertEquals("u4ad", errors.getJSONObject(0).getString("code"));
		assertEquals("用户编码已存在", errors.getJSONObject(0).getString("errmsg"));
		assertEquals(3, call(URL + "query.action").getJSONArray("rows").size());
	}
}
