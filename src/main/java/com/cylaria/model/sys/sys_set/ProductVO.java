/*
 * Describes one product row for the ynt_product table, as named by getTableName, with pk_product
 * as its key field. Most fields carry a FieldAlias whose value is a longer snake_case name; for
 * example, vuint is paired with product_unit. The nested Status enum gives int codes for the
 * product state, and the accessors store and return values without any checks.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.lang.DZFDouble;

/**
 * 
 * 产品VO对象表：ynt_product
 * 
 */

public class ProductVO extends SuperVO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each constant carries an int code in value: ENABLED is 0 and DISABLED is 1. These codes fit
	 * the Integer type of pstatus.
	 */
	public enum Status {
		
		ENABLED(0), DISABLED(1);
		
		public int value;
		
		Status(int value) {
			this.value = value;
		}
		
	}
	
	@FieldAlias(value = "product_id")
	private String pk_product;//主键
	
	@FieldAlias(value = "corp")
	private String pk_corp;//公司主键
	
	@FieldAlias(value = "product_name")
	private String vproductname;//产品名称
	
	@FieldAlias(value = "product_code")
	private String vproductcode;//产品代码
	
	@FieldAlias(value = "product_short_name")
	private String vshortname;//产品简称
	
	@FieldAlias(value = "product_unit")
	private String vuint;//产品单位
	
	@FieldAlias(value = "product_price")
	private DZFDouble nprice;//公司单价
	
	/**
	 * This is a boxed Integer, so it is null until set.
	 */
	@FieldAlias(value = "product_status")
	private Integer pstatus; //产品状态
	
	@FieldAlias(value = "product_order")
	private Integer iorder;//排序
	
	@FieldAlias(value = "product_type")
	private DZFBoolean vbusitype;//是否开票
	
	@FieldAlias(value = "product_preset")
	private DZFBoolean ispreset;//产品预设
	
	/**
	 * coperatorid, doperatedate, classify, dr and ts have no FieldAlias. The operation date is a
	 * String, while ts uses DZFDateTime.
	 */
	private String coperatorid;//产品操作 人
	
	private String doperatedate;//产品操作时间
	
    @FieldAlias(value = "pk_sources")
	private String pk_sources;
    
    private Integer classify;
    
	/**
	 * This is a boxed Integer like pstatus, so an unset row holds null here and not 0.
	 */
	private Integer dr;//删除标志
	
	private DZFDateTime ts;//时间戳
	
	

	public Integer getClassify() {
		return classify;
	}

	public void setClassify(Integer classify) {
		this.classify = classify;
	}

	public DZFBoolean getVbusitype() {
		return vbusitype;
	}

	public void setVbusitype(DZFBoolean vbusitype) {
		this.vbusitype = vbusitype;
	}

	public Integer getIorder() {
		return iorder;
	}

	public void setIorder(Integer iorder) {
		this.iorder = iorder;
	}

	public String getVproductcode() {
		return vproductcode;
	}

	public void setVproductcode(String vproductcode) {
		this.vproductcode = vproductcode;
	}

	public Integer getPstatus() {
		return pstatus;
	}

	public void setPstatus(Integer pstatus) {
		this.pstatus = pstatus;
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

	public String getPk_product() {
		return pk_product;
	}
	public void setPk_product(String pk_product) {
		this.pk_product = pk_product;
	}
	public String getPk_corp() {
		return pk_corp;
	}
	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}
	public String getVproductname() {
		return vproductname;
	}
	public void setVproductname(String vproductname) {
		this.vproductname = vproductname;
	}
	public String getVshortname() {
		return vshortname;
	}
	public void setVshortname(String vshortname) {
		this.vshortname = vshortname;
	}
	public String getVuint() {
		return vuint;
	}
	public void setVuint(String vuint) {
		this.vuint = vuint;
	}
	public DZFDouble getNprice() {
		return nprice;
	}
	public void setNprice(DZFDouble nprice) {
		this.nprice = nprice;
	}
	public DZFBoolean getIspreset() {
		return ispreset;
	}
	public void setIspreset(DZFBoolean ispreset) {
		this.ispreset = ispreset;
	}
	public String getCoperatorid() {
		return coperatorid;
	}
	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}
	public String getDoperatedate() {
		return doperatedate;
	}
	public void setDoperatedate(String doperatedate) {
		this.doperatedate = doperatedate;
	}
	
	public String getPk_sources() {
		return pk_sources;
	}

	public void setPk_sources(String pk_sources) {
		this.pk_sources = pk_sources;
	}

	/**
	 * This returns null, so no parent key is declared for the product.
	 */
	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		// This returns the Java field name pk_product and not its alias, product_id.
		return "pk_product";
	}

	@Override
	public String getTableName() {
		return "ynt_product";
	}

}
