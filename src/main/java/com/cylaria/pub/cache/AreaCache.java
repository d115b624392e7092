/*
 * Holds a single YntArea result in a soft-reference map under a fixed key and fills it lazily from
 * the IAreaSearch passed to get. Because the key is constant, the first search that fills the
 * entry is reused by every later call. It stays until remove is called or the soft reference is
 * cleared.
 */
package com.cylaria.pub.cache;

import com.cylaria.model.sys.sys_set.YntArea;
import com.cylaria.pub.Field.SoftReferenceMap;
import com.cylaria.service.sys.sys_set.IAreaSearch;

public class AreaCache {
	
	private static AreaCache instance = new AreaCache();

	private SoftReferenceMap<String, YntArea> map = new SoftReferenceMap<String, YntArea>();
	
	private String getKey() {
		return "AREACACHE";
	}
	
	public YntArea get(final IAreaSearch areaSearch) {
		String corpacckey = getKey();
		YntArea objvalue = map.get(corpacckey);
		if(objvalue == null ){			
		     objvalue = areaSearch.query();
			   map.put(corpacckey, objvalue);
		}
		return objvalue;
	}
	
	public void remove() {
		String corpacckey = getKey();
		map.remove(corpacckey);
	}
	
	private AreaCache() {
		
	}
	
	public static AreaCache getInstance() {
		return instance;
	}
}
