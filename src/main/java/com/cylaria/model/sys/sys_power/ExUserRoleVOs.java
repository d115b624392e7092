/*
 * Carries a user-role row with two kinds of attributes. The fixed ones (user, company, role, and
 * their codes and names) are backed by declared Java fields. Any other attribute name is stored in
 * an insertion-ordered map, so callers can add columns, such as one per role, at run time.
 * setAttributeValue and getAttributeValue route each name by checking it against the declared
 * fields. getAttributeNames lists the fixed names first and the dynamic keys after them. clone
 * gives the copy its own map.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户角色(扩展, 动态角色列)
 */
public class ExUserRoleVOs extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_user_role;
	private String cuserid;
	private String pk_corp;
	private String pk_role;
	private Integer dr;
	private DZFDateTime ts;
	private String user_code;
	private String user_name;
	private String role_code;
	private String role_name;

	public String getPk_user_role() {
		return pk_user_role;
	}

	public void setPk_user_role(String pk_user_role) {
		this.pk_user_role = pk_user_role;
	}

	public String getCuserid() {
		return cuserid;
	}

	public void setCuserid(String cuserid) {
		this.cuserid = cuserid;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getPk_role() {
		return pk_role;
	}

	public void setPk_role(String pk_role) {
		this.pk_role = pk_role;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	public DZFDateTime getTs() {
		return ts;
	}

	public void setTs(DZFDateTime ts) {
		this.ts = ts;
	}

	public String getUser_code() {
		return user_code;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getRole_code() {
		return role_code;
	}

	public void setRole_code(String role_code) {
		this.role_code = role_code;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	// 动态属性(角色编码列等)
	private Map<String, Object> hash = new LinkedHashMap<String, Object>();

	/**
	 * Scans the declared fields by reflection on every call, skipping hash and serialVersionUID.
	 * Matching ignores case, so "USER_CODE" counts as the fixed field user_code. A null name
	 * returns false.
	 */
	private static boolean isField(String name) {
		if (name == null) return false;
		for (Field f : ExUserRoleVOs.class.getDeclaredFields()) {
			if (!"hash".equals(f.getName()) && !"serialVersionUID".equals(f.getName()) && f.getName().equalsIgnoreCase(name)) return true;
		}
		return false;
	}

	@Override
	public Object getAttributeValue(String name) {
		if (name == null) return null;
		// Fixed names go to SuperVO's accessor; any other name is looked up in the map and yields
		// null if it was never set.
		if (isField(name)) return super.getAttributeValue(name);
		return hash.get(name);
	}

	@Override
	public void setAttributeValue(String name, Object value) {
		// Null names are dropped silently, so no null key ever enters the dynamic map.
		if (name == null) return;
		if (isField(name)) {
			super.setAttributeValue(name, value);
		} else {
			// A new name is appended to the map; setting an existing name again replaces the value
			// but keeps its original position in the order.
			hash.put(name, value);
		}
	}

	/** 属性名: 固定字段(pk_corp, cuserid, user_code, user_name, role_code ...)加动态属性 */
	public String[] getAttributeNames() {
		List<String> names = new ArrayList<String>();
		for (Field f : ExUserRoleVOs.class.getDeclaredFields()) {
			// Unlike isField, this filter skips every static field as well as hash. The fixed
			// names come out in the order getDeclaredFields reports them.
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || "hash".equals(f.getName())) continue;
			names.add(f.getName());
		}
		// Dynamic keys follow the fixed names. A key that differs from a fixed field only by case
		// never reaches the map, because setAttributeValue routes such names to the field.
		names.addAll(hash.keySet());
		return names.toArray(new String[0]);
	}

	@Override
	public Object clone() {
		// The copy gets a new LinkedHashMap built from this object's map, so later puts on either
		// object do not affect the other. The values inside the map are still the same objects.
		ExUserRoleVOs vo = (ExUserRoleVOs) super.clone();
		vo.hash = new LinkedHashMap<String, Object>(hash);
		return vo;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		// Reports the same table and key as UserRoleVO, so both types describe sm_user_role rows.
		return "pk_user_role";
	}

	@Override
	public String getTableName() {
		return "sm_user_role";
	}
}
