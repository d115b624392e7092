/*
 * Declares maintenance of industry account schemes: list all, look up by key, check code and name
 * uniqueness, save and delete.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_set.TdAccSchemaVO;
import com.cylaria.pub.DZFWarpException;

/**
 * 行业科目方案
 */
public interface ITdAccSchemaService {

	public TdAccSchemaVO[] query() throws DZFWarpException;

	// 编码、名称重复校验：不重复返回null，否则返回提示
	public String existCheck(TdAccSchemaVO vo) throws DZFWarpException;

	public void save(TdAccSchemaVO vo) throws DZFWarpException;

	public TdAccSchemaVO querybyid(String pk) throws DZFWarpException;

	public void delete(TdAccSchemaVO vo) throws DZFWarpException;
}
