/*
 * Holds one agent record for a company, just a key and a name, in table ynt_gondls with key field
 * pk_dls and no parent.
 */
package com.cylaria.model.sys.xsgl;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 代理商
 */
public class GondlsVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_dls;// 主键
	private String pk_corp;// 公司
	/**
	 * DzfTypeUtils passes text into a String field like this unchanged. An array gives only its
	 * first element, and a JSON object becomes JSON text.
	 */
	private String dlsname;// 代理商名称
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_dls() {
		return pk_dls;
	}

	public void setPk_dls(String pk_dls) {
		this.pk_dls = pk_dls;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getDlsname() {
		return dlsname;
	}

	public void setDlsname(String dlsname) {
		this.dlsname = dlsname;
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
	public String getPKFieldName() {
		return "pk_dls";
	}

	@Override
	public String getParentPKFieldName() {
		// As in the other top-level VOs here, null means there is no parent key field.
		return null;
	}

	@Override
	public String getTableName() {
		return "ynt_gondls";
	}
}
