/*
 * Covers a user maintaining their own profile. Base info is saved into an extension record whose
 * key must be passed back on later updates. An uploaded avatar is resized and stored, then cropped
 * and streamed back. The action writes the image files to disk, and the test opens them by the
 * returned path and checks their sizes with ImageIO.
 */
package com.cylaria.action.sys.sys_power;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class MainTainUserActionTest extends UserTestSupport {

	private static final String URL = "/sys/sys_maintainuseract!";

	public void testProfileAvatarUploadCropStream() throws Exception {
		// newCorp and addUser come from UserTestSupport. The user logs in with password "p".
		String corp = newCorp("头像公司", "");
		addUser(corp, "u4me", "自己", "p");
		login("u4me", "p");
		assertTrue(call(URL + "query.action").getBooleanValue("success"));

		JSONObject json = call(URL + "updateBaseInfo.action", "phonenum", "13700000007", "mail", "me@x.cn", "usign", "签名一");
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String ext = json.getJSONObject("rows").getString("pk_user_ext");
		// Passing the key from the first save as id_user_e updates that record. The query below
		// shows the second values under the same key.
		call(URL + "updateBaseInfo.action", "phonenum", "13700000008", "mail", "me@x.cn", "usign", "签名二", "id_user_e", ext);
		JSONObject me = call(URL + "query.action").getJSONObject("rows");
		assertEquals("13700000008", me.getString("phone"));
		assertEquals("签名二", me.getString("usersign"));
		assertEquals(ext, me.getString("pk_user_ext"));

		// 上传PNG：缩放为300x300的JPEG
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The source is 400 by 200, and the stored image must be 300 by 300.
		ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", png);
		json = JSON.parseObject(callMultipart(URL + "uploadPic.action", "picFile", "head.png", png.toByteArray(), "pk_user_ext", ext));
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String path = json.getJSONObject("data").getString("imagepath");
		BufferedImage img = ImageIO.read(new File(path));
		assertEquals(300, img.getWidth());
		assertEquals(300, img.getHeight());
		// The profile's imagepath now points at the stored file.
		assertEquals(path, call(URL + "query.action").getJSONObject("rows").getString("imagepath"));

		// 剪切
		json = call(URL + "cutImage.action", "url", path, "x1", "0", "y1", "0", "x2", "120", "y2", "100", "pk_user_ext", ext);
		assertTrue(json.toJSONString(), json.getBooleanValue("success"));
		String cut = json.getString("data");
		assertEquals(120, ImageIO.read(new File(cut)).getWidth());
		assertEquals(cut, call(URL + "query.action").getJSONObject("rows").getString("imagepath"));

		// 取回图片
		callRaw(URL + "search.action", "imurl", cut);
		BufferedImage back = ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray()));
		assertEquals(100, back.getHeight());
		// 图片不存在时返回默认图片
		callRaw(URL + "search.action", "imurl", cut + ".none.jpg");
		assertEquals(90, ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray())).getHeight());

		// 上传目录以外的图片不剪切
		File other = File.createTempFile("head", ".png");
		other.deleteOnExit();
		ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", other);
		json = call(URL + "cutImage.action", "url", other.getPath(), "x1", "0", "y1", "0", "x2", "120", "y2", "100");
		assertEquals("图片路径错误", json.getString("msg"));
		assertEquals(cut, call(URL + "query.action").getJSONObject("rows").getString("imagepath"));
	}
}
