/*
 * Declares currency maintenance on BdCurrencyVO: listing all, saving, deleting and a single lookup
 * by pk_currency, each able to raise DZFWarpException.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_set.BdCurrencyVO;
import com.cylaria.pub.DZFWarpException;

public interface IBDCurrencyService {
	// 查询币种集合
	public BdCurrencyVO[] queryCurrency() throws DZFWarpException;

	// 保存新增币种
	public void save(BdCurrencyVO vo) throws DZFWarpException;
	
	// 按主键删除币种
	public void delete(BdCurrencyVO vo) throws DZFWarpException;

	// 按主键查询币种
	public BdCurrencyVO queryByID(String pk_currency) throws DZFWarpException;

}
