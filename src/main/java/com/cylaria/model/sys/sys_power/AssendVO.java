/*
 * Groups arrays of users, roles, companies and former companies so they can be passed around as
 * one object. All four arrays start null, and the plain accessors store and return the array
 * references themselves.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;

public class AssendVO extends SuperVO {

	private static final long serialVersionUID = -2485987682739639397L;
	private ExUserVO[] uservos = null;// 用户
	private ExRoleVO[] rolevos = null;// 角色
	private ExCorpVO[] corpvos = null;// 公司
	private ExCorpVO[] oldcorpvos = null;// 原公司
	

	public ExUserVO[] getUservos() {
		return uservos;
	}

	public void setUservos(ExUserVO[] uservos) {
		this.uservos = uservos;
	}

	public ExRoleVO[] getRolevos() {
		return rolevos;
	}

	public void setRolevos(ExRoleVO[] rolevos) {
		this.rolevos = rolevos;
	}

	public ExCorpVO[] getCorpvos() {
		return corpvos;
	}

	public void setCorpvos(ExCorpVO[] corpvos) {
		this.corpvos = corpvos;
	}

	public ExCorpVO[] getOldcorpvos() {
		return oldcorpvos;
	}

	public void setOldcorpvos(ExCorpVO[] oldcorpvos) {
		this.oldcorpvos = oldcorpvos;
	}

	/**
	 * All three SuperVO overrides return null, so this holder names no table, key or parent key.
	 */
	@Override
	public String getPKFieldName() {
		return null;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getTableName() {
		return null;
	}

}
