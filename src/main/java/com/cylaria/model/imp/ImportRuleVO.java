/*
 * Carries one row of the ynt_bd_match table as a persistable value object with a getter and setter
 * per field. Its primary key is pk_pipei, and it points to a parent row through pk_accountschema.
 * The String constants give field names for code that refers to fields by name.
 */
package com.cylaria.model.imp;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDateTime;

import javax.persistence.Entity;

@Entity
public class ImportRuleVO extends SuperVO {
	
	private String style;
	private String pk_accountschema;
	private String schemaname;
	private String subjcode;
	/**
	 * A yes/no flag held in the platform's DZFBoolean type rather than a Java boolean, so it can
	 * also be left null.
	 */
	private DZFBoolean isneedimp;
	private Integer dr;
	private String subjname;
	private DZFDateTime ts;
	private String pk_pipei;
	private String orgname;
	
	/**
	 * Each value must stay spelled exactly like its private field. dr and ts have no such
	 * constant.
	 */
	public static final String STYLE = "style";
	public static final String PK_ACCOUNTSCHEMA = "pk_accountschema";
	public static final String SCHEMANAME = "schemaname";
	public static final String SUBJCODE = "subjcode";
	public static final String ISNEEDIMP = "isneedimp";
	public static final String SUBJNAME = "subjname";
	public static final String PK_PIPEI = "pk_pipei";
	public static final String ORGNAME = "orgname";
	
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public String getPk_accountschema() {
		return pk_accountschema;
	}
	public void setPk_accountschema(String pk_accountschema) {
		this.pk_accountschema = pk_accountschema;
	}
	public String getSchemaname() {
		return schemaname;
	}
	public void setSchemaname(String schemaname) {
		this.schemaname = schemaname;
	}
	public String getSubjcode() {
		return subjcode;
	}
	public void setSubjcode(String subjcode) {
		this.subjcode = subjcode;
	}
	public DZFBoolean getIsneedimp() {
		return isneedimp;
	}
	public void setIsneedimp(DZFBoolean isneedimp) {
		this.isneedimp = isneedimp;
	}
	public Integer getDr() {
		return dr;
	}
	public void setDr(Integer dr) {
		this.dr = dr;
	}
	public String getSubjname() {
		return subjname;
	}
	public void setSubjname(String subjname) {
		this.subjname = subjname;
	}
	public DZFDateTime getTs() {
		return ts;
	}
	public void setTs(DZFDateTime ts) {
		this.ts = ts;
	}
	public String getPk_pipei() {
		return pk_pipei;
	}
	public void setPk_pipei(String pk_pipei) {
		this.pk_pipei = pk_pipei;
	}
	public String getOrgname() {
		return orgname;
	}
	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	/**
	 * The parent key is the same field that PK_ACCOUNTSCHEMA names, so this row hangs under one
	 * account schema record.
	 */
	@Override
	public String getParentPKFieldName() {
		return "pk_accountschema";
	}

	/**
	 * Returns the same string as PK_PIPEI; keep the two in step with the pk_pipei field if any is
	 * renamed.
	 */
	@Override
	public String getPKFieldName() {
		return "pk_pipei";
	}

	@Override
	public String getTableName() {
		return "ynt_bd_match";
	}

}
