/*
 * Holds one row that links a data-center company to an accounting company. It also carries display
 * fields: the accounting company's code, name and parent company, a checked flag, and an array of
 * selected accounting-company keys. Apart from getters and setters, it only overrides SuperVO to
 * report table sm_datacc, primary-key field pk_datacc and no parent key.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 数据中心与会计公司关系
 */
public class DataAccRelationVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary-key field; its name must stay equal to the string getPKFieldName returns.
	 */
	private String pk_datacc;
	private String pk_datacorp;// 数据中心
	private String pk_acccorp;// 会计公司
	private Integer dr;
	private DZFDateTime ts;
	private String acccode;// 会计公司编码
	private String accname;// 会计公司名称
	private String fathercorp;// 上级公司
	/**
	 * Primitive boolean, so it reads false until set, while the boxed and object fields read null.
	 */
	private boolean checked;// 是否选中
	/**
	 * The getter and setter pass the array reference through without copying, so later changes to
	 * the caller's array show up here.
	 */
	private String[] ckaccarr;// 选中的会计公司

	public String getPk_datacc() {
		return pk_datacc;
	}

	public void setPk_datacc(String pk_datacc) {
		this.pk_datacc = pk_datacc;
	}

	public String getPk_datacorp() {
		return pk_datacorp;
	}

	public void setPk_datacorp(String pk_datacorp) {
		this.pk_datacorp = pk_datacorp;
	}

	public String getPk_acccorp() {
		return pk_acccorp;
	}

	public void setPk_acccorp(String pk_acccorp) {
		this.pk_acccorp = pk_acccorp;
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

	public String getAcccode() {
		return acccode;
	}

	public void setAcccode(String acccode) {
		this.acccode = acccode;
	}

	public String getAccname() {
		return accname;
	}

	public void setAccname(String accname) {
		this.accname = accname;
	}

	public String getFathercorp() {
		return fathercorp;
	}

	public void setFathercorp(String fathercorp) {
		this.fathercorp = fathercorp;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String[] getCkaccarr() {
		return ckaccarr;
	}

	public void setCkaccarr(String[] ckaccarr) {
		this.ckaccarr = ckaccarr;
	}

	@Override
	public String getParentPKFieldName() {
		// Returns null, so no parent primary-key field is declared.
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_datacc";
	}

	@Override
	public String getTableName() {
		return "sm_datacc";
	}
}
