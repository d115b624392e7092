/*
 * Base of the chat caches; getKey derives a Redis key by AES-encrypting userid, "$@@$" and suffix,
 * then applying MD516.Md5.
 */
package com.cylaria.pub.cache.chat;

import com.cylaria.pub.MD516;
import com.cylaria.pub.chat.CryptUtil;

public abstract class AbstractChatCache {
	
	protected String getKey(String userid, String suffix){
		String enid = CryptUtil.getInstance().encryptAES(userid+"$@@$"+suffix);
		String md5 =  MD516.Md5(enid);
		return md5;
	}

}
