/*
 * Single shared WeakHashLock over String keys, from which the chat caches take a ReentrantLock for
 * each derived Redis key.
 */
package com.cylaria.pub.cache.chat;

import com.cylaria.pub.WeakHashLock;

/******聊天服务器锁****/
public class ChatLock extends WeakHashLock<String> {

	private static  ChatLock lock = new ChatLock();

	private ChatLock(){}
	public static ChatLock getInstance(){
		return lock;
	}
	
}
