/*
 * Holds one spreadsheet row describing a company, department or staff member, with most columns
 * kept as raw text for an Excel import or export. Every field is a String except the Integer
 * ioperatype, so values such as dates, flags and amounts are not converted while the object is
 * filled. errmsg sits beside the data so a row can carry its own error text. getTableName,
 * getPKFieldName and getParentPKFieldName all return null, so no table or key is declared here.
 * getUFBoolean reads a named attribute through the inherited getAttributeValue and returns it as a
 * DZFBoolean, defaulting to FALSE.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;

/**
 * 
 * 客户Excel接口
 * 
 * 
 */

public class ExcelCorpVO extends SuperVO {

	/**
	 * A fixed value means Java serialization does not compute an id from the class shape, so
	 * adding or removing fields does not by itself change this id.
	 */
	private static final long serialVersionUID = -6669901048007509246L;

	//内部单位编码
	private String innercode;
	//公司编码（人员）
	private String unitcode;
	//公司、部门名称
	private String unitname;
	//正式（人员）
	private String formal;
	//所属行业（人员）
	private String industry;
	//科目类型（人员）
	private String corptype;
	//纳税人身份（人员）
	private String legalbodycode;
	//电话1（人员）
	private String phone1;
	//电话2（人员）
	private String phone2;
	//创建日期（人员）
	private String dacountdate;
	//是否本单位人员（人员）
	private String isworkingunit;
	//是否时部门（部门）
	private String holdflag;
	//部门负责人（部门）
	private String chargedeptname;
	//入职日期（人员）
	private String rdsj;
	//失效日期（人员）
	private String sxrq;
	//验证码/身份证/校验码
	private String checkcode;
	//记账会计（可以是多个）
	private String username;
	//登陆账号（人员）
	private String usercode;
	//错误信息
	private String errmsg;
	//上级部门（人员）
	private String fathercorp;
	
	/**
	 * This field and the others down to vsoccrecode are private and carry no FieldAlias
	 * annotation. They are reached only through their getter and setter pairs.
	 */
	private String vcorporationid;
	
	private String linkman2;
	
	private String ispersonal;
	
	private String postaddr;
	
	private String vbusilicode;

	private String vtaxcode;

	private String vaccountopen;

	private String vcompcode;
	
	private String vorgcode;

	private String vstatetaxper;

	private String vstatetaxpertel;

	private String vstatetaxpwd;

	private String vlocaltaxper;

	private String vlocaltaxpertel;

	/**
	 * Like ispersonal, isworkingunit and holdflag, this yes/no style value is kept as a String.
	 * getUFBoolean is the helper here that turns such a raw value into a DZFBoolean.
	 */
	private String isukey;
	
	private String vcorporatetax;
	
	private String vtaxtype;
	
	private String vcustothertel;
	
	private String vprovince;
	
	private String vcity;
	
	private String varea;

	private String vsoccrecode;
	
	/**
	 * From here the fields carry a FieldAlias whose value differs from the field name; for
	 * example, comptype is paired with icompanytype. Most of them are declared public, so they can
	 * be read or written directly as well as through their accessors.
	 */
	@FieldAlias(value = "comptype")
	public String icompanytype;
	
	@FieldAlias(value = "buscope")
	public String vbusinescope;
	
	@FieldAlias(value = "corprhone")
	public String vcorporatephone;
	
	@FieldAlias(value = "taxercode")
	public String vtaxofficercode;
	
	@FieldAlias(value = "taxer")
	public String vtaxofficernm;
	
	/**
	 * The alias value is only two characters, l1, while the field is linkman1; any name-based
	 * lookup sees both spellings.
	 */
	@FieldAlias(value = "l1")
	public String linkman1;
	
	@FieldAlias(value = "nkname")
	public String vbankname;
	
	@FieldAlias(value = "nkcode")
	public String vbankcode;

	@FieldAlias(value = "nkaddr")
	public String vbankaddr;
	
	@FieldAlias(value = "e1")
	public String email1;
	
	@FieldAlias(value = "capital")
	public String registcapital;
	
	@FieldAlias(value = "atetaxplace")
	public String vstatetaxplace;
	
	@FieldAlias(value = "caltaxplace")
	public String vlocaltaxplace;
	
	@FieldAlias(value = "caltaxpwd")
	public String vlocaltaxpwd;
	
