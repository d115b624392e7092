/*
 * Holds one IP/MAC address row of a work-machine rule and reports its table and key names to
 * SuperVO. pk_workmachine links the row to a WorkmachineHVO header, whose own key field has the
 * same name, so several address rows can hang under one header.
 */
package com.cylaria.model.gl.gl_bdset;

import com.cylaria.pub.SuperVO;

/**
 * 工作机器规则（表体：IP/MAC地址）
 */
public class WorkmachineBVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of this detail row, named by getPKFieldName below.
	 */
	private String pk_workmachine_b;// 主键
	private String pk_workmachine;// 表头主键
	private String ipaddress;// IP地址
	private String macaddress;// MAC地址
	private Integer dr;

	public String getPk_workmachine_b() {
		return pk_workmachine_b;
	}

	public void setPk_workmachine_b(String pk_workmachine_b) {
		this.pk_workmachine_b = pk_workmachine_b;
	}

	public String getPk_workmachine() {
		return pk_workmachine;
	}

	public void setPk_workmachine(String pk_workmachine) {
		this.pk_workmachine = pk_workmachine;
	}

	public String getIpaddress() {
		return ipaddress;
	}

	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}

	public String getMacaddress() {
		return macaddress;
	}

	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	/**
	 * Reports pk_workmachine as the parent key, the same field name WorkmachineHVO reports as its
	 * primary key; renaming either side breaks the link between header and rows.
	 */
	@Override
	public String getParentPKFieldName() {
		return "pk_workmachine";
	}

	@Override
	public String getPKFieldName() {
		return "pk_workmachine_b";
	}

	@Override
	public String getTableName() {
		return "ynt_workmachine_b";
	}
}
