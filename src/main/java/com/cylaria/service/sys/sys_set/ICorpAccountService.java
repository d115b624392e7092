package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_power.DatatruansVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.lang.DZFBoolean;

/**
 * 会计公司购买的账户数、凭证产品
 */
public interface ICorpAccountService {

	// 购买记录：pk_corp 为购买的会计公司，usercount 为已购账户数合计
	public DatatruansVO queryBuyRecords(String pk_corp) throws DZFWarpException;

	// 校验已建账客户数是否超出购买的账户数，超出时返回提示
	public String checkCorpAccount(String pk_corp, Integer usercount, boolean isadd, String pk_corpk) throws DZFWarpException;

	// 是否已购买凭证产品
	public DZFBoolean hasBuyVoucher(String pk_corp) throws DZFWarpException;
}
