package com.cylaria.pub.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.DataSourceFactory;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.cache.CorpCache.VersionStamp;

/**
 * 用户缓存：本机保存VO（用户名已解码），Redis保存版本号，版本变了重新读库
 */
public class UserCache {

	private static UserCache instance = new UserCache();

	private Map<String, Object[]> map = new ConcurrentHashMap<String, Object[]>();

	private UserCache() {
	}

	public static UserCache getInstance() {
		return instance;
	}

	private static String getKey(String cuserid) {
		return "usercache" + cuserid;
	}

	public UserVO get(String cuserid, String pk_corp) {
		if (cuserid == null) {
			return null;
		}
		String version = VersionStamp.get(getKey(cuserid));
		Object[] value = map.get(cuserid);
		if (value != null && (version == null ? value[0] == null : version.equals(value[0]))) {
			return (UserVO) value[1];
		}
		UserVO vo = (UserVO) new SingleObjectBO(DataSourceFactory.getDataSource(cuserid, pk_corp)).queryByPrimaryKey(UserVO.class, cuserid);
		if (vo != null) {
			QueryDeCodeUtils.decKeyUtil(new String[] { "user_name" }, vo, 1);
			map.put(cuserid, new Object[] { VersionStamp.create(getKey(cuserid), version), vo });
		}
		return vo;
	}

	public void remove(String cuserid) {
		map.remove(cuserid);
		VersionStamp.remove(getKey(cuserid));
	}
}
