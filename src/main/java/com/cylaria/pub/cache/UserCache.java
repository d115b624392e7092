/*
 * Single shared RowCache for user rows. The user id serves as both the primary key and the user
 * that selects the data source; "usercache" prefixes the Redis version key.
 */
package com.cylaria.pub.cache;

import com.cylaria.model.sys.sys_power.UserVO;

/**
 * 用户缓存：用户名已解码
 */
public class UserCache extends RowCache<UserVO> {

	private static UserCache instance = new UserCache();

	private UserCache() {
		super(UserVO.class, "usercache", "user_name");
	}

	public static UserCache getInstance() {
		return instance;
	}

	public UserVO get(String cuserid, String pk_corp) {
		return load(cuserid, cuserid, pk_corp);
	}
}
