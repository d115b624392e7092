/*
 * Counts login failures by holding the time of the latest one and how many there have been.
 * getTableName and both key methods return null, so no table or key is named.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import java.util.Date;

/**
 * 登录失败计数
 */
public class UserLoginVo extends SuperVO {

	private static final long serialVersionUID = 1L;

	private Date login_date;// 最近登录(失败)时间
	/**
	 * Primitive int, so a new object starts counting at 0.
	 */
	private int number;// 次数

	public Date getLogin_date() {
		return login_date;
	}

	public void setLogin_date(Date login_date) {
		this.login_date = login_date;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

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
