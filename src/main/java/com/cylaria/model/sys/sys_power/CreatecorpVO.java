/*
 * Holds a company account-setup record for table sm_createcorp. It stores the record and company
 * keys, a function code and name, the account year and starting period, the settled year and
 * period, and a first-enabled flag. Fields are public with an m_ prefix, and every accessor pair
 * drops that prefix, so property names such as pk_createcorp differ from field names such as
 * m_pk_createcorp. The key can be set through the one-argument constructor, setPrimaryKey or
 * setPk_createcorp, and all three write m_pk_createcorp.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;

/**公司建账表VO
 * 
 */
public class CreatecorpVO extends SuperVO {
	private static final long serialVersionUID = -7149632234692425561L;
	public String m_pk_createcorp;// 
	public String m_pk_corp;// 
	public String m_funccode;// 功能编号
	public String m_accountyear;//年度
	public String m_accountmonth;//起始期间
	public String m_settledyear;//清账年
	public String m_settledmonth;//清账期
	/**
	 * Defaults to DZFBoolean.TRUE, so a new record counts as first-enabled until setIsFirstEnabled
	 * changes it; every other field starts null.
	 */
	public DZFBoolean m_isFirstEnabled=DZFBoolean.TRUE;
	public String m_funcname;


	public CreatecorpVO() {

	}


	/**
	 * Sets only the key; every other field keeps its default.
	 */
	public CreatecorpVO(String newPk_createcorp) {

		//		 Primary key
		m_pk_createcorp = newPk_createcorp;

	}

	/**
	 * 对当前对象进行浅克隆
	 * @return Object
	 *
	 */
	public Object clone() {

		Object o = null;
		try {
			// Any exception from super.clone is caught and ignored, which leaves o null, so the
			// method then returns null instead of throwing.
			o = super.clone();
		} catch (Exception e) {
		}
		CreatecorpVO createcorp = (CreatecorpVO) o;
		return createcorp;
	}

	/**
	 * 获得实体的名称
	 * @return
	 */
	public String getEntityName() {
		// The entity name Createcorp differs from the table name sm_createcorp returned by
		// getTableName.
		return "Createcorp";
	}

	/**
	 * 获得主键值
	 * @return
	 */
	public String getPrimaryKey() {
		// Reads the same field as getPk_createcorp, so the two getters always agree; setPrimaryKey
		// and setPk_createcorp likewise write the same field.
		return m_pk_createcorp;
	}

	public void setPrimaryKey(String newPk_createcorp) {

		m_pk_createcorp = newPk_createcorp;
	}

	/**
	 * 属性pk_createcorp的Getter方法.属性名：主键
	 * @return String
	 */
	public String getPk_createcorp() {
		return this.m_pk_createcorp;
	}

	/**
	 * 属性pk_corp的Getter方法.属性名：公司主键
	 * @return String
	 */
	public String getPk_corp() {
		return this.m_pk_corp;
	}

	/**
	 * 属性funccode的Getter方法.属性名：功能编号 
	 * @return String
	 */
	public String getFunccode() {
		return this.m_funccode;
	}

	/**
	 * 属性accountyear的Getter方法.属性名：年度 
	 * @return String
	 */
	public String getAccountyear() {
		return this.m_accountyear;
	}

	/**
	 * 属性accountmonth的Getter方法.属性名：起始期间 
	 * @return String
	 */
	public String getAccountmonth() {
		return this.m_accountmonth;
	}
	
	/**
	 * 属性settledyear的Getter方法.属性名：结账年 
	 * @return String
	 */
	public String getSettledyear() {
		return this.m_settledyear;
	}

	/**
	 * 属性settledmonth的Getter方法.属性名：结账期间 
	 * @return String
	 */
	public String getSettledmonth() {
		return this.m_settledmonth;
	}

	/**
	 * 属性pk_createcorp的Setter方法.属性名：主键
	 * @param newPk_createcorp String
	 */
	public void setPk_createcorp(String newPk_createcorp) {
		m_pk_createcorp = newPk_createcorp;
	}

	/**
	 * 属性pk_corp的Setter方法.属性名：公司主键
	 * @param newPk_corp String
	 */
	public void setPk_corp(String newPk_corp) {
		m_pk_corp = newPk_corp;
	}

	/**
	 * 属性funccode的Setter方法.属性名：功能编号
	 * @param newFunccode String
	 */
	public void setFunccode(String newFunccode) {
		m_funccode = newFunccode;
	}

	/**
	 * 属性accountyear的Setter方法.属性名：年度
	 * @param newAccountyear String
	 */
	public void setAccountyear(String newAccountyear) {
		m_accountyear = newAccountyear;
	}

	/**
	 * 属性accountmonth的Setter方法.属性名：起始期间
	 * @param newAccountmonth String
	 */
	public void setAccountmonth(String newAccountmonth) {
		m_accountmonth = newAccountmonth;
	}

	/**
	 * 属性settledyear的Setter方法.属性名：结账年
	 * @param newSettledyear String
	 */
	public void setSettledyear(String newSettledyear) {
		m_settledyear = newSettledyear;
	}

	/**
	 * 属性settledmonth的Setter方法.属性名：结账期间
	 * @param newSettledmonth String
	 */
	public void setSettledmonth(String newSettledmonth) {
		m_settledmonth = newSettledmonth;
	}

	/**
	 * 属性funcname的Getter方法.属性名：功能名称
	 * @return String
	 */
	public String getFuncname() {
		return this.m_funcname;
	}
	public DZFBoolean getIsFirstEnabled() {
		return this.m_isFirstEnabled;
	}

	public void setIsFirstEnabled(DZFBoolean newFirstEnabled) {
		this.m_isFirstEnabled = newFirstEnabled;
	}

	/**
	 * 属性funcname的Setter方法.属性名：功能名称
	 * @param newFuncname String
	 */
	public void setFuncname(String newFuncname) {
		m_funcname = newFuncname;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		// Names pk_createcorp, the property form exposed by getPk_createcorp, not the field name
		// m_pk_createcorp.
		return "pk_createcorp";
	}

	@Override
	public String getTableName() {
		return "sm_createcorp";
	}

}
