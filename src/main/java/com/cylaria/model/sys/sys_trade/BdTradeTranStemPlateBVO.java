/*
 * Holds one detail line of a transfer template as a plain data object built on SuperVO: an account
 * code and name, a debit or credit direction, summary text and audit fields, tied to a header row
 * by a foreign key. Callers fill it through setters and read it back through getters. The three
 * overridden methods near the end give, as strings, the table name, the field holding this row's
 * own key and the field linking it to its parent.
 */
package com.cylaria.model.sys.sys_trade;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 转让卖方模板(表ynt_tdtransmb_b)的数据实体类
 */

public class BdTradeTranStemPlateBVO extends SuperVO {
	/**
	 * Keeping this value fixed lets instances serialized earlier still deserialize after
	 * compatible edits to the class.
	 */
	private static final long serialVersionUID = 1L;
	/** 时间戳 */
    private DZFDateTime ts;         
    /** 转出方科目 */
    @FieldAlias("pk_accsubj")
    private String pk_transferoutaccount; 
    /** 备注 */
    private String memo;         
    /** 主键 */
    @FieldAlias("pk_model_b")
    private String pk_trade_transtemplate_b; 
    /** 操作人ID */
    private String coperatorid;         
    /** 摘要 */
    @FieldAlias("zy")
    private String abstracts;         
    /** 删除标志 */
    private Integer dr;         
    /** 操作日期 */
    private DZFDate doperatedate;         
    /** 外键（转让卖方模板(下面的表：股权转让模板主表)） */
    @FieldAlias("id")
    private String pk_trade_transtemplate_h;  
    /** 科目编码 */
    @FieldAlias("kmbm")
    private String accountcode; 
    
    /** 借贷方向 0借 ，1贷*/
    private Integer direction; 
    
    /** 上游公司*/ 
    private String pk_corp;
    /**科目名称**/
    @FieldAlias("kmmc")
    private String accname;
    

    
    /**
     * Each getter and setter pair only stores and returns its field, with no checks, so null is
     * accepted everywhere.
     */
    public String getAccname() {
		return accname;
	}
	public void setAccname(String accname) {
		this.accname = accname;
	}
	public String getPk_corp() {
		return pk_corp;
	}
	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}
	/**
	 * Boxed Integer, so an unset direction reads as null rather than 0, which would mean debit.
	 */
	public Integer getDirection() {
		return direction;
	}
	public void setDirection(Integer direction) {
		this.direction = direction;
	}
	public String getAccountcode() {
		return accountcode;
	}
	public void setAccountcode(String accountcode) {
		this.accountcode = accountcode;
	}
	
    public DZFDateTime getTs() {
        return ts;
    }         
    public void setTs(DZFDateTime newTs) {
        ts = newTs;
    }
    public String getPk_transferoutaccount() {
        return pk_transferoutaccount;
    }         
    public void setPk_transferoutaccount(String newPk_transferoutaccount) {
        pk_transferoutaccount = newPk_transferoutaccount;
    }
    public String getMemo() {
        return memo;
    }         
    public void setMemo(String newMemo) {
        memo = newMemo;
    }
    public String getPk_trade_transtemplate_b() {
        return pk_trade_transtemplate_b;
    }         
    /**
     * The key setter does no validation; an empty or duplicate key is stored as given.
     */
    public void setPk_trade_transtemplate_b(String newPk_trade_transtemplate_b) {
 	
        pk_trade_transtemplate_b = newPk_trade_transtemplate_b;
    }
    public String getCoperatorid() {
        return coperatorid;
    }         
    public void setCoperatorid(String newCoperatorid) {
        coperatorid = newCoperatorid;
    }
    public String getAbstracts() {
        return abstracts;
    }         
    public void setAbstracts(String newAbstracts) {
        abstracts = newAbstracts;
    }
    /**
     * Boxed like direction, so a row whose deletion flag was never set returns null here, not 0.
     */
    public Integer getDr() {
        return dr;
    }         
    public void setDr(Integer newDr) {
        dr = newDr;
    }
    public DZFDate getDoperatedate() {
        return doperatedate;
    }         
    public void setDoperatedate(DZFDate newDoperatedate) {
        doperatedate = newDoperatedate;
    }
    public String getPk_trade_transtemplate_h() {
        return pk_trade_transtemplate_h;
    }         
    /**
     * This value must match the key of the header row it belongs to, since getParentPKFieldName
     * points at this field.
     */
    public void setPk_trade_transtemplate_h(String newPk_trade_transtemplate_h) {
 	
        pk_trade_transtemplate_h = newPk_trade_transtemplate_h;
    }
    
    

    /**
     * 获取父VO的主键字段
     */
    @Override
    public String getParentPKFieldName() {
        // The returned string must equal the field name exactly; renaming the field without
        // changing this string breaks the link to the header.
        return "pk_trade_transtemplate_h";
    }   
    
    /**
     * 获取主键域字段名,子类覆盖
     */
    @Override
    public String getPKFieldName() {
        // Like the parent key name, this string must track the field name
        // pk_trade_transtemplate_b, also kept in the PK_TRADE_TRANSTEMPLATE_B constant below.
        return "pk_trade_transtemplate_b";
    }

    /**
     * <p>返回表名称</p>
     * @return String
     */
    @Override
    public String getTableName() {
        // The string constants below repeat field names, so any rename must update them as well.
        return "ynt_tdtransmb_b";
    }    

	/**
	 * The attribute name of "pk_transferoutaccount".
	 */
	public static final String PK_TRANSFEROUTACCOUNT = "pk_transferoutaccount";
    /**
	 * The attribute name of "memo".
	 */
	public static final String MEMO = "memo";
    /**
	 * The attribute name of "pk_trade_transtemplate_b".
	 */
	public static final String PK_TRADE_TRANSTEMPLATE_B = "pk_trade_transtemplate_b";
    /**
	 * The attribute name of "coperatorid".
	 */
	public static final String COPERATORID = "coperatorid";
    /**
	 * The attribute name of "abstracts".
	 */
	public static final String ABSTRACTS = "abstracts";
    /**
	 * The attribute name of "doperatedate".
	 */
	public static final String DOPERATEDATE = "doperatedate";
    /**
	 * The attribute name of "pk_trade_transtemplate_h".
	 */
	public static final String PK_TRADE_TRANSTEMPLATE_H = "pk_trade_transtemplate_h";
    
}
