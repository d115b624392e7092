/*
 * Single shared RowCache for company rows keyed by pk_corp; pk_corp also selects the data source.
 * The "corpcache" prefix forms the Redis version key.
 */
package com.cylaria.pub.cache;

import com.cylaria.model.sys.sys_power.CorpVO;

/**
 * 公司缓存：名称已解码，电话仍为存放的编码
 */
public class CorpCache extends RowCache<CorpVO> {

	private static CorpCache instance = new CorpCache();

	private CorpCache() {
		super(CorpVO.class, "corpcache", "unitname");
	}

	public static CorpCache getInstance() {
		return instance;
	}

	public CorpVO get(String userid, String pk_corp) {
		return load(pk_corp, userid, pk_corp);
	}
}
