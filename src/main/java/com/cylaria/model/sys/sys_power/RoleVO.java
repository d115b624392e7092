/*
 * Holds one role: code, name, owning company, type, seal flag, creator and creation date. It also
 * carries the company name for display and one comma-separated string of the function-node keys
 * assigned to the role. The SuperVO overrides report table sm_role, primary-key field pk_role and
 * no parent key.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 角色
 */
public class RoleVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary-key field; its name must stay equal to the string getPKFieldName returns.
	 */
	private String pk_role;
	private String role_code;// 角色编码
	private String role_name;// 角色名称
	private String pk_corp;// 公司
	/**
	 * Boxed Integer, so the role type is null until set, and unboxing it in a comparison throws
	 * NullPointerException.
	 */
	private Integer roletype;// 角色类型
	/**
	 * DZFBoolean rather than a primitive, so an unset seal flag is null and needs a null check
	 * before use.
	 */
	private DZFBoolean seal;// 是否封存
	private Integer resource_type;
	private String coperatorid;// 创建人
	private DZFDate doperatedate;// 创建日期
	private Integer dr;
	private DZFDateTime ts;
	private String corpnm;// 公司名称
	/**
	 * All assigned node keys sit in one string separated by commas. For example, a role with nodes
	 * A and B holds "A,B", and callers must split the string to get each key.
	 */
	private String funnodes;// 分配的功能节点主键(逗号分隔)

	public String getPk_role() {
		return pk_role;
	}

	public void setPk_role(String pk_role) {
		this.pk_role = pk_role;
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

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public Integer getRoletype() {
		return roletype;
	}

	public void setRoletype(Integer roletype) {
		this.roletype = roletype;
	}

	public DZFBoolean getSeal() {
		return seal;
	}

	public void setSeal(DZFBoolean seal) {
		this.seal = seal;
	}

	public Integer getResource_type() {
		return resource_type;
	}

	public void setResource_type(Integer resource_type) {
		this.resource_type = resource_type;
	}

	public String getCoperatorid() {
		return coperatorid;
	}

	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}

	public DZFDate getDoperatedate() {
		return doperatedate;
	}

	public void setDoperatedate(DZFDate doperatedate) {
		this.doperatedate = doperatedate;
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

	public String getCorpnm() {
		return corpnm;
	}

	public void setCorpnm(String corpnm) {
		this.corpnm = corpnm;
	}

	public String getFunnodes() {
		return funnodes;
	}

	public void setFunnodes(String funnodes) {
		this.funnodes = funnodes;
	}

	@Override
	public String getParentPKFieldName() {
		// Returns null, so no parent primary-key field is declared for sm_role.
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_role";
	}

	@Override
	public String getTableName() {
		return "sm_role";
	}
}
