/*
 * Records one binding between a role and a company in table sm_role_corp_alloc, keyed by
 * pk_role_corp_alloc, with an assign flag and the number of users in the company. The public
 * fields can be read directly as well as through the accessors. The key field is set by the
 * one-argument constructor or by setPrimaryKey.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;

/**
 *@description 角色和企业绑定关系
 */
public class RoleCorpAllocVO extends SuperVO {

	/**
	 * 主键
	 */
	public String pk_role_corp_alloc;
	
	/**
	 * 企业主键
	 */
	public String pk_corp;
	
	/**
	 * 角色主键
	 */
	public String pk_role;
	
	/**
	 * 是否赋权
	 */
	public DZFBoolean role_assign_flag;
	
	/**
	 * 企业下用户的个数
	 */
	public Integer usercount;

	/**
	 * 获取企业主键
	 * @return
	 */
	public String getPk_corp() {
		return pk_corp;
	}

	/**
	 * 获取角色主键
	 * @return
	 */
	public String getPk_role() {
		return pk_role;
	}

	/**
	 * 获取角色赋权标志
	 * @return
	 */
	public DZFBoolean getRole_assign_flag() {
		return role_assign_flag;
	}

	/**
	 * 获取公司用户的个数
	 * @return
	 */
	public Integer getUsercount() {
		return usercount;
	}

	/**
	 * 设置企业主键
	 * @param newPk_corp
	 */
	public void setPk_corp(String newPk_corp) {
		this.pk_corp = newPk_corp;
	}

	/**
	 * 设置角色主键
	 * @param newPk_role
	 */
	public void setPk_role(String newPk_role) {
		this.pk_role = newPk_role;
	}

	/**
	 * 设置角色赋权标志
	 * @param newRole_assign_flag
	 */
	public void setRole_assign_flag(DZFBoolean newRole_assign_flag) {
		this.role_assign_flag = newRole_assign_flag;
	}

	/**
	 * 设置公司用户的个数
	 * @param newUsercount
	 */
	public void setUsercount(Integer newUsercount) {
		this.usercount = newUsercount;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_role_corp_alloc";
	}

	@Override
	public String getTableName() {
		return "sm_role_corp_alloc";
	}

	/**
	 * Leaves every field null until the setters fill them.
	 */
	public RoleCorpAllocVO() {
		super();
	}

	/**
	 * Sets only the key, so the other fields stay null.
	 */
	public RoleCorpAllocVO(String newPk_role_corp_alloc) {
		super();
		this.pk_role_corp_alloc = newPk_role_corp_alloc;
	}

	@Override
	public String getPrimaryKey() {
		// Reads the same field that getPKFieldName names, so key-based saves and this getter
		// agree.
		return pk_role_corp_alloc;
	}

	@Override
	public void setPrimaryKey(String newPk_role_corp_alloc) {
		this.pk_role_corp_alloc = newPk_role_corp_alloc;
	}

	public String getEntityName() {
		// The entity name is not the table name.
		return "RoleCorpAlloc";
	}
}
