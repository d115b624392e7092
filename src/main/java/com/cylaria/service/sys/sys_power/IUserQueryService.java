package com.cylaria.service.sys.sys_power;

import com.cylaria.model.pub.ComboBoxVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * comboid picks which list is built. queryComboxOne only lists the users of one corp.
 * queryComboxUsers is the back-office form keyed by user id.
 */
public interface IUserQueryService {

	/**
	 * combobox 
	 * @param comboid
	 * @param conditVo
	 * @return
	 * @throws DZFWarpException
	 */
	List<ComboBoxVO> queryCombox(String comboid,SysPowerConditVO conditVo)throws DZFWarpException;
	
	/**
	 * 根据公司主键，查询公司下面的用户
	 * @param pk_corp
	 * @return
	 * @throws DZFWarpException
	 */
	public List<ComboBoxVO> queryComboxOne(String pk_corp)throws DZFWarpException;

	/**
	 * 后台管理的combox 用户查询
	 * @param comboid
	 * @param userid
	 * @return
	 * @throws DZFWarpException
	 */
	public List<ComboBoxVO> queryComboxUsers(String comboid,String userid)throws DZFWarpException;
}
