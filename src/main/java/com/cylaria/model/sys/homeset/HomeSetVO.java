/*
 * Holds one home-page setting row for a company: the section and version it belongs to, the
 * function it opens, the code and order of its part and sub-type, and a deletion flag with a
 * timestamp. It extends SuperVO and gives that base its table name, its key field name and a null
 * parent key name. Most fields carry a FieldAlias with a short alternate name, while funname,
 * module, dr and ts carry none. The hvos list holds more HomeSetVO objects of the same type, so
 * one instance can carry a set of detail rows.
 */
package com.cylaria.model.sys.homeset;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

import java.util.List;

/**
 * 首页设定VO
 *
 */
public class HomeSetVO extends SuperVO<HomeSetVO> {

    private static final long	serialVersionUID = 1L;
    
    /** 主键 **/
    @FieldAlias("pid")
    private String pk_indexset; 
    /** 公司 **/
    @FieldAlias("corpid")
    private String pk_corp; 
    /** 版块ID **/
    @FieldAlias("vsid")
    private String vsectionid; 
    /** 版块名称 **/
    @FieldAlias("vsname")
    private String vsectionname;
    /** 版本ID **/
    @FieldAlias("veid")
    private String versionid;
    /** 版本名称 **/
    @FieldAlias("vename")
    private String versionname;
    /** 操作功能ID **/
    @FieldAlias("fid")
    private String funnodeid;
    /** 操作功能名称 **/
    private String funname;
    /** 模块 **/
    private String module;
    
    /** 部件code **/
    @FieldAlias("vacode")
    private String vareacode;
    /** 部件顺序 **/
    @FieldAlias("iaorder")
    private Integer iareaorder;
    /** 小类顺序 **/
    @FieldAlias("itorder")
    private Integer itypeorder;
    
    /** 删除标志 **/
    private Integer dr;
    /** 时间戳 **/  
    private DZFDateTime ts;
    
    /** 明细 **/
    private List<HomeSetVO> hvos;
    
    public String getVareacode() {
		return vareacode;
	}

	public void setVareacode(String vareacode) {
		this.vareacode = vareacode;
	}

	/**
	 * Boxed Integer, so this is null until an order is set, and code that sorts by it must handle
	 * null before unboxing.
	 */
	public Integer getIareaorder() {
		return iareaorder;
	}

	public void setIareaorder(Integer iareaorder) {
		this.iareaorder = iareaorder;
	}

	public Integer getItypeorder() {
		return itypeorder;
	}

	public void setItypeorder(Integer itypeorder) {
		this.itypeorder = itypeorder;
	}

	/**
	 * Returns the list reference itself, not a copy, and it is null until setHvos is called,
	 * because the field has no initializer.
	 */
	public List<HomeSetVO> getHvos() {
		return hvos;
	}

	public void setHvos(List<HomeSetVO> hvos) {
		this.hvos = hvos;
	}

	public String getFunname() {
		return funname;
	}

	public void setFunname(String funname) {
		this.funname = funname;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getPk_indexset() {
		return pk_indexset;
	}

	public void setPk_indexset(String pk_indexset) {
		this.pk_indexset = pk_indexset;
	}

	public String getVsectionid() {
		return vsectionid;
	}

	public void setVsectionid(String vsectionid) {
		this.vsectionid = vsectionid;
	}

	public String getVsectionname() {
		return vsectionname;
	}

	public void setVsectionname(String vsectionname) {
		this.vsectionname = vsectionname;
	}

	public String getVersionid() {
		return versionid;
	}

	public void setVersionid(String versionid) {
		this.versionid = versionid;
	}

	public String getVersionname() {
		return versionname;
	}

	public void setVersionname(String versionname) {
		this.versionname = versionname;
	}

	public String getFunnodeid() {
		return funnodeid;
	}

	public void setFunnodeid(String funnodeid) {
		this.funnodeid = funnodeid;
	}

	/**
	 * dr is a boxed Integer with no default, so an unset flag reads as null rather than 0.
	 */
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

    public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	@Override
    public String getPKFieldName() {
        // A string literal equal to the pk_indexset field name. The compiler does not check it, so
        // renaming the field leaves this value stale.
        return "pk_indexset";
    }
    
    @Override
    public String getParentPKFieldName() {
        // No parent key field is declared for this type, even though hvos can hold nested
        // HomeSetVO rows.
        return null;
    }

    @Override
    public String getTableName() {
        // Written in lower case, and it pairs with the pk_indexset key named above.
        return "ynt_indexset";
    }
}
