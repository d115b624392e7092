/*
 * Declares locking by one bound key or by table name plus key: acquire, try with an expiry, check
 * and unlock, with release inherited from Releasable.
 */
package com.cylaria.pub.lock;

public interface ILock extends Releasable  {

	public void lock(String tablename,String lockkey);
	
	public boolean lockKey(String tablename,String lockkey);

	public boolean tryLock();

	public boolean tryLockKey(String tablename,String lockkey, int expired);

	public boolean isLocked();

	public boolean isLocked(String tablename,String lockkey);

	public void unLock_Key(String tablename,String lockkey) ;
	
	public void unlock();
}
