/*
 * Provides one shared instance that takes and frees Redis locks keyed as table name plus key. A
 * lock is taken with an atomic SET NX EX that stores the caller's requestid. It is freed by a Lua
 * script that deletes the key only while it still holds that requestid. All Redis work runs
 * through SessionRedisClient callbacks, and a null callback result counts as failure.
 */
package com.cylaria.pub.lock;

import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.SessionRedis.IRedisSessionCallback;
import com.cylaria.pub.SessionRedis.SessionRedisClient;

import java.util.Collections;

import redis.clients.jedis.Jedis;

public class LockUtil {
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static volatile LockUtil lkUtil = new LockUtil();
	
	public static LockUtil getInstance(){
		return lkUtil;
	}
	
	private static final String LOCK_SUCCESS = "OK";//加锁成功的返回值
    private static final String SET_IF_NOT_EXIST = "NX";
    private static final String SET_WITH_EXPIRE_TIME = "EX";
    private static final Long RELEASE_SUCCESS = 1L;
	
	/**
	 * Returns true or throws BusinessException; a failed acquire never comes back as false.
	 */
	public boolean tryLockKey(String tablename, 
			String lockkey, String requestid,int expired) throws DZFWarpException {
		
		boolean flag = 	addLockKey(tablename, lockkey, requestid, expired);
		
		if(!flag){
			throw new BusinessException("其他用户正在操作此数据，请稍后再试.....");
		}
		return flag;
		
	}
	
	public boolean addLockKey(final String tableName, final String lockKey, final String requestid, 
			final int seconds) {
		Boolean ret = (Boolean) SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			@Override
			public Object exec(Jedis jedis) {
				// For example, table "bill" and key "42" give the Redis key "bill_42", the same
				// form RedisBasedLock builds.
				String key = tableName+"_"+lockKey;

				String result = "";//返回最终结果

				// Non-positive seconds fall back to a 60-second expiry, so a lock never lives
				// without a TTL; 0 or -5 both give EX 60.
				if(seconds<=0){
					result = jedis.set(key, requestid, SET_IF_NOT_EXIST,
							SET_WITH_EXPIRE_TIME, 60);
				}else{
					result = jedis.set(key, requestid, SET_IF_NOT_EXIST,
							SET_WITH_EXPIRE_TIME, seconds);
				}
				// SET with NX answers "OK" only when the key was absent, so any other reply means
				// another holder has it.
				if (LOCK_SUCCESS.equals(result)) { //如果结果为OK表示枷锁成功
					return true;//返回给函数，成功了
				}
				return false;
			}
		});
		// A null result from the client is treated as not acquired rather than unboxed.
		if (ret == null)
			return false;
		return (boolean) ret;
	}
	
	/**
	 * 释放分布式锁
	 * 
	 * @param tableName
	 *            表名
	 * @param lockKey
	 *            锁
	 * @param requestid
	 *            请求标识
	 * @return 是否释放成功
	 */
	public  boolean unLock_Key(final String tableName, final String lockKey,
			final String requestid) {
		Boolean ret = (Boolean) SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			@Override
			public Object exec(Jedis jedis) {
			
				String key = tableName+"_"+lockKey;
				
				// Compare and delete run as one atomic script, so a key that now holds another
				// requestid is left in place.
				String script = "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end";
				Object result = jedis.eval(script, Collections.singletonList(key), Collections.singletonList(requestid));
				// DEL returns the count of removed keys as a Long, so 1 means this requestid's
				// lock was deleted.
				if (RELEASE_SUCCESS.equals(result)) {
					return true;
				}
				return false;
			}
		});
		if (ret == null)
			return false;
		return (boolean) ret;
		
	}
	
}
