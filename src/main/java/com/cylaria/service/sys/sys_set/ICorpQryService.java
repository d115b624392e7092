/*
 * Declares a single lookup that takes a company pk and returns the topmost company as a CorpVO.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DZFWarpException;

public interface ICorpQryService {
	/**
	 * 获取最上级法人
	 * 
	 * @param pk_corp
	 * @return
	 */
	public CorpVO queryTopCorp(String pk_corp) throws DZFWarpException;
}
