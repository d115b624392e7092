/*
 * Holds one payment order row of the wx_payorder table: its order number, the paying and receiving
 * company keys, the amount, pay and receive codes, the external payment number, a state, a remark,
 * a timestamp and a deletion flag. The fields are reached only through plain getters and setters.
 * The three overrides at the end tell the SuperVO base class the table name, that pk_payorder is
 * the primary key, and that there is no parent key.
 */
package com.cylaria.model.platform;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

public class WXPayOrderVO extends SuperVO{
	private String pk_payorder;		//主键
	private String pk_temp_user;		//临时用户
	private String pk_user;			//注册用户
	/**
	 * pk_corp and skgs carry the same note, but nothing in this class links them, so each must be
	 * set on its own.
	 */
	private String pk_corp;			//收款公司
	private String fkgs;        //付款公司
	private String skgs;         //收款公司
	private String pk_corpkjgs;		//会计公司
	private String ordercode;		//订单号
	private DZFDouble totalmny;		//金额 
	private String paycode;			//支付编码
	private String receivecode;		//收款编码
	private String wxordercode;		//微信付款编号
	/**
	 * Integer, so it is null until set; no state values are defined in this class.
	 */
	private Integer orderstate;		//订单状态
	private String remark;			//备注
	private DZFDateTime ts;			//时间
	/**
	 * Integer deletion flag, null until set.
	 */
	private Integer dr;				//删除标记
	

	public String getFkgs() {
		return fkgs;
	}
	public void setFkgs(String fkgs) {
		this.fkgs = fkgs;
	}
	public String getSkgs() {
		return skgs;
	}
	public void setSkgs(String skgs) {
		this.skgs = skgs;
	}
	public String getPk_payorder() {
		return pk_payorder;
	}
	public void setPk_payorder(String pk_payorder) {
		this.pk_payorder = pk_payorder;
	}
	public String getPk_temp_user() {
		return pk_temp_user;
	}
	public void setPk_temp_user(String pk_temp_user) {
		this.pk_temp_user = pk_temp_user;
	}
	public String getPk_user() {
		return pk_user;
	}
	public void setPk_user(String pk_user) {
		this.pk_user = pk_user;
	}
	public String getPk_corp() {
		return pk_corp;
	}
	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}
	public String getPk_corpkjgs() {
		return pk_corpkjgs;
	}
	public void setPk_corpkjgs(String pk_corpkjgs) {
		this.pk_corpkjgs = pk_corpkjgs;
	}
	public String getOrdercode() {
		return ordercode;
	}
	public void setOrdercode(String ordercode) {
		this.ordercode = ordercode;
	}
	public DZFDouble getTotalmny() {
		return totalmny;
	}
	public void setTotalmny(DZFDouble totalmny) {
		this.totalmny = totalmny;
	}
	public String getPaycode() {
		return paycode;
	}
	public void setPaycode(String paycode) {
		this.paycode = paycode;
	}
	public String getReceivecode() {
		return receivecode;
	}
	public void setReceivecode(String receivecode) {
		this.receivecode = receivecode;
	}
	public String getWxordercode() {
		return wxordercode;
	}
	public void setWxordercode(String wxordercode) {
		this.wxordercode = wxordercode;
	}
	public Integer getOrderstate() {
		return orderstate;
	}
	public void setOrderstate(Integer orderstate) {
		this.orderstate = orderstate;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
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
		// Null means this row has no parent key, so it is a top-level table.
		return null;
	}
	@Override
	public String getPKFieldName() {
		// This string must match the field name pk_payorder exactly, or the key will not map to
		// the field.
		return "pk_payorder";
	}
	@Override
	public String getTableName() {
		// Table that rows of this class are read from and written to.
		return "wx_payorder";
	}
	
}
