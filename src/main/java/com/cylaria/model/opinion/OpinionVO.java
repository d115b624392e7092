/*
 * Holds one feedback entry and, in the same object, the criteria of a feedback query. The
 * persisted part covers company, sender, date, content, contact and source platform; bdate, edate,
 * page and rows carry the query range and paging. It reports table ynt_opinion and key pk_opinion
 * to SuperVO and has no parent.
 */
package com.cylaria.model.opinion;

import com.cylaria.pub.SuperVO;

/**
 * 意见反馈
 */
public class OpinionVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_opinion;// 主键
	private String pk_corp;// 公司
	private String sendman;// 反馈人
	private String sendmanname;// 反馈人名称
	/**
	 * The send date is a String, so ordering and range tests on it depend on the text format the
	 * callers use.
	 */
	private String dsenddate;// 反馈日期
	private String vcontent;// 反馈内容
	private String vcontact;// 联系方式
	/**
	 * sys_send holds the source platform value and sys_sendname its display name, stored side by
	 * side.
	 */
	private String sys_send;// 来源平台
	private String sys_sendname;// 来源平台名称
	private Integer dr;
	/**
	 * The four fields from here on describe a query rather than a feedback entry.
	 */
	private String bdate;// 查询：开始日期
	private String edate;// 查询：结束日期
	/**
	 * page and rows are primitive ints, so they read 0 when never set, never null; a caller that
	 * pages by them treats 0 as not given.
	 */
	private int page;// 查询：页码
	private int rows;// 查询：每页行数

	public String getPk_opinion() {
		return pk_opinion;
	}

	public void setPk_opinion(String pk_opinion) {
		this.pk_opinion = pk_opinion;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getSendman() {
		return sendman;
	}

	public void setSendman(String sendman) {
		this.sendman = sendman;
	}

	public String getSendmanname() {
		return sendmanname;
	}

	public void setSendmanname(String sendmanname) {
		this.sendmanname = sendmanname;
	}

	public String getDsenddate() {
		return dsenddate;
	}

	public void setDsenddate(String dsenddate) {
		this.dsenddate = dsenddate;
	}

	public String getVcontent() {
		return vcontent;
	}

	public void setVcontent(String vcontent) {
		this.vcontent = vcontent;
	}

	public String getVcontact() {
		return vcontact;
	}

	public void setVcontact(String vcontact) {
		this.vcontact = vcontact;
	}

	public String getSys_send() {
		return sys_send;
	}

	public void setSys_send(String sys_send) {
		this.sys_send = sys_send;
	}

	public String getSys_sendname() {
		return sys_sendname;
	}

	public void setSys_sendname(String sys_sendname) {
		this.sys_sendname = sys_sendname;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	public String getBdate() {
		return bdate;
	}

	public void setBdate(String bdate) {
		this.bdate = bdate;
	}

	public String getEdate() {
		return edate;
	}

	public void setEdate(String edate) {
		this.edate = edate;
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

	/**
	 * Feedback entries have no parent, so the parent key name is null.
	 */
	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_opinion";
	}

	@Override
	public String getTableName() {
		return "ynt_opinion";
	}
}
