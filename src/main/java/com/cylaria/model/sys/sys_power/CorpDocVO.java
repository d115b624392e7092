/*
 * Describes one file attached to a company: the name users see, the uploader, the upload time, the
 * stored file name and path, plus an optional link and two flag and type fields. It maps to table
 * ynt_corpdoc keyed by pk_doc. Unlike the reminder and shareholder rows it returns no parent key
 * even though it stores pk_corp, so the company link lives only in that field. CorpVO holds these
 * records in its typed corpDocVos array.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 公司附件
 */
public class CorpDocVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_doc;
	private String pk_corp;// 公司
	/**
	 * docName and docTemp are independent fields, so changing the display name leaves the stored
	 * file name unchanged.
	 */
	private String docName;// 文件名
	private String docOwner;// 上传人
	private DZFDateTime docTime;// 上传时间
	private String docTemp;// 存储文件名
	private String vfilepath;// 文件路径
	/**
	 * DZFBoolean object, so null is a third state besides true and false, and it is null until
	 * set.
	 */
	private DZFBoolean isads;
	private String vurllink;
	/**
	 * Boxed Integer code with no values defined in this class; it is null when unset.
	 */
	private Integer sys_type;
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_doc() {
		return pk_doc;
	}

	public void setPk_doc(String pk_doc) {
		this.pk_doc = pk_doc;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getDocOwner() {
		return docOwner;
	}

	public void setDocOwner(String docOwner) {
		this.docOwner = docOwner;
	}

	public DZFDateTime getDocTime() {
		return docTime;
	}

	public void setDocTime(DZFDateTime docTime) {
		this.docTime = docTime;
	}

	public String getDocTemp() {
		return docTemp;
	}

	public void setDocTemp(String docTemp) {
		this.docTemp = docTemp;
	}

	public String getVfilepath() {
		return vfilepath;
	}

	public void setVfilepath(String vfilepath) {
		this.vfilepath = vfilepath;
	}

	public DZFBoolean getIsads() {
		return isads;
	}

	public void setIsads(DZFBoolean isads) {
		this.isads = isads;
	}

	public String getVurllink() {
		return vurllink;
	}

	public void setVurllink(String vurllink) {
		this.vurllink = vurllink;
	}

	public Integer getSys_type() {
		return sys_type;
	}

	public void setSys_type(Integer sys_type) {
		this.sys_type = sys_type;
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
		return "pk_doc";
	}

	@Override
	public String getTableName() {
		return "ynt_corpdoc";
	}
}
