/*
 * Holds a company's password-expiry reminder settings: whether the policy is on, how many days a
 * password stays valid, how many days ahead to remind, and whether administrators are skipped. Its
 * overrides name table ynt_msgremindset and key field pk_msgremindset, with no parent.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 消息提醒设置（密码策略）
 */
public class MsgremindsetVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_msgremindset;
	private String pk_corp;// 公司
	/**
	 * When DzfTypeUtils fills this from request text, the value goes through DZFBoolean.valueOf,
	 * and a blank string gives null. A JSON true or false maps to DZFBoolean.TRUE or FALSE.
	 */
	private DZFBoolean pwdstrategy;// 是否启用密码策略
	/**
	 * Filled from text through BigDecimal, so "30.9" becomes 30 and a blank value becomes null.
	 */
	private Integer strategynum;// 密码有效天数
	private Integer remindnum;// 到期前提醒天数
	private DZFBoolean ismngremind;// 管理员是否不提醒
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_msgremindset() {
		return pk_msgremindset;
	}

	public void setPk_msgremindset(String pk_msgremindset) {
		this.pk_msgremindset = pk_msgremindset;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public DZFBoolean getPwdstrategy() {
		return pwdstrategy;
	}

	public void setPwdstrategy(DZFBoolean pwdstrategy) {
		this.pwdstrategy = pwdstrategy;
	}

	public Integer getStrategynum() {
		return strategynum;
	}

	public void setStrategynum(Integer strategynum) {
		this.strategynum = strategynum;
	}

	public Integer getRemindnum() {
		return remindnum;
	}

	public void setRemindnum(Integer remindnum) {
		this.remindnum = remindnum;
	}

	public DZFBoolean getIsmngremind() {
		return ismngremind;
	}

	public void setIsmngremind(DZFBoolean ismngremind) {
		this.ismngremind = ismngremind;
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
		return "pk_msgremindset";
	}

	@Override
	public String getTableName() {
		return "ynt_msgremindset";
	}
}
