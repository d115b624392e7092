/*
 * Holds one trade account schema row for a company: its code and name, an operation date, and key
 * fields. It names table ynt_tdaccschema and key pk_trade_accountschema, with no parent.
 * EAModelHVO refers to a schema through a field with this same key name.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.Field.FieldValidate;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 行业科目方案（表ynt_tdaccschema）
 */
public class TdAccSchemaVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_trade_accountschema;// 主键
	private String pk_corp;// 公司
	/**
	 * The annotation carries a Chinese and an English message for an empty code; nothing in this
	 * class reads it.
	 */
	@FieldValidate("科目方案编码不能为空:accountcode is not null;")
	private String accountcode;// 科目方案编码
	@FieldValidate("科目方案名称不能为空:accname is not null;")
	private String accname;// 科目方案名称
	private Integer dr;
	/**
	 * DzfTypeUtils builds this from a Date with the Date constructor, from a number with the long
	 * constructor, and from anything else as text.
	 */
	private DZFDate doperatedate;// 操作日期
	private DZFDateTime ts;

	public String getPk_trade_accountschema() {
		return pk_trade_accountschema;
	}

	public void setPk_trade_accountschema(String pk_trade_accountschema) {
		this.pk_trade_accountschema = pk_trade_accountschema;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getAccountcode() {
		return accountcode;
	}

	public void setAccountcode(String accountcode) {
		this.accountcode = accountcode;
	}

	public String getAccname() {
		return accname;
	}

	public void setAccname(String accname) {
		this.accname = accname;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	public DZFDate getDoperatedate() {
		return doperatedate;
	}

	public void setDoperatedate(DZFDate doperatedate) {
		this.doperatedate = doperatedate;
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
		return "pk_trade_accountschema";
	}

	@Override
	public String getTableName() {
		return "ynt_tdaccschema";
	}
}
