/*
 * Holds one company or customer master record mapped to table bd_corp with primary key pk_corp and
 * no parent key; AccountVO reuses all of these fields under table bd_account. Apart from the
 * static serial id, every field is a boxed or DZF reference type, so an unset value reads back as
 * null rather than as a default. Four array fields carry child records in memory: reminders and
 * shareholders, whose classes name pk_corp as their parent key, plus role and attachment records.
 * The array getters and setters pass those arrays by reference, so editing a returned array
 * changes this object.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

/**
 * 公司(客户)档案
 */
public class CorpVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key; child rows store the same value in their own pk_corp field, and CorpCredenVO
	 * and CorpSholderVO name this column as their parent key.
	 */
	private String pk_corp;// 公司主键
	/**
	 * unitcode and innercode are separate codes with no link kept between them here; changing one
	 * leaves the other as it was.
	 */
	private String unitcode;// 公司编码
	private String innercode;// 客户编码
	private String unitname;// 公司名称
	/**
	 * Short and full names are kept separately; nothing derives the short name from unitname.
	 */
	private String unitshortname;// 公司简称
	public String fathercorp;// 上级公司
	/**
	 * Flag fields use DZFBoolean objects, which can be null as well as true or false, so a check
	 * must handle the unset case before reading the value.
	 */
	private DZFBoolean isaccountcorp;// 是否会计公司
	/**
	 * isdatacorp and ishasaccount are separate flags; ishasaccount is not tied here to begindate
	 * being set.
	 */
	private DZFBoolean isdatacorp;// 是否数据中心
	private DZFBoolean ishasaccount;// 是否已建账
	/**
	 * isseal and sealeddate are stored independently; nothing here sets the date when the flag
	 * changes or clears it when the flag is reset.
	 */
	private DZFBoolean isseal;// 是否封存/停止服务
	private DZFDate sealeddate;// 封存日期
	/**
	 * drelievedate is independent of isseal and sealeddate; a record may carry one without the
	 * others.
	 */
	private DZFDate drelievedate;// 解约日期
	/**
	 * Boxed Integer like the other numeric codes; auto-unboxing an unset value into an int throws
	 * NullPointerException.
	 */
	private Integer idelayuse;// 延期使用
	private DZFBoolean isformal;// 是否正式客户
	/**
	 * The ischannel and isfactory flags sit beside the numeric channeltype and companyproperty
	 * codes, and this class keeps no consistency between flag and code; for example isfactory
	 * false together with companyproperty 1 is accepted as set.
	 */
	private DZFBoolean ischannel;// 是否加盟商
	private DZFBoolean isfactory;// 是否会计工厂
	private Integer companyproperty;// 公司性质 1=会计工厂
	private Integer channeltype;// 加盟商类型
	/**
	 * Stored as a String code, unlike the Integer type fields around it.
	 */
	private String corptype;// 科目方案
	private Integer custtype;// 客户类型
	/**
	 * The sales rep's name and id are stored separately; updating one leaves the other unchanged.
	 */
	private String foreignname;// 销售代表
	private String foreignid;// 销售代表id
	/**
	 * The start dates for books, fixed assets and inventory are independent DZFDate fields; no
	 * order between them is enforced here.
	 */
	private DZFDate begindate;// 建账日期
	private DZFDate busibegindate;// 固定资产启用日期
	private DZFDate icbegindate;// 库存启用日期
	/**
	 * bbuildic is a String code while ibuildicstyle is an Integer; both concern inventory setup
	 * but are set separately.
	 */
	private String bbuildic;// 库存启用方式 IcCostStyle
	private Integer ibuildicstyle;// 库存模式
	private Integer icostforwardstyle;// 成本结转方式
	/**
	 * holdflag and busibegindate are independent; a start date may be present while the flag is
	 * false or null.
	 */
	private DZFBoolean holdflag;// 是否启用固定资产
	private String chargedeptname;// 纳税人资格
	/**
	 * industry and indusname hold a code and a name with nothing here keeping them in step.
	 */
	private String industry;// 行业
	private String indusname;// 行业名称
	private DZFDate createdate;// 创建日期
	private String coperatorid;// 创建人
	/**
	 * approve_user and coperatorid hold user ids as Strings with no check that they exist or
	 * differ.
	 */
	private String approve_user;// 审核人
	private DZFBoolean isworkingunit;// 是否工作单位
	/**
	 * The setter stores whatever value it receives; nothing in this class stamps the time
	 * automatically.
	 */
	private DZFDateTime lastmodifytime;// 最后修改时间
	private String accountfactoryid;// 会计工厂编号
	/**
	 * Holds a path String only; the image itself is not held in this object.
	 */
	private String url;// 图片路径
	private String postaddr;// 地址
	private String legalbodycode;// 法人代表
	/**
	 * The three contact-name slots and two phone slots are independent Strings with no pairing
	 * enforced between a name and a phone.
	 */
	private String linkman1;// 财务负责人
	private String linkman2;// 联系人
	private String linkman3;
	private String phone1;// 联系电话
	private String phone2;// 验证码电话/老板手机
	private String email1;// 电子邮件
	/**
	 * citycounty is a String while province, city and area are Integer codes; the two forms are
	 * not kept in step here.
	 */
	private String citycounty;// 所属区域
	private Integer vprovince;// 省
	private Integer vcity;// 市
	private Integer varea;// 区
	private String briefintro;// 简介
	/**
	 * Customer source and its note are separate Strings; the note is not cleared when the source
	 * changes.
	 */
	private String vcustsource;// 客户来源
	private String vsourcenote;// 来源说明
	/**
	 * A company key held as a String; nothing here checks that it names an existing company.
	 */
	private String accbooks;// 账簿(公司主键)
	/**
	 * taxcode is a String, so leading zeros and letters are kept exactly as entered.
	 */
	private String taxcode;// 税号
	/**
	 * Bank account and bank name are stored as separate free text.
	 */
	private String vbankcode;// 银行账号
	private String vbankname;// 开户银行
	private String memo;// 备注
	/**
	 * Kept even when ischannel is false or null; nothing here ties the date to the flag.
	 */
	private DZFDate djoindate;// 加盟日期
	private DZFBoolean isweixin;// 是否微信
	private String bkpnode;
	private Integer icompanytype;// 公司类型
	/**
	 * vtradecode and vbusinescope are free-text Strings; no lookup against a trade table happens
	 * here.
	 */
	private String vtradecode;// 国家标准行业
	private String vbusinescope;// 经营范围
	/**
	 * ispersonal is a nullable DZFBoolean; the legal-person id and phone fields are stored
	 * whatever its value.
	 */
	private DZFBoolean ispersonal;// 是否个人客户
	private String vcorporationid;// 法人身份证号
	private String vcorporatephone;// 法人电话
	/**
	 * Stored as free text with no length or checksum test in this class.
	 */
	private String vsoccrecode;// 统一社会信用代码
	/**
	 * Establishment and approval dates are independent; no order between them is checked.
	 */
	private DZFDate destablishdate;// 成立日期
	private DZFDate dapprovaldate;// 核准日期
	private String vcustothertel;// 客户其他联系方式
	private String vregistorgans;// 登记机关
	/**
	 * The tax and accounting settings here are boxed Integer codes whose values this class neither
	 * defines nor checks.
	 */
	private DZFBoolean isukey;// 是否有ukey
	private String vtaxtype;
	private Integer isdsbsjg;// 报税机关
	private Integer taxlevytype;// 征收方式
	private Integer ikjzc;// 会计准则
	private String unitdistinction;
	/**
	 * Twenty custom String slots, def1 to def20, with no meaning assigned in this class; each
	 * getter returns exactly what its setter stored.
	 */
	private String def1;// 自定义项1
	private String def2;// 自定义项2
	private String def3;// 自定义项3
	private String def4;// 自定义项4
	private String def5;// 自定义项5
	private String def6;// 自定义项6
	private String def7;// 自定义项7
	private String def8;// 自定义项8
	private String def9;// 自定义项9
	private String def10;// 自定义项10
	private String def11;// 自定义项11
	private String def12;// 自定义项12
	private String def13;// 自定义项13
	private String def14;// 自定义项14
	private String def15;// 自定义项15
	private String def16;// 自定义项16
	private String def17;// 自定义项17
	private String def18;// 自定义项18
	private String def19;// 自定义项19
	private String def20;// 自定义项20
	private String pcountname;
	private String wqcountname;
	private String vsuperaccount;// 记账会计
	/**
	 * A DZFDouble threshold whose unit, percent or fraction, is not fixed here, so compare it only
	 * with rates on the same scale.
	 */
	private DZFDouble taxradio;// 税负预警线
	private Integer ipicmode;// 单据处理方式
	private Integer dr;
	private DZFDateTime ts;
	/**
	 * Typed only as SuperVO[], so elements need a cast, for example (CorpCredenVO) vos[0], before
	 * calling getDenddate; an element of another type fails at that cast with ClassCastException.
	 */
	private SuperVO[] corpCredenVos;// 证照信息(CorpCredenVO[])
	/**
	 * A typed array, unlike the reminder and shareholder arrays; it is null until setCorpRoleVos
	 * is called.
	 */
	private CorpRoleVO[] corpRoleVos;// 用户信息
	private SuperVO[] corpSholderVos;// 股东信息(CorpSholderVO[])
	private CorpDocVO[] corpDocVos;// 附件

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getUnitcode() {
		return unitcode;
	}

	public void setUnitcode(String unitcode) {
		this.unitcode = unitcode;
	}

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

	public String getUnitshortname() {
		return unitshortname;
	}

	public void setUnitshortname(String unitshortname) {
		this.unitshortname = unitshortname;
	}

	public String getFathercorp() {
		return fathercorp;
	}

	public void setFathercorp(String fathercorp) {
		this.fathercorp = fathercorp;
	}

	public DZFBoolean getIsaccountcorp() {
		return isaccountcorp;
	}

	public void setIsaccountcorp(DZFBoolean isaccountcorp) {
		this.isaccountcorp = isaccountcorp;
	}

	public DZFBoolean getIsdatacorp() {
		return isdatacorp;
	}

	public void setIsdatacorp(DZFBoolean isdatacorp) {
		this.isdatacorp = isdatacorp;
	}

	public DZFBoolean getIshasaccount() {
		return ishasaccount;
	}

	public void setIshasaccount(DZFBoolean ishasaccount) {
		this.ishasaccount = ishasaccount;
	}

	public DZFBoolean getIsseal() {
		return isseal;
	}

	public void setIsseal(DZFBoolean isseal) {
		this.isseal = isseal;
	}

	public DZFDate getSealeddate() {
		return sealeddate;
	}

	public void setSealeddate(DZFDate sealeddate) {
		this.sealeddate = sealeddate;
	}

	public DZFDate getDrelievedate() {
		return drelievedate;
	}

	public void setDrelievedate(DZFDate drelievedate) {
		this.drelievedate = drelievedate;
	}

	public Integer getIdelayuse() {
		return idelayuse;
	}

	public void setIdelayuse(Integer idelayuse) {
		this.idelayuse = idelayuse;
	}

	public DZFBoolean getIsformal() {
		return isformal;
	}

	public void setIsformal(DZFBoolean isformal) {
		this.isformal = isformal;
	}

	public DZFBoolean getIschannel() {
		return ischannel;
	}

	public void setIschannel(DZFBoolean ischannel) {
		this.ischannel = ischannel;
	}

	public DZFBoolean getIsfactory() {
		return isfactory;
	}

	public void setIsfactory(DZFBoolean isfactory) {
		this.isfactory = isfactory;
	}

	/**
	 * For example getCompanyproperty() == 1 unboxes and throws NullPointerException if the field
	 * was never set, while Integer.valueOf(1).equals(getCompanyproperty()) returns false instead.
	 */
	public Integer getCompanyproperty() {
		return companyproperty;
	}

	public void setCompanyproperty(Integer companyproperty) {
		this.companyproperty = companyproperty;
	}

	public Integer getChanneltype() {
		return channeltype;
	}

	public void setChanneltype(Integer channeltype) {
		this.channeltype = channeltype;
	}

	public String getCorptype() {
		return corptype;
	}

	public void setCorptype(String corptype) {
		this.corptype = corptype;
	}

	public Integer getCusttype() {
		return custtype;
	}

	public void setCusttype(Integer custtype) {
		this.custtype = custtype;
	}

	public String getForeignname() {
		return foreignname;
	}

	public void setForeignname(String foreignname) {
		this.foreignname = foreignname;
	}

	public String getForeignid() {
		return foreignid;
	}

	public void setForeignid(String foreignid) {
		this.foreignid = foreignid;
	}

	public DZFDate getBegindate() {
		return begindate;
	}

	public void setBegindate(DZFDate begindate) {
		this.begindate = begindate;
	}

	public DZFDate getBusibegindate() {
		return busibegindate;
	}

	public void setBusibegindate(DZFDate busibegindate) {
		this.busibegindate = busibegindate;
	}

	public DZFDate getIcbegindate() {
		return icbegindate;
	}

	public void setIcbegindate(DZFDate icbegindate) {
		this.icbegindate = icbegindate;
	}

	public String getBbuildic() {
		return bbuildic;
	}

	public void setBbuildic(String bbuildic) {
		this.bbuildic = bbuildic;
	}

	public Integer getIbuildicstyle() {
		return ibuildicstyle;
	}

	public void setIbuildicstyle(Integer ibuildicstyle) {
		this.ibuildicstyle = ibuildicstyle;
	}

	public Integer getIcostforwardstyle() {
		return icostforwardstyle;
	}

	public void setIcostforwardstyle(Integer icostforwardstyle) {
		this.icostforwardstyle = icostforwardstyle;
	}

	public DZFBoolean getHoldflag() {
		return holdflag;
	}

	public void setHoldflag(DZFBoolean holdflag) {
		this.holdflag = holdflag;
	}

	public String getChargedeptname() {
		return chargedeptname;
	}

	public void setChargedeptname(String chargedeptname) {
		this.chargedeptname = chargedeptname;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getIndusname() {
		return indusname;
	}

	public void setIndusname(String indusname) {
		this.indusname = indusname;
	}

	public DZFDate getCreatedate() {
		return createdate;
	}

	public void setCreatedate(DZFDate createdate) {
		this.createdate = createdate;
	}

	public String getCoperatorid() {
		return coperatorid;
	}

	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}

	public String getApprove_user() {
		return approve_user;
	}

	public void setApprove_user(String approve_user) {
		this.approve_user = approve_user;
	}

	public DZFBoolean getIsworkingunit() {
		return isworkingunit;
	}

	public void setIsworkingunit(DZFBoolean isworkingunit) {
		this.isworkingunit = isworkingunit;
	}

	public DZFDateTime getLastmodifytime() {
		return lastmodifytime;
	}

	public void setLastmodifytime(DZFDateTime lastmodifytime) {
		this.lastmodifytime = lastmodifytime;
	}

	public String getAccountfactoryid() {
		return accountfactoryid;
	}

	public void setAccountfactoryid(String accountfactoryid) {
		this.accountfactoryid = accountfactoryid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPostaddr() {
		return postaddr;
	}

	public void setPostaddr(String postaddr) {
		this.postaddr = postaddr;
	}

	public String getLegalbodycode() {
		return legalbodycode;
	}

	public void setLegalbodycode(String legalbodycode) {
		this.legalbodycode = legalbodycode;
	}

	public String getLinkman1() {
		return linkman1;
	}

	public void setLinkman1(String linkman1) {
		this.linkman1 = linkman1;
	}

	public String getLinkman2() {
		return linkman2;
	}

	public void setLinkman2(String linkman2) {
		this.linkman2 = linkman2;
	}

	public String getLinkman3() {
		return linkman3;
	}

	public void setLinkman3(String linkman3) {
		this.linkman3 = linkman3;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getEmail1() {
		return email1;
	}

	public void setEmail1(String email1) {
		this.email1 = email1;
	}

	public String getCitycounty() {
		return citycounty;
	}

	public void setCitycounty(String citycounty) {
		this.citycounty = citycounty;
	}

	/**
	 * Returns the Integer code unchanged, or null if no province was set.
	 */
	public Integer getVprovince() {
		return vprovince;
	}

	public void setVprovince(Integer vprovince) {
		this.vprovince = vprovince;
	}

	public Integer getVcity() {
		return vcity;
	}

	public void setVcity(Integer vcity) {
		this.vcity = vcity;
	}

	public Integer getVarea() {
		return varea;
	}

	public void setVarea(Integer varea) {
		this.varea = varea;
	}

	public String getBriefintro() {
		return briefintro;
	}

	public void setBriefintro(String briefintro) {
		this.briefintro = briefintro;
	}

	public String getVcustsource() {
		return vcustsource;
	}

	public void setVcustsource(String vcustsource) {
		this.vcustsource = vcustsource;
	}

	public String getVsourcenote() {
		return vsourcenote;
	}

	public void setVsourcenote(String vsourcenote) {
		this.vsourcenote = vsourcenote;
	}

	public String getAccbooks() {
		return accbooks;
	}

	public void setAccbooks(String accbooks) {
		this.accbooks = accbooks;
	}

	public String getTaxcode() {
		return taxcode;
	}

	public void setTaxcode(String taxcode) {
		this.taxcode = taxcode;
	}

	public String getVbankcode() {
		return vbankcode;
	}

	public void setVbankcode(String vbankcode) {
		this.vbankcode = vbankcode;
	}

	public String getVbankname() {
		return vbankname;
	}

	public void setVbankname(String vbankname) {
		this.vbankname = vbankname;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public DZFDate getDjoindate() {
		return djoindate;
	}

	public void setDjoindate(DZFDate djoindate) {
		this.djoindate = djoindate;
	}

	public DZFBoolean getIsweixin() {
		return isweixin;
	}

	public void setIsweixin(DZFBoolean isweixin) {
		this.isweixin = isweixin;
	}

	public String getBkpnode() {
		return bkpnode;
	}

	public void setBkpnode(String bkpnode) {
		this.bkpnode = bkpnode;
	}

	public Integer getIcompanytype() {
		return icompanytype;
	}

	public void setIcompanytype(Integer icompanytype) {
		this.icompanytype = icompanytype;
	}

	public String getVtradecode() {
		return vtradecode;
	}

	public void setVtradecode(String vtradecode) {
		this.vtradecode = vtradecode;
	}

	public String getVbusinescope() {
		return vbusinescope;
	}

	public void setVbusinescope(String vbusinescope) {
		this.vbusinescope = vbusinescope;
	}

	public DZFBoolean getIspersonal() {
		return ispersonal;
	}

	public void setIspersonal(DZFBoolean ispersonal) {
		this.ispersonal = ispersonal;
	}

	public String getVcorporationid() {
		return vcorporationid;
	}

	public void setVcorporationid(String vcorporationid) {
		this.vcorporationid = vcorporationid;
	}

	public String getVcorporatephone() {
		return vcorporatephone;
	}

	public void setVcorporatephone(String vcorporatephone) {
		this.vcorporatephone = vcorporatephone;
	}

	public String getVsoccrecode() {
		return vsoccrecode;
	}

	public void setVsoccrecode(String vsoccrecode) {
		this.vsoccrecode = vsoccrecode;
	}

	public DZFDate getDestablishdate() {
		return destablishdate;
	}

	public void setDestablishdate(DZFDate destablishdate) {
		this.destablishdate = destablishdate;
	}

	public DZFDate getDapprovaldate() {
		return dapprovaldate;
	}

	public void setDapprovaldate(DZFDate dapprovaldate) {
		this.dapprovaldate = dapprovaldate;
	}

	public String getVcustothertel() {
		return vcustothertel;
	}

	public void setVcustothertel(String vcustothertel) {
		this.vcustothertel = vcustothertel;
	}

	public String getVregistorgans() {
		return vregistorgans;
	}

	public void setVregistorgans(String vregistorgans) {
		this.vregistorgans = vregistorgans;
	}

	public DZFBoolean getIsukey() {
		return isukey;
	}

	public void setIsukey(DZFBoolean isukey) {
		this.isukey = isukey;
	}

	public String getVtaxtype() {
		return vtaxtype;
	}

	public void setVtaxtype(String vtaxtype) {
		this.vtaxtype = vtaxtype;
	}

	public Integer getIsdsbsjg() {
		return isdsbsjg;
	}

	public void setIsdsbsjg(Integer isdsbsjg) {
		this.isdsbsjg = isdsbsjg;
	}

	public Integer getTaxlevytype() {
		return taxlevytype;
	}

	public void setTaxlevytype(Integer taxlevytype) {
		this.taxlevytype = taxlevytype;
	}

	public Integer getIkjzc() {
		return ikjzc;
	}

	public void setIkjzc(Integer ikjzc) {
		this.ikjzc = ikjzc;
	}

	public String getUnitdistinction() {
		return unitdistinction;
	}

	public void setUnitdistinction(String unitdistinction) {
		this.unitdistinction = unitdistinction;
	}

	public String getDef1() {
		return def1;
	}

	public void setDef1(String def1) {
		this.def1 = def1;
	}

	public String getDef2() {
		return def2;
	}

	public void setDef2(String def2) {
		this.def2 = def2;
	}

	public String getDef3() {
		return def3;
	}

	public void setDef3(String def3) {
		this.def3 = def3;
	}

	public String getDef4() {
		return def4;
	}

	public void setDef4(String def4) {
		this.def4 = def4;
	}

	public String getDef5() {
		return def5;
	}

	public void setDef5(String def5) {
		this.def5 = def5;
	}

	public String getDef6() {
		return def6;
	}

	public void setDef6(String def6) {
		this.def6 = def6;
	}

	public String getDef7() {
		return def7;
	}

	public void setDef7(String def7) {
		this.def7 = def7;
	}

	public String getDef8() {
		return def8;
	}

	public void setDef8(String def8) {
		this.def8 = def8;
	}

	public String getDef9() {
		return def9;
	}

	public void setDef9(String def9) {
		this.def9 = def9;
	}

	public String getDef10() {
		return def10;
	}

	public void setDef10(String def10) {
		this.def10 = def10;
	}

	public String getDef11() {
		return def11;
	}

	public void setDef11(String def11) {
		this.def11 = def11;
	}

	public String getDef12() {
		return def12;
	}

	public void setDef12(String def12) {
		this.def12 = def12;
	}

	public String getDef13() {
		return def13;
	}

	public void setDef13(String def13) {
		this.def13 = def13;
	}

	public String getDef14() {
		return def14;
	}

	public void setDef14(String def14) {
		this.def14 = def14;
	}

	public String getDef15() {
		return def15;
	}

	public void setDef15(String def15) {
		this.def15 = def15;
	}

	public String getDef16() {
		return def16;
	}

	public void setDef16(String def16) {
		this.def16 = def16;
	}

	public String getDef17() {
		return def17;
	}

	public void setDef17(String def17) {
		this.def17 = def17;
	}

	public String getDef18() {
		return def18;
	}

	public void setDef18(String def18) {
		this.def18 = def18;
	}

	public String getDef19() {
		return def19;
	}

	public void setDef19(String def19) {
		this.def19 = def19;
	}

	public String getDef20() {
		return def20;
	}

	public void setDef20(String def20) {
		this.def20 = def20;
	}

	public String getPcountname() {
		return pcountname;
	}

	public void setPcountname(String pcountname) {
		this.pcountname = pcountname;
	}

	public String getWqcountname() {
		return wqcountname;
	}

	public void setWqcountname(String wqcountname) {
		this.wqcountname = wqcountname;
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

	public String getVsuperaccount() {
		return vsuperaccount;
	}

	public void setVsuperaccount(String vsuperaccount) {
		this.vsuperaccount = vsuperaccount;
	}

	public DZFDouble getTaxradio() {
		return taxradio;
	}

	public void setTaxradio(DZFDouble taxradio) {
		this.taxradio = taxradio;
	}

	/**
	 * Boxed Integer, null when unset; the same unboxing caution applies as for the other codes.
	 */
	public Integer getIpicmode() {
		return ipicmode;
	}

	public void setIpicmode(Integer ipicmode) {
		this.ipicmode = ipicmode;
	}

	/**
	 * Returns the stored array itself, not a copy, so changing its elements changes this record.
	 */
	public SuperVO[] getCorpCredenVos() {
		return corpCredenVos;
	}

	/**
	 * Keeps the caller's array by reference; passing null drops the children held here.
	 */
	public void setCorpCredenVos(SuperVO[] corpCredenVos) {
		this.corpCredenVos = corpCredenVos;
	}

	/**
	 * Returns the array held here, or null if setCorpRoleVos was never called.
	 */
	public CorpRoleVO[] getCorpRoleVos() {
		return corpRoleVos;
	}

	public void setCorpRoleVos(CorpRoleVO[] corpRoleVos) {
		this.corpRoleVos = corpRoleVos;
	}

	/**
	 * Like getCorpCredenVos, returns SuperVO[] by reference; cast each element to CorpSholderVO to
	 * read ncapital or nratio.
	 */
	public SuperVO[] getCorpSholderVos() {
		return corpSholderVos;
	}

	public void setCorpSholderVos(SuperVO[] corpSholderVos) {
		this.corpSholderVos = corpSholderVos;
	}

	/**
	 * Returns the same array object that setCorpDocVos stored, so edits to it are shared with this
	 * record.
	 */
	public CorpDocVO[] getCorpDocVos() {
		return corpDocVos;
	}

	public void setCorpDocVos(CorpDocVO[] corpDocVos) {
		this.corpDocVos = corpDocVos;
	}

	/**
	 * Returning null marks bd_corp as a top-level table here; the reminder and shareholder classes
	 * point their parent key at pk_corp instead.
	 */
	@Override
	public String getParentPKFieldName() {
		return null;
	}

	/**
	 * AccountVO inherits this, so bd_account rows are keyed by pk_corp too.
	 */
	@Override
	public String getPKFieldName() {
		return "pk_corp";
	}

	/**
	 * AccountVO overrides this to bd_account while keeping the pk_corp key and null parent key
	 * from this class.
	 */
	@Override
	public String getTableName() {
		return "bd_corp";
	}
}
