/*
 * Records one shareholder of a customer: name, identity number, capital contributed, share ratio
 * and memo. It maps to table bd_corp_sholder keyed by pk_corpsholder and names pk_corp as its
 * parent key, matching CorpVO's key. CorpVO holds these rows in corpSholderVos, which is typed
 * only as SuperVO[], so elements must be cast back to this class to reach its getters.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

/**
 * 客户股东信息
 */
public class CorpSholderVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_corpsholder;
	private String pk_corp;// 客户
	private String vsholdername;// 股东名称
	/**
	 * Free-text identity number; no format or length check is made here.
	 */
	private String vsholderid;// 证件号码
	/**
	 * Amount and ratio are DZFDouble objects and are null until set; nothing here checks that
	 * either value is non-negative or that the ratios of one company's shareholders add up to a
	 * whole.
	 */
	private DZFDouble ncapital;// 出资额
	private DZFDouble nratio;// 持股比例
	private String vmemo;// 备注
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_corpsholder() {
		return pk_corpsholder;
	}

	public void setPk_corpsholder(String pk_corpsholder) {
		this.pk_corpsholder = pk_corpsholder;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getVsholdername() {
		return vsholdername;
	}

	public void setVsholdername(String vsholdername) {
		this.vsholdername = vsholdername;
	}

	public String getVsholderid() {
		return vsholderid;
	}

	public void setVsholderid(String vsholderid) {
		this.vsholderid = vsholderid;
	}

	public DZFDouble getNcapital() {
		return ncapital;
	}

	public void setNcapital(DZFDouble ncapital) {
		this.ncapital = ncapital;
	}

	public DZFDouble getNratio() {
		return nratio;
	}

	public void setNratio(DZFDouble nratio) {
		this.nratio = nratio;
	}

	public String getVmemo() {
		return vmemo;
	}

	public void setVmemo(String vmemo) {
		this.vmemo = vmemo;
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
		return "pk_corp";
	}

	@Override
	public String getPKFieldName() {
		return "pk_corpsholder";
	}

	@Override
	public String getTableName() {
		return "bd_corp_sholder";
	}
}
