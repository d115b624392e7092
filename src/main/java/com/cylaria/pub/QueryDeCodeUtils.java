/*
 * Runs CodeUtils1 on the named String properties of each VO through BeanHelper, overwriting them
 * in place. The array and list forms loop over decKeyUtil, and decKeyConSubVoUtils also recurses
 * into each SuperVO's getChildren to any depth.
 */
package com.cylaria.pub;

import java.util.List;

import com.cylaria.pub.jm.CodeUtils1;

/**
 * 批量加密/解密 VO 的指定字段（名称、电话等），mode：0 加密，1 解密；就地修改并返回原对象
 */
public class QueryDeCodeUtils {

	public static <T> T[] decKeyUtils(String[] fields, T[] vos, int mode) {
		if (fields == null || vos == null) {
			return vos;
		}
		for (T vo : vos) {
			decKeyUtil(fields, vo, mode);
		}
		return vos;
	}

	public static <T> List<T> decKeyUtils(String[] fields, List<T> vos, int mode) {
		if (fields == null || vos == null) {
			return vos;
		}
		for (T vo : vos) {
			decKeyUtil(fields, vo, mode);
		}
		return vos;
	}

	/** 主表及其子表（getChildren）一起处理 */
	public static <T> T[] decKeyConSubVoUtils(String[] fields, T[] vos, int mode) {
		if (fields == null || vos == null) {
			return vos;
		}
		for (T vo : vos) {
			decKeyUtil(fields, vo, mode);
			if (vo instanceof SuperVO) {
				// A null children array or a null element ends the recursion at the null checks
				// above.
				decKeyConSubVoUtils(fields, ((SuperVO<?>) vo).getChildren(), mode);
			}
		}
		return vos;
	}

	public static <T> T decKeyUtil(String[] fields, T vo, int mode) {
		if (fields == null || vo == null) {
			return vo;
		}
		for (String field : fields) {
			Object value = BeanHelper.getProperty(vo, field);
			if (value instanceof String) {
				String s = (String) value;
				// Only mode 0 encodes; any other mode value decodes. Null values and non-String
				// values are left untouched.
				BeanHelper.setProperty(vo, field, mode == 0 ? CodeUtils1.enCode(s) : CodeUtils1.deCode(s));
			}
		}
		return vo;
	}
}
