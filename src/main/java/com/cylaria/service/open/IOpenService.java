package com.cylaria.service.open;

import com.cylaria.model.open.OpenRegisterVo;
import com.cylaria.pub.DZFWarpException;

/**
 * Both lookups take the registration appkey; querySerket returns the secret from the record
 * queryRegvo finds.
 */
public interface IOpenService {

	/**
	 * 获取加密密钥
	 * @param appkey  registerKey
	 * @return
	 * @throws DZFWarpException
	 */
	String querySerket(String appkey) throws DZFWarpException;

	/**
	 * 根据id获取注册信息
	 * @param appkey registerKey
	 * @return 注册信息
	 * @throws DZFWarpException exception
	 */
	OpenRegisterVo queryRegvo(String appkey) throws DZFWarpException;
}
