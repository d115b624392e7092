/*
 * Maps one row of fct_serialnumber: a constant, a date and an Integer sequence number, plus the
 * primary key pk_serialnumber, a timestamp and a deletion flag. The accessors are plain, and the
 * overrides give SuperVO the table and key names with no parent key.
 */
package com.cylaria.model.serialnumber;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

public class SerialnumberVO extends SuperVO{
	private String pk_serialnumber;	//主键
	private String constant;		//常量
	private DZFDate serialdate;		//日期
	/**
	 * Integer, so it is null until set; nothing in this class increments it, so callers set the
	 * next value.
	 */
	private Integer serialnumber;	//自增序号
	private DZFDateTime ts;			//时间戳
	private Integer dr;				//删除标记
	public String getPk_serialnumber() {
		return pk_serialnumber;
	}
	public void setPk_serialnumber(String pk_serialnumber) {
		this.pk_serialnumber = pk_serialnumber;
	}
	public String getConstant() {
		return constant;
	}
	public void setConstant(String constant) {
		this.constant = constant;
	}
	public DZFDate getSerialdate() {
		return serialdate;
	}
	public void setSerialdate(DZFDate serialdate) {
		this.serialdate = serialdate;
	}
	public Integer getSerialnumber() {
		return serialnumber;
	}
	public void setSerialnumber(Integer serialnumber) {
		this.serialnumber = serialnumber;
	}
	public DZFDateTime getTs() {
		return ts;
	}
	public void setTs(DZFDateTime ts) {
		this.ts = ts;
	}
	public Integer getDr() {
		return dr;
	}
	public void setDr(Integer dr) {
		this.dr = dr;
	}
	@Override
	public String getPKFieldName() {
		// This string must match the field name pk_serialnumber as spelled.
		return "pk_serialnumber";
	}
	@Override
	public String getTableName() {
		return "fct_serialnumber";
	}
	@Override
	public String getParentPKFieldName() {
		return null;
	}

}
