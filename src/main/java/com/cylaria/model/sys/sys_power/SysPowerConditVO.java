/*
 * Bundles the filters of a permission query: company, creating company, user name, lock state,
 * role code, role name, role type and a few further values. It is bound to no table, since
 * getTableName, getPKFieldName and getParentPKFieldName all return null. It therefore only carries
 * input values.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;

/**
 * 权限查询条件
 */
public class SysPowerConditVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String corp_id;// 公司
	private String crtcorp_id;// 创建公司
	private String uname;// 用户名称
	/**
	 * Lock state is a String, not a boolean, so a filter left unset is null and callers compare
	 * text.
	 */
	private String ilock;// 锁定状态
	private String rolecd;// 角色编码
	private String rolenm;// 角色名称
	/**
	 * Boxed Integer: if the role type is never set it stays null instead of 0, so a caller can
	 * tell a missing filter from type 0.
	 */
	private Integer roletype;// 角色类型
	private Integer companyproperty;
	private String iaccount;
	private String idata;

	public String getCorp_id() {
		return corp_id;
	}

	public void setCorp_id(String corp_id) {
		this.corp_id = corp_id;
	}

	public String getCrtcorp_id() {
		return crtcorp_id;
	}

	public void setCrtcorp_id(String crtcorp_id) {
		this.crtcorp_id = crtcorp_id;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getIlock() {
		return ilock;
	}

	public void setIlock(String ilock) {
		this.ilock = ilock;
	}

	public String getRolecd() {
		return rolecd;
	}

	public void setRolecd(String rolecd) {
		this.rolecd = rolecd;
	}

	public String getRolenm() {
		return rolenm;
	}

	public void setRolenm(String rolenm) {
		this.rolenm = rolenm;
	}

	public Integer getRoletype() {
		return roletype;
	}

	public void setRoletype(Integer roletype) {
		this.roletype = roletype;
	}

	public Integer getCompanyproperty() {
		return companyproperty;
	}

	public void setCompanyproperty(Integer companyproperty) {
		this.companyproperty = companyproperty;
	}

	public String getIaccount() {
		return iaccount;
	}

	public void setIaccount(String iaccount) {
		this.iaccount = iaccount;
	}

	public String getIdata() {
		return idata;
	}

	public void setIdata(String idata) {
		this.idata = idata;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		// With no primary-key field named, this object has no key to identify a stored row.
		return null;
	}

	@Override
	public String getTableName() {
		return null;
	}
}
