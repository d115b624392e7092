/*
 * Orders CorpVO objects by their getInnercode() strings, puts any null inner code after all
 * non-null ones, and treats two nulls as equal.
 */
package com.cylaria.model.sys.sys_power;

import java.util.Comparator;

public class CorpCodeSort implements Comparator<CorpVO> {
	
	public int compare(CorpVO o1, CorpVO o2) {
		String subj1 = o1.getInnercode();
		String subj2 = o2.getInnercode();
		if (subj1 != null && subj2 != null) {
			return subj1.compareTo(subj2);
		} else {
			return subj1 == subj2 ? 0 : (subj1 == null ? 1 : -1);
		}
	}

}
