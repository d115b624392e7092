/*
 * Orders CorpVO by innercode in natural string order with null codes last; an empty code sorts
 * before any non-empty one.
 */
package com.cylaria.comparator;

import java.util.Comparator;

import com.cylaria.model.sys.sys_power.CorpVO;

/**
 * 客户按客户编码排序，编码为空的排在后面
 */
public class CorpComparator implements Comparator<CorpVO> {

	@Override
	public int compare(CorpVO o1, CorpVO o2) {
		String c1 = o1.getInnercode();
		String c2 = o2.getInnercode();
		if (c1 == null) {
			return c2 == null ? 0 : 1;
		}
		return c2 == null ? -1 : c1.compareTo(c2);
	}
}
