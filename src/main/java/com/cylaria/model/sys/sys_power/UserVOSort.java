/*
 * Sorts users by user_code in ascending order, with null codes placed last.
 */
package com.cylaria.model.sys.sys_power;

import java.util.Comparator;

public class UserVOSort implements Comparator<ExUserVO> {

	@Override
	public int compare(ExUserVO o1, ExUserVO o2) {
		String subj1 = o1.getUser_code();
		String subj2 = o2.getUser_code();
		if(subj1 != null && subj2 != null){
			return subj1.compareTo(subj2);
		}
		// For example, null against "A" gives 1, so null goes last, and two nulls compare equal.
		return subj1 == subj2 ? 0 : (subj1 == null ? 1 : -1);
	}
}
