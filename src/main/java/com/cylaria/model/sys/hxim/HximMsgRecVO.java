/*
 * Holds one chat message record with sender, receiver, time and text, plus five free def columns
 * and two index counters. Each of the five core fields carries a FieldValidate string that pairs a
 * message with a not-null rule. Those annotations only declare the rules, and no check runs inside
 * this class. It extends the raw SuperVO type and names its table and its key field.
 */
package com.cylaria.model.sys.hxim;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.Field.FieldValidate;
import com.cylaria.pub.SuperVO;

public class HximMsgRecVO extends SuperVO {

	/**
	 * Each FieldValidate string has two parts split by a colon: a message before it and a rule
	 * after it, here "pk_hximmsgrec is not null;".
	 */
	@FieldAlias("id")
	@FieldValidate("主键不能为空:pk_hximmsgrec is not null;")
	private String pk_hximmsgrec;

	@FieldValidate("发送人不能为空:fromid is not null;")
	private String fromid;// 发送人ID

	@FieldValidate("接收人不能为空:toid is not null;")
	private String toid;// 接收人ID

	@FieldValidate("发送时间不能为空:msgtime is not null;")
	private String msgtime;// 时间

	@FieldValidate("信息内容不能为空:msgtext is not null;")
	private String msgtext;// 内容

	private String def01;

	private String def02;

	private String def03;

	private String def04;

	private String def05;

	/**
	 * msgindex and maxindex have no FieldValidate, so unlike the five core fields they carry no
	 * not-null rule. Both are boxed and may be null.
	 */
	private Integer msgindex;// 最后信息下标

	private Integer maxindex;// 最大值或者总数值

	public void setMaxindex(Integer maxindex) {
		this.maxindex = maxindex;
	}

	public Integer getMaxindex() {
		return maxindex;
	}

	public void setMsgindex(Integer msgindex) {
		this.msgindex = msgindex;
	}

	public Integer getMsgindex() {
		return msgindex;
	}

	public void setMsgtext(String msgtext) {
		this.msgtext = msgtext;
	}

	public String getMsgtext() {
		return msgtext;
	}

	public String getPk_hximmsgrec() {
		return pk_hximmsgrec;
	}

	public void setPk_hximmsgrec(String pk_hximmsgrec) {
		this.pk_hximmsgrec = pk_hximmsgrec;
	}

	public String getFromid() {
		return fromid;
	}

	public void setFromid(String fromid) {
		this.fromid = fromid;
	}

	public String getToid() {
		return toid;
	}

	public void setToid(String toid) {
		this.toid = toid;
	}

	/**
	 * msgtime is a String, so any ordering by it follows the stored text and not a date type.
	 */
	public String getMsgtime() {
		return msgtime;
	}

	public void setMsgtime(String msgtime) {
		this.msgtime = msgtime;
	}

	public String getDef01() {
		return def01;
	}

	public void setDef01(String def01) {
		this.def01 = def01;
	}

	public String getDef02() {
		return def02;
	}

	public void setDef02(String def02) {
		this.def02 = def02;
	}

	public String getDef03() {
		return def03;
	}

	public void setDef03(String def03) {
		this.def03 = def03;
	}

	public String getDef04() {
		return def04;
	}

	public void setDef04(String def04) {
		this.def04 = def04;
	}

	public String getDef05() {
		return def05;
	}

	public void setDef05(String def05) {
		this.def05 = def05;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_hximmsgrec";
	}

	@Override
	public String getTableName() {
		// The table name is written in upper case here, unlike the lower-case names in the other
		// two classes.
		return "YNT_HXIMMSGREC";
	}

}
