/*
 * Exposes a single WeakHashLock created when the class loads; the private constructor stops anyone
 * else from creating one.
 */
package com.cylaria.pub.cache;

import com.cylaria.pub.WeakHashLock;

public class AccountLock extends WeakHashLock{
	
	private AccountLock() {
		
	}
	
	public static AccountLock getInstance(){
		return lock;
	}
	
	private static AccountLock lock = new AccountLock();

}
