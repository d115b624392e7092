/*
 * Answers which product versions a company has bought. queryCorpVersion reads the company's
 * purchase rows that are not deleted and not expired, once per call. Every other method calls it
 * and then searches the returned codes, so each of them costs one query. queryKjgsVersion picks
 * between two edition codes, and queryKjgsBigVersion maps that pick to a larger version through a
 * shared map.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnListProcessor;
import com.cylaria.dzfservice.pub.IDzfServiceConst;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.service.sys.sys_power.IVersionMngService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 版本管理：公司购买的产品版本(ynt_buyversion 记录，未到期的)
 */
@Service("sys_funnodeversionserv")
@SuppressWarnings("unchecked")
public class VersionMngServiceImpl implements IVersionMngService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public String[] queryCorpVersion(String pk_corp) throws DZFWarpException {
		// A row counts while its end date is empty or not before today. Distinct collapses repeat
		// purchases of one product into one code.
		String sql = " select distinct pk_product from ynt_buyversion where pk_corp = ? and nvl(dr,0) = 0 "
				+ " and (denddate is null or denddate >= ?) ";
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		// Today's date is bound in its string form to compare with denddate.
		sp.addParam(new DZFDate().toString());
		List<String> list = (List<String>) singleObjectBO.executeQuery(sql, sp, new ColumnListProcessor());
		return list.toArray(new String[0]);
	}

	@Override
	public String queryKjgsVersion(String pk_corp) throws DZFWarpException {
		String[] products = queryCorpVersion(pk_corp);
		// Falls back to the standard edition whenever the QJB code is not among the purchases,
		// including when nothing has been bought.
		for (String product : products) {
			if (IDzfServiceConst.PRODUCT_KJGS_QJB.equals(product)) {
				return product;
			}
		}
		return IDzfServiceConst.PRODUCT_KJGS_BZB;
	}

	@Override
	public String queryKjgsBigVersion(String pk_corp) throws DZFWarpException {
		return IDzfServiceConst.versionMap.get(queryKjgsVersion(pk_corp));
	}

	@Override
	public DZFBoolean isChargeByProduct(String pk_corp, String ctypecode) throws DZFWarpException {
		// Exact, case-sensitive match on the product code; returns TRUE on the first hit.
		for (String product : queryCorpVersion(pk_corp)) {
			if (product.equals(ctypecode)) {
				return DZFBoolean.TRUE;
			}
		}
		return DZFBoolean.FALSE;
	}
}
