package com.cylaria.service.gl.gl_bdset;

import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.service.pub.LogRecordEnum;

import java.util.List;

/**
 * 操作类型接口
 *
 */
public interface IOperatorType {
	
	/**
	 * 操作类型查询
	 * @param corpVo
	 * @return
	 * @throws DZFWarpException
	 */
	public List<LogRecordEnum> getLogEnum(CorpVO corpVo) throws DZFWarpException;
	
	/**
	 * 操作人员
	 * @param pk_corp
	 * @return
	 * @throws DZFWarpException
	 */
	public List<UserVO> getListUservo(String pk_corp) throws DZFWarpException;

}
