/*
 * Queries and saves permission assignments for a data company or another company, keyed by the
 * company id.
 */
package com.cylaria.service.sys.sys_power;

import com.cylaria.model.sys.sys_power.AssendVO;
import com.cylaria.model.sys.sys_power.ExUserVO;
import com.cylaria.pub.DZFWarpException;

/**
 * 基于数据公司/其他公司  权限分配
 */
public interface IPowerDataManipulate {
	
	public AssendVO queryAssendVOs(String corpid)throws DZFWarpException;
	
	public void savePowerVOs(ExUserVO[] excorpVoArr) throws DZFWarpException;
	
}
