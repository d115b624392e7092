/*
 * Holds one seal (印鉴) entry for a company in table ynt_corpimpress, keyed by pk_corpimpress with
 * pk_corp as the parent key. Besides the aliased key, name and code fields, it carries the
 * unaliased fields corpname, corpcode, fathercorp, nnum and progress. It also holds two arrays of
 * its own type, so one instance can carry lists of other entries. equals is overridden to compare
 * seal names only.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

public class CorpImpressVO extends SuperVO{
	private static final long serialVersionUID = 1L;
	@FieldAlias("cid")
	private String pk_corpimpress;
	@FieldAlias("corid")
	private String pk_corp;
	private String corpname;
	private String corpcode;//机构编码
	@FieldAlias("name")
	private String vname;//印鉴名称
	@FieldAlias("code")
	private String vcode;//印鉴编码
	private Integer dr;
	private DZFDateTime ts;
	
	/**
	 * fathercorp, nnum and progress have no alias and no default, so each stays null until set.
	 */
	private String fathercorp;
	private Integer nnum;
	private String progress;
	/**
	 * civos and ivos are arrays of this same type; their accessors store and return the array
	 * reference itself.
	 */
	private CorpImpressVO[] civos;
	private CorpImpressVO[] ivos;
	
	public String getCorpcode() {
		return corpcode;
	}

	public void setCorpcode(String corpcode) {
		this.corpcode = corpcode;
	}

	public CorpImpressVO[] getCivos() {
		return civos;
	}

	public void setCivos(CorpImpressVO[] civos) {
		this.civos = civos;
	}

	public CorpImpressVO[] getIvos() {
		return ivos;
	}

	public void setIvos(CorpImpressVO[] ivos) {
		this.ivos = ivos;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getCorpname() {
		return corpname;
	}

	public void setCorpname(String corpname) {
		this.corpname = corpname;
	}

	public Integer getNnum() {
		return nnum;
	}

	public void setNnum(Integer nnum) {
		this.nnum = nnum;
	}

	public String getPk_corpimpress() {
		return pk_corpimpress;
	}

	public void setPk_corpimpress(String pk_corpimpress) {
		this.pk_corpimpress = pk_corpimpress;
	}

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public String getFathercorp() {
		return fathercorp;
	}

	public void setFathercorp(String fathercorp) {
		this.fathercorp = fathercorp;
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
		return "pk_corpimpress";
	}

	@Override
	public String getTableName() {
		return "ynt_corpimpress";
	}
	
	/**
	 * Two CorpImpressVO objects with the same vname are equal whatever their keys or companies. An
	 * entry with key X and vname A equals one with key Y and vname A, and two null names also
	 * count as equal. For any other type, super.equals decides.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof CorpImpressVO){
			CorpImpressVO vo=(CorpImpressVO) obj;
			return vname == null ? vo.getVname() == null : vname.equals(vo.getVname());
		}
		return super.equals(obj);
	}
}
