/*
 * Holds one shared, string-keyed WeakHashLock instance. It is created eagerly and reached through
 * getInstance.
 */
package com.cylaria.pub.cache;

import com.cylaria.pub.WeakHashLock;

public class LoginLock extends WeakHashLock<String>{
	private LoginLock(){
		
	}
	private static LoginLock lock=new LoginLock();
	
	public static LoginLock getInstance(){
		return lock;
	}
	
}
