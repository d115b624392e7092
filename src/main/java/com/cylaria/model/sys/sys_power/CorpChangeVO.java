/*
 * Records one change to a company in table ynt_corpchange: the item that changed, its values
 * before and after, and the change date, keyed by pk_corpchange. getParentPKFieldName returns
 * pk_corp, linking each change row to the company key it holds. All other state passes through
 * plain accessors with no defaults.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

public class CorpChangeVO extends SuperVO{
	private static final long serialVersionUID = 1L;
	/**
	 * Each alias is a short form of its field name; for example, pk_corpchange becomes changeid
	 * and pk_corp becomes corpid.
	 */
	@FieldAlias("changeid")
	private String pk_corpchange;
	@FieldAlias("corpid")
	private String pk_corp;
	@FieldAlias("vcitem")
	private String vchangeitem;
	@FieldAlias("vcbefore")
	private String vchangebefore;
	@FieldAlias("vcafter")
	private String vchangeafter;
	/**
	 * dchangedate is a DZFDate, a date without a time, while ts below is a DZFDateTime.
	 */
	@FieldAlias("dcdate")
	private DZFDate dchangedate;
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_corpchange() {
		return pk_corpchange;
	}

	public void setPk_corpchange(String pk_corpchange) {
		this.pk_corpchange = pk_corpchange;
	}

	public String getVchangeitem() {
		return vchangeitem;
	}

	public void setVchangeitem(String vchangeitem) {
		this.vchangeitem = vchangeitem;
	}

	public String getVchangebefore() {
		return vchangebefore;
	}

	public void setVchangebefore(String vchangebefore) {
		this.vchangebefore = vchangebefore;
	}

	public String getVchangeafter() {
		return vchangeafter;
	}

	public void setVchangeafter(String vchangeafter) {
		this.vchangeafter = vchangeafter;
	}

	public DZFDate getDchangedate() {
		return dchangedate;
	}

	public void setDchangedate(DZFDate dchangedate) {
		this.dchangedate = dchangedate;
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

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	@Override
	public String getParentPKFieldName() {
		return "pk_corp";
	}

	@Override
	public String getPKFieldName() {
		return "pk_corpchange";
	}

	@Override
	public String getTableName() {
		return "ynt_corpchange";
	}
}
