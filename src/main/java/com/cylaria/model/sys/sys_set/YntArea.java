/*
 * Another AreaVO subclass that declares no fields or methods of its own.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.model.sys.sys_area.AreaVO;

/**
 * 地区树节点（表ynt_area），children为下级地区
 */
public class YntArea extends AreaVO {

	private static final long serialVersionUID = 1L;
}
