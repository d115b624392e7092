/*
 * Declares a service, extending IBgPubServices, that returns the BdTradeAssetCheckVO list for a
 * given trade account schema and type.
 */
package com.cylaria.service.sys.sys_trade;

import com.cylaria.model.sys.sys_trade.BdTradeAssetCheckVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.service.pub.IBgPubServices;

import java.util.List;

public interface IHyAssetCheckService extends IBgPubServices {

	/**
	 * 查询可调整内容集合
	 * @return
	 * @throws com.cylaria.pub.DZFWarpException
	 */
	List<BdTradeAssetCheckVO> queryAssCheckVOs(String pk_trade_accountschema, String type)  throws DZFWarpException;

}
