/*
 * Adds nothing to AreaVO except its own serialVersionUID.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.model.sys.sys_area.AreaVO;

/**
 * 地区查询返回（表ynt_area）
 */
public class ResponAreaVO extends AreaVO {

	private static final long serialVersionUID = 1L;
}
