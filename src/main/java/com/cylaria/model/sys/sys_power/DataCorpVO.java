package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 数据中心(查询)
 */
public class DataCorpVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_corp;
	private String unitcode;
	private String innercode;
	private String unitname;
	private String fathercorp;
	private DZFBoolean isdatacorp;
	private DZFBoolean isaccountcorp;
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getUnitcode() {
		return unitcode;
	}

	public void setUnitcode(String unitcode) {
		this.unitcode = unitcode;
	}

	public String getInnercode() {
		return innercode;
	}

	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}

	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public String getFathercorp() {
		return fathercorp;
	}

	public void setFathercorp(String fathercorp) {
		this.fathercorp = fathercorp;
	}

	public DZFBoolean getIsdatacorp() {
		return isdatacorp;
	}

	public void setIsdatacorp(DZFBoolean isdatacorp) {
		this.isdatacorp = isdatacorp;
	}

	public DZFBoolean getIsaccountcorp() {
		return isaccountcorp;
	}

	public void setIsaccountcorp(DZFBoolean isaccountcorp) {
		this.isaccountcorp = isaccountcorp;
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
		return "pk_corp";
	}

	@Override
	public String getTableName() {
		return "bd_corp";
	}
}
