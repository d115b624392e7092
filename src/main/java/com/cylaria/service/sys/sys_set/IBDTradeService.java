/*
 * Declares industry maintenance. It offers a count query and a page query meant to be used
 * together, lookup by key, a code and name uniqueness check, save and delete, and two shapes for
 * pickers: a tree and combo entries.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.pub.ComboBoxVO;
import com.cylaria.model.sys.sys_set.BDTradeVO;
import com.cylaria.pub.DZFWarpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业
 */
public interface IBDTradeService {

	// 查询总行数
	public int queryTotalRow(BDTradeVO paramvo) throws DZFWarpException;

	// 分页查询
	public List<BDTradeVO> queryTrade(BDTradeVO paramvo) throws DZFWarpException;

	public BDTradeVO queryByID(String pk_trade) throws DZFWarpException;

	// 编码、名称重复校验：不重复返回null，否则返回提示
	public String existCheck(BDTradeVO vo) throws DZFWarpException;

	public void save(BDTradeVO vo) throws DZFWarpException;

	public void delete(BDTradeVO vo) throws DZFWarpException;

	// 参照：按编码构成的行业树
	public List<BDTradeVO> queryRef(BDTradeVO paramvo) throws DZFWarpException;

	public ArrayList<ComboBoxVO> queryComboBox() throws DZFWarpException;
}
