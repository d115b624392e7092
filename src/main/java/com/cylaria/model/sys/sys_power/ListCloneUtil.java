/*
 * Clones each role into a new ArrayList. A null list gives null, and an empty list gives a new
 * empty list.
 */
package com.cylaria.model.sys.sys_power;

import java.util.ArrayList;
import java.util.List;

public class ListCloneUtil {

	public static List<ExUserRoleVOs> listClone(List<ExUserRoleVOs> list){
		if(list == null)
			return null;
		List<ExUserRoleVOs> zlist = new ArrayList<ExUserRoleVOs>();
		for(ExUserRoleVOs c : list ){
			zlist.add((ExUserRoleVOs) c.clone());
		}
		return zlist;
	}
}
