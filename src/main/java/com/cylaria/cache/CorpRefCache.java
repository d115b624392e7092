/*
 * Caches each user's CorpVO array in a local SoftReferenceMap, while Redis holds only an MD5
 * digest of the serialized array. The Redis key is the user id plus "CORPREF". get hands back the
 * local array only when the digest in Redis equals the digest stored beside it. Deleting or
 * overwriting the Redis digest therefore makes the local copy unusable even while it is still in
 * the map.
 */
package com.cylaria.cache;

import com.cylaria.framework.comn.IOUtils;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.Field.SoftReferenceMap;
import com.cylaria.pub.MD516;
import com.cylaria.pub.Redis.IRedisCallback;
import com.cylaria.pub.Redis.RedisClient;
import com.cylaria.pub.StringUtil;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

/**
 * 公司关联关系访问缓存
 *
 */
public class CorpRefCache {

	private Logger log = Logger.getLogger(this.getClass());
	private static CorpRefCache fc = new CorpRefCache();
	/**
	 * Each value is a two-slot array: slot 0 is the digest string and slot 1 is the CorpVO[] it
	 * was computed from.
	 */
	private SoftReferenceMap<String, Object[]> map = new SoftReferenceMap<String, Object[]>();

	private String getKey(final String userid) {
		// String.valueOf turns a null id into "null", so a null user maps to the key "nullCORPREF"
		// and does not throw.
		return new StringBuilder(String.valueOf(userid)).append("CORPREF").toString();
	}

	@SuppressWarnings("unchecked")
	public CorpVO[] get(final String userid) {
		final String userkey = getKey(userid);
		Object[] objvalue = map.get(userid);
		String key = (String) RedisClient.getInstance().exec(new IRedisCallback() {

			@Override
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				byte[] bs = jedis.get(userkey.getBytes());
				if (bs == null) {
					return null;
				}
				return new String(bs);
			}
		});
		CorpVO[] cvo = null;
		// Returns null in each of these cases: no Jedis connection, no digest in Redis, no local
		// entry, or a digest that differs, for example after remove ran or another put stored a
		// different array.
		if (!StringUtil.isEmpty(key) && (objvalue != null && objvalue.length > 1 && key.equals(objvalue[0]))) {
			cvo = (CorpVO[]) objvalue[1];
		}
		return cvo;
	}

	@SuppressWarnings("unchecked")
	public void put(final String cuserid, CorpVO[] cvo) {
		final String userkey = getKey(cuserid);
		try {
			// The digest is taken over the serialized array, so arrays with equal content share a
			// digest. Any exception from serializing or hashing skips both the Redis write and the
			// local store and is only logged.
			final String key1 = MD516.Md5(IOUtils.getBytes(cvo));
			RedisClient.getInstance().exec(new IRedisCallback() {
				@Override
				public Object exec(Jedis jedis) {
					if (jedis == null) {
						return null;
					}
					// redis 中只存数据摘要，本地缓存的摘要与之一致时才视为有效
					jedis.set(userkey.getBytes(), key1.getBytes());
					return null;
				}
			});
			// The map entry is written after the Redis set. A get that runs in between finds
			// either the old pair or nothing, and so returns null or the old array.
			map.put(cuserid, new Object[] { key1, cvo });
		} catch (Exception e) {
			log.error("从缓存服务器获取数据出错！", e);
		}
	}

	public void remove(final String cuserid) {
		// Deleting the Redis key alone would already make get return null; dropping the local
		// entry also frees the array.
		map.remove(cuserid);
		final String userkey = getKey(cuserid);
		RedisClient.getInstance().exec(new IRedisCallback() {
			@Override
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				jedis.del(userkey.getBytes());
				return null;
			}
		});
	}

	private CorpRefCache() {
	}

	public static CorpRefCache getInstance() {
		return fc;
	}
}
