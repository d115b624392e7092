/*
 * Declares parameter storage per company id on YntParameterSet: save, list all, lookup by code,
 * value by code and lookup by several codes. The several-codes method takes the codes first and
 * corpid second, the reverse of the single-code lookups.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_set.YntParameterSet;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

public interface IParameterSetService {

	// 保存参数
	public void saveParamter(String corpId, YntParameterSet para) throws DZFWarpException;

	// 查询参数
	public List<YntParameterSet> queryParamter(String corpId) throws DZFWarpException;

	// 按参数编码查询
	public YntParameterSet queryParamterbyCode(String corpid, String code) throws DZFWarpException;

	// 按参数编码获取值
	public String queryParamterValueByCode(String corpid, String code) throws DZFWarpException;

	// 按参数编码获取
	public YntParameterSet[] queryParamterbyCodes(String[] code, String corpid) throws DZFWarpException;

}
