/*
 * Keeps the currency table behind a small service: reads go straight to the database through the
 * shared SingleObjectBO, and every write is followed by dropping the owning company's entry from
 * CurrencyCache so the next cached read reloads from the table.
 */
package com.cylaria.service.sys.sys_set.impl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.sys_set.BdCurrencyVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.cache.CurrencyCache;
import com.cylaria.service.sys.sys_set.IBDCurrencyService;

@Service("sys_currentserv")
public class BDCurrencyServiceImpl implements IBDCurrencyService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public BdCurrencyVO[] queryCurrency() throws DZFWarpException {
		// Rows with a null dr count as not deleted because of nvl, and the result is sorted by
		// currency code; an empty SQLParameter is passed since the condition has no placeholders.
		return (BdCurrencyVO[]) singleObjectBO.queryByCondition(BdCurrencyVO.class,
				" nvl(dr,0) = 0 order by currencycode", new SQLParameter());
	}

	@Override
	public void save(BdCurrencyVO vo) throws DZFWarpException {
		// The row is stored first and the cache entry is dropped second, so if saveObject throws,
		// the cache keeps its current entry.
		singleObjectBO.saveObject(vo.getPk_corp(), vo);
		CurrencyCache.getInstance().remove(vo.getPk_corp());
	}

	@Override
	public void delete(BdCurrencyVO vo) throws DZFWarpException {
		singleObjectBO.deleteObject(vo);
		// Invalidation is keyed by the row's pk_corp, so the VO passed in must carry its company
		// key as well as its primary key.
		CurrencyCache.getInstance().remove(vo.getPk_corp());
	}

	@Override
	public BdCurrencyVO queryByID(String pk_currency) throws DZFWarpException {
		return (BdCurrencyVO) singleObjectBO.queryByPrimaryKey(BdCurrencyVO.class, pk_currency);
	}
}
