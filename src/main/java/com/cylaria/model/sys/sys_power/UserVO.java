/*
 * Holds one user account: code, name, password, owning and creating company, lock and manager
 * flags, and password-change date. It also holds contact data, valid-from and valid-to dates,
 * department, notes, and display-only company names. It maps to table sm_user, and its primary-key
 * field is cuserid rather than a pk_-prefixed name. Each flag is a DZFBoolean that stays null
 * until set. Apart from getters and setters, the class has no logic.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 用户
 */
public class UserVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key; getPKFieldName returns this exact name, so renaming the field also needs that
	 * string changed.
	 */
	private String cuserid;// 用户主键
	private String user_code;// 用户编码
	/**
	 * Per its comment the name is held in encrypted form. This class neither encrypts nor decrypts
	 * it; it stores and returns whatever value it is given.
	 */
	private String user_name;// 用户名称(加密)
	/**
	 * Stored and returned as given; no transformation happens in this class.
	 */
	private String user_password;// 密码
	private String pk_corp;// 所属公司
	private String pk_creatcorp;// 创建公司
	/**
	 * An unset lock flag is null, which is neither true nor false, so readers have to decide how
	 * to treat it.
	 */
	private DZFBoolean locked_tag;// 是否锁定
	private DZFBoolean ismanager;// 是否企业管理员
	private DZFDate dpwddate;// 密码修改日期
	private String phone;// 手机号
	private String user_mail;// 邮箱
	/**
	 * The valid-from and valid-to dates are set independently; nothing in this class relates one
	 * to the other.
	 */
	private DZFDate able_time;// 生效日期
	private DZFDate disable_time;// 失效日期
	private String deptname;// 部门
	private String user_note;// 备注
	private String emcode;
	private String emname;
	private Integer dr;
	private DZFDateTime ts;
	private DZFBoolean isfactory;// 是否会计工厂人员
	/**
	 * A plain String holding another user's key per its comment; no link is enforced here.
	 */
	private String jcuid;// 交接用户
	/**
	 * corpnm and crtcorp are display names kept apart from the pk_corp and pk_creatcorp keys. This
	 * class does not keep the names in step with the keys.
	 */
	private String corpnm;// 公司名称
	private String crtcorp;// 创建公司名称
	private DZFBoolean isnewguide;// 是否显示新手导航

	public String getCuserid() {
		return cuserid;
	}

	public void setCuserid(String cuserid) {
		this.cuserid = cuserid;
	}

	public String getUser_code() {
		return user_code;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_password() {
		return user_password;
	}

	public void setUser_password(String user_password) {
		this.user_password = user_password;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getPk_creatcorp() {
		return pk_creatcorp;
	}

	public void setPk_creatcorp(String pk_creatcorp) {
		this.pk_creatcorp = pk_creatcorp;
	}

	public DZFBoolean getLocked_tag() {
		return locked_tag;
	}

	public void setLocked_tag(DZFBoolean locked_tag) {
		this.locked_tag = locked_tag;
	}

	public DZFBoolean getIsmanager() {
		return ismanager;
	}

	public void setIsmanager(DZFBoolean ismanager) {
		this.ismanager = ismanager;
	}

	public DZFDate getDpwddate() {
		return dpwddate;
	}

	public void setDpwddate(DZFDate dpwddate) {
		this.dpwddate = dpwddate;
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

	public DZFDate getAble_time() {
		return able_time;
	}

	public void setAble_time(DZFDate able_time) {
		this.able_time = able_time;
	}

	public DZFDate getDisable_time() {
		return disable_time;
	}

	public void setDisable_time(DZFDate disable_time) {
		this.disable_time = disable_time;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public String getUser_note() {
		return user_note;
	}

	public void setUser_note(String user_note) {
		this.user_note = user_note;
	}

	public String getEmcode() {
		return emcode;
	}

	public void setEmcode(String emcode) {
		this.emcode = emcode;
	}

	public String getEmname() {
		return emname;
	}

	public void setEmname(String emname) {
		this.emname = emname;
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

	public DZFBoolean getIsfactory() {
		return isfactory;
	}

	public void setIsfactory(DZFBoolean isfactory) {
		this.isfactory = isfactory;
	}

	public String getJcuid() {
		return jcuid;
	}

	public void setJcuid(String jcuid) {
		this.jcuid = jcuid;
	}

	public String getCorpnm() {
		return corpnm;
	}

	public void setCorpnm(String corpnm) {
		this.corpnm = corpnm;
	}

	public String getCrtcorp() {
		return crtcorp;
	}

	public void setCrtcorp(String crtcorp) {
		this.crtcorp = crtcorp;
	}

	public DZFBoolean getIsnewguide() {
		return isnewguide;
	}

	public void setIsnewguide(DZFBoolean isnewguide) {
		this.isnewguide = isnewguide;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		// Unlike most VOs here, the key column is cuserid, which other VOs such as UserRoleVO and
		// UserExtVO use to refer to a user.
		return "cuserid";
	}

	@Override
	public String getTableName() {
		return "sm_user";
	}
}
