/*
 * Wraps a caller-supplied Jedis connection to take, check and drop Redis locks, either on a key
 * fixed at construction or on table name plus key. A null connection disables the instance, and
 * its methods then return false or do nothing. The stored value is a number derived from the
 * current date, not an owner id, so unlock deletes whatever value is present. Most calls close the
 * connection through release once they finish.
 */
package com.cylaria.pub.lock;

import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

import redis.clients.jedis.Jedis;

public class RedisBasedLock implements ILock {
	/**
	 * Closed by release, which most methods call before returning.
	 */
	private Jedis jedis;
	/**
	 * Set only by the keyed constructor, with a "LockKey_" prefix; used by tryLock, isLocked() and
	 * unlock.
	 */
	protected String lockKey;
	/**
	 * Set on any successful acquire and never cleared here, so both isLocked overloads return true
	 * from then on without asking Redis.
	 */
	protected volatile boolean locked;
	private boolean isEnable = true;

	public RedisBasedLock(Jedis jedis, String key) throws DZFWarpException {
		this.jedis = jedis;
		this.lockKey = "LockKey_" + key;

		if(jedis == null){
			isEnable = false;
		}
	}
	
	/**
	 * Leaves lockKey null; the table-and-key methods build their own keys.
	 */
	public RedisBasedLock(Jedis jedis) throws DZFWarpException {
		this.jedis = jedis;

		if(jedis == null){
			isEnable = false;
		}
	}

	public boolean lockKey(String tablename,String lockkey) {
		if(!isEnable)
			return isEnable;
		String key = tablename+"_"+lockkey;
		long lockExpireTime = serverTimeMillis();
		String stringOfLockExpireTime = String.valueOf(lockExpireTime);
		// Read before the SET so a failure can be split: an existing value throws, while an empty
		// one returns false.
		String value = jedis.get(key);
		// NX with a fixed 180-second expiry.
		if ("OK".equals(jedis.set(key, stringOfLockExpireTime, "NX", "EX", 180))) {//默认3分钟
			locked = true;
			// The connection closes even on success; the key stays in Redis until it expires or is
			// unlocked.
			release();
			return true;
		} else {
			//加锁失败且已有锁值时，视为其他用户正在操作
			if (!StringUtil.isEmpty(value)) {
				release();
				throw new BusinessException("其他用户正在操作此数据，请稍后再试.....");
			}
		}
		return false;
	}
	
	public boolean tryLock() {
		if(!isEnable)
			return isEnable;
		long lockExpireTime = serverTimeMillis();
		String stringOfLockExpireTime = String.valueOf(lockExpireTime);
		if (!"OK".equals(jedis.set(lockKey, stringOfLockExpireTime, "NX", "EX", 180))) {
			release();
			throw new BusinessException("其他用户正在操作此数据，请稍后再试.....");
		}
		locked = true;
		release();
		return true;
	}
	
	public boolean tryLockKey(String tablename,String lockkey, int seconds) {
		if(!isEnable)
			return isEnable;
		// Only exactly zero becomes 180 seconds; any other value goes to EX unchanged.
		if(seconds==0){
			seconds = 180;//默认3分钟
		}
		String key = tablename+"_"+lockkey;
		long lockExpireTime = serverTimeMillis();
		String stringOfLockExpireTime = String.valueOf(lockExpireTime);
		// On failure the connection is closed and an exception is thrown, so false comes back only
		// when the instance is disabled.
		if (!"OK".equals(jedis.set(key, stringOfLockExpireTime, "NX", "EX", seconds))) {
			release();
			throw new BusinessException("其他用户正在操作此数据，请稍后再试.....");
		}
		locked = true;
		release();
		return true;
	}
	
	public boolean isLocked() {
		boolean ret = false;
		if(!isEnable)
			return isEnable;
		if (locked) {
			ret = true;
		} else {
			String value = jedis.get(lockKey);
			if (!StringUtil.isEmpty(value)) {
				ret = true;
			}
		}
		release();
		return ret;
	}
	
	public boolean isLocked(String tablename,String lockkey) {
		String key = tablename+"_"+lockkey;
		boolean ret = false;
		if(!isEnable)
			return isEnable;
		if (locked) {
			ret = true;
		} else {
			String value = jedis.get(key);
			if (!StringUtil.isEmpty(value)) {
				ret = true;
			}
		}
		release();
		return ret;
	}
	
	public void unLock_Key(String tablename,String lockkey) {
		if(!isEnable)
			return;
		String key = tablename+"_"+lockkey;
		// Delete only when a value exists; doUnlock then closes the connection, while an empty
		// value leaves it open.
		String value = jedis.get(key);
		if (!StringUtil.isEmpty(value)) {
			doUnlock(key);
		}
	}

	public void release() {
		jedis.close();
	}

	public void unlock() {
		if(!isEnable)
			return ;
		String value = jedis.get(lockKey);
		if (!StringUtil.isEmpty(value)) {
			doUnlock(lockKey);
		}
	}
	
	public void lock(String tablename,String lockkey) {
		// The boolean result is dropped, but the BusinessException from lockKey still propagates.
		lockKey(tablename,lockkey);
	}

	private void doUnlock(String lockKey) {
		// Deletes unconditionally, with no value check, unlike the compare-and-delete script in
		// LockUtil.
		jedis.del(lockKey);
		release();
	}

	private long serverTimeMillis() {
		return new DZFDate().getMillis() + new DZFDateTime().getHour();
	}

	
}
