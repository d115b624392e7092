/*
 * Stores one string value per caller-supplied key in the session Redis. The Redis key is made by
 * AES-encrypting the key joined with a fixed suffix, then hashing that with MD5. put writes the
 * value and sets a 12-hour expiry, get reads and decodes it, and remove deletes it. put and get
 * hold a per-derived-key ReentrantLock from ICbillCodeLock around their Redis calls, so within one
 * process a get cannot run between put's set and expire on the same key.
 */
package com.cylaria.pub.cache;

import com.cylaria.framework.comn.IOUtils;
import com.cylaria.pub.MD516;
import com.cylaria.pub.SessionRedis.IRedisSessionCallback;
import com.cylaria.pub.SessionRedis.SessionRedisClient;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.chat.CryptUtil;

import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

public class ICbillCodeCache {
	
	private static ICbillCodeCache instance = new ICbillCodeCache();
	
	private String shibiema = "icbillcode";
	
	private Logger log = Logger.getLogger(this.getClass());
	
	/**
	 * 按 key 缓存单据号，12 小时后过期
	 * 
	 * @param key
	 * @param maxicbillcode
	 * @return
	 */
	public boolean put(final String key, final String maxicbillcode){
		// An empty key is rejected before any Redis access. get only rejects null, and remove does
		// no check at all.
		if (StringUtil.isEmpty(key)) {
			return false;
		}
		
		String enusrid = getKey(key, shibiema);
		
		// The result is unboxed straight to boolean. The callback returns false on a null
		// connection or a failed write and true only after both set and expire.
		boolean bReturn = (Boolean) SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			private String enuserid = enusrid;
			@Override
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return false;
				}
				ReentrantLock lock = ICbillCodeLock.getInstance().get(enuserid);
				try {
					lock.lock();
					// The value is serialized with IOUtils.getBytes, so get must decode it with
					// getBytetoObj. set and expire are separate commands, which is why they run
					// under the lock.
					jedis.set(enuserid.getBytes(), IOUtils.getBytes(maxicbillcode));
					// 12 * 60 * 60 = 43200 seconds, the 12-hour lifetime, applied through the
					// string form of the same derived key.
					jedis.expire(enuserid, 12 * 60 * 60);
					return true;
				} catch (Exception e) {
					log.error("从缓存服务器获取数据出错！", e);
				} finally {
					if (lock != null) {
						lock.unlock();
					}
				}
				return false;
			}
		});
		return bReturn;
	}
	
	public String get(String key) {
		if (key == null) {
			return null;
		}
		String str = null;
		String enusrid = getKey(key, shibiema);
		Object obj = SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			private String enuserid = enusrid;
			@Override
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				String str = null;
				ReentrantLock lock = ICbillCodeLock.getInstance().get(enuserid);
				try {
					lock.lock();
					// Decoding errors are caught inside getDataByRedis and turned into null, so
					// get returns null instead of throwing.
					str = getDataByRedis(jedis, enuserid);
				} finally {
					if (lock != null) {
						lock.unlock();
					}
				}
				return str;
			}
		});
		if(obj != null){
			str = (String) obj;
		}
		return str;
	}
	
	private String getDataByRedis(Jedis jedis, String enuserid) {
		String str = null;
		try {
			byte[] bs = jedis.get(enuserid.getBytes());
			if (bs == null) {
				return null;
			}
			// The bytes are cast back to String, matching the string that put serialized.
			str = (String)IOUtils.getBytetoObj(bs);
		} catch (Exception e) {
			log.error("从缓存服务器获取数据出错！取历史信息失败", e);
			str = null;
		}
		return str;
	}
	
	private String getKey(String userid, String suffix) {
		// Key K becomes K$@@$icbillcode, which is then encrypted and MD5-hashed. The digest, not
		// the raw key, is the Redis key.
		String enid = CryptUtil.getInstance().encryptAES(userid + "$@@$" + suffix);
		String md5 = MD516.Md5(enid);
		return md5;
	}
	
	public void remove(String key) {
		String enuserid = getKey(key, shibiema);
		SessionRedisClient.getInstance().exec(new IRedisSessionCallback() {
			@Override
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				try {
					jedis.del(enuserid.getBytes());
				} catch (Exception e) {
					log.error("从缓存服务器获取数据出错！", e);
				}
				return null;
			}
		});
	}
	
	private ICbillCodeCache() {
		
	}
	
	public static ICbillCodeCache getInstance() {
		return instance;
	}
	
}