	/**
	 * Password-style values such as this one, vlocaltaxpwd and vstatetaxpwd are plain Strings with
	 * no transformation in the accessors.
	 */
	@FieldAlias(value = "vperpwd")
	public String vpersonalpwd;
	
	/**
	 * Unlike its aliased neighbours this field is private, so it is reachable only through
	 * getTaxlevytype and setTaxlevytype. The same holds for ikjzc, isdsbsjg, ioperatype,
	 * vregistorgans and golddiskno.
	 */
	@FieldAlias(value = "zsfs")
	private String taxlevytype;
	
	@FieldAlias(value = "dcldate")
	public String destablishdate;
	
	@FieldAlias(value = "approdate")
	public String dapprovaldate;
	
	/**
	 * The alias shortens def16 to d16; the field has no other comment and is passed through
	 * unchanged by its accessors.
	 */
	@FieldAlias(value = "d16")
	public String def16;
	
	@FieldAlias(value = "kjzc")
	private String ikjzc;
	
	@FieldAlias(value = "sdsbsjg")
	private String isdsbsjg;
	
	/**
	 * This is the only non-String data field. Because it is a boxed Integer it stays null until
	 * set, and callers that unbox it must handle that null.
	 */
	@FieldAlias(value = "opetype")
	private Integer ioperatype;//经营状态：1，开业状态；2非正常户
	
	@FieldAlias(value = "regans")
	private String vregistorgans;//注册机关
	
	@FieldAlias(value = "jspbh")
	private String golddiskno;//金税盘编号
	/**
	 * This is the last field and has no FieldAlias, unlike the aliased fields just above it.
	 */
	private String saleaddr;//销售方地址
	
	
	
	/**
	 * The accessors below do not follow the field order. Each getter returns its field as is, and
	 * each setter replaces it without checks, so null and empty strings are accepted.
	 */
	public String getVtaxofficercode() {
		return vtaxofficercode;
	}

	public void setVtaxofficercode(String vtaxofficercode) {
		this.vtaxofficercode = vtaxofficercode;
	}

	public String getVbankaddr() {
		return vbankaddr;
	}

	public void setVbankaddr(String vbankaddr) {
		this.vbankaddr = vbankaddr;
	}

	public String getSaleaddr() {
		return saleaddr;
	}

	public void setSaleaddr(String saleaddr) {
		this.saleaddr = saleaddr;
	}

	public String getGolddiskno() {
		return golddiskno;
	}

	public void setGolddiskno(String golddiskno) {
		this.golddiskno = golddiskno;
	}

	public String getVregistorgans() {
		return vregistorgans;
	}

	public void setVregistorgans(String vregistorgans) {
		this.vregistorgans = vregistorgans;
	}

	/**
	 * This may return null when no operating state was set, since the field is an Integer and not
	 * an int.
	 */
	public Integer getIoperatype() {
		return ioperatype;
	}

	public void setIoperatype(Integer ioperatype) {
		this.ioperatype = ioperatype;
	}

	public String getIsdsbsjg() {
		return isdsbsjg;
	}

	public void setIsdsbsjg(String isdsbsjg) {
		this.isdsbsjg = isdsbsjg;
	}

	public String getIcompanytype() {
		return icompanytype;
	}

	public void setIcompanytype(String icompanytype) {
		this.icompanytype = icompanytype;
	}

	public String getVbusinescope() {
		return vbusinescope;
	}

	public void setVbusinescope(String vbusinescope) {
		this.vbusinescope = vbusinescope;
	}

	public String getVcorporatephone() {
		return vcorporatephone;
	}

	public void setVcorporatephone(String vcorporatephone) {
		this.vcorporatephone = vcorporatephone;
	}

	public String getVtaxofficernm() {
		return vtaxofficernm;
	}

	public void setVtaxofficernm(String vtaxofficernm) {
		this.vtaxofficernm = vtaxofficernm;
	}

	public String getLinkman1() {
		return linkman1;
	}

	public void setLinkman1(String linkman1) {
		this.linkman1 = linkman1;
	}

	public String getVbankname() {
		return vbankname;
	}

	public void setVbankname(String vbankname) {
		this.vbankname = vbankname;
	}

	public String getVbankcode() {
		return vbankcode;
	}

	public void setVbankcode(String vbankcode) {
		this.vbankcode = vbankcode;
	}

	public String getEmail1() {
		return email1;
	}

	public void setEmail1(String email1) {
		this.email1 = email1;
	}

	public String getRegistcapital() {
		return registcapital;
	}

