package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DZFWarpException;

/**
 * 公司档案新增
 */
public interface ICorp {

	/**
	 * 新增公司：生成公司编码(设到corpVO上)并保存
	 * 
	 * @param corpVO
	 * @param roleids 未用，可为null
	 * @return 新公司主键
	 * @throws DZFWarpException
	 */
	public String insertCorp(CorpVO corpVO, String[] roleids) throws DZFWarpException;
}
