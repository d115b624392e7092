/*
 * Holds one document-archive entry of an accounting company. Per the class comment, entries are
 * copied from a group template whose row key is kept in pk_source. An entry carries code, name,
 * level, leaf and sealed flags, type, a uniqueness flag and a memo. It maps to table ynt_kfiledoc
 * keyed by pk_kfiledoc, with no parent key.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 会计公司资料档案（由集团模板复制）
 */
public class DataFileDocVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * The primary-key field is named pk_kfiledoc, matching getPKFieldName and the table
	 * ynt_kfiledoc rather than the class name.
	 */
	private String pk_kfiledoc;// 主键
	/**
	 * Keeps the key of the template row this entry came from, so it differs from the entry's own
	 * pk_kfiledoc.
	 */
	private String pk_source;// 来源模板主键
	private String pk_corp;// 公司
	private String vcode;// 编码
	private String vname;// 名称
	/**
	 * isleaf and filelevel are set independently; this class does not derive one from the other.
	 */
	private DZFBoolean isleaf;// 是否末级
	/**
	 * Like every DZFBoolean flag here, it is null until set, so a null check comes before reading
	 * it.
	 */
	private DZFBoolean issealed;// 是否封存
	private Integer filelevel;// 级次
	private Integer ifiletype;// 档案类型
	private DZFBoolean isonly;// 是否唯一
	private String vmemo;// 备注
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_kfiledoc() {
		return pk_kfiledoc;
	}

	public void setPk_kfiledoc(String pk_kfiledoc) {
		this.pk_kfiledoc = pk_kfiledoc;
	}

	public String getPk_source() {
		return pk_source;
	}

	public void setPk_source(String pk_source) {
		this.pk_source = pk_source;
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

	public DZFBoolean getIsleaf() {
		return isleaf;
	}

	public void setIsleaf(DZFBoolean isleaf) {
		this.isleaf = isleaf;
	}

	public DZFBoolean getIssealed() {
		return issealed;
	}

	public void setIssealed(DZFBoolean issealed) {
		this.issealed = issealed;
	}

	public Integer getFilelevel() {
		return filelevel;
	}

	public void setFilelevel(Integer filelevel) {
		this.filelevel = filelevel;
	}

	public Integer getIfiletype() {
		return ifiletype;
	}

	public void setIfiletype(Integer ifiletype) {
		this.ifiletype = ifiletype;
	}

	public DZFBoolean getIsonly() {
		return isonly;
	}

	public void setIsonly(DZFBoolean isonly) {
		this.isonly = isonly;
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
		// Must stay equal to the name of the pk_kfiledoc field.
		return "pk_kfiledoc";
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getTableName() {
		return "ynt_kfiledoc";
	}
}
