/*
 * Holds one department of a company: code, name, level, leaf and preset flags, sort order and
 * operation date. It reports table ynt_department and key pk_department to SuperVO and has no
 * parent key, so any tree among departments rests on the level and leaf fields and the codes.
 */
package com.cylaria.model.sys.basedata;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 部门
 */
public class DepartmentVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_department;// 主键
	private String pk_corp;// 公司
	private String deptcode;// 部门编码
	private String deptname;// 部门名称
	/**
	 * The level is an Integer, null when not set; nothing here ties it to the length or shape of
	 * deptcode.
	 */
	private Integer deptlevel;// 级次
	/**
	 * Flags whether the department is a leaf; like ispreset it starts as null until set.
	 */
	private DZFBoolean isleaf;// 是否末级
	private DZFBoolean ispreset;// 是否预置
	/**
	 * Sort position only; nothing here keeps positions unique.
	 */
	private Integer iorder;// 排序
	private DZFDate doperatedate;// 操作日期
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_department() {
		return pk_department;
	}

	public void setPk_department(String pk_department) {
		this.pk_department = pk_department;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getDeptcode() {
		return deptcode;
	}

	public void setDeptcode(String deptcode) {
		this.deptcode = deptcode;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public Integer getDeptlevel() {
		return deptlevel;
	}

	public void setDeptlevel(Integer deptlevel) {
		this.deptlevel = deptlevel;
	}

	public DZFBoolean getIsleaf() {
		return isleaf;
	}

	public void setIsleaf(DZFBoolean isleaf) {
		this.isleaf = isleaf;
	}

	public DZFBoolean getIspreset() {
		return ispreset;
	}

	public void setIspreset(DZFBoolean ispreset) {
		this.ispreset = ispreset;
	}

	public Integer getIorder() {
		return iorder;
	}

	public void setIorder(Integer iorder) {
		this.iorder = iorder;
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

	/**
	 * The key and table overrides appear in a different order here than in the other objects; the
	 * order has no effect on behavior.
	 */
	@Override
	public String getPKFieldName() {
		return "pk_department";
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getTableName() {
		return "ynt_department";
	}
}