	public void setRegistcapital(String registcapital) {
		this.registcapital = registcapital;
	}

	public String getVstatetaxplace() {
		return vstatetaxplace;
	}

	public void setVstatetaxplace(String vstatetaxplace) {
		this.vstatetaxplace = vstatetaxplace;
	}

	public String getVlocaltaxplace() {
		return vlocaltaxplace;
	}

	public void setVlocaltaxplace(String vlocaltaxplace) {
		this.vlocaltaxplace = vlocaltaxplace;
	}

	public String getVlocaltaxpwd() {
		return vlocaltaxpwd;
	}

	public void setVlocaltaxpwd(String vlocaltaxpwd) {
		this.vlocaltaxpwd = vlocaltaxpwd;
	}

	public String getVpersonalpwd() {
		return vpersonalpwd;
	}

	public void setVpersonalpwd(String vpersonalpwd) {
		this.vpersonalpwd = vpersonalpwd;
	}

	public String getTaxlevytype() {
		return taxlevytype;
	}

	public void setTaxlevytype(String taxlevytype) {
		this.taxlevytype = taxlevytype;
	}

	public String getDestablishdate() {
		return destablishdate;
	}

	public void setDestablishdate(String destablishdate) {
		this.destablishdate = destablishdate;
	}

	public String getDapprovaldate() {
		return dapprovaldate;
	}

	public void setDapprovaldate(String dapprovaldate) {
		this.dapprovaldate = dapprovaldate;
	}

	public String getDef16() {
		return def16;
	}

	public void setDef16(String def16) {
		this.def16 = def16;
	}

	public String getIkjzc() {
		return ikjzc;
	}

	public void setIkjzc(String ikjzc) {
		this.ikjzc = ikjzc;
	}

