/*
 * Adds nothing to RoleVO; it gives roles used in permission assignment their own type.
 */
package com.cylaria.model.sys.sys_power;

/**
 * 角色(权限分配用)
 */
public class ExRoleVO extends RoleVO {

	private static final long serialVersionUID = 1L;
}
