package com.cylaria.service.sys.sys_set;

import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * Vendor records reuse CorpVO. updateCorpVO has no type parameter, unlike the AccountVO version.
 */
public interface IBDFactoryService {
	/**
	 * 根据id获取厂商信息
	 * 
	 * @param qryVO
	 * @return 厂商信息
	 * @throws DZFWarpException
	 */
	public CorpVO queryCorpPk(QueryParamVO qryVO) throws DZFWarpException;

	/**
	 * 获取厂商查询列表（主体信息，财务信息，税务信息，证照信息）
	 * 
	 * @param qryVO
	 * @return
	 * @throws DZFWarpException
	 */
	public CorpVO[] queryCorp(QueryParamVO qryVO) throws DZFWarpException;

	/**
	 * 新增厂商信息（管理员，业务，财务）
	 * 
	 * @param corpVO
	 * @return 返回新增成功的厂商信息
	 * @throws DZFWarpException
	 */
	public CorpVO insertCorpVO(CorpVO corpVO) throws DZFWarpException;

	/**
	 * 厂商修改保存（主体信息）
	 * 
	 * @param corpVO
	 * @throws DZFWarpException
	 */
	public void updateCorpVO(CorpVO corpVO) throws DZFWarpException;
	
	/**
	 * 获取厂商信息（用户授权厂商用）
	 * @param id
	 * @return
	 * @throws DZFWarpException
	 */
	public List<CorpVO> queryCorpByDZFUser(String id)
			throws DZFWarpException;

}
