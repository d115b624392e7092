package com.cylaria.action.sys.sys_power;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.dispatcher.Dispatcher;

import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.spring.SpringUtils;
import com.cylaria.test.ActionTestBase;

/**
 * 用户类测试的公共部分：建公司、集团新增用户、multipart上传
 */
public abstract class UserTestSupport extends ActionTestBase {

	protected SingleObjectBO dao() {
		return (SingleObjectBO) SpringUtils.getBean("singleObjectBO");
	}

	/** 新建一个会计公司，电话按加密存放 */
	protected String newCorp(String name, String phone) {
		CorpVO corp = new CorpVO();
		corp.setUnitcode("T" + System.nanoTime());
		corp.setUnitname(CodeUtils1.enCode(name));
		corp.setFathercorp("000001");
		corp.setPhone1(CodeUtils1.enCode(phone));
		return dao().insertVO("000001", corp);
	}

	/** 以集团管理员新增用户，返回应答 */
	protected JSONObject addUser(String pk_corp, String code, String name, String pwd) throws Exception {
		login("admin", "admin123");
		return call("/sys/sys_useract!save.action", "pk_corp", pk_corp, "user_code", code, "user_name", name,
				"user_password", pwd, "able_time", "2026-01-01");
	}

	/** 以multipart/form-data上传一个文件执行url */
	protected String upload(String url, String field, String filename, byte[] content, String... params)
			throws Exception {
		initServletMockObjects();
		request.setSession(session());
		String boundary = "----issue4" + System.nanoTime();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		for (int i = 0; i + 1 < params.length; i += 2) {
			bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + params[i] + "\"\r\n\r\n"
					+ params[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
		}
		bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + filename
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		bos.write(content);
		bos.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		request.setMethod("POST");
		request.setContentType("multipart/form-data; boundary=" + boundary);
		request.setContent(bos.toByteArray());
		request.setRequestURI(url);
		HttpServletRequest wrapped = Dispatcher.getInstance().wrapRequest(request, servletContext);
		Dispatcher.getInstance().serviceAction(wrapped, response, servletContext, getActionMapping(request));
		return response.getContentAsString();
	}
}
