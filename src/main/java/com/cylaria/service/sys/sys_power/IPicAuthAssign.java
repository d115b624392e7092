package com.cylaria.service.sys.sys_power;

import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.AuthAssignVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;
import java.util.Map;

/**
 * 图片授权分派
 */
public interface IPicAuthAssign {

	/**
	 * 查询当前公司，下级公司中同一拥有图片权限的公司VO
	 * @param pk_corp
	 * @param userid
	 * @return
	 * @throws DZFWarpException
	 */
	public CorpVO[] queryAuthAssignCorp(String pk_corp,String userid)throws DZFWarpException;
	
	/**
	 * 查询当前公司，下级公司中同一拥有图片权限的账户VO
	 * @param qvo
	 * @return
	 * @throws DZFWarpException
	 */
	public CorpVO[] queryAuthAssignAccount(QueryParamVO qvo)throws DZFWarpException;
	
	/**
	 * 保存
	 * @param userid
	 * @param authase
	 * @return
	 * @throws DZFWarpException
	 */
	public AuthAssignVO[] updateVOArr(String userid,Map<String, AuthAssignVO[]> authase)throws DZFWarpException ;
	
	/**
	 * 删除
	 * @param vo
	 * @param currpayid
	 * @throws DZFWarpException
	 */
	public void delete(AuthAssignVO vo,String currpayid)throws DZFWarpException ;
	
	/**
	 * 查询当前用户的图片授权
	 * @param pkcorp
	 * @param pk_user
	 * @return
	 * @throws DZFWarpException
	 */
	public List<AuthAssignVO> quyerByPkcorp(String pkcorp,String pk_user)throws DZFWarpException ;
	

	/**
	 * 查询用户
	 * @param qvo
	 * @param pk_corp 当前账户id
	 * @return
	 * @throws DZFWarpException
	 */
	public List<UserVO> queryUserByLevel(QueryParamVO qvo, String pk_corp) throws DZFWarpException ;

}
