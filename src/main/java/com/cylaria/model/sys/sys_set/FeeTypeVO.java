/*
 * Holds one fee-type row for a company (key, code, name and memo) with plain getters and setters.
 * The three overrides name its table, ynt_feetype, and its key field, pk_feetype, and give no
 * parent key field.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 费用类型
 */
public class FeeTypeVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_feetype;// 主键
	private String pk_corp;// 公司
	private String vcode;// 编码
	private String vname;// 名称
	private String vmemo;// 备注
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_feetype() {
		return pk_feetype;
	}

	public void setPk_feetype(String pk_feetype) {
		this.pk_feetype = pk_feetype;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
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
	public String getPKFieldName() {
		// BeanHelper keys properties by lowercased name, so this public getter also shows up there
		// as the property pkfieldname.
		return "pk_feetype";
	}

	@Override
	public String getParentPKFieldName() {
		// Null means there is no parent key field, unlike EAModelBVO, which returns pk_model_h.
		return null;
	}

	@Override
	public String getTableName() {
		return "ynt_feetype";
	}
}
