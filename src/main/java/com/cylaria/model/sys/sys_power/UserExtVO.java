/*
 * Holds a user's extra profile data: user key, company, phone, mail, signature and avatar path. It
 * maps to table ynt_user_ext keyed by pk_user_ext and declares no parent key.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 用户扩展信息（个人信息维护）
 */
public class UserExtVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_user_ext;
	/**
	 * Refers to a user by key; UserVO uses the same name, cuserid, for its primary-key field.
	 */
	private String cuserid;// 用户
	private String pk_corp;// 公司
	/**
	 * UserVO, which reports table sm_user, has phone and user_mail properties with these same
	 * names, so values can be copied between the two by property name.
	 */
	private String phone;// 手机号（存于sm_user）
	private String user_mail;// 邮箱（存于sm_user）
	private String usersign;// 个性签名
	private String imagepath;// 头像路径
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_user_ext() {
		return pk_user_ext;
	}

	public void setPk_user_ext(String pk_user_ext) {
		this.pk_user_ext = pk_user_ext;
	}

	public String getCuserid() {
		return cuserid;
	}

	public void setCuserid(String cuserid) {
		this.cuserid = cuserid;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUser_mail() {
		return user_mail;
	}

	public void setUser_mail(String user_mail) {
		this.user_mail = user_mail;
	}

	public String getUsersign() {
		return usersign;
	}

	public void setUsersign(String usersign) {
		this.usersign = usersign;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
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
		// The key-name string must match the pk_user_ext field.
		return "pk_user_ext";
	}

	@Override
	public String getTableName() {
		return "ynt_user_ext";
	}
}
