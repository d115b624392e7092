package com.cylaria.open.pub;

import com.cylaria.pub.MD516;

/**
 * 令牌：由会话 id 与 appkey 生成
 */
public class GenTokenUtil {

	public static String getToken(String sessionid, String appkey) {
		return MD516.Md5(sessionid + appkey);
	}
}
