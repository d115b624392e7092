/*
 * Describes one business type of a product, such as its code, name, on/off status, preset flag and
 * sort order. It is stored in table ynt_busitype under the key pk_busitype. A business type can
 * carry its business documents as a DataFileVO array. Each DataFileVO reports pk_busitype as its
 * parent key, the same name this class reports as its own key, and that shared name links the two
 * record types. Unlike UsersSayVO, the table and key names are string literals returned by the
 * overriding methods rather than public constants. getParentPKFieldName returns null, so this type
 * has no parent of its own.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 产品：业务类型
 */
public class BusiTypeVO extends SuperVO {

	/**
	 * This is the fixed version id for Java serialization. Changing it makes instances serialized
	 * under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@FieldAlias("btype_id")
	private String pk_busitype;
	@FieldAlias("corp")
	private String pk_corp;
	@FieldAlias("product_id")
	private String pk_product;           // 产品主键
	@FieldAlias("btype_name")
	private String vbusitypename;				// 业务类型名称
	@FieldAlias("btype_code")
	private String vbusitypecode;				// 业务类型编码
	@FieldAlias("product_code")
	private String vproductcode;           // 产品编码
	/**
	 * Because pstatus is an Integer, a record can hold null as well as the two commented values,
	 * so callers comparing against 1 need to handle null.
	 */
	@FieldAlias("btype_status")
	private Integer pstatus; // 状态 0=未启用 1=启用
	@FieldAlias("btype_preset")
	private DZFBoolean ispreset;      // 是否预置
	@FieldAlias("btype_order")
	private Integer iorder;// 排序
	@FieldAlias("btype_person")
	private DZFBoolean ispersional;// 是否内部人员请求
	/**
	 * These are the child document records. There is no alias on this field, and the getter and
	 * setter hand over the same array reference, so editing an element after setDatafiles also
	 * changes what getDatafiles returns.
	 */
	private DataFileVO[] datafiles; // 业务资料
	@FieldAlias("product_name")
	private String product_name;           // 产品名称

	/**
	 * corp_name has no alias, unlike pk_corp.
	 */
	private String corp_name;           // 客户名称
	private Integer dr;
	private DZFDateTime ts;
	private String coperatorid;
	/**
	 * This field is held as a String, while UsersSayVO keeps the same-named field as DZFDateTime.
	 * Callers therefore pass already formatted text here.
	 */
	private String doperatedate;
	@FieldAlias("pk_sources")
	private String pk_sources;
	
	public DZFBoolean getIspersional() {
		return ispersional;
	}

	public String getVproductcode() {
		return vproductcode;
	}

	public void setVproductcode(String vproductcode) {
		this.vproductcode = vproductcode;
	}

	public void setIspersional(DZFBoolean ispersional) {
		this.ispersional = ispersional;
	}

	public Integer getIorder() {
		return iorder;
	}

	public void setIorder(Integer iorder) {
		this.iorder = iorder;
	}

	public String getVbusitypecode() {
		return vbusitypecode;
	}

	public void setVbusitypecode(String vbusitypecode) {
		this.vbusitypecode = vbusitypecode;
	}

	public DataFileVO[] getDatafiles() {
		return datafiles;
	}

	public void setDatafiles(DataFileVO[] datafiles) {
		this.datafiles = datafiles;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getPk_product() {
		return pk_product;
	}

	public void setPk_product(String pk_product) {
		this.pk_product = pk_product;
	}

	public String getCorp_name() {
		return corp_name;
	}

	public void setCorp_name(String corp_name) {
		this.corp_name = corp_name;
	}

	public Integer getPstatus() {
		return pstatus;
	}

	public void setPstatus(Integer pstatus) {
		this.pstatus = pstatus;
	}

	public String getPk_busitype() {
		return pk_busitype;
	}

	public void setPk_busitype(String pk_busitype) {
		this.pk_busitype = pk_busitype;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getVbusitypename() {
		return vbusitypename;
	}

	public void setVbusitypename(String vbusitypename) {
		this.vbusitypename = vbusitypename;
	}

	public DZFBoolean getIspreset() {
		return ispreset;
	}

	public void setIspreset(DZFBoolean ispreset) {
		this.ispreset = ispreset;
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

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		// This literal equals the name DataFileVO returns from getParentPKFieldName. Changing one
		// without the other breaks the link between document rows and their business type.
		return "pk_busitype";
	}

	@Override
	public String getTableName() {
		return "ynt_busitype";
	}
}
