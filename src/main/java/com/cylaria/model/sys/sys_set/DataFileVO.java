/*
 * Describes one business document, with a name, a code and a sort order, that belongs to a
 * business type. It is stored in table ynt_datafile under the key pk_datafile. Its parent key name
 * is pk_busitype, the same name BusiTypeVO reports as its own key, and BusiTypeVO holds these
 * records in its datafiles array. Every other member is a getter or setter that does no checking.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 业务资料
 */
public class DataFileVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	@FieldAlias("datafile_id")
	private String pk_datafile;
	/**
	 * This holds the key value of the owning BusiTypeVO. It is the column named by
	 * getParentPKFieldName.
	 */
	@FieldAlias("busitype_id")
	private String pk_busitype;		// 业务类型ID
	@FieldAlias("file_name")
	private String vfilename;				// 资料名称
	@FieldAlias("file_code")
	private String vfilecode; // 资料编码
	/**
	 * iorder is an Integer, so an unset order reads back as null rather than 0.
	 */
	@FieldAlias("file_order")
	private Integer iorder;// 排序
	private Integer dr;
	private DZFDateTime ts;
	@FieldAlias("corp")
	private String pk_corp;
	@FieldAlias("pk_sources")
	private String pk_sources;
	
	public String getVfilecode() {
		return vfilecode;
	}

	public void setVfilecode(String vfilecode) {
		this.vfilecode = vfilecode;
	}

	public String getPk_datafile() {
		return pk_datafile;
	}

	public void setPk_datafile(String pk_datafile) {
		this.pk_datafile = pk_datafile;
	}

	public String getPk_busitype() {
		return pk_busitype;
	}

	public void setPk_busitype(String pk_busitype) {
		this.pk_busitype = pk_busitype;
	}

	public String getVfilename() {
		return vfilename;
	}

	public void setVfilename(String vfilename) {
		this.vfilename = vfilename;
	}

	public Integer getIorder() {
		return iorder;
	}

	public void setIorder(Integer iorder) {
		this.iorder = iorder;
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

	public String getPk_sources() {
		return pk_sources;
	}

	public void setPk_sources(String pk_sources) {
		this.pk_sources = pk_sources;
	}

	@Override
	public String getPKFieldName() {
		return "pk_datafile";
	}

	@Override
	public String getParentPKFieldName() {
		// This is the only parent key named among these classes. It must stay equal to
		// BusiTypeVO's key name for the child link to hold.
		return "pk_busitype";
	}

	@Override
	public String getTableName() {
		return "ynt_datafile";
	}
}
