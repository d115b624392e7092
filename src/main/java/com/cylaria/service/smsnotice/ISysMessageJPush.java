/*
 * Declares push operations for app system messages: sending one message bean, or pushing the state
 * of all messages for a user key, in separate system and admin variants.
 */
package com.cylaria.service.smsnotice;

import com.cylaria.model.app.JPMessageBean;
import com.cylaria.pub.DZFWarpException;

/**
 * 用户端：户账号有更新消息时，APP推送该用户所有账号最新消息为已读；APP系统消息清空时，推送该用户所有账号消息为已读；
 *    任一用户登录后，APP系统消息推送该用户所有账号未读总数；
 *    服务端：任意APP用户浏览系统消息同时，APP推送该账号下所有用户系统消息未读总数
 * 
 *
 */
public interface ISysMessageJPush {



		public void sendSysMessage(JPMessageBean jp) throws DZFWarpException;
		

		public void sendSysMessageAll(String userpk) throws DZFWarpException;

		
		public void sendAdminMessage(JPMessageBean jp) throws DZFWarpException;
		
		public void sendAdminMessageAll(String userpk) throws DZFWarpException;



}
