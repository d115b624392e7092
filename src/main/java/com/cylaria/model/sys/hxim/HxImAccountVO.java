/*
 * Holds one chat account record that links a user and a company to an account id, a password and a
 * display name. It also keeps a registration time as text, a person-in-charge flag and customer
 * ids. It extends the raw SuperVO type and supplies the table name, the key field name and a null
 * parent key name. Several fields carry a FieldAlias with a short alternate name, while uuid,
 * iscustsrver, srvcustid and pk_tempcorp carry none.
 */
package com.cylaria.model.sys.hxim;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;

public class HxImAccountVO extends SuperVO {

	@FieldAlias("kfmc")
	private String hxaccountname;// 公司客服名称或用于客服名称

	@FieldAlias("id")
	private String pk_hximaccount;// 主键

	@FieldAlias("zcsj")
	private String registtime;// 注册时间

	@FieldAlias("kfid")
	private String hxaccountid;// 环信账号

	@FieldAlias("kfpwd")
	private String hxaccoutnpwd;// 环信密码

	@FieldAlias("ygid")
	private String userid;// 用户id

	@FieldAlias("corpid")
	private String pk_corp;// 公司id

	private String uuid;

	private DZFBoolean iscustsrver;// 是否是负责人

	@FieldAlias("ygmc")
	private String username;// 环信用户的真实名字
	
	private String srvcustid;//服务客户ID
	
	private String pk_tempcorp;//临时客户主键

	public void setSrvcustid(String srvcustid) {
		this.srvcustid = srvcustid;
	}
	
	public String getSrvcustid() {
		return srvcustid;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * DZFBoolean is an object rather than a primitive, so this returns null when the flag was
	 * never set.
	 */
	public DZFBoolean getIscustsrver() {
		return iscustsrver;
	}

	public void setIscustsrver(DZFBoolean iscustsrver) {
		this.iscustsrver = iscustsrver;
	}

	public String getHxaccountname() {
		return hxaccountname;
	}

	public void setHxaccountname(String hxaccountname) {
		this.hxaccountname = hxaccountname;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getPk_hximaccount() {
		return pk_hximaccount;
	}

	public void setPk_hximaccount(String pk_hximaccount) {
		this.pk_hximaccount = pk_hximaccount;
	}

	/**
	 * registtime is a plain String, so this class parses nothing and checks no format.
	 */
	public String getRegisttime() {
		return registtime;
	}

	public void setRegisttime(String registtime) {
		this.registtime = registtime;
	}

	public String getHxaccountid() {
		return hxaccountid;
	}

	public void setHxaccountid(String hxaccountid) {
		this.hxaccountid = hxaccountid;
	}

	/**
	 * Returns the stored password string exactly as it was set, with no change made in this class.
	 */
	public String getHxaccoutnpwd() {
		return hxaccoutnpwd;
	}

	public void setHxaccoutnpwd(String hxaccoutnpwd) {
		this.hxaccoutnpwd = hxaccoutnpwd;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getPk_tempcorp() {
		return pk_tempcorp;
	}

	public void setPk_tempcorp(String pk_tempcorp) {
		this.pk_tempcorp = pk_tempcorp;
	}

	@Override
	public String getParentPKFieldName() {
		// Returns null because this record declares no parent key field.
		return null;
	}

	@Override
	public String getPKFieldName() {
		// Must stay equal to the pk_hximaccount field name, because the compiler does not check
		// this literal.
		return "pk_hximaccount";
	}

	@Override
	public String getTableName() {
		return "ynt_hximaccount";
	}

}
