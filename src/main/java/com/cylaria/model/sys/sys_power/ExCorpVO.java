/*
 * Represents a company row of table bd_corp whose attribute values live in the public string-keyed
 * map hash. setAttributeValue writes entries, getAttributeValue and getAttributeNames read them,
 * and getPk_corp, getUnitcode and getUnitname read the matching map keys. ClearData sets every
 * entry to DZFBoolean "N" except those under six keys taken from PowerConstant, which it leaves as
 * they are.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ExCorpVO extends SuperVO implements Serializable {
	private String pk_corp;
	private String unitcode;
	private String unitname;
	private String sfkjgs;
	private static final long serialVersionUID = 1L;
	public HashMap<String, Object> hash = new HashMap<String, Object>();

	
	/**
	 * Returns null, not an empty array, when the map holds no keys; otherwise it returns one name
	 * per key, in the map's iteration order.
	 */
	public String[] getAttributeNames() {
		Set s = hash.keySet();
		if (s == null)
			return null;
		Object obs[] = s.toArray();
		if (obs == null || obs.length == 0)
			return null;
		String attrs[] = new String[obs.length];
		for (int i = 0; i < obs.length; i++)
			attrs[i] = (String) obs[i];

		return attrs;
	}

	
	public Object getAttributeValue(String attributeName) {
		if (attributeName == null)
			return null;
		else
			return hash.get(attributeName);
	}

	public void ClearData() {
		Iterator it = hash.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			// A key equal to any of the first three entries of PowerConstant.attribute or
			// attribute_user hits the empty statement below and keeps its value.
			if (key.equals(PowerConstant.attribute[0])
					|| key.equals(PowerConstant.attribute[1])
					|| key.equals(PowerConstant.attribute[2])
					|| key.equals(PowerConstant.attribute_user[0])
					|| key.equals(PowerConstant.attribute_user[1])
					|| key.equals(PowerConstant.attribute_user[2]))
				;
			else {
				// Replacing the value of an existing key is not a structural change, so this put
				// during the keySet iteration leaves the iterator valid.
				hash.put(key, new DZFBoolean("N"));
			}
		}
	}

	
	public void setAttributeValue(String name, Object value) {
		if (name == null)
			return;
		Object ob = hash.get(name);
		if (ob != null)
			hash.remove(name);
		// A null value is stored as an empty string, so getAttributeValue later returns "" rather
		// than null for that name; a null name is ignored.
		if (value == null)
			hash.put(name, "");
		else
			hash.put(name, value);
	}


	public String getPk_corp() {
		// Reads the map rather than the pk_corp field; a non-String value stored under this key
		// makes the cast throw ClassCastException.
		return (String) hash.get("pk_corp");
	}

	public String getUnitcode() {
		return (String) hash.get("unitcode");
	}

	public String getUnitname() {
		return (String) hash.get("unitname");
	}

	@Override
	public String getPKFieldName() {
		return "pk_corp";
	}

	 
	@Override
	public String getParentPKFieldName() {
		return null;
	}
	 

	@Override
	public String getTableName() {
		return "bd_corp";
	}
}
