package com.cylaria.service.gl.gl_bdset;

import com.cylaria.model.pub.LogQueryParamVO;
import com.cylaria.model.pub.LogRecordVo;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * 操作日志接口
 *
 */
public interface IOperatorLogService {
	
	/**
	 * 操作日志查询
	 * @param queryparam
	 * @return
	 * @throws DZFWarpException
	 */
	public List<LogRecordVo> query(LogQueryParamVO queryparam) throws DZFWarpException;
	
	/**
	 * 保存日志
	 * @param pk_corp
	 * @param pk_user
	 * @param vmodule
	 * @param ioptype
	 * @param vmemo
	 * @param ilevel
	 * @param msgadd
	 * @throws DZFWarpException
	 */
	public void saveLog(String pk_corp,String pk_user, String vmodule, Integer ioptype, String vmemo, Integer ilevel, String msgadd) throws DZFWarpException;


}
