/*
 * Holds one tax type and rate for a company, identified by tax code, with a name and a memo. It
 * maps to table bd_corptaxinfo keyed by pk_corptaxinfo and declares no parent key, so rows relate
 * to a company only through pk_corp. Any fallback to group defaults has to be done by the code
 * that reads these rows, since this class only stores values.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

/**
 * 客户税种税率（客户无自有行时取集团默认）
 */
public class CorpTaxInfoVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_corptaxinfo;
	private String pk_corp;// 公司
	private String taxcode;// 税种编码
	private String taxname;// 税种名称
	/**
	 * DZFDouble object; its scale, such as whether thirteen percent is stored as 13 or as 0.13, is
	 * not fixed by this class.
	 */
	private DZFDouble taxrate;// 税率
	private String vmemo;// 备注
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_corptaxinfo() {
		return pk_corptaxinfo;
	}

	public void setPk_corptaxinfo(String pk_corptaxinfo) {
		this.pk_corptaxinfo = pk_corptaxinfo;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getTaxcode() {
		return taxcode;
	}

	public void setTaxcode(String taxcode) {
		this.taxcode = taxcode;
	}

	public String getTaxname() {
		return taxname;
	}

	public void setTaxname(String taxname) {
		this.taxname = taxname;
	}

	public DZFDouble getTaxrate() {
		return taxrate;
	}

	public void setTaxrate(DZFDouble taxrate) {
		this.taxrate = taxrate;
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
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_corptaxinfo";
	}

	@Override
	public String getTableName() {
		return "bd_corptaxinfo";
	}
}
