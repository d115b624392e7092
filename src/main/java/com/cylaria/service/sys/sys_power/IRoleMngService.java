/*
 * Contract for role maintenance: saving, updating, deleting and sealing roles, checking code
 * uniqueness, looking roles up, and assigning function nodes to roles. Updates, deletes and
 * sealing also receive the acting user.
 */
package com.cylaria.service.sys.sys_power;

import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * 角色管理
 */
public interface IRoleMngService {

	public RoleVO save(RoleVO vo) throws DZFWarpException;

	public void update(RoleVO vo, UserVO uservo) throws DZFWarpException;

	/** 按条件查询公司可见的角色 */
	public List<RoleVO> query(SysPowerConditVO qvo) throws DZFWarpException;

	/** 查询可分配权限的角色(本公司、未封存) */
	public List<RoleVO> queryPowerRole(SysPowerConditVO qvo) throws DZFWarpException;

	public void delete(RoleVO vo, UserVO uservo) throws DZFWarpException;

	/** 角色编码是否已存在 */
	public boolean exist(RoleVO vo) throws DZFWarpException;

	/**
	 * Loads a single role by its primary key.
	 */
	public RoleVO queryRoleByID(String pk_role) throws DZFWarpException;

	/** 角色可分配的功能节点，已分配的带pk_power */
	public SysFunNodeVO[] queryFunNode(String pk_role, Integer roletype, CorpVO corpvo) throws DZFWarpException;

	/** 角色可分配的功能节点(会计工厂)，已分配的带pk_power */
	public SysFunNodeVO[] queryFunNode(String pk_role, Integer roletype, String pk_corp, String pk_creatcorp)
			throws DZFWarpException;

	/** 给角色分配功能节点 */
	public void sign(String pk_corp, RoleVO vo) throws DZFWarpException;

	/** 封存/启用 */
	public void updateSeal(RoleVO vo, UserVO uservo) throws DZFWarpException;

	/**
	 * Takes a condition string rather than a parameter object.
	 */
	public RoleVO[] queryByCondition(String where) throws DZFWarpException;
}