	public String getInnercode() {
		return innercode;
	}

	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}

	public String getFormal() {
		return formal;
	}

	public void setFormal(String formal) {
		this.formal = formal;
	}

	public String getRdsj() {
		return rdsj;
	}

	public void setRdsj(String rdsj) {
		this.rdsj = rdsj;
	}

	public String getSxrq() {
		return sxrq;
	}

	public void setSxrq(String sxrq) {
		this.sxrq = sxrq;
	}

	public String getFathercorp() {
		return fathercorp;
	}

	public void setFathercorp(String fathercorp) {
		this.fathercorp = fathercorp;
	}

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	/**
	 * Each call to setErrmsg replaces the previous text rather than appending to it, so a row
	 * holds one message at a time.
	 */
	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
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

	public String getUnitcode() {
		return unitcode;
	}

	public void setUnitcode(String unitcode) {
		this.unitcode = unitcode;
	}

	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getCorptype() {
		return corptype;
	}

	public void setCorptype(String corptype) {
		this.corptype = corptype;
	}

	public String getLegalbodycode() {
		return legalbodycode;
	}

	public void setLegalbodycode(String legalbodycode) {
		this.legalbodycode = legalbodycode;
	}

	public String getDacountdate() {
		return dacountdate;
	}

	public void setDacountdate(String dacountdate) {
		this.dacountdate = dacountdate;
	}

	public String getIsworkingunit() {
		return isworkingunit;
	}

	public void setIsworkingunit(String isworkingunit) {
		this.isworkingunit = isworkingunit;
	}

	public String getHoldflag() {
		return holdflag;
	}

	public void setHoldflag(String holdflag) {
		this.holdflag = holdflag;
	}

	public String getChargedeptname() {
		return chargedeptname;
	}

	public void setChargedeptname(String chargedeptname) {
		this.chargedeptname = chargedeptname;
	}

	public String getCheckcode() {
		return checkcode;
	}

	public void setCheckcode(String checkcode) {
		this.checkcode = checkcode;
	}

	/**
	 * The field comment allows several accountants, but the value is a single String. Any list of
	 * names therefore has to share that one string.
	 */
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getVcorporationid() {
		return vcorporationid;
	}

	public void setVcorporationid(String vcorporationid) {
		this.vcorporationid = vcorporationid;
	}

	public String getLinkman2() {
		return linkman2;
	}

	public void setLinkman2(String linkman2) {
		this.linkman2 = linkman2;
	}

	public String getIspersonal() {
		return ispersonal;
	}

	public void setIspersonal(String ispersonal) {
		this.ispersonal = ispersonal;
	}

	public String getPostaddr() {
		return postaddr;
	}

	public void setPostaddr(String postaddr) {
		this.postaddr = postaddr;
	}

	public String getVbusilicode() {
		return vbusilicode;
	}

	public void setVbusilicode(String vbusilicode) {
		this.vbusilicode = vbusilicode;
	}

	public String getVtaxcode() {
		return vtaxcode;
	}

	public void setVtaxcode(String vtaxcode) {
		this.vtaxcode = vtaxcode;
	}

	public String getVaccountopen() {
		return vaccountopen;
	}

	public void setVaccountopen(String vaccountopen) {
		this.vaccountopen = vaccountopen;
	}

	public String getVcompcode() {
		return vcompcode;
	}

	public void setVcompcode(String vcompcode) {
		this.vcompcode = vcompcode;
	}

	public String getVorgcode() {
		return vorgcode;
	}

	public void setVorgcode(String vorgcode) {
		this.vorgcode = vorgcode;
	}

	public String getVstatetaxper() {
		return vstatetaxper;
	}

	public void setVstatetaxper(String vstatetaxper) {
		this.vstatetaxper = vstatetaxper;
	}

	public String getVstatetaxpertel() {
		return vstatetaxpertel;
	}

	public void setVstatetaxpertel(String vstatetaxpertel) {
		this.vstatetaxpertel = vstatetaxpertel;
	}

	public String getVstatetaxpwd() {
		return vstatetaxpwd;
	}

	public void setVstatetaxpwd(String vstatetaxpwd) {
		this.vstatetaxpwd = vstatetaxpwd;
	}

	public String getVlocaltaxper() {
		return vlocaltaxper;
	}

	public void setVlocaltaxper(String vlocaltaxper) {
		this.vlocaltaxper = vlocaltaxper;
	}

	public String getVlocaltaxpertel() {
		return vlocaltaxpertel;
	}

	public void setVlocaltaxpertel(String vlocaltaxpertel) {
		this.vlocaltaxpertel = vlocaltaxpertel;
	}

	public String getIsukey() {
		return isukey;
	}

	public void setIsukey(String isukey) {
		this.isukey = isukey;
	}

	public String getVcorporatetax() {
		return vcorporatetax;
	}

	public void setVcorporatetax(String vcorporatetax) {
		this.vcorporatetax = vcorporatetax;
	}

	public String getVtaxtype() {
		return vtaxtype;
	}

	public void setVtaxtype(String vtaxtype) {
		this.vtaxtype = vtaxtype;
	}

	public String getVcustothertel() {
		return vcustothertel;
	}

	public void setVcustothertel(String vcustothertel) {
		this.vcustothertel = vcustothertel;
	}

	public String getVprovince() {
		return vprovince;
	}

	public void setVprovince(String vprovince) {
		this.vprovince = vprovince;
	}

	public String getVcity() {
		return vcity;
	}

	public void setVcity(String vcity) {
		this.vcity = vcity;
	}

	public String getVarea() {
		return varea;
	}

	public void setVarea(String varea) {
		this.varea = varea;
	}

	public String getVsoccrecode() {
		return vsoccrecode;
	}

	public void setVsoccrecode(String vsoccrecode) {
		this.vsoccrecode = vsoccrecode;
	}

	/**
	 * This returns null, and getParentPKFieldName and getTableName below do the same, so the
	 * object declares no primary key, parent key or table.
	 */
	@Override
	public String getPKFieldName() {
		return null;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getTableName() {
		return null;
	}

	/**
	 * This reads the raw attribute value by name and coerces it to DZFBoolean, so flag columns
	 * kept as text can be tested as booleans.
	 */
	public DZFBoolean getUFBoolean(String attributeName) {
		Object obj = this.getAttributeValue(attributeName);
		// The result starts as FALSE, so an attribute whose value is null comes back as FALSE and
		// not as null.
		DZFBoolean ufPrimitiveBoolean = DZFBoolean.FALSE;
		if (obj != null) {
			// A value that is already a DZFBoolean is returned as is. Any other value is converted
			// through its toString text; for example, an Integer 1 reaches the DZFBoolean
			// constructor as the string "1".
			if (obj instanceof DZFBoolean)
				ufPrimitiveBoolean = (DZFBoolean) obj;
			else
				ufPrimitiveBoolean = new DZFBoolean(obj.toString());
		}
		// The result is either the FALSE default, the cast value or a newly built DZFBoolean.
		return ufPrimitiveBoolean;
	}

	
}
