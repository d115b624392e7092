/*
 * Carries one customer's tax-sync data: legal-person and finance contacts, tax area, credit code,
 * accounting policy, login accounts and passwords, and settings for how extraction runs. Most
 * fields carry a @FieldAlias whose name differs from the Java field name. period, selyes and selno
 * have no alias. Some fields are public as well as having accessors, so they can be read or
 * written directly. Its overrides return null for the table name and for both key names, so,
 * unlike WXPayOrderVO, it names no table.
 */
package com.cylaria.model.pub;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;

import java.util.List;

/**
 * The rawtypes suppression covers extending SuperVO without a type argument.
 */
@SuppressWarnings("rawtypes")
public class SynTaxInfoVO<T extends SuperVO<T>> extends SuperVO {


	/**
	 * Fixed serial version; changing it makes instances serialized with the current value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -7255675917825048433L;

	/**
	 * The alias differs from the field name, so renaming either one changes which external name
	 * maps to this field.
	 */
	@FieldAlias("bodycode")
	public String legalbodycode;//法定代表人手机号内

	@FieldAlias("chargename")
	public String chargedeptname;//财务负责人

	@FieldAlias("corporatephone")
	public String vcorporatephone;//法人手机号码

	@FieldAlias("province")
	public String tax_area;//所属地区

	@FieldAlias("corpid")
	public String corpid;//PK或客户编码

	@FieldAlias("vscode")
	public String vsoccrecode;//社会信用代码

	@FieldAlias("kjzc")
	public String kjzc;//会计政策

	@FieldAlias("sdsbsjg")
	public String sdsbsjg;//国税电税报送级次

	@FieldAlias("mpcode")
	private String vcompcode;//拉单公司定位

	/**
	 * DZFBoolean wrapper, so it may be null when unset as well as true or false.
	 */
	@FieldAlias("rsonal")
	private DZFBoolean ispersonal;//是否是个体户

	/**
	 * Held as a String, so it is compared against the text "0" or "1", not a number.
	 */
	private String period;//增量还是全次抽取 0增量（昨天）  1全量

	/**
	 * The getter returns this same list without copying, so changes made through it reach this
	 * object; it is null until set.
	 */
	private List<String> selyes;//是否关联客户ID

	private List<String> selno;//是否关联客户名字

	/**
	 * Maps to the short alias d16.
	 */
	@FieldAlias("d16")
	public String def16;//是否需要重新发票抽取

	/**
	 * Private with accessors; the matching password field vstatetaxpwd is public.
	 */
	@FieldAlias("vsname")
	private String vstateuname;// 账号

	@FieldAlias("vtaxpwd")
	public String vstatetaxpwd;// 密码

	/**
	 * Despite the name vllogintype, the note marks this as a region.
	 */
	@FieldAlias("vltype")
	private String vllogintype;// 地区

	@FieldAlias("vluname")
	private String vlocaluname;// 账号

	@FieldAlias("caltaxpwd")
	public String vlocaltaxpwd;// 密码

	/**
	 * Separate from the state and local passwords above.
	 */
	@FieldAlias("vperpwd")
	public String vpersonalpwd;// 个人经营地区密码

	@FieldAlias("ukpwd")
	private String ukeypwd;// UKEY密码
	
	@FieldAlias("idnum")
	public String idnumber;// 证件号

	public String getIdnumber() {
		return idnumber;
	}

	public void setIdnumber(String idnumber) {
		this.idnumber = idnumber;
	}

	public String getUkeypwd() {
		return ukeypwd;
	}

	public void setUkeypwd(String ukeypwd) {
		this.ukeypwd = ukeypwd;
	}

	public String getDef16() {
		return def16;
	}

	public void setDef16(String def16) {
		this.def16 = def16;
	}

	public String getVllogintype() {
		return vllogintype;
	}

	public void setVllogintype(String vllogintype) {
		this.vllogintype = vllogintype;
	}

	public String getVlocaluname() {
		return vlocaluname;
	}

	public void setVlocaluname(String vlocaluname) {
		this.vlocaluname = vlocaluname;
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

	public String getVstateuname() {
		return vstateuname;
	}

	public void setVstateuname(String vstateuname) {
		this.vstateuname = vstateuname;
	}

	public List<String> getSelyes() {
		return selyes;
	}

	public List<String> getSelno() {
		return selno;
	}

	public void setSelyes(List<String> selyes) {
		this.selyes = selyes;
	}

	public void setSelno(List<String> selno) {
		this.selno = selno;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public DZFBoolean getIspersonal() {
		return ispersonal;
	}

	public void setIspersonal(DZFBoolean ispersonal) {
		this.ispersonal = ispersonal;
	}

	public String getVcompcode() {
		return vcompcode;
	}

	public void setVcompcode(String vcompcode) {
		this.vcompcode = vcompcode;
	}



	public String getLegalbodycode() {
		return legalbodycode;
	}

	public String getVcorporatephone() {
		return vcorporatephone;
	}

	public void setVcorporatephone(String vcorporatephone) {
		this.vcorporatephone = vcorporatephone;
	}

	public void setLegalbodycode(String legalbodycode) {
		this.legalbodycode = legalbodycode;
	}

	public String getChargedeptname() {
		return chargedeptname;
	}

	public void setChargedeptname(String chargedeptname) {
		this.chargedeptname = chargedeptname;
	}

	public String getTax_area() {
		return tax_area;
	}

	public void setTax_area(String tax_area) {
		this.tax_area = tax_area;
	}

	public String getCorpid() {
		return corpid;
	}

	public void setCorpid(String corpid) {
		this.corpid = corpid;
	}

	public String getVsoccrecode() {
		return vsoccrecode;
	}

	public void setVsoccrecode(String vsoccrecode) {
		this.vsoccrecode = vsoccrecode;
	}

	public String getVstatetaxpwd() {
		return vstatetaxpwd;
	}

	public void setVstatetaxpwd(String vstatetaxpwd) {
		this.vstatetaxpwd = vstatetaxpwd;
	}

	public String getKjzc() {
		return kjzc;
	}

	public void setKjzc(String kjzc) {
		this.kjzc = kjzc;
	}

	public String getSdsbsjg() {
		return sdsbsjg;
	}

	public void setSdsbsjg(String sdsbsjg) {
		this.sdsbsjg = sdsbsjg;
	}

	/**
	 * Null table and key names mean SuperVO is given no table, primary key or parent key for this
	 * class.
	 */
	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return null;
	}

	@Override
	public String getTableName() {
		return null;
	}

}
