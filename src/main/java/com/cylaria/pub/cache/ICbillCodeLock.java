/*
 * Holds one String-keyed WeakHashLock, created when the class loads. ICbillCodeCache takes a
 * ReentrantLock for each derived Redis key from it.
 */
package com.cylaria.pub.cache;

import com.cylaria.pub.WeakHashLock;

public class ICbillCodeLock extends WeakHashLock<String> {
	
	private static ICbillCodeLock lock = new ICbillCodeLock();
	
	private ICbillCodeLock() {
		
	}
	
	public static ICbillCodeLock getInstance() {
		return lock;
	}

}
