/*
 * Holds one reminder row for a customer: a certificate or item name, its number, start and expiry
 * dates, how many days ahead to remind, a handler and a memo. It maps to table bd_corp_creden
 * keyed by pk_corpcreden and names pk_corp as its parent key, the same column CorpVO returns as
 * its own key, so each row belongs under one company. CorpVO carries these rows in its
 * corpCredenVos array.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 客户提醒信息（证照到期等）
 */
public class CorpCredenVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_corpcreden;
	private String pk_corp;// 客户
	private String vcredenname;// 提醒事项/证照名称
	private String vcredencode;// 证照编号
	/**
	 * Both dates are DZFDate objects rather than strings, and either is null until set; nothing
	 * here checks that the start comes before the expiry.
	 */
	private DZFDate dbegindate;// 开始日期
	private DZFDate denddate;// 到期日期
	/**
	 * Boxed Integer: null means no lead time was entered, and auto-unboxing null into an int
	 * throws NullPointerException.
	 */
	private Integer iremindday;// 提前提醒天数
	private String vdealman;// 经办人
	/**
	 * Carries a display name beside the vdealman id; the two are separate fields, so setting one
	 * never updates the other.
	 */
	private String t_vdealman;// 经办人名称（显示）
	private String vmemo;// 备注
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_corpcreden() {
		return pk_corpcreden;
	}

	public void setPk_corpcreden(String pk_corpcreden) {
		this.pk_corpcreden = pk_corpcreden;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getVcredenname() {
		return vcredenname;
	}

	public void setVcredenname(String vcredenname) {
		this.vcredenname = vcredenname;
	}

	public String getVcredencode() {
		return vcredencode;
	}

	public void setVcredencode(String vcredencode) {
		this.vcredencode = vcredencode;
	}

	public DZFDate getDbegindate() {
		return dbegindate;
	}

	public void setDbegindate(DZFDate dbegindate) {
		this.dbegindate = dbegindate;
	}

	public DZFDate getDenddate() {
		return denddate;
	}

	public void setDenddate(DZFDate denddate) {
		this.denddate = denddate;
	}

	public Integer getIremindday() {
		return iremindday;
	}

	public void setIremindday(Integer iremindday) {
		this.iremindday = iremindday;
	}

	public String getVdealman() {
		return vdealman;
	}

	public void setVdealman(String vdealman) {
		this.vdealman = vdealman;
	}

	public String getT_vdealman() {
		return t_vdealman;
	}

	public void setT_vdealman(String t_vdealman) {
		this.t_vdealman = t_vdealman;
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
		return "pk_corpcreden";
	}

	@Override
	public String getTableName() {
		return "bd_corp_creden";
	}
}
