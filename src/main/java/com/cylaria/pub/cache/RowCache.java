/*
 * Two-level row cache. Each load reads the row's version from Redis and reuses the local VO only
 * if its stored version equals that version. Otherwise it reads the row from the database chosen
 * by userid and pk_corp, decodes the name field, and stores the VO with the current or newly
 * created version. remove drops the local copy and the Redis key, which makes every other node's
 * copy stale.
 */
package com.cylaria.pub.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.DataSourceFactory;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.Redis.IRedisCallback;
import com.cylaria.pub.Redis.RedisClient;

import redis.clients.jedis.Jedis;

/**
 * 按主键缓存一行VO：本机保存VO（名称字段已解码），Redis保存版本号，版本变了重新读库
 */
abstract class RowCache<T extends SuperVO> {

	/**
	 * Each value is {version, VO}; the version is null when Redis was unavailable at store time.
	 */
	private Map<String, Object[]> map = new ConcurrentHashMap<String, Object[]>();

	private Class<T> type;

	private String keyPrefix;

	private String nameField;

	RowCache(Class<T> type, String keyPrefix, String nameField) {
		this.type = type;
		this.keyPrefix = keyPrefix;
		this.nameField = nameField;
	}

	@SuppressWarnings("unchecked")
	protected T load(String pk, String userid, String pk_corp) {
		if (pk == null) {
			return null;
		}
		String key = keyPrefix + pk;
		String version = getVersion(key);
		Object[] value = map.get(pk);
		// Null matches null, so while Redis is off every local entry counts as current. It is not
		// reloaded on this node until remove.
		if (value != null && (version == null ? value[0] == null : version.equals(value[0]))) {
			// The cached VO itself is returned, so changes made by a caller are seen by later
			// loads.
			return (T) value[1];
		}
		T vo = (T) new SingleObjectBO(DataSourceFactory.getDataSource(userid, pk_corp)).queryByPrimaryKey(type, pk);
		// Missing rows are not cached, so a key with no row queries the database on every load.
		if (vo != null) {
			// Mode 1 decodes, and only the name field is decoded; other encoded fields stay as
			// stored.
			QueryDeCodeUtils.decKeyUtil(new String[] { nameField }, vo, 1);
			map.put(pk, new Object[] { createVersion(key, version), vo });
		}
		return vo;
	}

	public void remove(String pk) {
		map.remove(pk);
		// Deleting the version key means a node holding version v sees null on its next load. Null
		// no longer equals v, so that node reloads.
		final String key = keyPrefix + pk;
		RedisClient.getInstance().exec(new IRedisCallback() {
			@Override
			public Object exec(Jedis jedis) {
				return jedis == null ? null : jedis.del(key);
			}
		});
	}

	private static String getVersion(final String key) {
		return (String) RedisClient.getInstance().exec(new IRedisCallback() {
			@Override
			public Object exec(Jedis jedis) {
				return jedis == null ? null : jedis.get(key);
			}
		});
	}

	private static String createVersion(final String key, String version) {
		if (version != null) {
			return version;
		}
		return (String) RedisClient.getInstance().exec(new IRedisCallback() {
			@Override
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				// setnx keeps whichever value was written first, and reading it back makes nodes
				// that race here store the same version.
				jedis.setnx(key, String.valueOf(System.nanoTime()));
				return jedis.get(key);
			}
		});
	}
}
