package com.cylaria.service.sys.sys_set;

import com.cylaria.model.pub.ComboBoxVO;
import com.cylaria.model.sys.sys_area.AreaVO;
import com.cylaria.model.sys.sys_set.YntArea;
import com.cylaria.pub.DZFWarpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区查询
 */
public interface IAreaSearch {

	// 地区树：根节点的第一个下级为国家，其下为省、市、区县
	public YntArea query() throws DZFWarpException;

	// 下级地区（parenter_id为空时为省份）
	public List<AreaVO> queryWebArea(String parenter_id) throws DZFWarpException;

	// 报税地区（省份）
	public List<AreaVO> queryBsArea() throws DZFWarpException;

	// 下级地区，元素为ResponAreaVO
	@SuppressWarnings("rawtypes")
	public List queryArea(String parenter_id) throws DZFWarpException;

	// 下级地区下拉：id为地区ID
	public ArrayList<ComboBoxVO> queryComboxArea(String parenter_id) throws DZFWarpException;

	// 下级地区下拉：id为地区名称
	public ArrayList<ComboBoxVO> queryComArea(String parenter_id) throws DZFWarpException;
}
