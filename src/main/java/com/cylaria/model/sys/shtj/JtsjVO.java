/*
 * Holds one accrual template: company, subject scheme, accrual type and name, debit and credit
 * subject codes and an accrual ratio, plus operator and date. It reports table ynt_jtsjmb and key
 * pk_jtsjmb to SuperVO and has no parent. The subjects are referenced by code, not by key, so they
 * are resolved against a company's subject list elsewhere.
 */
package com.cylaria.model.sys.shtj;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

/**
 * 计提数模板（表ynt_jtsjmb）
 */
public class JtsjVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_jtsjmb;// 主键
	private String pk_corp;// 公司
	/**
	 * The subject scheme is a String value that the subject codes below depend on.
	 */
	private String kmmethod;// 科目方案
	private String vtype;// 计提类型
	private String vname;// 计提名称
	/**
	 * Debit and credit subjects are stored as codes such as those in YntCpaccountVO.accountcode,
	 * not as pk_corp_account keys, so renumbering a subject code leaves this template pointing at
	 * the old code.
	 */
	private String jfkmbm;// 借方科目编码
	private String dfkmbm;// 贷方科目编码
	/**
	 * The ratio is a DZFDouble; whether it holds a fraction such as 0.1 or a percent such as 10 is
	 * not fixed here, so callers keep one convention.
	 */
	private DZFDouble jtbl;// 计提比例
	private String coperatorid;// 操作人
	/**
	 * The operation date is a DZFDate, day only.
	 */
	private DZFDate doperatedate;// 操作日期
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_jtsjmb() {
		return pk_jtsjmb;
	}

	public void setPk_jtsjmb(String pk_jtsjmb) {
		this.pk_jtsjmb = pk_jtsjmb;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getKmmethod() {
		return kmmethod;
	}

	public void setKmmethod(String kmmethod) {
		this.kmmethod = kmmethod;
	}

	public String getVtype() {
		return vtype;
	}

	public void setVtype(String vtype) {
		this.vtype = vtype;
	}

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public String getJfkmbm() {
		return jfkmbm;
	}

	public void setJfkmbm(String jfkmbm) {
		this.jfkmbm = jfkmbm;
	}

	public String getDfkmbm() {
		return dfkmbm;
	}

	public void setDfkmbm(String dfkmbm) {
		this.dfkmbm = dfkmbm;
	}

	public DZFDouble getJtbl() {
		return jtbl;
	}

	public void setJtbl(DZFDouble jtbl) {
		this.jtbl = jtbl;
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

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_jtsjmb";
	}

	@Override
	public String getTableName() {
		return "ynt_jtsjmb";
	}
}
