/*
 * Carries one order record: its key, company keys, order code, province, city and area codes with
 * the area name, order state, order and pay times, a DZFDouble price, user identifiers, phone,
 * user name, and the dr and ts values. Each private field has a FieldAlias annotation and a plain
 * getter/setter pair. The three SuperVO overrides at the end report table wz_order, key field
 * pk_order and no parent.
 */
package com.cylaria.model.sys.order;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

public class OrderVO extends SuperVO {

	@FieldAlias("pk_order")
	private String pk_order;
	@FieldAlias("pk_corp")
	private String pk_corp;
	@FieldAlias("pk_corpk")
	private String pk_corpk;
	/**
	 * The alias ordercode drops the v prefix of the field name, while the accessors follow the
	 * field name (getVordercode/setVordercode).
	 */
	@FieldAlias("ordercode")
	private String vordercode;
	@FieldAlias("iprovince")
	private Integer iprovince;
	@FieldAlias("icity")
	private Integer icity;
	@FieldAlias("iarea")
	private Integer iarea;
	@FieldAlias("areaname")
	private String vareaname;
	@FieldAlias("orderstate")
	private Integer orderstate;
	/**
	 * Order and pay times are DZFDateTime and the price is DZFDouble; none has a default, so each
	 * stays null until set.
	 */
	@FieldAlias("ordertime")
	private DZFDateTime dordertime;
	@FieldAlias("norderprice")
	private DZFDouble norderprice;
	@FieldAlias("paytime")
	private DZFDateTime dpaytime;
	@FieldAlias("cuserid")
	private String cuserid;
	/**
	 * Field name and alias differ entirely here: pk_temp_user is aliased pk_webuser, and the
	 * accessors use the field name.
	 */
	@FieldAlias("pk_webuser")
	private String pk_temp_user;
	@FieldAlias("phone")
	private String vphone;
	@FieldAlias("webuser_name")
	private String vuser_name;
	@FieldAlias("dr")
	private Integer dr;
	@FieldAlias("ts")
	private DZFDateTime ts;

	public String getPk_order() {
		return pk_order;
	}

	public void setPk_order(String pk_order) {
		this.pk_order = pk_order;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getPk_corpk() {
		return pk_corpk;
	}

	public void setPk_corpk(String pk_corpk) {
		this.pk_corpk = pk_corpk;
	}

	public String getVordercode() {
		return vordercode;
	}

	public void setVordercode(String vordercode) {
		this.vordercode = vordercode;
	}

	public Integer getIprovince() {
		return iprovince;
	}

	public void setIprovince(Integer iprovince) {
		this.iprovince = iprovince;
	}

	public Integer getIcity() {
		return icity;
	}

	public void setIcity(Integer icity) {
		this.icity = icity;
	}

	public Integer getIarea() {
		return iarea;
	}

	public void setIarea(Integer iarea) {
		this.iarea = iarea;
	}

	public String getVareaname() {
		return vareaname;
	}

	public void setVareaname(String vareaname) {
		this.vareaname = vareaname;
	}

	public Integer getOrderstate() {
		return orderstate;
	}

	public void setOrderstate(Integer orderstate) {
		this.orderstate = orderstate;
	}

	public DZFDateTime getDordertime() {
		return dordertime;
	}

	public void setDordertime(DZFDateTime dordertime) {
		this.dordertime = dordertime;
	}

	public DZFDouble getNorderprice() {
		return norderprice;
	}

	public void setNorderprice(DZFDouble norderprice) {
		this.norderprice = norderprice;
	}

	public DZFDateTime getDpaytime() {
		return dpaytime;
	}

	public void setDpaytime(DZFDateTime dpaytime) {
		this.dpaytime = dpaytime;
	}

	public String getCuserid() {
		return cuserid;
	}

	public void setCuserid(String cuserid) {
		this.cuserid = cuserid;
	}

	public String getPk_temp_user() {
		return pk_temp_user;
	}

	public void setPk_temp_user(String pk_temp_user) {
		this.pk_temp_user = pk_temp_user;
	}

	public String getVphone() {
		return vphone;
	}

	public void setVphone(String vphone) {
		this.vphone = vphone;
	}

	public String getVuser_name() {
		return vuser_name;
	}

	public void setVuser_name(String vuser_name) {
		this.vuser_name = vuser_name;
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
	 * Returns null, so no parent key field is named for an order.
	 */
	@Override
	public String getParentPKFieldName() {
		return null;
	}

	/**
	 * This string matches both the field name and its alias, pk_order.
	 */
	@Override
	public String getPKFieldName() {
		return "pk_order";
	}

	@Override
	public String getTableName() {
		return "wz_order";
	}
}
