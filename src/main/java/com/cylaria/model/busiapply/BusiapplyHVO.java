/*
 * Holds one header record of a factory account application: contract number, factory, corporation,
 * service level, voucher counts, and the dates, operator ids and operator names for the apply,
 * confirm, approve, change and stop steps, plus creation, timestamp and delete-mark fields. It
 * extends SuperVO and overrides three methods to name the table fct_busiapply, the key field
 * pk_busiapply and no parent key. Most fields carry a FieldAlias with a shorter name, but
 * factorycode, stopreason and period carry none. Every accessor is a plain get or set with no
 * checks, so any field may be null. Counts, status and dr are Integer wrappers, so an unset value
 * stays null rather than becoming zero.
 */
package com.cylaria.model.busiapply;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 *@description:财务工厂账户申请表头VO
 */
public class BusiapplyHVO extends SuperVO {

	/**
	 * Fixed serialization id: serialized instances stay compatible while this value is unchanged,
	 * and changing it makes previously serialized instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = 7802288870635219195L;

	/**
	 * 主键
	 */
	@FieldAlias(value = "busiapplyid")
	private String pk_busiapply;
	/**
	 * 合同号
	 */
	@FieldAlias(value = "contractno")
	private String contractnum;
	
	/**
	 * 工厂ID
	 */
	@FieldAlias(value = "factoryid")
	private String accountfactoryid;
	/**
	 * 工厂名称
	 */
	@FieldAlias(value = "factoryname")
	private String factoryname;
	/**
	 * Unlike the fields around it, factorycode has no FieldAlias, so no alternate name is declared
	 * for it.
	 */
	private String factorycode;
	
	/**
	 * 工厂主键
	 */
	@FieldAlias(value = "pk_factoryid")
	private String pk_factory;
	
	/**
	 * 服务级别
	 */
	@FieldAlias(value = "slevel")
	private Integer servicelevel;
	/**
	 * 表体行数
	 */
	@FieldAlias(value = "bcount")
	private Integer bodycount;
	/**
	 * 申请日期
	 */
	@FieldAlias(value = "appdate")
	private DZFDate applydate;
	/**
	 * 申请人
	 */
	@FieldAlias(value = "appid")
	private String applyoperatorid;
	/**
	 * 确认日期
	 */
	@FieldAlias(value = "condate")
	private DZFDate confirmdate;
	/**
	 * 确认人
	 */
	@FieldAlias(value = "conid")
	private String confirmoperatorid;
	/**
	 * 停用日期
	 */
	@FieldAlias(value = "stdate")
	private DZFDate stopdate;
	/**
	 * 停用人
	 */
	@FieldAlias(value = "stid")
	private String stopoperatorid;
	/**
	 * 结束日期
	 */
	@FieldAlias(value = "edate")
	private DZFDate enddate;
	/**
	 * 开始日期
	 */
	@FieldAlias(value = "bdate")
	private DZFDate begindate;
	/**
	 * 状态
	 */
	@FieldAlias(value = "state")
	private Integer vstatus;	
	/**
	 * 审核人
	 */
	@FieldAlias(value = "aprid")
	private String approveid;
	/**
	 * 审核日期
	 */
	@FieldAlias(value = "aprdate")
	private DZFDate approvedate;
	/**
	 * 变更人
	 */
	@FieldAlias(value = "chid")
	private String changeoperatorid;
	/**
	 * 变更日期
	 */
	@FieldAlias(value = "chdate")
	private DZFDate changedate;
	/**
	 * 时间戳
	 */
	@FieldAlias(value = "ts")
	private DZFDateTime ts;
	/**
	 * 删除标记
	 */
	@FieldAlias(value = "dr")
	private Integer dr;
	/**
	 * 公司
	 */
	@FieldAlias(value = "pk_corp")
	private String pk_corp;
	/**
	 * 创建人
	 */
	@FieldAlias(value = "operid")
	private String coperatorid;
	/**
	 * 创建日期
	 */
	@FieldAlias(value = "operdate")
	private DZFDate doperatedate;
	
	/**
	 * 操作人姓名
	 */
	@FieldAlias(value = "opername")
	private String coperatorname;
	/**
	 * 审核人姓名
	 */
	@FieldAlias(value = "aprname")
	private String approvename;
	/**
	 * 申请人姓名
	 */
	@FieldAlias(value = "appname")
	private String applyoperatorname;
	/**
	 * 确认人姓名
	 */
	@FieldAlias(value = "conname")
	private String confirmoperatorname;
	/**
	 * 停用人姓名
	 */
	@FieldAlias(value = "stname")
	private String stopoperatorname;
	
	/**
	 * 变更人姓名
	 */
	@FieldAlias(value = "chname")
	private String changeoperatorname;
	
	
	/**
	 * The alias accountcorpname differs from the Java field name corpname, so anything keyed on
	 * the alias will not match the field name, and the reverse holds too.
	 */
	@FieldAlias(value = "accountcorpname")
	private String corpname;

	
	/**
	 * The alias accountcorpcode likewise differs from the field name corpcode.
	 */
	@FieldAlias(value = "accountcorpcode")
	private String corpcode;
	
	/**
	 * Like factorycode and period, this field declares no alias.
	 */
	private String stopreason;   //停用原因
	
	/**小额凭证张数*/
	@FieldAlias(value = "scount")
	private Integer smallcount;
	
