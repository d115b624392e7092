/*
 * Holds one accounting subject of a company: its code, name, level, kind, direction, leaf and seal
 * flags, currency and foreign-currency settings, and a value for auxiliary accounting. It reports
 * table ynt_cpaccount and key pk_corp_account to SuperVO and has no parent. All fields are plain
 * values with no checks, and each boxed or DZFBoolean field starts as null until it is set.
 */
package com.cylaria.model.gl.gl_bdset;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;

/**
 * 公司科目
 */
public class YntCpaccountVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_corp_account;// 主键
	private String pk_corp_accountschema;// 科目方案
	private String pk_corp;// 公司
	private String coperatorid;// 制单人
	/**
	 * The creation date is a String here, while several other objects in this package use DZFDate
	 * for the same kind of field, so callers convert it themselves.
	 */
	private String doperatedate;// 制单日期
	private String accountcode;// 科目编码
	private String accountname;// 科目名称
	/**
	 * Level, kind and direction are Integer codes whose values are not defined in this class; null
	 * means not set.
	 */
	private Integer accountlevel;// 科目级次
	private Integer accountkind;// 科目类别
	private Integer direction;// 方向
	/**
	 * The DZFBoolean flags from here on start as null, so a reader tests for null before treating
	 * a flag as false.
	 */
	private DZFBoolean isleaf;// 是否末级
	private String fullname;// 科目全称
	private DZFBoolean bisseal;// 是否封存
	/**
	 * pk_currency and currname describe the subject's currency; the exc_ fields below hold a
	 * separate foreign-currency key, code and name next to the iswhhs flag.
	 */
	private String pk_currency;// 币种
	private String currname;// 币种名称
	private DZFBoolean isnum;// 数量核算
	private DZFBoolean isadjust;// 期末调汇
	private DZFBoolean issyscode;// 系统科目
	private DZFBoolean iswhhs;// 外汇核算
	private String exc_pk_currency;// 外币主键
	private String exc_crycode;// 外币编码
	private String exc_cryname;// 外币名称
	/**
	 * Unlike the other flags this one is a String, so its content is not limited to true or false
	 * by the type.
	 */
	private String isfzhs;// 辅助核算

	public String getPk_corp_account() {
		return pk_corp_account;
	}

	public void setPk_corp_account(String pk_corp_account) {
		this.pk_corp_account = pk_corp_account;
	}

	public String getPk_corp_accountschema() {
		return pk_corp_accountschema;
	}

	public void setPk_corp_accountschema(String pk_corp_accountschema) {
		this.pk_corp_accountschema = pk_corp_accountschema;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getCoperatorid() {
		return coperatorid;
	}

	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}

	public String getDoperatedate() {
		return doperatedate;
	}

	public void setDoperatedate(String doperatedate) {
		this.doperatedate = doperatedate;
	}

	public String getAccountcode() {
		return accountcode;
	}

	public void setAccountcode(String accountcode) {
		this.accountcode = accountcode;
	}

	public String getAccountname() {
		return accountname;
	}

	public void setAccountname(String accountname) {
		this.accountname = accountname;
	}

	public Integer getAccountlevel() {
		return accountlevel;
	}

	public void setAccountlevel(Integer accountlevel) {
		this.accountlevel = accountlevel;
	}

	public Integer getAccountkind() {
		return accountkind;
	}

	public void setAccountkind(Integer accountkind) {
		this.accountkind = accountkind;
	}

	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public DZFBoolean getIsleaf() {
		return isleaf;
	}

	public void setIsleaf(DZFBoolean isleaf) {
		this.isleaf = isleaf;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public DZFBoolean getBisseal() {
		return bisseal;
	}

	public void setBisseal(DZFBoolean bisseal) {
		this.bisseal = bisseal;
	}

	public String getPk_currency() {
		return pk_currency;
	}

	public void setPk_currency(String pk_currency) {
		this.pk_currency = pk_currency;
	}

	public String getCurrname() {
		return currname;
	}

	public void setCurrname(String currname) {
		this.currname = currname;
	}

	public DZFBoolean getIsnum() {
		return isnum;
	}

	public void setIsnum(DZFBoolean isnum) {
		this.isnum = isnum;
	}

	public DZFBoolean getIsadjust() {
		return isadjust;
	}

	public void setIsadjust(DZFBoolean isadjust) {
		this.isadjust = isadjust;
	}

	public DZFBoolean getIssyscode() {
		return issyscode;
	}

	public void setIssyscode(DZFBoolean issyscode) {
		this.issyscode = issyscode;
	}

	public DZFBoolean getIswhhs() {
		return iswhhs;
	}

	public void setIswhhs(DZFBoolean iswhhs) {
		this.iswhhs = iswhhs;
	}

	public String getExc_pk_currency() {
		return exc_pk_currency;
	}

	public void setExc_pk_currency(String exc_pk_currency) {
		this.exc_pk_currency = exc_pk_currency;
	}

	public String getExc_crycode() {
		return exc_crycode;
	}

	public void setExc_crycode(String exc_crycode) {
		this.exc_crycode = exc_crycode;
	}

	public String getExc_cryname() {
		return exc_cryname;
	}

	public void setExc_cryname(String exc_cryname) {
		this.exc_cryname = exc_cryname;
	}

	public String getIsfzhs() {
		return isfzhs;
	}

	public void setIsfzhs(String isfzhs) {
		this.isfzhs = isfzhs;
	}

	/**
	 * A subject row has no parent, so the parent key name is null.
	 */
	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_corp_account";
	}

	@Override
	public String getTableName() {
		return "ynt_cpaccount";
	}
}
