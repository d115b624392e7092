/*
 * Holds one named parameter for a company: a code, a display name, a semicolon-separated list of
 * choices and the position of the chosen one. It is stored in table ynt_parameter under key
 * pk_parameter, with no parent.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 参数设置（公司无自有行时取集团默认）
 */
public class YntParameterSet extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_parameter;
	private String pk_corp;// 公司
	private String parameterbm;// 参数编码
	private String parametername;// 参数名称
	/**
	 * Kept as one string; this class neither splits it nor checks that pardetailvalue falls within
	 * the list.
	 */
	private String parametervalue;// 可选值，分号分隔
	/**
	 * Boxed, so it stays null when unset; when filled from text it goes through BigDecimal, which
	 * turns "2.0" into 2.
	 */
	private Integer pardetailvalue;// 选中值的序号
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_parameter() {
		return pk_parameter;
	}

	public void setPk_parameter(String pk_parameter) {
		this.pk_parameter = pk_parameter;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getParameterbm() {
		return parameterbm;
	}

	public void setParameterbm(String parameterbm) {
		this.parameterbm = parameterbm;
	}

	public String getParametername() {
		return parametername;
	}

	public void setParametername(String parametername) {
		this.parametername = parametername;
	}

	public String getParametervalue() {
		return parametervalue;
	}

	public void setParametervalue(String parametervalue) {
		this.parametervalue = parametervalue;
	}

	public Integer getPardetailvalue() {
		return pardetailvalue;
	}

	public void setPardetailvalue(Integer pardetailvalue) {
		this.pardetailvalue = pardetailvalue;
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
		// BeanHelper keys properties by lowercased name, so this public getter also maps to the
		// property pkfieldname.
		return "pk_parameter";
	}

	@Override
	public String getTableName() {
		return "ynt_parameter";
	}
}
