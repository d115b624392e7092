package com.cylaria.service.sys.sys_charge;

import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.lang.DZFDate;

/**
 *  开票/财税等授权到期日接口
 */
public interface IChargeEnableService {
	/**
	 * 按类型查询授权到期日
	 * @param value
	 * @return
	 */
	public DZFDate queryByType(String value) throws DZFWarpException;
}
