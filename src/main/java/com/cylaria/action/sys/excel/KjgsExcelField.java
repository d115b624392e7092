/*
 * Describes an Excel export of AccountVO rows for the IExceport interface, with fixed file, sheet
 * and header names, a fixed column list, and data, period, creator and company name that the
 * caller supplies. The caller fills these through the setters before the exporter reads them, and
 * any value left unset comes back as null. The timestamp is taken once when the object is built,
 * so both file names and the sheet date show the same day.
 */
package com.cylaria.action.sys.excel;

import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.pub.Fieldelement;
import com.cylaria.pub.IExceport;
import com.cylaria.pub.lang.DZFDate;

import java.util.Date;

/**
 * @功能：导出
 */
public class KjgsExcelField implements IExceport<AccountVO>{
	private AccountVO[] accountVOs = null;
	private String  qj=null;
	private String  now = DZFDate.getDate(new Date()).toString();
	private String creator = null;
	private String corpname = null;
	/**
	 * Each entry pairs an AccountVO property name with its Chinese column title. Three entries
	 * pass two extra arguments (30 or 40, then false), and the rest use the five-argument
	 * constructor. The same array instance is returned by getFieldInfo.
	 */
	private Fieldelement[] fields = {
			new Fieldelement("innercode", "公司编码", false, 0, false),
			new Fieldelement("unitname", "公司名称", false, 0, false,30,false),
			new Fieldelement("postaddr", "单位地址", false, 0, false,40,false),
			new Fieldelement("legalbodycode", "法人代表", false, 0, false),
			new Fieldelement("citycounty", "所属区域", false, 0, false),
				new Fieldelement("foreignname", "销售代表", false, 0, false),
			    new Fieldelement("linkman1", "财务负责人", false, 0, false),
				new Fieldelement("linkman2", "联系人", false, 0, false),
				new Fieldelement("phone1", "联系电话", false, 0, false),
				new Fieldelement("phone2", "验证码电话", false, 0, false),
				new Fieldelement("begindate", "初始化日期", false, 0, false),
				new Fieldelement("ishasaccount", "是否会计公司", false, 0, false),
				new Fieldelement("briefintro", "简介", false, 0, false,30,false)};

	@Override
	public String getExcelport2007Name() {
		return "会计公司_"+now+".xlsx";
	}

	@Override
	public String getExcelport2003Name() {
		return "会计公司_"+now+".xls";
	}

	@Override
	public String getExceportHeadName() {
		return "会计公司";
	}

	@Override
	public String getSheetName() {
		return "会计公司";
	}

	@Override
	public AccountVO[] getData() {
		return accountVOs;
	}

	@Override
	public Fieldelement[] getFieldInfo() {
		return fields;
	}

	public void setAccountVOs(AccountVO[] accountVOs) {
		this.accountVOs = accountVOs;
	}
	
	@Override
	public String getQj(){
		return qj;
	}
	
	@Override
	public String getCreateSheetDate(){
		return now;
	}
	
	@Override
	public String getCreateor(){
		return creator;
	}
	
	public void setQj(String qj){
		this.qj=qj;
	}
	
	public void setCreator(String creator){
		this.creator=creator;
	}
	
	@Override
	public String getCorpName() {
		return corpname;
	}

	public void setCorpName(String corpname) {
		this.corpname = corpname;
	}

	@Override
	public boolean[] isShowTitDetail() {
		// A new three-element array is built on each call. Java starts every slot as false, so
		// only index 1 is returned as true.
		boolean[] zs = new boolean[3];
		zs[1] = true;
		return zs;
	}
}
