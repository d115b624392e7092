package com.cylaria.pub.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.DataSourceFactory;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.Redis.IRedisCallback;
import com.cylaria.pub.Redis.RedisClient;

import redis.clients.jedis.Jedis;

/**
 * 公司缓存：本机保存VO（名称已解码，电话仍为存放的编码），Redis保存版本号，版本变了重新读库
 */
public class CorpCache {

	private static CorpCache instance = new CorpCache();

	private Map<String, Object[]> map = new ConcurrentHashMap<String, Object[]>();

	private CorpCache() {
	}

	public static CorpCache getInstance() {
		return instance;
	}

	private static String getKey(String pk_corp) {
		return "corpcache" + pk_corp;
	}

	public CorpVO get(String userid, String pk_corp) {
		if (pk_corp == null) {
			return null;
		}
		String version = VersionStamp.get(getKey(pk_corp));
		Object[] value = map.get(pk_corp);
		if (value != null && (version == null ? value[0] == null : version.equals(value[0]))) {
			return (CorpVO) value[1];
		}
		CorpVO vo = (CorpVO) new SingleObjectBO(DataSourceFactory.getDataSource(userid, pk_corp)).queryByPrimaryKey(CorpVO.class, pk_corp);
		if (vo != null) {
			QueryDeCodeUtils.decKeyUtil(new String[] { "unitname" }, vo, 1);
			map.put(pk_corp, new Object[] { VersionStamp.create(getKey(pk_corp), version), vo });
		}
		return vo;
	}

	public void remove(String pk_corp) {
		map.remove(pk_corp);
		VersionStamp.remove(getKey(pk_corp));
	}

	/** Redis中的版本号 */
	static class VersionStamp {

		static String get(final String key) {
			return (String) RedisClient.getInstance().exec(new IRedisCallback() {
				@Override
				public Object exec(Jedis jedis) {
					return jedis == null ? null : jedis.get(key);
				}
			});
		}

		static String create(final String key, String version) {
			if (version != null) {
				return version;
			}
			return (String) RedisClient.getInstance().exec(new IRedisCallback() {
				@Override
				public Object exec(Jedis jedis) {
					if (jedis == null) {
						return null;
					}
					jedis.setnx(key, String.valueOf(System.nanoTime()));
					return jedis.get(key);
				}
			});
		}

		static void remove(final String key) {
			RedisClient.getInstance().exec(new IRedisCallback() {
				@Override
				public Object exec(Jedis jedis) {
					return jedis == null ? null : jedis.del(key);
				}
			});
		}
	}
}
