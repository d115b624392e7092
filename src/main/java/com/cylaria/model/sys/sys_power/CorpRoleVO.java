package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 公司用户角色(分配)
 */
public class CorpRoleVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_user_role;
	private String cuserid;// 用户
	private String pk_role;// 角色
	private String pk_corp;// 公司
	private Integer dr;
	private DZFDateTime ts;
	private String role_code;// 角色编码
	private String role_name;// 角色名称
	private String user_code;// 用户编码
	private String user_name;// 用户名称
	private String unitname;// 公司名称
	private String cduserid;// 原用户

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
