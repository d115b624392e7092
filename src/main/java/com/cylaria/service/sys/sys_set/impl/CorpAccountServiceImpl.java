/*
 * Checks a company's purchase records in ynt_datatruans against its use. Purchased account counts
 * are summed for product type 1. checkCorpAccount compares a count passed in by the caller with
 * the number of customers that already have accounts. hasBuyVoucher only tests whether any type 2
 * record exists.
 */
package com.cylaria.service.sys.sys_set.impl;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.sys.sys_power.DatatruansVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.service.sys.sys_set.ICorpAccountService;

/**
 * 会计公司购买记录（ynt_datatruans）：iproducttype 1=账户 2=凭证产品
 */
@Service("corpAccountServiceImpl")
public class CorpAccountServiceImpl implements ICorpAccountService {

	private static final int PRODUCT_ACCOUNT = 1;

	private static final int PRODUCT_VOUCHER = 2;

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public DatatruansVO queryBuyRecords(String pk_corp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		sp.addParam(PRODUCT_ACCOUNT);
		// Sums usercount over all undeleted account purchases, so several purchases add up; with
		// none the result is 0.
		BigDecimal count = (BigDecimal) singleObjectBO.executeQuery(
				"select nvl(sum(usercount),0) from ynt_datatruans where pk_corp = ? and iproducttype = ? and nvl(dr,0) = 0 ", sp,
				new ColumnProcessor());
		DatatruansVO vo = new DatatruansVO();
		vo.setPk_corp(pk_corp);
		vo.setIproducttype(PRODUCT_ACCOUNT);
		vo.setUsercount(count == null ? 0 : count.intValue());
		return vo;
	}

	@Override
	public String checkCorpAccount(String pk_corp, Integer usercount, boolean isadd, String pk_corpk)
			throws DZFWarpException {
		StringBuilder sql = new StringBuilder();
		// Counts the customers under this parent that have an account built, leaving out rows
		// marked as accounting companies.
		sql.append("select count(1) from bd_corp where fathercorp = ? and ishasaccount = 'Y' and nvl(isaccountcorp,'N') = 'N' and nvl(dr,0) = 0 ");
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		// Excludes the customer being processed so it is not counted against itself.
		if (!StringUtil.isEmpty(pk_corpk)) {
			sql.append(" and pk_corp <> ? ");
			sp.addParam(pk_corpk);
		}
		int used = ((BigDecimal) singleObjectBO.executeQuery(sql.toString(), sp, new ColumnProcessor())).intValue();
		int bought = usercount == null ? 0 : usercount;
		// With 5 bought and 5 used, adding one gives 6 > 5 and the message comes back. Without
		// isadd, 5 > 5 is false and null means there are enough accounts. A null usercount counts
		// as 0 bought.
		if (used + (isadd ? 1 : 0) > bought) {
			return "已购买账户数" + bought + "个，已建账" + used + "个，账户数不足，请购买后再建账";
		}
		return null;
	}

	@Override
	public DZFBoolean hasBuyVoucher(String pk_corp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		sp.addParam(PRODUCT_VOUCHER);
		return new DZFBoolean(singleObjectBO.isExists(pk_corp,
				"select 1 from ynt_datatruans where pk_corp = ? and iproducttype = ? and nvl(dr,0) = 0 ", sp));
	}
}
