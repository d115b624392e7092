/*
 * Reads a customer's tax rates and the tax report templates that apply to it. Tax rates fall back
 * to those stored under the fixed key "000001" when the customer has none of its own. Templates
 * are filtered by the customer's province and chargedeptname, and a template may leave either one
 * empty to apply everywhere.
 */
package com.cylaria.service.sys.sys_set.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.gl.taxrpt.TaxRptTempletVO;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.CorpTaxInfoVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.service.sys.sys_set.ICorpTaxService;

/**
 * 客户税务信息
 */
@Service("corpTaxact")
public class CorpTaxServiceImpl implements ICorpTaxService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public CorpTaxInfoVO[] queryCorpTaxInfo(CorpVO corpvo) throws DZFWarpException {
		CorpTaxInfoVO[] vos = queryTaxInfo(corpvo.getPk_corp());
		// A null result and an empty result both trigger the fallback.
		if (vos == null || vos.length == 0) {
			// 客户没有自己的税率时取集团默认
			vos = queryTaxInfo("000001");
		}
		return vos;
	}

	private CorpTaxInfoVO[] queryTaxInfo(String pk_corp) {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		return (CorpTaxInfoVO[]) singleObjectBO.queryByCondition(CorpTaxInfoVO.class,
				" nvl(dr,0) = 0 and pk_corp = ? order by taxcode", sp);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<TaxRptTempletVO> queryCorpTaxRpt(QueryParamVO paramvo) throws DZFWarpException {
		CorpVO corpvo = (CorpVO) singleObjectBO.queryByPrimaryKey(CorpVO.class, paramvo.getPk_corp());
		// A missing customer raises a BusinessException.
		if (corpvo == null) {
			throw new BusinessException("该数据不存在，或已被删除！");
		}
		// 全国通用的模板，加上客户所在省份、纳税人资格适用的模板
		SQLParameter sp = new SQLParameter();
		sp.addParam(corpvo.getVprovince());
		sp.addParam(corpvo.getChargedeptname());
		// A customer with no province never matches location = ?, so it gets only the templates
		// whose location is empty. chargedeptname works the same way.
		return (List<TaxRptTempletVO>) singleObjectBO.retrieveByClause(TaxRptTempletVO.class,
				" nvl(dr,0) = 0 and (location is null or location = ?) and (chargedeptname is null or chargedeptname = ?) order by orderno", sp);
	}
}
