/*
 * Adds display fields to the user-role link: role code and name, user code and name, company name
 * and a previous user id. It overrides no table, key or parent-key method, so whatever UserRoleVO
 * returns for those applies here. CorpVO keeps these objects in corpRoleVos.
 */
package com.cylaria.model.sys.sys_power;

/**
 * 公司用户角色(分配)
 */
public class CorpRoleVO extends UserRoleVO {

	private static final long serialVersionUID = 1L;

	private String role_code;// 角色编码
	private String role_name;// 角色名称
	private String user_code;// 用户编码
	private String user_name;// 用户名称
	/**
	 * Separate from CorpVO's unitname; setting one does not change the other.
	 */
	private String unitname;// 公司名称
	private String cduserid;// 原用户

	public String getRole_code() {
		return role_code;
	}

	public void setRole_code(String role_code) {
		this.role_code = role_code;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public String getUser_code() {
		return user_code;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public String getCduserid() {
		return cduserid;
	}

	public void setCduserid(String cduserid) {
		this.cduserid = cduserid;
	}
}
