/*
 * Holds one free-text note about a customer, with who entered it and when. It maps to table
 * bd_corpnote keyed by pk_corpnote and declares no parent key, so a note ties to a company only
 * through its pk_corp value. CorpVO has no array field for notes, so a CorpVO instance never
 * carries them.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 客户备注
 */
public class CorpNoteVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_corpnote;
	private String pk_corp;// 客户
	private String vnote;// 备注内容
	private String coperatorid;// 录入人
	/**
	 * The entry date and the entry date-time are set independently; nothing here keeps them on the
	 * same day.
	 */
	private DZFDate drecorddate;// 录入日期
	private DZFDateTime drecordtime;// 录入时间
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_corpnote() {
		return pk_corpnote;
	}

	public void setPk_corpnote(String pk_corpnote) {
		this.pk_corpnote = pk_corpnote;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getVnote() {
		return vnote;
	}

	public void setVnote(String vnote) {
		this.vnote = vnote;
	}

	public String getCoperatorid() {
		return coperatorid;
	}

	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}

	public DZFDate getDrecorddate() {
		return drecorddate;
	}

	public void setDrecorddate(DZFDate drecorddate) {
		this.drecorddate = drecorddate;
	}

	public DZFDateTime getDrecordtime() {
		return drecordtime;
	}

	public void setDrecordtime(DZFDateTime drecordtime) {
		this.drecordtime = drecordtime;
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
		return "pk_corpnote";
	}

	@Override
	public String getTableName() {
		return "bd_corpnote";
	}
}
