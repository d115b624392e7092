/*
 * Posts the held SMS VO as UTF-8 JSON to the sms.url setting loaded through RedisClient and parses
 * the reply into SMSResVO. It returns a result object instead of throwing: an empty reply sets a
 * message, and any exception sets success to false with the exception's message. The connection is
 * disconnected in the finally block.
 */
package com.cylaria.service.smsnotice.impl;

import com.alibaba.fastjson.JSON;
import com.cylaria.model.sms.SMSBVO;
import com.cylaria.model.sms.SMSResVO;
import com.cylaria.pub.Redis.RedisClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

/**
 * 短信平台客户端：把短信内容以JSON提交到设置文件的 sms.url，应答读入 SMSResVO
 */
public class SMSServiceNew {

	private Logger log = Logger.getLogger(this.getClass());

	private SMSBVO smsvo;

	public SMSServiceNew(SMSBVO smsvo) {
		this.smsvo = smsvo;
	}

	public SMSResVO sendPostData() {
		SMSResVO resvo = new SMSResVO();
		HttpURLConnection conn = null;
		try {
			// A missing setting gives an empty URL, which makes new URL throw
			// MalformedURLException and lands in the catch block.
			String url = RedisClient.loadSettings().getProperty("sms.url", "").trim();
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// The connect step waits at most 3 s and the read at most 10 s; a timeout surfaces as
			// an exception that the catch block turns into a failed result.
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			os.write(JSON.toJSONString(smsvo).getBytes(StandardCharsets.UTF_8));
			os.close();
			// Statuses of 400 and above read the error stream so the platform's error body is
			// still parsed; getErrorStream can return null, which the loop and the close both
			// guard against.
			InputStream is = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length = 0;
			while (is != null && (length = is.read(buffer)) > 0) {
				bos.write(buffer, 0, length);
			}
			if (is != null) {
				is.close();
			}
			// JSON.parseObject returns null for empty text, which leads to the else branch; a body
			// that is not valid JSON throws and is handled by the catch block.
			SMSResVO res = JSON.parseObject(new String(bos.toByteArray(), StandardCharsets.UTF_8), SMSResVO.class);
			if (res != null) {
				resvo = res;
			} else {
				resvo.setMsg("短信平台应答为空");
			}
		} catch (Exception e) {
			log.error("短信发送失败:" + e.getMessage());
			resvo.setSuccess(false);
			resvo.setMsg("短信发送失败:" + e.getMessage());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return resvo;
	}
}