    /**普通凭证张数*/
	@FieldAlias(value = "gcount")
	private Integer generalcount;
	/**未记账凭证张数*/
	@FieldAlias(value = "ncount")
	private Integer nocheckcount;
	
	/**
	 * Free-form String with no alias; its setter applies no format or range check, so any text,
	 * empty or null is kept as given.
	 */
	private String period;

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getFactorycode() {
		return factorycode;
	}

	public void setFactorycode(String factorycode) {
		this.factorycode = factorycode;
	}

	public Integer getNocheckcount() {
		return nocheckcount;
	}

	public void setNocheckcount(Integer nocheckcount) {
		this.nocheckcount = nocheckcount;
	}

	public Integer getSmallcount() {
		return smallcount;
	}

	public void setSmallcount(Integer smallcount) {
		this.smallcount = smallcount;
	}

	public Integer getGeneralcount() {
		return generalcount;
	}

	public void setGeneralcount(Integer generalcount) {
		this.generalcount = generalcount;
	}

	public String getStopreason() {
		return stopreason;
	}

	public void setStopreason(String stopreason) {
		this.stopreason = stopreason;
	}

	public Integer getServicelevel() {
		return servicelevel;
	}

	public void setServicelevel(Integer servicelevel) {
		this.servicelevel = servicelevel;
	}

	public String getCorpcode() {
		return corpcode;
	}

	public void setCorpcode(String corpcode) {
		this.corpcode = corpcode;
	}

	public String getCorpname() {
		return corpname;
	}

	public void setCorpname(String corpname) {
		this.corpname = corpname;
	}
	
	public String getChangeoperatorname() {
		return changeoperatorname;
	}

	public void setChangeoperatorname(String changeoperatorname) {
		this.changeoperatorname = changeoperatorname;
	}

	public String getCoperatorname() {
		return coperatorname;
	}

	public void setCoperatorname(String coperatorname) {
		this.coperatorname = coperatorname;
	}

	public String getApprovename() {
		return approvename;
	}

	public void setApprovename(String approvename) {
		this.approvename = approvename;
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

	public String getPk_busiapply() {
		return pk_busiapply;
	}

	public void setPk_busiapply(String pk_busiapply) {
		this.pk_busiapply = pk_busiapply;
	}

	public String getContractnum() {
		return contractnum;
	}

	public void setContractnum(String contractnum) {
		this.contractnum = contractnum;
	}

	public String getAccountfactoryid() {
		return accountfactoryid;
	}

	public void setAccountfactoryid(String accountfactoryid) {
		this.accountfactoryid = accountfactoryid;
	}

	public String getPk_factory() {
		return pk_factory;
	}

	public void setPk_factory(String pk_factory) {
		this.pk_factory = pk_factory;
	}

	public String getFactoryname() {
		return factoryname;
	}

	public void setFactoryname(String factoryname) {
		this.factoryname = factoryname;
	}

	/**
	 * Set on its own: nothing in this class ties bodycount to any actual number of body rows.
	 */
	public Integer getBodycount() {
		return bodycount;
	}

	public void setBodycount(Integer bodycount) {
		this.bodycount = bodycount;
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

	public DZFDate getEnddate() {
		return enddate;
	}

	public void setEnddate(DZFDate enddate) {
		this.enddate = enddate;
	}

	public DZFDate getBegindate() {
		return begindate;
	}

	public void setBegindate(DZFDate begindate) {
		this.begindate = begindate;
	}

	public Integer getVstatus() {
		return vstatus;
	}

	/**
	 * Stores any Integer, including null; the meaning of each status value is not defined in this
	 * class.
	 */
	public void setVstatus(Integer vstatus) {
		this.vstatus = vstatus;
	}

	public String getApproveid() {
		return approveid;
	}

	public void setApproveid(String approveid) {
		this.approveid = approveid;
	}

	public DZFDate getApprovedate() {
		return approvedate;
	}

	public void setApprovedate(DZFDate approvedate) {
		this.approvedate = approvedate;
	}

	public String getChangeoperatorid() {
		return changeoperatorid;
	}

	public void setChangeoperatorid(String changeoperatorid) {
		this.changeoperatorid = changeoperatorid;
	}

	public DZFDate getChangedate() {
		return changedate;
	}

	public void setChangedate(DZFDate changedate) {
		this.changedate = changedate;
	}

	public DZFDateTime getTs() {
		return ts;
	}

	public void setTs(DZFDateTime ts) {
		this.ts = ts;
	}

	/**
	 * Integer, so an unset delete mark reads back as null rather than 0.
	 */
	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getCoperatorid() {
		return coperatorid;
	}

	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}

	/**
	 * Creation date, held as a DZFDate without time, while ts holds a DZFDateTime.
	 */
	public DZFDate getDoperatedate() {
		return doperatedate;
	}

	public void setDoperatedate(DZFDate doperatedate) {
		this.doperatedate = doperatedate;
	}

	@Override
	public String getParentPKFieldName() {
		// Returns null instead of a field name, so this header declares no parent key field.
		return null;
	}

	@Override
	public String getPKFieldName() {
		// The string is the Java field name pk_busiapply, not its alias busiapplyid. Renaming the
		// field means updating this literal by hand, because nothing in the code ties the two
		// together.
		return "pk_busiapply";
	}

	@Override
	public String getTableName() {
		// Table name given as a fixed literal, independent of the class name and of any field
		// alias.
		return "fct_busiapply";
	}

}
