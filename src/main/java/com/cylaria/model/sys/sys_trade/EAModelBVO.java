/*
 * Holds one line of an expense-claim voucher template: the subject by key, code and name, a debit
 * or credit direction, and the source field for its amount. It names table ynt_eamodel_b and key
 * pk_model_b, and links to its header row through pk_model_h.
 */
package com.cylaria.model.sys.sys_trade;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 报销单凭证模板分录（表ynt_eamodel_b）
 */
public class EAModelBVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_model_b;// 主键
	private String pk_model_h;// 主表主键
	private String pk_corp;// 公司
	private String zy;// 摘要
	private String pk_accsubj;// 科目
	private String kmbm;// 科目编码
	private String kmmc;// 科目名称
	/**
	 * Boxed, so an unset direction is null and stays distinct from 0. Request text goes through
	 * BigDecimal, so "1" or "1.0" both give 1.
	 */
	private Integer direction;// 借贷方向 0借 1贷
	private String vfield;// 取数字段
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_model_b() {
		return pk_model_b;
	}

	public void setPk_model_b(String pk_model_b) {
		this.pk_model_b = pk_model_b;
	}

	public String getPk_model_h() {
		return pk_model_h;
	}

	public void setPk_model_h(String pk_model_h) {
		this.pk_model_h = pk_model_h;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	public String getPk_accsubj() {
		return pk_accsubj;
	}

	public void setPk_accsubj(String pk_accsubj) {
		this.pk_accsubj = pk_accsubj;
	}

	public String getKmbm() {
		return kmbm;
	}

	public void setKmbm(String kmbm) {
		this.kmbm = kmbm;
	}

	public String getKmmc() {
		return kmmc;
	}

	public void setKmmc(String kmmc) {
		this.kmmc = kmmc;
	}

	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public String getVfield() {
		return vfield;
	}

	public void setVfield(String vfield) {
		this.vfield = vfield;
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
		// This is the same name EAModelHVO returns as its key field, so the parent key value sits
		// in this VO's pk_model_h. A line cannot be tied to its header any other way.
		return "pk_model_h";
	}

	@Override
	public String getPKFieldName() {
		return "pk_model_b";
	}

	@Override
	public String getTableName() {
		return "ynt_eamodel_b";
	}
}
