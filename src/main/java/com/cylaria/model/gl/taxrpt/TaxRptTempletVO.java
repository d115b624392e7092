/*
 * Holds one tax report template: code, name, region, taxpayer qualification, reporting period type
 * and display order. It reports table ynt_taxrpttemplet and key pk_taxrpttemplet to SuperVO and
 * has no parent. The optional fields use null as a meaningful value, so a reader distinguishes
 * null from an empty value.
 */
package com.cylaria.model.gl.taxrpt;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 纳税申报表模板
 */
public class TaxRptTempletVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_taxrpttemplet;
	private String reportcode;// 报表编码
	private String reportname;// 报表名称
	/**
	 * A null Integer stands for the nationwide case, so a null check comes before any numeric
	 * comparison.
	 */
	private Integer location;// 适用地区（省），空为全国
	/**
	 * A null String here means the template applies to every qualification.
	 */
	private String chargedeptname;// 纳税人资格，空为都适用
	/**
	 * Stores the period type as an Integer code; the mapping to periods lives outside this class.
	 */
	private Integer periodtype;// 报送期间 PeriodType
	/**
	 * orderno only carries the sort position; nothing here keeps positions unique or contiguous.
	 */
	private Integer orderno;// 顺序
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_taxrpttemplet() {
		return pk_taxrpttemplet;
	}

	public void setPk_taxrpttemplet(String pk_taxrpttemplet) {
		this.pk_taxrpttemplet = pk_taxrpttemplet;
	}

	public String getReportcode() {
		return reportcode;
	}

	public void setReportcode(String reportcode) {
		this.reportcode = reportcode;
	}

	public String getReportname() {
		return reportname;
	}

	public void setReportname(String reportname) {
		this.reportname = reportname;
	}

	public Integer getLocation() {
		return location;
	}

	public void setLocation(Integer location) {
		this.location = location;
	}

	public String getChargedeptname() {
		return chargedeptname;
	}

	public void setChargedeptname(String chargedeptname) {
		this.chargedeptname = chargedeptname;
	}

	public Integer getPeriodtype() {
		return periodtype;
	}

	public void setPeriodtype(Integer periodtype) {
		this.periodtype = periodtype;
	}

	public Integer getOrderno() {
		return orderno;
	}

	public void setOrderno(Integer orderno) {
		this.orderno = orderno;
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
		return "pk_taxrpttemplet";
	}

	@Override
	public String getTableName() {
		return "ynt_taxrpttemplet";
	}
}
