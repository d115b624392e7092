/*
 * Declares company maintenance on AccountVO (query, insert, update) and a tree query on CorpVO.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

public interface IDataCenterService {

	public AccountVO[] queryCorp(QueryParamVO qryVO) throws DZFWarpException;

	public AccountVO insertCorpVO(AccountVO corpVO) throws DZFWarpException;

	public void updateCorpVO(AccountVO corpVO) throws DZFWarpException;

	/**
	 * Returns nothing and receives the CorpVO list as an argument together with the union key.
	 */
	public void queryTreeCorpVO(String unionPk, List<CorpVO> unionList) throws DZFWarpException;
}
