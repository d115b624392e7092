/*
 * Reads the region table ynt_area either whole, as a tree, or one level at a time under a given
 * parent. query loads every undeleted row, groups the rows by parent_id in a map, and then walks
 * down from a synthetic root. The other public methods share queryChildren, which fetches the
 * direct children of one parent and maps them onto the requested bean class. Combo results are
 * built from those same children.
 */
package com.cylaria.service.sys.sys_set.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.pub.ComboBoxVO;
import com.cylaria.model.sys.sys_area.AreaVO;
import com.cylaria.model.sys.sys_set.ResponAreaVO;
import com.cylaria.model.sys.sys_set.YntArea;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_set.IAreaSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("areaService")
public class AreaSearchImpl implements IAreaSearch {

	// 国家（中国）的地区ID，省份的上级
	private static final String COUNTRY_ID = "1";

	private static final String SQL = "select region_id, parent_id, region_name, region_type from ynt_area ";

	@Autowired
	private SingleObjectBO singleObjectBO;

	@SuppressWarnings("unchecked")
	@Override
	public YntArea query() throws DZFWarpException {
		// Ordering by region_id keeps each children list, and so each tree level, in id order.
		List<YntArea> list = (List<YntArea>) singleObjectBO.executeQuery(
				SQL + " where nvl(dr,0) = 0 order by region_id", new SQLParameter(), new BeanListProcessor(YntArea.class));
		Map<String, List<YntArea>> map = new HashMap<String, List<YntArea>>();
		for (YntArea vo : list) {
			List<YntArea> children = map.get(vo.getParent_id());
			if (children == null) {
				children = new ArrayList<YntArea>();
				map.put(vo.getParent_id(), children);
			}
			children.add(vo);
		}
		// The root is not a stored row. Only rows whose parent_id is "0" become its children, and
		// rows whose parent chain never reaches "0" stay out of the tree.
		YntArea root = new YntArea();
		root.setRegion_id("0");
		setChildren(root, map);
		return root;
	}

	/**
	 * Works depth-first: attaches the list for this node's id as an array, then recurses into each
	 * child. Leaves keep their children unset.
	 */
	private void setChildren(YntArea parent, Map<String, List<YntArea>> map) {
		List<YntArea> children = map.get(parent.getRegion_id());
		if (children != null) {
			parent.setChildren(children.toArray(new YntArea[0]));
			for (YntArea child : children) {
				setChildren(child, map);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<AreaVO> queryWebArea(String parenter_id) throws DZFWarpException {
		return (List<AreaVO>) queryChildren(parenter_id, AreaVO.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<AreaVO> queryBsArea() throws DZFWarpException {
		return (List<AreaVO>) queryChildren(COUNTRY_ID, AreaVO.class);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List queryArea(String parenter_id) throws DZFWarpException {
		return queryChildren(parenter_id, ResponAreaVO.class);
	}

	@Override
	public ArrayList<ComboBoxVO> queryComboxArea(String parenter_id) throws DZFWarpException {
		return queryCombo(parenter_id, false);
	}

	@Override
	public ArrayList<ComboBoxVO> queryComArea(String parenter_id) throws DZFWarpException {
		return queryCombo(parenter_id, true);
	}

	/**
	 * nameasid picks what goes into the combo id: the region name when true, the region id when
	 * false. Code and name are set the same way in both cases.
	 */
	private ArrayList<ComboBoxVO> queryCombo(String parenter_id, boolean nameasid) {
		List<?> list = queryChildren(parenter_id, ResponAreaVO.class);
		ArrayList<ComboBoxVO> combos = new ArrayList<ComboBoxVO>();
		for (Object o : list) {
			ResponAreaVO vo = (ResponAreaVO) o;
			ComboBoxVO combo = new ComboBoxVO();
			combo.setId(nameasid ? vo.getRegion_name() : vo.getRegion_id());
			combo.setCode(vo.getRegion_id());
			combo.setName(vo.getRegion_name());
			combos.add(combo);
		}
		return combos;
	}

	private List<?> queryChildren(String parenter_id, Class<?> clazz) {
		SQLParameter sp = new SQLParameter();
		// A null or empty parent id falls back to COUNTRY_ID.
		sp.addParam(StringUtil.isEmpty(parenter_id) ? COUNTRY_ID : parenter_id);
		return (List<?>) singleObjectBO.executeQuery(SQL + " where parent_id = ? and nvl(dr,0) = 0 order by region_id", sp,
				new BeanListProcessor(clazz));
	}
}
