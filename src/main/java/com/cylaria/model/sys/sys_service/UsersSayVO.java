/*
 * Holds one user testimonial: who said it (head image URL, name, job and unit), the text itself,
 * who created it and when, and a shelf window from publish date to off-shelf date. The table name
 * wz_userssay and key column pk_userssay are kept as the public constants TABLENAME and PKFIELD,
 * and getTableName and getPKFieldName return those constants, so code that uses either route gets
 * the same names. Every other member is a getter or setter that does no checking, so any field can
 * be null until it is set.
 */
package com.cylaria.model.sys.sys_service;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 用户的心声
 */
public class UsersSayVO extends SuperVO {

	/**
	 * getTableName returns this value, so renaming the table here also changes the name each
	 * instance reports.
	 */
	public static final String TABLENAME = "wz_userssay";
	public static final String PKFIELD = "pk_userssay";
	
	@FieldAlias("id")
	private String pk_userssay; // id主键
	@FieldAlias("hurl")
	private String headurl;// 用户头像
	@FieldAlias("uname")
	private String username;// 用户名称
	private String job;// 用户职位
	@FieldAlias("cname")
	private String unitname;// 用户单位
	@FieldAlias("vcon")
	private String vcontent;// 用户的心声
	@FieldAlias("operator")
	private String coperatorid;// 创建人
	@FieldAlias("operate_date")
	private DZFDateTime doperatedate;
	@FieldAlias("oname")
	private String operatename;// 操作员名称
	@FieldAlias("pdate")
	private DZFDateTime publishdate;//上架时间
	@FieldAlias("offdate")
	private DZFDateTime offshelfdate;// 下架时间
	/**
	 * The Integer and DZFDateTime fields are wrapper objects, so a value that was never set reads
	 * back as null, not 0.
	 */
	private Integer imagestatus;
	@FieldAlias("sequence")
	private Integer rowno;

	private Integer dr;
	private DZFDateTime ts;

	public DZFDateTime getDoperatedate() {
		return doperatedate;
	}

	public void setDoperatedate(DZFDateTime doperatedate) {
		this.doperatedate = doperatedate;
	}

	public Integer getImagestatus() {
		return imagestatus;
	}

	public void setImagestatus(Integer imagestatus) {
		this.imagestatus = imagestatus;
	}

	public Integer getRowno() {
		return rowno;
	}

	public void setRowno(Integer rowno) {
		this.rowno = rowno;
	}

	public String getPk_userssay() {
		return pk_userssay;
	}

	public void setPk_userssay(String pk_userssay) {
		this.pk_userssay = pk_userssay;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public String getVcontent() {
		return vcontent;
	}

	public void setVcontent(String vcontent) {
		this.vcontent = vcontent;
	}

	public String getCoperatorid() {
		return coperatorid;
	}

	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}

	public String getOperatename() {
		return operatename;
	}

	public void setOperatename(String operatename) {
		this.operatename = operatename;
	}

	public DZFDateTime getPublishdate() {
		return publishdate;
	}

	public void setPublishdate(DZFDateTime publishdate) {
		this.publishdate = publishdate;
	}

	public DZFDateTime getOffshelfdate() {
		return offshelfdate;
	}

	public void setOffshelfdate(DZFDateTime offshelfdate) {
		this.offshelfdate = offshelfdate;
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
		
		return PKFIELD;
	}

	@Override
	public String getParentPKFieldName() {
		
		// Returns null because this record names no parent key, unlike DataFileVO, which points at
		// pk_busitype.
		return null;
	}

	@Override
	public String getTableName() {
		
		return TABLENAME;
	}
}
