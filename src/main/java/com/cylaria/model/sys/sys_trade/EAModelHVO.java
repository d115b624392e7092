/*
 * Holds the header of an expense-claim voucher template for a company. It records the account
 * schema, a company nature, and an invoice type and a settlement method, each kept as code plus
 * name. Its lines are EAModelBVO rows, whose parent key field is named after this class's key,
 * pk_model_h. The table is ynt_eamodel_h.
 */
package com.cylaria.model.sys.sys_trade;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 报销单凭证模板主表（表ynt_eamodel_h），children为分录
 */
public class EAModelHVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_model_h;// 主键
	private String pk_corp;// 公司
	/**
	 * Named like TdAccSchemaVO's key field, which is how a template points at its account schema.
	 */
	private String pk_trade_accountschema;// 科目方案
	private String chargedeptname;// 公司性质
	private String vspstylecode;// 发票类型编码
	private String vspstylename;// 发票类型名称
	private String szstylecode;// 结算方式编码
	private String szstylename;// 结算方式名称
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_model_h() {
		return pk_model_h;
	}

	public void setPk_model_h(String pk_model_h) {
		this.pk_model_h = pk_model_h;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getPk_trade_accountschema() {
		return pk_trade_accountschema;
	}

	public void setPk_trade_accountschema(String pk_trade_accountschema) {
		this.pk_trade_accountschema = pk_trade_accountschema;
	}

	public String getChargedeptname() {
		return chargedeptname;
	}

	public void setChargedeptname(String chargedeptname) {
		this.chargedeptname = chargedeptname;
	}

	public String getVspstylecode() {
		return vspstylecode;
	}

	public void setVspstylecode(String vspstylecode) {
		this.vspstylecode = vspstylecode;
	}

	public String getVspstylename() {
		return vspstylename;
	}

	public void setVspstylename(String vspstylename) {
		this.vspstylename = vspstylename;
	}

	public String getSzstylecode() {
		return szstylecode;
	}

	public void setSzstylecode(String szstylecode) {
		this.szstylecode = szstylecode;
	}

	public String getSzstylename() {
		return szstylename;
	}

	public void setSzstylename(String szstylename) {
		this.szstylename = szstylename;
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
		// Null because the header is top level; the link runs upward from the lines, not down from
		// here.
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_model_h";
	}

	@Override
	public String getTableName() {
		return "ynt_eamodel_h";
	}
}
