/*
 * Carries the company and product keys of a business-type query. FieldAlias maps the two fields to
 * the external names corp and product_id. All three SuperVO overrides return null, so no table is
 * bound.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.Field.FieldAlias;
import com.cylaria.pub.SuperVO;

/**
 * 产品业务类型查询条件
 */
public class BusiTypeQryVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * The field stays pk_corp in Java, while the annotation gives corp as its alternate name.
	 */
	@FieldAlias("corp")
	private String pk_corp;// 公司
	@FieldAlias("product_id")
	private String pk_product;// 产品主键

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getPk_product() {
		return pk_product;
	}

	public void setPk_product(String pk_product) {
		this.pk_product = pk_product;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return null;
	}

	@Override
	public String getTableName() {
		return null;
	}
}
