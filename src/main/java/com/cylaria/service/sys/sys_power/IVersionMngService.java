package com.cylaria.service.sys.sys_power;

import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.lang.DZFBoolean;

/**
 * 版本管理服务接口
 */
public interface IVersionMngService {
	
	/**
	 * 查询公司所有版本信息
	 * @param pk_corp
	 * @return
	 * @throws DZFWarpException
	 */
	String[] queryCorpVersion(String pk_corp)throws DZFWarpException;
	
	/**
	 * 基于公司查询版本所属 用于会计公司版本文件夹查询
	 * @param pk_corp
	 * @return
	 * @throws DZFWarpException
	 */
	public String queryKjgsVersion(String pk_corp)throws DZFWarpException;
	
	/**
	 * 基于公司查询版本所属 用于会计公司查询版本
	 * @param pk_corp
	 * @return
	 * @throws DZFWarpException
	 */
	public String queryKjgsBigVersion(String pk_corp)throws DZFWarpException;
	
	/**
	 * 查看公司是否拥有权限
	 * @param pk_corp
	 * @param ctypecode
	 * @return
	 * @throws DZFWarpException
	 */
	public DZFBoolean isChargeByProduct(String pk_corp,String ctypecode)throws DZFWarpException;
}
