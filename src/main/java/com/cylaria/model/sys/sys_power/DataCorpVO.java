/*
 * Adds nothing to CorpVO; it gives data-center query rows their own type.
 */
package com.cylaria.model.sys.sys_power;

/**
 * 数据中心(查询)：公司档案的行
 */
public class DataCorpVO extends CorpVO {

	private static final long serialVersionUID = 1L;
}
