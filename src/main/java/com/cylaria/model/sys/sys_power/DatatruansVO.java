/*
 * Records one purchase made by an accounting company: the product type, the number of accounts,
 * the buy date and a memo. It maps to table ynt_datatruans keyed by pk_datatruans and declares no
 * parent key. Beyond getters and setters, it has no logic.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 会计公司的购买记录（账户数、凭证产品）
 */
public class DatatruansVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary-key field; its name must match the string getPKFieldName returns.
	 */
	private String pk_datatruans;
	private String pk_corp;// 购买的会计公司
	/**
	 * Boxed Integer, so it is null until set, and comparing it with == 1 after auto-unboxing
	 * throws NullPointerException when it is null.
	 */
	private Integer iproducttype;// 产品类型 1=账户 2=凭证
	/**
	 * Also boxed, so an unknown account count stays null instead of reading 0.
	 */
	private Integer usercount;// 账户数
	private DZFDate dbuydate;// 购买日期
	private String vmemo;// 备注
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_datatruans() {
		return pk_datatruans;
	}

	public void setPk_datatruans(String pk_datatruans) {
		this.pk_datatruans = pk_datatruans;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public Integer getIproducttype() {
		return iproducttype;
	}

	public void setIproducttype(Integer iproducttype) {
		this.iproducttype = iproducttype;
	}

	public Integer getUsercount() {
		return usercount;
	}

	public void setUsercount(Integer usercount) {
		this.usercount = usercount;
	}

	public DZFDate getDbuydate() {
		return dbuydate;
	}

	public void setDbuydate(DZFDate dbuydate) {
		this.dbuydate = dbuydate;
	}

	public String getVmemo() {
		return vmemo;
	}

	public void setVmemo(String vmemo) {
		this.vmemo = vmemo;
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
		return "pk_datatruans";
	}

	@Override
	public String getTableName() {
		return "ynt_datatruans";
	}
}
