/*
 * Holds one child row of a fee application, stored in table fct_busiapply_b, keyed by
 * pk_busiapply_b and linked to its parent through pk_busiapply. It carries the charging period,
 * the customer, and the apply, confirm and stop flags with their dates and operators, plus a
 * timestamp and a deletion flag. Every instance field except stopreason has a FieldAlias giving it
 * a second, shorter name. The three overrides at the end return the parent key, own key and table
 * names from SuperVO's methods as plain strings.
 */
package com.cylaria.model.busiapply;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

public class BusiapplyBVO extends SuperVO {
	/**
	 * A fixed serialVersionUID means Java serialization treats builds of this class as compatible
	 * only while this value is unchanged.
	 */
	private static final long serialVersionUID = -7823717157973164802L;
	/**
	 * Parent key; its field name must match the string returned by getParentPKFieldName.
	 */
	@FieldAlias("busiapplyid")
	private String pk_busiapply;/* 费用申请ID */
	/**
	 * Own primary key; its field name must match the string returned by getPKFieldName.
	 */
	@FieldAlias("busiapplybid")
	private String pk_busiapply_b;/* 费用申请子表ID */
	@FieldAlias("bdate")
	private DZFDate begindate;/*收费开始日期*/
	@FieldAlias("edate")
	private DZFDate enddate;/*收费结束日期*/
	@FieldAlias("customerid")
	private String pk_customer;/* 客户ID */
	@FieldAlias("customername")
	private String customername;
	@FieldAlias("customercode")
	private String customercode;
	@FieldAlias("apply")
	private DZFBoolean isapply;/*是否申请（Y/N）*/
	/**
	 * The alias is spelled "confim" as it stands, so anything matching on aliases must use that
	 * exact spelling.
	 */
	@FieldAlias("confim")
	private DZFBoolean isconfirm;/*是否确认（Y/N）*/
	/*申请状态*/
	@FieldAlias("state")
	private Integer vstatus;
	/*申请日期*/
	@FieldAlias("appdate")
	private DZFDate applydate;
	/*申请操作人*/
	@FieldAlias("appid")
	private String applyoperatorid;
	/*确认日期*/
	@FieldAlias("condate")
	private DZFDate confirmdate;
	@FieldAlias("conid")
	private String confirmoperatorid;/*确认操作人*/
	@FieldAlias("stdate")
	private DZFDate stopdate;/*停止日期*/
	/*停止操作人*/
	@FieldAlias("stid")
	private String stopoperatorid;
	/* 备注 */
	@FieldAlias("note")
	private String note;
	@FieldAlias("ts")
	private DZFDateTime ts;	/* 时间戳 */

	@FieldAlias("dr")
	private Integer dr;	/* 删除标志 */
	@FieldAlias("appname")
	private String applyoperatorname;
	@FieldAlias("conname")
	private String confirmoperatorname;
	@FieldAlias("stname")
	private String stopoperatorname;
	/**
	 * Unlike every other instance field, stopreason has no FieldAlias.
	 */
	private String stopreason;
	@FieldAlias("incode")
	private String innercode;
	@FieldAlias("uname")
	private String unitname;
	@FieldAlias("pk_gs")
	public String pk_corp; /* 所属公司 */

	public String getInnercode() {
		return innercode;
	}

	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}

	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getStopreason() {
		return stopreason;
	}

	public void setStopreason(String stopreason) {
		this.stopreason = stopreason;
	}

	public String getCustomercode() {
		return customercode;
	}

	public void setCustomercode(String customercode) {
		this.customercode = customercode;
	}

	public String getApplyoperatorname() {
		return applyoperatorname;
	}

	public void setApplyoperatorname(String applyoperatorname) {
		this.applyoperatorname = applyoperatorname;
	}

	public String getConfirmoperatorname() {
		return confirmoperatorname;
	}

	public void setConfirmoperatorname(String confirmoperatorname) {
		this.confirmoperatorname = confirmoperatorname;
	}

	public String getStopoperatorname() {
		return stopoperatorname;
	}

	public void setStopoperatorname(String stopoperatorname) {
		this.stopoperatorname = stopoperatorname;
	}

	public String getCustomername() {
		return customername;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
	}

	public String getPk_busiapply() {
		return pk_busiapply;
	}

	public void setPk_busiapply(String pk_busiapply) {
		this.pk_busiapply = pk_busiapply;
	}

	public String getPk_busiapply_b() {
		return pk_busiapply_b;
	}

	public void setPk_busiapply_b(String pk_busiapply_b) {
		this.pk_busiapply_b = pk_busiapply_b;
	}

	public DZFDate getBegindate() {
		return begindate;
	}

	public void setBegindate(DZFDate begindate) {
		this.begindate = begindate;
	}

	public DZFDate getEnddate() {
		return enddate;
	}

	public void setEnddate(DZFDate enddate) {
		this.enddate = enddate;
	}

	public String getPk_customer() {
		return pk_customer;
	}

	public void setPk_customer(String pk_customer) {
		this.pk_customer = pk_customer;
	}

	public DZFBoolean getIsapply() {
		return isapply;
	}

	public void setIsapply(DZFBoolean isapply) {
		this.isapply = isapply;
	}

	public DZFBoolean getIsconfirm() {
		return isconfirm;
	}

	public void setIsconfirm(DZFBoolean isconfirm) {
		this.isconfirm = isconfirm;
	}

	public Integer getVstatus() {
		return vstatus;
	}

	public void setVstatus(Integer vstatus) {
		this.vstatus = vstatus;
	}

	public DZFDate getApplydate() {
		return applydate;
	}

	public void setApplydate(DZFDate applydate) {
		this.applydate = applydate;
	}

	public String getApplyoperatorid() {
		return applyoperatorid;
	}

	public void setApplyoperatorid(String applyoperatorid) {
		this.applyoperatorid = applyoperatorid;
	}

	public DZFDate getConfirmdate() {
		return confirmdate;
	}

	public void setConfirmdate(DZFDate confirmdate) {
		this.confirmdate = confirmdate;
	}

	public String getConfirmoperatorid() {
		return confirmoperatorid;
	}

	public void setConfirmoperatorid(String confirmoperatorid) {
		this.confirmoperatorid = confirmoperatorid;
	}

	public DZFDate getStopdate() {
		return stopdate;
	}

	public void setStopdate(DZFDate stopdate) {
		this.stopdate = stopdate;
	}

	public String getStopoperatorid() {
		return stopoperatorid;
	}

	public void setStopoperatorid(String stopoperatorid) {
		this.stopoperatorid = stopoperatorid;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public DZFDateTime getTs() {
		return ts;
	}

	public void setTs(DZFDateTime ts) {
		this.ts = ts;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	@Override
	public String getParentPKFieldName() {
		// These names are plain strings, so renaming pk_busiapply or pk_busiapply_b means changing
		// the matching return value here.
		return "pk_busiapply";
	}

	@Override
	public String getPKFieldName() {
		return "pk_busiapply_b";
	}

	@Override
	public String getTableName() {
		// Table holding these rows; changing it changes the table named for every BusiapplyBVO.
		return "fct_busiapply_b";
	}
}
