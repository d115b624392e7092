/*
 * Holds one import error entry: importing company, user and date, the code and name of the failing
 * record and its error text. It reports table ynt_imperror and key pk_imperror to SuperVO and has
 * no parent.
 */
package com.cylaria.model.pub;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 导入错误日志
 */
public class ImpErrorVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_imperror;
	private String pk_corp;// 导入公司
	private String coperatorid;// 导入人
	/**
	 * The import date is a DZFDate, day only; any time of day lives in other fields.
	 */
	private DZFDate doperatedate;// 导入日期
	/**
	 * code and name identify the record that failed to import, so an error entry can be matched
	 * back to its source row.
	 */
	private String code;// 编码
	private String name;// 名称
	/**
	 * Free text of the failure; nothing here limits its length or content.
	 */
	private String errmsg;// 错误信息
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_imperror() {
		return pk_imperror;
	}

	public void setPk_imperror(String pk_imperror) {
		this.pk_imperror = pk_imperror;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getCoperatorid() {
		return coperatorid;
	}

	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}

	public DZFDate getDoperatedate() {
		return doperatedate;
	}

	public void setDoperatedate(DZFDate doperatedate) {
		this.doperatedate = doperatedate;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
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
		return "pk_imperror";
	}

	@Override
	public String getTableName() {
		return "ynt_imperror";
	}
}
