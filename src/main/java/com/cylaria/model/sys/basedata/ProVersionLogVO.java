/*
 * Holds one product version log entry: system code, version number, change content, publish date,
 * lock flag and franchise type. It reports table ynt_proversionlog and key pk_versionlog to
 * SuperVO and has no parent.
 */
package com.cylaria.model.sys.basedata;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 产品版本日志（表ynt_proversionlog）
 */
public class ProVersionLogVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_versionlog;// 主键
	private String vsyscode;// 系统编码
	/**
	 * The version number is a String, so comparing two versions as text orders 10 before 9; any
	 * numeric ordering is up to the caller.
	 */
	private String vversionno;// 版本号
	private String vcontent;// 更新内容
	private DZFDate dpublishdate;// 发布日期
	/**
	 * The lock flag is a DZFBoolean that starts as null until set.
	 */
	private DZFBoolean islock;// 是否锁定
	/**
	 * Stored as an Integer with no range check, so values other than the two listed are accepted
	 * here.
	 */
	private Integer isystype;// 适用加盟商 1普通 2渠道
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_versionlog() {
		return pk_versionlog;
	}

	public void setPk_versionlog(String pk_versionlog) {
		this.pk_versionlog = pk_versionlog;
	}

	public String getVsyscode() {
		return vsyscode;
	}

	public void setVsyscode(String vsyscode) {
		this.vsyscode = vsyscode;
	}

	public String getVversionno() {
		return vversionno;
	}

	public void setVversionno(String vversionno) {
		this.vversionno = vversionno;
	}

	public String getVcontent() {
		return vcontent;
	}

	public void setVcontent(String vcontent) {
		this.vcontent = vcontent;
	}

	public DZFDate getDpublishdate() {
		return dpublishdate;
	}

	public void setDpublishdate(DZFDate dpublishdate) {
		this.dpublishdate = dpublishdate;
	}

	public DZFBoolean getIslock() {
		return islock;
	}

	public void setIslock(DZFBoolean islock) {
		this.islock = islock;
	}

	public Integer getIsystype() {
		return isystype;
	}

	public void setIsystype(Integer isystype) {
		this.isystype = isystype;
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
		return "pk_versionlog";
	}

	@Override
	public String getTableName() {
		return "ynt_proversionlog";
	}
}
