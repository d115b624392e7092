/*
 * Declares read-only tax queries for one customer: its tax types and rates, and the tax return
 * templates that apply to it.
 */
package com.cylaria.service.sys.sys_set;

import java.util.List;

import com.cylaria.model.gl.taxrpt.TaxRptTempletVO;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.CorpTaxInfoVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DZFWarpException;

public interface ICorpTaxService {

	// 客户的税种税率
	public CorpTaxInfoVO[] queryCorpTaxInfo(CorpVO corpvo) throws DZFWarpException;

	// 客户适用的纳税申报表模板
	public List<TaxRptTempletVO> queryCorpTaxRpt(QueryParamVO paramvo) throws DZFWarpException;
}
