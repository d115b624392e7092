/*
 * Drives the accounting-firm endpoints under /sys/sys_accorpact! as the group admin. It checks the
 * replies and counts rows directly in the database through count. saveFirm creates firms through
 * the save action and fails the test if the save is refused. Setting the login_corp session
 * attribute makes later saves and queries act for that firm, and a fresh admin login brings back
 * the group. The tests cover template data copied to a new firm, listing and pinyin search,
 * sealing and enabling down to sub-firms, delete guards, data-centre links, publicity attachments,
 * logo upload and crop, and Excel export.
 */
package com.cylaria.action.sys.sys_set;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;

import javax.imageio.ImageIO;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.test.ActionTestBase;

public class BDAccorpActionTest extends ActionTestBase {

	private static final String URL = "/sys/sys_accorpact!";

	/**
	 * A new firm's unitcode starts with the group code. Save copies template rows into the firm: 3
	 * file docs, 2 fee types, product FW01 whose busitype FW0101 has 2 data files, and 1
	 * department.
	 */
	public void testAddFirmsCopyTemplatesEditListSearch() throws Exception {
		login("admin", "admin123");
		JSONObject first = saveFirm("KA701", "长江会计");
		saveFirm("KA702", "黄河会计");
		saveFirm("KA703", "珠江财税");
		String pk = first.getString("pk_corp");
		assertTrue(first.getString("unitcode").startsWith("000001"));
		assertEquals(3, count("ynt_kfiledoc where pk_corp = ?", pk));
		assertEquals(2, count("ynt_feetype where pk_corp = ?", pk));
		assertEquals(1, count("ynt_product where pk_corp = ? and vproductcode = 'FW01'", pk));
		assertEquals(2, count("ynt_datafile f join ynt_busitype b on f.pk_busitype = b.pk_busitype join ynt_product p "
				+ "on b.pk_product = p.pk_product where b.pk_corp = ? and b.vbusitypecode = 'FW0101'", pk));
		assertEquals(1, count("ynt_department where pk_corp = ?", pk));

		// Update resends the whole firm. The search afterwards finds it by the new name and
		// returns phone1 as plain text.
		JSONObject json = call(URL + "update.action", "pk_corp", pk, "innercode", "KA701", "unitname", "长江会计事务所",
				"phone1", "13700000011", "phone2", "13700000012", "isaccountcorp", "Y");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));

		// corpcode matches part of the code, so KA70 finds all three firms KA701 to KA703.
		JSONArray rows = call(URL + "query.action", "corpcode", "KA70").getJSONArray("rows");
		assertEquals(3, rows.size());
		rows = call(URL + "query.action", "corpname", "长江").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("长江会计事务所", rows.getJSONObject(0).getString("unitname"));
		assertEquals("13700000011", rows.getJSONObject(0).getString("phone1"));

		rows = call(URL + "queryCorpByDZFUser.action", "name", "珠江").getJSONArray("rows");
		assertEquals(1, rows.size());
		assertEquals("KA703", rows.getJSONObject(0).getString("innercode"));
	}

	/**
	 * With login_corp set to the parent, the next save creates its child. Name search accepts the
	 * pinyin initials (xhjz) or the leading pinyin (xihu) of 西湖记账, and an unrelated pinyin finds
	 * nothing.
	 */
	public void testSubFirmSealUnsealPinyinAndViewOwn() throws Exception {
		login("admin", "admin123");
		String parent = saveFirm("KA711", "平安会计").getString("pk_corp");
		session().setAttribute("login_corp", parent);
		String child = saveFirm("KA712", "西湖记账").getString("pk_corp");
		assertEquals(1, call(URL + "query.action", "corpname", "xhjz").getJSONArray("rows").size());
		assertEquals(1, call(URL + "query.action", "corpname", "xihu").getJSONArray("rows").size());
		assertEquals(0, call(URL + "query.action", "corpname", "dongh").getJSONArray("rows").size());
		// queryPk returns the firm named by login_corp, here the parent.
		JSONObject own = call(URL + "queryPk.action").getJSONArray("rows").getJSONObject(0);
		assertEquals("平安会计", own.getString("unitname"));

		// Logging in again brings back the group as login company, which queryPk confirms. Seal
		// and enable on the parent then reach the child in both bd_account and bd_corp.
		login("admin", "admin123");
		assertEquals("000001", call(URL + "queryPk.action").getJSONArray("rows").getJSONObject(0).getString("pk_corp"));
		JSONObject json = call(URL + "updateSeal.action", "pk_corp", parent, "fathercorp", "000001");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(2, count("bd_account where isseal = 'Y' and pk_corp in (?, ?)", parent, child));
		assertEquals(2, count("bd_corp where isseal = 'Y' and pk_corp in (?, ?)", parent, child));
		json = call(URL + "updateEnable.action", "pk_corp", parent, "fathercorp", "000001");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		// Enabling also clears sealeddate.
		assertEquals(2, count("bd_account where isseal = 'N' and sealeddate is null and pk_corp in (?, ?)", parent, child));
		assertEquals(2, count("bd_corp where isseal = 'N' and pk_corp in (?, ?)", parent, child));
	}

	/**
	 * Seal, enable and delete all fail while the session acts for an unrelated firm, and isseal
	 * stays null. As group admin they then all succeed in the order seal, enable, delete. After
	 * that, update reports the firm as missing.
	 */
	public void testDeleteSealEnableCheckStoredParent() throws Exception {
		login("admin", "admin123");
		String pk = saveFirm("KA761", "存档会计").getString("pk_corp");
		String other = saveFirm("KA762", "他家会计").getString("pk_corp");
		String[] methods = { "updateSeal", "updateEnable", "delete" };
		session().setAttribute("login_corp", other);
		for (String m : methods) {
			assertFalse(m, call(URL + m + ".action", "pk_corp", pk, "fathercorp", other).getBooleanValue("success"));
		}
		assertEquals(1, count("bd_account where pk_corp = ? and isseal is null", pk));
		login("admin", "admin123");
		for (String m : methods) {
			JSONObject json = call(URL + m + ".action", "pk_corp", pk);
			assertTrue(m + json.toJSONString(), json.getBooleanValue("success"));
		}
		assertEquals(0, count("bd_account where pk_corp = ?", pk));
		JSONObject json = call(URL + "update.action", "pk_corp", pk, "innercode", "KA761", "unitname", "存档会计");
		assertEquals("该数据不存在，或已被删除！", json.getString("msg"));
	}

	/**
	 * foreignname, foreignid and custtype set on a parent are copied to its child in bd_account
	 * and bd_corp. custtype is sent as the text "2" and stored as the number 2.
	 */
	public void testForeignIdAndTypeReachSubFirms() throws Exception {
		login("admin", "admin123");
		String parent = saveFirm("KA771", "总部会计").getString("pk_corp");
		session().setAttribute("login_corp", parent);
		String child = saveFirm("KA772", "分部会计").getString("pk_corp");
		login("admin", "admin123");
		JSONObject json = call(URL + "update.action", "pk_corp", parent, "innercode", "KA771", "unitname", "总部会计",
				"phone1", "13700000001", "phone2", "13700000002", "isaccountcorp", "Y", "foreignname", "代理甲",
				"foreignid", "DLS771", "custtype", "2");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(1, count("bd_account where pk_corp = ? and foreignid = 'DLS771' and custtype = 2", child));
		assertEquals(1, count("bd_corp where pk_corp = ? and foreignid = 'DLS771' and custtype = 2", child));
	}

	/**
	 * phone1 must be a well-formed mobile number. "12345" is refused, and the message names the
	 * contact-phone field.
	 */
	public void testInvalidMobileAndDeleteWithCustomersRefused() throws Exception {
		login("admin", "admin123");
		JSONObject json = call(URL + "save.action", "innercode", "KA721", "unitname", "错号会计", "phone1", "12345",
				"phone2", "13700000002");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("\"联系电话\"手机号格式非法,保存失败!", json.getString("msg"));

		String withCust = saveFirm("KA722", "有客会计").getString("pk_corp");
		// A bd_corp row whose fathercorp is the firm counts as its customer. The row is inserted
		// through the DAO so that delete finds a customer.
		CorpVO cust = new CorpVO();
		cust.setUnitname(CodeUtils1.enCode("某客户"));
		cust.setFathercorp(withCust);
		bo().insertVO(withCust, cust);
		json = call(URL + "delete.action", "pk_corp", withCust, "fathercorp", "000001");
		assertFalse(json.getBooleanValue("success"));
		assertEquals("已存在客户，不允许删除。", json.getString("msg"));

		// A firm without customers is deleted together with its bd_account, bd_corp and copied
		// file-doc rows.
		String pk = saveFirm("KA723", "无客会计").getString("pk_corp");
		json = call(URL + "delete.action", "pk_corp", pk, "fathercorp", "000001");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(0, count("bd_account where pk_corp = ?", pk));
		assertEquals(0, count("bd_corp where pk_corp = ?", pk));
		assertEquals(0, count("ynt_kfiledoc where pk_corp = ?", pk));
	}

	/**
	 * distAuth links a data centre (dcorpid) to a firm (kcorpid) with one sm_datacc row. A second
	 * identical call is refused instead of adding another row.
	 */
	public void testLinkDataCentre() throws Exception {
		login("admin", "admin123");
		String firm = saveFirm("KA731", "联结会计").getString("pk_corp");
		String centre = call("/sys/sys_dacenteract!save.action", "innercode", "SJ731", "unitname", "西南数据中心")
				.getJSONObject("rows").getString("pk_corp");
		JSONObject json = call(URL + "distAuth.action", "dcorpid", centre, "kcorpid", firm);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(1, count("sm_datacc where pk_datacorp = ? and pk_acccorp = ?", centre, firm));
		json = call(URL + "distAuth.action", "dcorpid", centre, "kcorpid", firm);
		assertEquals("已关联数据中心，无需再次关联", json.getString("msg"));
	}

	/**
	 * fjmgupdate takes the JSON lists adddoc, deldoc and upddoc in one multipart request, with
	 * empty strings for unused lists and a null file part when nothing is uploaded. Upload keeps
	 * the file on disk at vfilepath, update changes vurllink, and delete removes both the row and
	 * the file.
	 */
	public void testPublicityAttachments() throws Exception {
		login("admin", "admin123");
		JSONObject json = JSON.parseObject(callMultipart(URL + "fjmgupdate.action", "file", "说明.txt", "hello".getBytes("UTF-8"),
				"adddoc", "{\"sys_type\":1}", "deldoc", "", "upddoc", ""));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		JSONArray rows = call(URL + "queryfj.action").getJSONArray("rows");
		assertEquals(1, rows.size());
		JSONObject doc = rows.getJSONObject(0);
		assertEquals("说明.txt", doc.getString("docName"));
		assertTrue(new File(doc.getString("vfilepath")).exists());

		doc.put("vurllink", "http://example.com/ad");
		json = JSON.parseObject(callMultipart(URL + "fjmgupdate.action", null, null, null, "adddoc", "", "deldoc", "", "upddoc",
				doc.toJSONString()));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals("http://example.com/ad", call(URL + "queryfj.action").getJSONArray("rows").getJSONObject(0)
				.getString("vurllink"));

		json = JSON.parseObject(callMultipart(URL + "fjmgupdate.action", null, null, null, "adddoc", "", "deldoc", doc.toJSONString(),
				"upddoc", ""));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		assertEquals(0, call(URL + "queryfj.action").getJSONArray("rows").size());
		assertFalse(new File(doc.getString("vfilepath")).exists());
	}

	/**
	 * The 1000x800 upload is reported at no more than 500 wide and 400 high. Its url goes to
	 * cutImage, where corners (0,0) and (100,80) give a 100x80 crop whose path is read back
	 * through search.
	 */
	public void testLogoUploadCropStream() throws Exception {
		login("admin", "admin123");
		String pk = saveFirm("KA741", "标志会计").getString("pk_corp");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB), "png", png);
		JSONObject json = JSON.parseObject(callMultipart(URL + "uploadPic.action", "picFile", "logo.png", png.toByteArray()));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		JSONObject up = json.getJSONObject("rows");
		assertTrue(up.getIntValue("imgwidth") <= 500 && up.getIntValue("imgheight") <= 400);

		json = call(URL + "cutImage.action", "url", up.getString("url"), "x1", "0", "y1", "0", "x2", "100", "y2", "80");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String cut = json.getString("data");
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(stream(cut)));
		assertEquals(100, img.getWidth());
		assertEquals(80, img.getHeight());

		json = call(URL + "update.action", "pk_corp", pk, "innercode", "KA741", "unitname", "标志会计", "phone1",
				"13700000001", "phone2", "13700000002", "isaccountcorp", "Y", "url", cut);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String logo = json.getJSONObject("rows").getString("url");
		assertNotNull(ImageIO.read(new ByteArrayInputStream(stream(logo))));

		// A PNG made in the system temp directory is refused as a url by both cutImage and update.
		// The test then deletes it and asserts that the delete worked.
		File outside = File.createTempFile("logo", ".png");
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", outside);
		json = call(URL + "cutImage.action", "url", outside.getPath(), "x1", "0", "y1", "0", "x2", "100", "y2", "80");
		assertFalse(json.toJSONString(), json.getBooleanValue("success"));
		json = call(URL + "update.action", "pk_corp", pk, "innercode", "KA741", "unitname", "标志会计", "phone1",
				"13700000001", "phone2", "13700000002", "isaccountcorp", "Y", "url", outside.getPath());
		assertFalse(json.toJSONString(), json.getBooleanValue("success"));
		assertTrue(outside.delete());
	}

	/**
	 * excelReport writes the list it is given, since KA751 was never saved. The sheet has a title
	 * in row 0, headers in row 2 and data from row 3.
	 */
	public void testExportXlsx() throws Exception {
		login("admin", "admin123");
		callRaw(URL + "excelReport.action", "list",
				"[{\"innercode\":\"KA751\",\"unitname\":\"导出会计\",\"phone1\":\"13700000001\"}]");
		// callRaw leaves the raw reply bytes in the inherited response, which are parsed here as
		// XLSX.
		XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()));
		XSSFSheet sheet = wb.getSheet("会计公司");
		assertEquals("会计公司", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("公司编码", sheet.getRow(2).getCell(0).getStringCellValue());
		assertEquals("KA751", sheet.getRow(3).getCell(0).getStringCellValue());
		assertEquals("导出会计", sheet.getRow(3).getCell(1).getStringCellValue());
		wb.close();
	}

	/**
	 * Saves with two valid mobile numbers and returns the reply rows, which carry pk_corp and
	 * unitcode.
	 */
	private JSONObject saveFirm(String code, String name) throws Exception {
		JSONObject json = call(URL + "save.action", "innercode", code, "unitname", name, "phone1", "13700000001",
				"phone2", "13700000002");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		return json.getJSONObject("rows");
	}

	/**
	 * search streams the image named by imurl, and the bytes are taken from the response that
	 * callRaw left.
	 */
	private byte[] stream(String imurl) throws Exception {
		callRaw(URL + "search.action", "imurl", imurl);
		return response.getContentAsByteArray();
	}

	/**
	 * Builds "select count(1) from " plus the given clause and binds params in order to its ?
	 * marks. For example, count("bd_corp where pk_corp = ?", pk) binds pk once. ColumnProcessor
	 * yields a BigDecimal, which is narrowed to int.
	 */
	private int count(String from, String... params) {
		SQLParameter sp = new SQLParameter();
		for (String p : params) {
			sp.addParam(p);
		}
		return ((BigDecimal) bo().executeQuery("select count(1) from " + from, sp, new ColumnProcessor())).intValue();
	}

	private SingleObjectBO bo() {
		return (SingleObjectBO) applicationContext.getBean("singleObjectBO");
	}
}
