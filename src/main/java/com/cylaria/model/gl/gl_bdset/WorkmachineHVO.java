/*
 * Holds the header of a work-machine rule: owning company, code and name, applicable roles, a
 * validity window and the creator. Its IP/MAC rows are WorkmachineBVO objects whose pk_workmachine
 * holds this object's key. It reports table ynt_workmachine and key pk_workmachine to SuperVO and
 * has no parent.
 */
package com.cylaria.model.gl.gl_bdset;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;

/**
 * 工作机器规则（表头）
 */
public class WorkmachineHVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_workmachine;// 主键
	private String pk_corp;// 公司
	private String code;// 规则编码
	private String name;// 规则名称
	/**
	 * One String carries the keys of every applicable role; this class neither splits nor checks
	 * them, so callers agree on the format.
	 */
	private String pk_roles;// 适用角色（多个主键）
	/**
	 * begindate and enddate are independent DZFDate objects; nothing here checks that the start is
	 * on or before the end, or that either is set.
	 */
	private DZFDate begindate;// 有效期开始
	private DZFDate enddate;// 有效期结束
	private String coperatorid;// 制单人
	/**
	 * The creator's name is stored beside coperatorid, so it can differ from the current name of
	 * that user.
	 */
	private String coperatorname;// 制单人名称
	private DZFDate doperatedate;// 制单日期
	private Integer dr;

	public String getPk_workmachine() {
		return pk_workmachine;
	}

	public void setPk_workmachine(String pk_workmachine) {
		this.pk_workmachine = pk_workmachine;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPk_roles() {
		return pk_roles;
	}

	public void setPk_roles(String pk_roles) {
		this.pk_roles = pk_roles;
	}

	public DZFDate getBegindate() {
		return begindate;
	}

	public void setBegindate(DZFDate begindate) {
		this.begindate = begindate;
	}

	public DZFDate getEnddate() {
		return enddate;
	}

	public void setEnddate(DZFDate enddate) {
		this.enddate = enddate;
	}

	public String getCoperatorid() {
		return coperatorid;
	}

	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}

	public String getCoperatorname() {
		return coperatorname;
	}

	public void setCoperatorname(String coperatorname) {
		this.coperatorname = coperatorname;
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

	/**
	 * A header has no parent, so the parent key name is null.
	 */
	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_workmachine";
	}

	@Override
	public String getTableName() {
		return "ynt_workmachine";
	}
}
