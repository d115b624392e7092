package com.cylaria.service.sys.sys_power;

import com.cylaria.model.sys.sys_power.DataAccRelationVO;
import com.cylaria.model.sys.sys_power.DataCorpVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * 数据公司维护
 *
 */
public interface IDataCorpMute {
	
	/**
	 * 查询数据公司
	 * @return
	 * @throws DZFWarpException
	 */
	public List<DataCorpVO> queryDataCorp()throws DZFWarpException;
	
	/**
	 * 查询数据公司关联账户公司
	 * @param sysPowerConditVO
	 * @return
	 * @throws DZFWarpException
	 */
	List<DataAccRelationVO> queryAccountCorp(SysPowerConditVO sysPowerConditVO) throws DZFWarpException;
	
	/**
	 * 保存数据公司关联账户公司
	 * @param pk_corp
	 * @param list
	 * @throws DZFWarpException
	 */
	void saveAccountCorp(String pk_corp,List<DataAccRelationVO> list)throws DZFWarpException;
}
