/*
 * Declares maintenance of BDabstractsVO records scoped by a company pk: listing, parent listing,
 * lookup by id, save returning a VO, delete, and a code uniqueness check signalled through
 * DZFWarpException.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_set.BDabstractsVO;
import com.cylaria.pub.DZFWarpException;

public interface IBDabstractsService {

	// 摘要查询按照法人PK
	public BDabstractsVO[] query(String corpPk) throws DZFWarpException;

	// 根据主键查询
	public BDabstractsVO queryByID(String id) throws DZFWarpException;

	// 保存
	public BDabstractsVO save(BDabstractsVO vo) throws DZFWarpException;

	// 根据主键删除
	public void delete(BDabstractsVO vo) throws DZFWarpException;

	// 摘要编码不能重复
	public void existCheck(BDabstractsVO vo) throws DZFWarpException;

	// 查询父类摘要
	public BDabstractsVO[] queryParent(String corpPk) throws DZFWarpException;

}
