/*
 * Holds primary keys for four products and versionMap, which maps each key to a short version code
 * such as kjgs_bzb. The map is a HashMap filled in the instance initializer of an anonymous
 * subclass. Interface fields are implicitly public, static and final.
 */
package com.cylaria.dzfservice.pub;

import java.util.HashMap;
import java.util.Map;

/**
 * 大账房产品常量
 */
public interface IDzfServiceConst {

	// 会计公司标准版
	public static final String PRODUCT_KJGS_BZB = "00000100000001CWGISk000J";
	// 会计公司旗舰版
	public static final String PRODUCT_KJGS_QJB = "00000100000001CWGISk000K";
	// 渠道版
	public static final String PRODUCT_QD = "00000100000001CWGISk000L";
	// 会计工厂版
	public static final String PRODUCT_GC = "00000100000001CWGISk000M";

	/** 产品主键 -> 版本 */
	public static final Map<String, String> versionMap = new HashMap<String, String>() {
		private static final long serialVersionUID = 1L;
		{
			put(PRODUCT_KJGS_BZB, "kjgs_bzb");
			put(PRODUCT_KJGS_QJB, "kjgs_qjb");
			put(PRODUCT_QD, "qd");
			put(PRODUCT_GC, "gc");
		}
	};
}
