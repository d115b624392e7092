package com.cylaria.service.platform.authorize;

import com.cylaria.model.platform.AuthorizeVO;
import com.cylaria.pub.DZFWarpException;

/**  
* 公众号授权管理
* @ClassName IPlatformAuthService
*/
public interface IPlatformAuthService {
	
	/**
	 * 保存或更新
	 * @param vo
	 */
	public void saveOrUpdate(AuthorizeVO vo) throws DZFWarpException;

	/**
	 * 删除对象
	 * @param authorizer_appid 授权方appid
	 * @throws DZFWarpException
	 */
	public void delete(String authorizer_appid) throws DZFWarpException;
	
	/**
	 * 查询微信公众号
	 * @param authorizer_appid 授权方appid
	 * @return
	 * @throws DZFWarpException
	 */
	public AuthorizeVO queryByAuthappid(String authorizer_appid) throws DZFWarpException;
	
	/**
	 * 根据条件查询
	 * @param authappid
	 * @param pk_corp
	 * @return
	 * @throws DZFWarpException
	 */
	public AuthorizeVO query(String authappid, String pk_corp) throws DZFWarpException;
	
}
