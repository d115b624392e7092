package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.SuperVO;

/**
 * 地区查询返回（表ynt_area）
 */
public class ResponAreaVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String region_id;// 地区ID
	private String parent_id;// 上级地区ID
	private String region_name;// 地区名称
	private Integer region_type;// 级次 0国家 1省 2市 3区县

	public String getRegion_id() {
		return region_id;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public Integer getRegion_type() {
		return region_type;
	}

	public void setRegion_type(Integer region_type) {
		this.region_type = region_type;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "region_id";
	}

	@Override
	public String getTableName() {
		return "ynt_area";
	}
}
