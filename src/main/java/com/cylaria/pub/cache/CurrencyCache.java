/*
 * Caches each corp's currency list in a soft-reference map as a pair of Redis stamp and array. The
 * stamp lives under one Redis key shared by all corps. get reads the stamp from Redis and serves
 * the local array when it matches the stored stamp. Otherwise it queries the BdCurrencyVO rows for
 * the corp, computes an MD5 of their bytes, writes that to Redis if it changed, and caches the
 * pair. remove drops the corp's local entry and the shared Redis stamp, which makes the next get
 * of any corp reload from the database.
 */
package com.cylaria.pub.cache;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.DataSourceFactory;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.framework.comn.IOUtils;
import com.cylaria.model.sys.sys_set.BdCurrencyVO;
import com.cylaria.pub.Field.SoftReferenceMap;
import com.cylaria.pub.MD516;
import com.cylaria.pub.Redis.IRedisCallback;
import com.cylaria.pub.Redis.RedisClient;
import com.cylaria.pub.StringUtil;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

public class CurrencyCache {

	private static CurrencyCache instance = new CurrencyCache();
	
	private SoftReferenceMap<String, Object[]> map = new SoftReferenceMap<String, Object[]>();
	
	private Logger log = Logger.getLogger(this.getClass());

	/**
	 * The corp argument is ignored, so every corp's local entry is checked against the same Redis
	 * stamp.
	 */
	private String getKey(String corp) {
		return "000001curr";
	}
	
	public BdCurrencyVO[] get(String userid, String corp) {
		BdCurrencyVO[] cvo = null;
		String corpacckey = getKey(corp);
		// The local map is keyed by the corp itself, while Redis holds only the shared stamp. Each
		// local entry is an array of {stamp, currencies}.
		Object[] objvalue = map.get(corp);
		// The Redis stamp is read on every call, before the local entry is trusted. A missing key
		// or a null connection yields null here.
		String key = (String) RedisClient.getInstance().exec(new IRedisCallback() {
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				byte[] bs = jedis.get(corpacckey.getBytes());
				if (bs == null) {
					return null;
				}
				return new String(bs);
			}
		});

		// Fast path: a non-empty Redis stamp equal to the stamp stored with this corp's entry
		// returns the cached array without touching the database.
		if (!StringUtil.isEmpty(key) && (objvalue != null && objvalue.length >1) && key.equals(objvalue[0])) {
			cvo = (BdCurrencyVO[]) objvalue[1];
		}else if ((objvalue != null && key != null&&objvalue.length >= 2 && objvalue[0] != null && objvalue[1] != null) && key.equals(objvalue[0])) {
			if(cvo.length == 0){
				cvo = get(userid, "000001");
			} 
		}else{
			// Inside the class-wide lock, the miss test is repeated on the values read before
			// locking. A miss is no entry, no stamp, an incomplete entry, or a stamp that differs
			// from the stored one.
			synchronized (CurrencyCache.class) {
				if ((objvalue == null || key == null||objvalue.length < 2 || objvalue[0] == null || objvalue[1] == null)||(objvalue != null && key != null&&!key.equals(objvalue[0]))) {
					DataSource ds = DataSourceFactory.getDataSource(userid, corp);
					SQLParameter sp = new SQLParameter();
					sp.addParam(corp);
					SingleObjectBO sob = new SingleObjectBO(ds);
					cvo = (BdCurrencyVO[]) sob.queryByCondition(BdCurrencyVO.class, "pk_corp=?", sp);
					// A null query result becomes an empty array, so the digest and the cached
					// entry are built from a non-null value.
					cvo = cvo == null ? new BdCurrencyVO[0] : cvo;
					try {
						// The stamp is an MD5 of the serialized array. Redis is written only when
						// there was no stamp or this digest differs from it, for example after the
						// corp's currency rows change.
						final String key1 = MD516.Md5(IOUtils.getBytes(cvo));
						if (key == null || !key1.equals(key)) {
							RedisClient.getInstance().exec(new IRedisCallback() {
								public Object exec(Jedis jedis) {
									if (jedis == null) {
										return null;
									}
									jedis.set(corpacckey.getBytes(), key1.getBytes());
									return null;
								}
							});
						}
						map.put(corp, new Object[]{key, cvo});
					} catch (Exception e) {
						log.error("缓存服务器连接失败", e);
					}
				}
			}
		}
		return cvo;
	}
	
	public void remove(String corp) {
		map.remove(corp);
		String corpacckey = getKey(corp);
		RedisClient.getInstance().exec(new IRedisCallback() {
			public Object exec(Jedis jedis) {
				if (jedis == null) {
					return null;
				}
				jedis.del(corpacckey.getBytes());
				return null;
			}
		});
	}
	
	/**
	 * Linear search through the corp's cached array by primary key. Returns null when pk is not
	 * found or the array is empty.
	 */
	public BdCurrencyVO get(String userid, String corp, String pk) {
		BdCurrencyVO[] bvo = get(userid, corp);
		for (int i=0, len = bvo == null ? 0 : bvo.length; i < len; i++) {
			if (bvo[i].getPrimaryKey().equals(pk)) {
				return bvo[i];
			}
		}
		return null;
	}
	
	private CurrencyCache() {}
	
	public static CurrencyCache getInstance() {
		return instance;
	}
}
