/*
 * Drives the customer endpoints under /sys/sys_corpact! while logged in as users of two accounting
 * firms, which setUp upserts directly into bd_corp and sm_user. Customers are made through
 * saveQuick or a multipart save and read back through detail. Many actions take a corps JSON array
 * built by corps. Besides add, edit, list, pickers, module switches, books creation and export,
 * several tests log in as the second firm to show that its user cannot read or change the first
 * firm's customers, attachments or reminders. The last test calls the parameter service directly
 * to show a company's own value overriding the group default.
 */
package com.cylaria.action.sys.sys_set;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_set.YntParameterSet;
import com.cylaria.pub.MD516;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.service.sys.sys_set.IParameterSetService;
import com.cylaria.test.ActionTestBase;
import com.sun.net.httpserver.HttpServer;

public class BDCorpActionTest extends ActionTestBase {

	private static final String URL = "/sys/sys_corpact!";

	/**
	 * createFirm derives each firm's user id by replacing FIRM with USER. FIRM's user is
	 * T6USER000000000000000001, which is later assigned as bookkeeper.
	 */
	static final String FIRM = "T6FIRM000000000000000001";

	private static final String FIRM2 = "T6FIRM000000000000000002";

	/**
	 * This runs before each test. createFirm uses MERGE ... KEY, so existing rows are updated
	 * rather than failing on duplicate keys.
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// 两个会计公司及各自的用户（种子只有集团）
		createFirm(FIRM, "T6KJ01", "t6kj1");
		createFirm(FIRM2, "T6KJ02", "t6kj2");
	}

	/**
	 * Upserts the firm under group 000001 with unitcode and innercode both set to code,
	 * isaccountcorp Y, and isseal and ishasaccount N. It then upserts the firm's user, whose
	 * password is hashed by MD516.Md5, so login(usercode, "pwd123") works.
	 */
	static void createFirm(String pk, String code, String usercode) {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk);
		sp.addParam(code);
		sp.addParam(code);
		dao().executeUpdate("MERGE INTO bd_corp (pk_corp, unitcode, innercode, unitname, fathercorp, isaccountcorp, isseal, ishasaccount, dr) "
				+ " KEY (pk_corp) VALUES (?, ?, ?, 'KZPVHTPBZXKZNNGB', '000001', 'Y', 'N', 'N', 0)", sp);
		sp = new SQLParameter();
		sp.addParam(pk.replace("FIRM", "USER"));
		sp.addParam(usercode);
		sp.addParam(MD516.Md5("pwd123"));
		sp.addParam(pk);
		dao().executeUpdate("MERGE INTO sm_user (cuserid, user_code, user_name, user_password, pk_corp, locked_tag, dr) "
				+ " KEY (cuserid) VALUES (?, ?, 'MPJHMSZB', ?, ?, 'N', 0)", sp);
	}

	static SingleObjectBO dao() {
		return (SingleObjectBO) applicationContext.getBean("singleObjectBO");
	}

	/**
	 * Builds the pairs innercode, code, unitname, name, followed by any extra pairs. For example,
	 * saveQuick("C001", "建账客户", "isformal", "Y") sends six values. It fails the test unless the
	 * save succeeds, and returns the new pk_corp.
	 */
	private String saveQuick(String code, String name, String... more) throws Exception {
		String[] params = new String[4 + more.length];
		params[0] = "innercode";
		params[1] = code;
		params[2] = "unitname";
		params[3] = name;
		System.arraycopy(more, 0, params, 4, more.length);
		JSONObject json = call(URL + "saveQuick.action", params);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		return json.getJSONObject("rows").getString("pk_corp");
	}

	/**
	 * Builds a one-customer JSON array for the batch actions. The values are concatenated as they
	 * are, so they must not contain double quotes.
	 */
	private String corps(String pk, String name) {
		return "[{\"pk_corp\":\"" + pk + "\",\"unitname\":\"" + name + "\"}]";
	}

	/**
	 * Reads one customer through queryChild and fails the test if it is refused, so call it while
	 * logged in as the owning firm.
	 */
	private JSONObject detail(String pk) throws Exception {
		JSONObject json = call(URL + "queryChild.action", "pk_corp", pk);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		return json.getJSONObject("rows");
	}

	/**
	 * Save and update both go multipart. Update sends every list field (addchild, updchild,
	 * delchild, addSholder, adddoc, deldoc, upddoc), empty when unused. The new customer's
	 * unitcode starts with the firm's code T6KJ01.
	 */
	public void testAddWithChildrenEditDetailRemindersAndAttachment() throws Exception {
		login("t6kj1", "pwd123");
		// 新增：提醒、股东、附件
		JSONObject json = JSON.parseObject(callMultipart(URL + "save.action", "file", "营业执照.txt",
				"附件内容".getBytes(StandardCharsets.UTF_8), "innercode", "A001",
				"unitname", "附件客户", "phone2", "13800000001", "addchild",
				"{\"vcredenname\":\"营业执照年检\",\"denddate\":\"2026-12-31\"}", "addSholder",
				"{\"vsholdername\":\"张三\",\"ncapital\":\"100000\"}", "adddoc", "{\"docName\":\"营业执照.txt\"}"));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String pk = json.getJSONObject("rows").getString("pk_corp");
		assertTrue(json.getJSONObject("rows").getString("unitcode").startsWith("T6KJ01"));
		// 名称、电话编码存放
		CorpVO stored = (CorpVO) dao().queryByPrimaryKey(CorpVO.class, pk);
		assertEquals(CodeUtils1.enCode("附件客户"), stored.getUnitname());
		assertEquals(CodeUtils1.enCode("13800000001"), stored.getPhone2());

		// 修改：改名并加一条提醒
		json = JSON.parseObject(callMultipart(URL + "update.action", null, null, null, "pk_corp", pk, "fathercorp", FIRM, "innercode",
				"A001", "unitname", "附件客户改", "phone2", "13800000001", "addchild",
				"{\"vcredenname\":\"税务登记到期\",\"denddate\":\"2026-06-30\"}", "updchild", "", "delchild", "", "addSholder", "",
				"adddoc", "", "deldoc", "", "upddoc", ""));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		// 详情与提醒
		JSONObject corp = detail(pk);
		assertEquals("附件客户改", corp.getString("unitname"));
		assertEquals("13800000001", corp.getString("phone2"));
		assertEquals("张三", corp.getJSONArray("corpSholderVos").getJSONObject(0).getString("vsholdername"));
		// After the update there are two reminders, and queryCreden lists the one added by the
		// update first.
		JSONArray reminders = call(URL + "queryCreden.action", "pk_corp", pk).getJSONArray("rows");
		assertEquals(2, reminders.size());
		assertEquals("税务登记到期", reminders.getJSONObject(0).getString("vcredenname"));

		// 附件下载、预览
		String pk_doc = corp.getJSONArray("corpDocVos").getJSONObject(0).getString("pk_doc");
		callRaw(URL + "downFile.action", "pk_doc", pk_doc);
		assertEquals("附件内容", new String(response.getContentAsByteArray(), StandardCharsets.UTF_8));
		// downFile sends a filename*=UTF-8'' header so that the non-ASCII name is carried encoded.
		// scanFile returns the same bytes for preview.
		assertTrue(response.getHeader("Content-Disposition").contains("filename*=UTF-8''"));
		callRaw(URL + "scanFile.action", "pk_doc", pk_doc);
		assertEquals("附件内容", new String(response.getContentAsByteArray(), StandardCharsets.UTF_8));
	}

	public void testListSearchPickersBookkeeperAndDuplicate() throws Exception {
		login("t6kj1", "pwd123");
		// The customers are saved out of code order (B002, B001, B003), so the first list row
		// being B001 shows that the list is sorted by code.
		String pk1 = saveQuick("B002", "列表客户乙");
		String pk2 = saveQuick("B001", "列表客户甲");
		String pk3 = saveQuick("B003", "列表客户丙");
		// 列表按编码排序；按名称查
		JSONObject json = call(URL + "query.action", "corpname", "列表客户");
		assertEquals(3, json.getIntValue("total"));
		assertEquals("列表客户甲", json.getJSONArray("rows").getJSONObject(0).getString("unitname"));
		json = call(URL + "query.action", "corpname", "客户乙");
		assertEquals(pk1, json.getJSONArray("rows").getJSONObject(0).getString("pk_corp"));
		assertEquals(1, json.getIntValue("total"));
		// 按主键取
		json = call(URL + "query.action", "corpArrays[]", pk3);
		assertEquals("列表客户丙", json.getJSONArray("rows").getJSONObject(0).getString("unitname"));

		// 分配记账会计
		json = call(URL + "updateChargeAccount.action", "corpArrays[]", pk2, "chargeAcount", "T6USER000000000000000001");
		// chargeAcount names the bookkeeper. Here the firm's own user takes pk2, which later makes
		// pk2 the only row returned for person Y.
		assertEquals("成功：1条,失败0条", json.getString("msg"));

		// 参照：含会计公司自身；分页走缓存；“本人”只取自己记账的客户
		json = call(URL + "queryRef.action", "corpname", "列表客户");
		assertTrue(json.getIntValue("total") >= 4);
		// With rows=2, page 2 holds only the third customer by code, B003, while total still
		// counts all 3.
		json = call(URL + "queryKhRef.action", "corpname", "列表客户", "page", "2", "rows", "2");
		assertEquals(3, json.getIntValue("total"));
		assertEquals("列表客户丙", json.getJSONArray("rows").getJSONObject(0).getString("unitname"));
		assertEquals("大账房集", json.getJSONArray("rows").getJSONObject(0).getString("def1"));
		json = call(URL + "queryYSKhRef.action", "corpname", "列表客户", "page", "1", "rows", "2");
		assertEquals(3, json.getIntValue("total"));
		json = call(URL + "queryYSKhRef.action", "corpname", "列表客户", "page", "2", "rows", "2");
		assertEquals("列表客户丙", json.getJSONArray("rows").getJSONObject(0).getString("unitname"));
		json = call(URL + "queryYSKhRef.action", "person", "Y", "page", "1", "rows", "10");
		assertEquals(1, json.getIntValue("total"));
		assertEquals(pk2, json.getJSONArray("rows").getJSONObject(0).getString("pk_corp"));

		// 重名检查
		assertEquals("客户重复：B001  列表客户甲", call(URL + "checkRepeat.action", "uname", "列表客户甲").getString("msg"));
		assertTrue(StringUtil.isEmpty(call(URL + "checkRepeat.action", "uname", "没有这个客户").getString("msg")));
	}

	public void testAreaDropDown() throws Exception {
		login("t6kj1", "pwd123");
		JSONArray rows = call(URL + "queryAera.action", "parenter_id", "440000").getJSONArray("rows");
		assertEquals("广州市", rows.getJSONObject(0).getString("region_name"));
	}

	public void testCreateBooksNeedsPurchaseAndUndo() throws Exception {
		login("t6kj1", "pwd123");
		// isformal Y, phone2 and def11 feed the later message, which goes to phone2 with
		// activecode 4321.
		String pk = saveQuick("C001", "建账客户", "isformal", "Y", "phone2", "13800000009", "def11", "4321");
		String informal = saveQuick("C002", "非正式客户");
		// 没有购买记录：拒绝
		JSONObject json = call(URL + "updateHasaccount.action", "corps", corps(pk, "建账客户"), "begindate", "2026-01-01");
		assertFalse(json.getBooleanValue("success"));
		assertTrue(json.getString("msg"), json.getString("msg").contains("账户数不足"));
		assertEquals("N", detail(pk).getString("ishasaccount"));
		json = call(URL + "updateHasaccount.action", "corps", corps(informal, "非正式客户"));
		assertEquals("非正式客户为非正式客户，不允许建账<br>", json.getString("msg"));

		// 本测试自己的购买记录：1个账户
		SQLParameter sp = new SQLParameter();
		sp.addParam(FIRM);
		// One row with iproducttype 1 and usercount 1 is enough for this customer to pass the
		// account check that failed above.
		dao().executeUpdate("MERGE INTO ynt_datatruans (pk_datatruans, pk_corp, iproducttype, usercount, dr) KEY (pk_datatruans) "
				+ " VALUES ('T6BUY0000000000000000001', ?, 1, 1, 0)", sp);
		// 参数 dzf014 为“是”：建账后把激活码短信发给老板手机（测试中的短信平台在 sms.url 的端口 18090）
		dao().executeUpdate("MERGE INTO ynt_parameter (pk_parameter, pk_corp, parameterbm, parametervalue, pardetailvalue, dr) KEY (pk_parameter) "
				+ " VALUES ('T6PARAM0000000000DZF014', ?, 'dzf014', '是;否', 0, 0)", sp);
		final List<String> sms = new CopyOnWriteArrayList<String>();
		HttpServer server = startSmsPlatform(sms);
		// Only the books call runs while the platform listens. stop sits in finally so the port is
		// freed even if the call throws.
		try {
			json = call(URL + "updateHasaccount.action", "corps", corps(pk, "建账客户"), "begindate", "2026-01-01", "corptype", "KMFA01");
		} finally {
			server.stop(0);
		}
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(1, sms.size());
		JSONObject msg = JSON.parseObject(sms.get(0));
		assertEquals("13800000009", msg.getJSONArray("phone").getString(0));
		assertEquals("4321", msg.getJSONObject("params").getString("activecode"));
		JSONObject corp = detail(pk);
		assertEquals("Y", corp.getString("ishasaccount"));
		assertEquals("2026-01-01", corp.getString("begindate"));
		assertEquals("KMFA01", corp.getString("corptype"));
		// 已建账不能改科目方案
		json = call(URL + "updateAccountType.action", "corps", "[{\"pk_corp\":\"" + pk + "\",\"unitname\":\"建账客户\",\"corptype\":\"KMFA02\"}]");
		assertEquals("建账客户已建账，不能修改科目方案<br>", json.getString("msg"));

		// 反建账
		json = call(URL + "jzCancel.action", "corps", corps(pk, "建账客户"));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("N", detail(pk).getString("ishasaccount"));
		// A second undo is refused because the customer no longer has books.
		json = call(URL + "jzCancel.action", "corps", corps(pk, "建账客户"));
		assertEquals("建账客户未建账，不能反建账！<br>", json.getString("msg"));
	}

	/**
	 * hasBuyVoucher checks the logged-in firm for a purchase row with iproducttype 2. A row with
	 * usercount 0 still counts as bought.
	 */
	public void testVoucherProductBought() throws Exception {
		login("t6kj2", "pwd123");
		JSONObject json = call(URL + "hasBuyVoucher.action");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("未购买", json.getString("msg"));
		SQLParameter sp = new SQLParameter();
		sp.addParam(FIRM2);
		dao().executeUpdate("MERGE INTO ynt_datatruans (pk_datatruans, pk_corp, iproducttype, usercount, dr) KEY (pk_datatruans) "
				+ " VALUES ('T6BUY0000000000000000002', ?, 2, 0, 0)", sp);
		json = call(URL + "hasBuyVoucher.action");
		assertTrue(json.getBooleanValue("success"));
		assertEquals("已购买", json.getString("msg"));
	}

	/**
	 * Each switch reports success in msg, and the detail shows its flag. Fixed assets set holdflag
	 * Y and busibegindate, and stopping resets holdflag to N and clears busibegindate. Inventory
	 * sets bbuildic Y and icbegindate. General-ledger inventory uses the same bbuildic but sets Z,
	 * and each stop returns it to N.
	 */
	public void testFixedAssetsInventoryAndGlInventoryOnOff() throws Exception {
		login("t6kj1", "pwd123");
		String pk = saveQuick("D001", "模块客户");
		String corps = corps(pk, "模块客户");
		assertEquals("固定资产启用成功", call(URL + "updateHflag.action", "corps", corps).getString("msg"));
		JSONObject corp = detail(pk);
		assertEquals("Y", corp.getString("holdflag"));
		assertNotNull(corp.getString("busibegindate"));
		assertEquals("固定资产停用成功", call(URL + "updateTyHflag.action", "corps", corps).getString("msg"));
		corp = detail(pk);
		assertEquals("N", corp.getString("holdflag"));
		assertNull(corp.getString("busibegindate"));

		assertEquals("库存启用成功", call(URL + "updateBuildic.action", "corps", corps).getString("msg"));
		corp = detail(pk);
		assertEquals("Y", corp.getString("bbuildic"));
		assertNotNull(corp.getString("icbegindate"));
		assertEquals("库存停用成功", call(URL + "updateTyBuildic.action", "corps", corps).getString("msg"));
		assertEquals("N", detail(pk).getString("bbuildic"));

		assertEquals("总账存货启用成功", call(URL + "updateStGenledic.action", "corps", corps).getString("msg"));
		assertEquals("Z", detail(pk).getString("bbuildic"));
		assertEquals("总账存货停用成功", call(URL + "updateSpGenledic.action", "corps", corps).getString("msg"));
		assertEquals("N", detail(pk).getString("bbuildic"));
	}

	public void testStopServiceAndReasons() throws Exception {
		login("t6kj2", "pwd123");
		String pk = saveQuick("E001", "停服客户");
		// updateService seals the customer (isseal Y) and keeps def17 as the reason, which
		// queryStopReason then lists first.
		JSONObject json = call(URL + "updateService.action", "pk_corp", pk, "fathercorp", FIRM2, "unitname", "停服客户", "def17", "客户流失");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("Y", detail(pk).getString("isseal"));
		JSONArray rows = call(URL + "queryStopReason.action").getJSONArray("rows");
		assertEquals("客户流失", rows.getJSONObject(0).getString("def17"));
		// 停止服务的客户不能启用总账存货
		json = call(URL + "updateStGenledic.action", "corps", corps(pk, "停服客户"));
		assertEquals("停服客户已停止服务，不允许此操作！<br>", json.getString("msg"));
	}

	public void testSchemeActiveCodeTaxLineAndPictureMode() throws Exception {
		login("t6kj1", "pwd123");
		String pk = saveQuick("F001", "设置客户");
		JSONObject json = call(URL + "updateAccountType.action", "corps", "[{\"pk_corp\":\"" + pk + "\",\"unitname\":\"设置客户\",\"corptype\":\"KMFA02\"}]");
		assertEquals("修改科目方案成功", json.getString("msg"));
		// updateActiveCode takes the customer as pk_gs and the code as d11. Scheme, code and
		// picture mode are all read back from one detail call.
		assertEquals("更新成功", call(URL + "updateActiveCode.action", "pk_gs", pk, "d11", "1234").getString("msg"));
		assertEquals("单据处理方式处理成功", call(URL + "processPicMode.action", "corps", corps(pk, "设置客户"), "ipicmode", "1").getString("msg"));
		JSONObject corp = detail(pk);
		assertEquals("KMFA02", corp.getString("corptype"));
		assertEquals("1234", corp.getString("def11"));
		assertEquals(1, corp.getIntValue("ipicmode"));
		// 不给激活码时重新生成
		call(URL + "updateActiveCode.action", "pk_gs", pk);
		String code = detail(pk).getString("def11");
		// A generated code is four digits.
		assertTrue(code, code.matches("\\d{4}"));

		// 税负预警线：会计公司自身
		assertEquals("更新成功", call(URL + "updateTaxwarnning.action", "corpid", FIRM, "taxrate", "3.5").getString("msg"));
		assertEquals(3.5, detail(FIRM).getDoubleValue("taxradio"), 0.0001);
		assertEquals("对不起，您无操作权限！", call(URL + "updateTaxwarnning.action", "corpid", pk, "taxrate", "3").getString("msg"));
	}

	/**
	 * exportExcel builds an .xls workbook from the strlist JSON, since G001 was never saved, and
	 * sets Content-Length to the exact byte count. The assertions check headers in row 0, isformal
	 * Y shown as 是 in column 5, phone2 in column 12, and at least one data validation.
	 */
	public void testExportExcel() throws Exception {
		login("t6kj1", "pwd123");
		callRaw(URL + "exportExcel.action", "strlist",
				"[{\"innercode\":\"G001\",\"unitname\":\"导出客户\",\"isformal\":\"Y\",\"phone2\":\"13800000002\"}]");
		byte[] bytes = response.getContentAsByteArray();
		assertEquals(String.valueOf(bytes.length), response.getHeader("Content-Length"));
		HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(bytes));
		HSSFSheet sheet = workbook.getSheet("我的客户");
		assertEquals("客户编码", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("客户名称", sheet.getRow(0).getCell(1).getStringCellValue());
		assertEquals("G001", sheet.getRow(1).getCell(0).getStringCellValue());
		assertEquals("导出客户", sheet.getRow(1).getCell(1).getStringCellValue());
		assertEquals("是", sheet.getRow(1).getCell(5).getStringCellValue());
		assertEquals("13800000002", sheet.getRow(1).getCell(12).getStringCellValue());
		assertFalse(sheet.getDataValidations().isEmpty());
		workbook.close();
	}

	/**
	 * deleteCore removes the customer, so a name search totals 0, and a repeated delete reports
	 * the row as missing.
	 */
	public void testDelete() throws Exception {
		login("t6kj1", "pwd123");
		String pk = saveQuick("H001", "删除客户");
		JSONObject json = call(URL + "deleteCore.action", "pk_corp", pk);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(0, call(URL + "query.action", "corpname", "删除客户").getIntValue("total"));
		assertEquals("该数据不存在，或已被删除！", call(URL + "deleteCore.action", "pk_corp", pk).getString("msg"));
	}

	/**
	 * Firm 2's user targets a customer of firm 1. Each action here is refused with a per-customer
	 * or general permission message, and afterwards firm 1 still sees holdflag and ipicmode as
	 * null.
	 */
	public void testCustomerOfAnotherFirmRefused() throws Exception {
		login("t6kj1", "pwd123");
		String pk = saveQuick("K001", "别家客户");
		login("t6kj2", "pwd123");
		String corps = corps(pk, "别家客户");
		assertEquals("没有别家客户的权限<br>", call(URL + "updateHflag.action", "corps", corps).getString("msg"));
		assertEquals("没有别家客户的权限！<br>", call(URL + "updateHasaccount.action", "corps", corps).getString("msg"));
		JSONObject json = call(URL + "processPicMode.action", "corps", corps, "ipicmode", "2");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("没有别家客户的权限<br>", json.getString("msg"));
		assertEquals("没有别家客户的权限！", call(URL + "queryChild.action", "pk_corp", pk).getString("msg"));
		assertEquals("对不起，您无操作权限！", call(URL + "deleteCore.action", "pk_corp", pk).getString("msg"));
		login("t6kj1", "pwd123");
		JSONObject corp = detail(pk);
		assertNull(corp.getString("holdflag"));
		assertNull(corp.getString("ipicmode"));
	}

	public void testAttachmentRemindersAndBookkeeperOfAnotherFirmRefused() throws Exception {
		login("t6kj1", "pwd123");
		// 附件名没有扩展名也能保存
		JSONObject json = JSON.parseObject(callMultipart(URL + "save.action", "file", "营业执照",
				"附件内容".getBytes(StandardCharsets.UTF_8), "innercode", "L001", "unitname", "他家客户", "addchild",
				"{\"vcredenname\":\"年检\",\"denddate\":\"2026-12-31\"}", "adddoc", "{\"docName\":\"营业执照\"}"));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String pk = json.getJSONObject("rows").getString("pk_corp");
		JSONObject corp = detail(pk);
		String pk_doc = corp.getJSONArray("corpDocVos").getJSONObject(0).getString("pk_doc");
		String pk_creden = corp.getJSONArray("corpCredenVos").getJSONObject(0).getString("pk_corpcreden");

		// Firm 2 gets empty bodies from downFile and scanFile, no rows from query by key, and 0
		// successes when assigning its own user as bookkeeper.
		login("t6kj2", "pwd123");
		callRaw(URL + "downFile.action", "pk_doc", pk_doc);
		assertEquals(0, response.getContentAsByteArray().length);
		callRaw(URL + "scanFile.action", "pk_doc", pk_doc);
		assertEquals(0, response.getContentAsByteArray().length);
		assertEquals("对不起，您无操作权限！", call(URL + "queryCreden.action", "pk_corp", pk).getString("msg"));
		assertEquals(0, call(URL + "query.action", "corpArrays[]", pk).getIntValue("total"));
		json = call(URL + "updateChargeAccount.action", "corpArrays[]", pk, "chargeAcount", "T6USER000000000000000002");
		assertEquals("成功：0条,失败1条", json.getString("msg"));
		// 改自己的客户时带上别家客户的提醒、附件
		String own = saveQuick("L002", "自家客户");
		json = JSON.parseObject(callMultipart(URL + "update.action", null, null, null, "pk_corp", own, "fathercorp", FIRM2,
				"innercode", "L002", "unitname", "自家客户", "addchild", "", "updchild",
				"{\"pk_corpcreden\":\"" + pk_creden + "\",\"vcredenname\":\"改\"}", "delchild",
				"{\"pk_corpcreden\":\"" + pk_creden + "\"}", "addSholder", "", "adddoc", "", "deldoc", "", "upddoc",
				"{\"pk_doc\":\"" + pk_doc + "\",\"docName\":\"改\"}"));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		// Back as firm 1, vsuperaccount is still null and the document name and reminder keep
		// their values, so the other firm's keys in the update changed nothing.
		login("t6kj1", "pwd123");
		corp = detail(pk);
		assertNull(corp.getString("vsuperaccount"));
		assertEquals("营业执照", corp.getJSONArray("corpDocVos").getJSONObject(0).getString("docName"));
		assertEquals("年检", call(URL + "queryCreden.action", "pk_corp", pk).getJSONArray("rows").getJSONObject(0).getString("vcredenname"));
	}

	/**
	 * Calls the parameter service bean directly, without logging in. Saving dzf014 for FIRM2
	 * changes only FIRM2's value to 是, and T6NOPARAM still reads the group default 否.
	 */
	public void testParametersFallBackToGroupDefaults() throws Exception {
		IParameterSetService service = (IParameterSetService) applicationContext.getBean("sys_parameteract");
		// 没有自有参数的公司取集团默认
		assertEquals("否", service.queryParamterValueByCode("T6NOPARAM", "dzf014"));
		assertEquals(Integer.valueOf(0), service.queryParamterbyCode("T6NOPARAM", "dzf008").getPardetailvalue());
		YntParameterSet own = new YntParameterSet();
		own.setParameterbm("dzf014");
		own.setParametervalue("是;否");
		own.setPardetailvalue(0);
		service.saveParamter(FIRM2, own);
		assertEquals("是", service.queryParamterValueByCode(FIRM2, "dzf014"));
		assertEquals("否", service.queryParamterValueByCode("T6NOPARAM", "dzf014"));
	}
}
