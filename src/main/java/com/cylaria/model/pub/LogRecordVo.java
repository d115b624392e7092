/*
 * Holds one operation log entry: company, user, operation type, memo, level, IP address and
 * operation time. Unlike most objects in this package it extends SuperVO parameterized with its
 * own type. It reports table sys_operatelog and key pk_operatelog to SuperVO and has no parent.
 */
package com.cylaria.model.pub;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 操作日志
 */
public class LogRecordVo extends SuperVO<LogRecordVo> {

	private static final long serialVersionUID = 1L;

	private String pk_operatelog;

	private String pk_corp;

	private String pk_user;

	/**
	 * ioptype and ilevel are Integer codes; their meanings are not defined in this class, and null
	 * means not set.
	 */
	private Integer ioptype;

	private String vmemo;

	private Integer ilevel;

	/**
	 * The IP address is stored as a String with no format check.
	 */
	private String vip;

	/**
	 * doperatetime keeps date and time of the operation as a DZFDateTime.
	 */
	private DZFDateTime doperatetime;

	private Integer dr;

	private DZFDateTime ts;

	public String getPk_operatelog() {
		return pk_operatelog;
	}

	public void setPk_operatelog(String pk_operatelog) {
		this.pk_operatelog = pk_operatelog;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getPk_user() {
		return pk_user;
	}

	public void setPk_user(String pk_user) {
		this.pk_user = pk_user;
	}

	public Integer getIoptype() {
		return ioptype;
	}

	public void setIoptype(Integer ioptype) {
		this.ioptype = ioptype;
	}

	public String getVmemo() {
		return vmemo;
	}

	public void setVmemo(String vmemo) {
		this.vmemo = vmemo;
	}

	public Integer getIlevel() {
		return ilevel;
	}

	public void setIlevel(Integer ilevel) {
		this.ilevel = ilevel;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public DZFDateTime getDoperatetime() {
		return doperatetime;
	}

	public void setDoperatetime(DZFDateTime doperatetime) {
		this.doperatetime = doperatetime;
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
		return "pk_operatelog";
	}

	/**
	 * The table name uses the sys_ prefix, unlike the ynt_ tables of the other objects in this
	 * package.
	 */
	@Override
	public String getTableName() {
		return "sys_operatelog";
	}
}
