/*
 * Carries common query criteria: company key, code and name, user code and name, a date range,
 * paging and two DZFBoolean options. It returns null for the table, key and parent key names, so
 * the object declares no table binding and serves only as input to queries.
 */
package com.cylaria.model.pub;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;

/**
 * 通用查询参数
 */
public class QueryParamVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_corp;
	private String corpcode;
	private String corpname;
	private String usercode;
	private String username;
	/**
	 * The range start is named begindate1 while the end is enddate; callers use these exact names,
	 * and nothing here checks that start precedes end.
	 */
	private DZFDate begindate1;
	private DZFDate enddate;
	/**
	 * page and rows are primitive ints and read 0 when unset, never null.
	 */
	private int page;
	private int rows;
	/**
	 * Both DZFBoolean options start as null, so a caller separates not given from false.
	 */
	private DZFBoolean ismaintainedtax;
	private DZFBoolean xswyewfs;

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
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

	public DZFDate getBegindate1() {
		return begindate1;
	}

	public void setBegindate1(DZFDate begindate1) {
		this.begindate1 = begindate1;
	}

	public DZFDate getEnddate() {
		return enddate;
	}

	public void setEnddate(DZFDate enddate) {
		this.enddate = enddate;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public DZFBoolean getIsmaintainedtax() {
		return ismaintainedtax;
	}

	public void setIsmaintainedtax(DZFBoolean ismaintainedtax) {
		this.ismaintainedtax = ismaintainedtax;
	}

	public DZFBoolean getXswyewfs() {
		return xswyewfs;
	}

	public void setXswyewfs(DZFBoolean xswyewfs) {
		this.xswyewfs = xswyewfs;
	}

	/**
	 * No table binding: all three SuperVO names are null.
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
