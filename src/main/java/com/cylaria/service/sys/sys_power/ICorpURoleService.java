package com.cylaria.service.sys.sys_power;

import com.cylaria.model.sys.sys_power.CorpRoleVO;
import com.cylaria.pub.DZFWarpException;

import java.util.ArrayList;

/**
 * 按公司给人员分配角色
 */
public interface ICorpURoleService {

	/** 分配：已有的用户-角色-公司不重复保存 */
	public void saveRoleUser(String logincorp, CorpRoleVO[] vos) throws DZFWarpException;

	/** 查询公司下的用户角色 */
	public ArrayList<CorpRoleVO> queryUserPower(String logincorp, String[] corps) throws DZFWarpException;

	/** 删除一条用户角色 */
	public void delRoleUser(CorpRoleVO vo) throws DZFWarpException;

	/** 交接：把用户在公司下的角色交给接手人 */
	public void updateRoleUser(String logincorp, CorpRoleVO vo) throws DZFWarpException;
}
