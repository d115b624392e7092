/*
 * Links one user to one role within a company, in table sm_user_role keyed by pk_user_role.
 * ExUserRoleVOs reports the same table and key, so both types describe the same rows.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 用户角色
 */
public class UserRoleVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary-key field; its name must stay equal to the string getPKFieldName returns.
	 */
	private String pk_user_role;
	private String cuserid;// 用户
	private String pk_role;// 角色
	/**
	 * The company is stored next to user and role, so the same user-role pair can appear once per
	 * company.
	 */
	private String pk_corp;// 公司
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_user_role() {
		return pk_user_role;
	}

	public void setPk_user_role(String pk_user_role) {
		this.pk_user_role = pk_user_role;
	}

	public String getCuserid() {
		return cuserid;
	}

	public void setCuserid(String cuserid) {
		this.cuserid = cuserid;
	}

	public String getPk_role() {
		return pk_role;
	}

	public void setPk_role(String pk_role) {
		this.pk_role = pk_role;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	public DZFDateTime getTs() {
		return ts;
	}

	public void setTs(DZFDateTime ts) {
		this.ts = ts;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_user_role";
	}

	@Override
	public String getTableName() {
		return "sm_user_role";
	}
}
