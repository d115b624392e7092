/*
 * Describes one authorization assignment stored in table ynt_authassign. It covers a data company,
 * the authorized user, the applying account, the authorized organization and the applicant's
 * organization, most of them as key/code/name groups, plus plevel, memo, dr and ts. Many fields
 * carry a FieldAlias whose text differs from the field name; for example, pk_authassign is aliased
 * atas_id. All state is set and read only through plain getters and setters, and the last three
 * methods name pk_authassign as the key and no parent.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

public class AuthAssignVO extends SuperVO{
	//主键
	@FieldAlias("atas_id")
	private String pk_authassign;
	//数据公司PK和code和name
	@FieldAlias("dc_id")
	private String pk_datacorp;
	@FieldAlias("dccode")
	private String datacorpcode;
	@FieldAlias("dcname")
	private String datacorpname;
	//被授权人PK和code和name
	@FieldAlias("data_userid")
	private String pk_user;
	/**
	 * usercode and username have no FieldAlias, unlike pk_user above them, so only their field
	 * names identify them.
	 */
	private String usercode;
	private String username;
	//申请账户PK和code和name
	@FieldAlias("ac_acc_id")
	private String pk_auth_account;
	@FieldAlias("acacccode")
	private String authaccountcode;//申请代理账户
	@FieldAlias("acaccname")
	private String authaccountname;//申请代理账户名称
	//被授权机构PK和code和name
	@FieldAlias("ac_corp_id")
	private String pk_auth_corp;
	@FieldAlias("accode")
	private String authcorpcode;
	@FieldAlias("acname")
	private String authcorpname;
	/**
	 * This is a primitive int that starts at 0, so getPlevel returns 0 when it was never set,
	 * whereas the Integer dr returns null.
	 */
	private int plevel=0;
	//申请人所属机构PK
	@FieldAlias("corp_id")
	private String pk_corp;
	/**
	 * memo, dr and ts carry no alias, the same as usercode and username.
	 */
	private String memo;
	private Integer dr;
	private DZFDateTime ts;
	
	public String getPk_authassign() {
		return pk_authassign;
	}
	public void setPk_authassign(String pk_authassign) {
		this.pk_authassign = pk_authassign;
	}
	public String getPk_datacorp() {
		return pk_datacorp;
	}
	public void setPk_datacorp(String pk_datacorp) {
		this.pk_datacorp = pk_datacorp;
	}
	public String getDatacorpcode() {
		return datacorpcode;
	}
	public void setDatacorpcode(String datacorpcode) {
		this.datacorpcode = datacorpcode;
	}
	public String getDatacorpname() {
		return datacorpname;
	}
	public void setDatacorpname(String datacorpname) {
		this.datacorpname = datacorpname;
	}
	public String getPk_user() {
		return pk_user;
	}
	public void setPk_user(String pk_user) {
		this.pk_user = pk_user;
	}
	public String getUsercode() {
		return usercode;
	}
	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPk_auth_account() {
		return pk_auth_account;
	}
	public void setPk_auth_account(String pk_auth_account) {
		this.pk_auth_account = pk_auth_account;
	}
	public String getAuthaccountcode() {
		return authaccountcode;
	}
	public void setAuthaccountcode(String authaccountcode) {
		this.authaccountcode = authaccountcode;
	}
	public String getAuthaccountname() {
		return authaccountname;
	}
	public void setAuthaccountname(String authaccountname) {
		this.authaccountname = authaccountname;
	}
	public String getPk_auth_corp() {
		return pk_auth_corp;
	}
	public void setPk_auth_corp(String pk_auth_corp) {
		this.pk_auth_corp = pk_auth_corp;
	}
	public String getAuthcorpcode() {
		return authcorpcode;
	}
	public void setAuthcorpcode(String authcorpcode) {
		this.authcorpcode = authcorpcode;
	}
	public String getAuthcorpname() {
		return authcorpname;
	}
	public void setAuthcorpname(String authcorpname) {
		this.authcorpname = authcorpname;
	}
	public int getPlevel() {
		return plevel;
	}
	public void setPlevel(int plevel) {
		this.plevel = plevel;
	}
	public String getPk_corp() {
		return pk_corp;
	}
	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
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
	
	/**
	 * Returns the field name pk_authassign, not its alias atas_id.
	 */
	public String getPKFieldName() {
		return "pk_authassign";
	}
	public String getParentPKFieldName() {
		return null;
	}
	/**
	 * Table ynt_authassign; getParentPKFieldName above returns null, so no parent key is named.
	 */
	public String getTableName() {
		return "ynt_authassign";
	}
	
}
