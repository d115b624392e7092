/*
 * Builds a tree from a flat VO array using a strategy. All nodes are first indexed by key, then
 * each node is attached under the node named by its parent key, or under the strategy's root.
 * Finally each collected child list is set on its parent as an array of the input's component
 * type.
 */
package com.cylaria.pub.treevo;

import com.cylaria.pub.SuperVO;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 由平铺的VO构建树：返回策略给出的根，子节点数组与VO同类型
 */
public class BDTreeCreator {

	public static SuperVO createTree(SuperVO[] vos, IBDTreeCreateStrategy strategy) {
		SuperVO root = strategy.getRootVO();
		Class<?> type = vos.getClass().getComponentType();
		// Insertion order keeps children in input order; when two VOs share a key, the later one
		// wins.
		Map<Object, SuperVO> nodes = new LinkedHashMap<Object, SuperVO>();
		for (SuperVO vo : vos) {
			nodes.put(strategy.getNodeKey(vo), vo);
		}
		Map<SuperVO, List<SuperVO>> childmap = new LinkedHashMap<SuperVO, List<SuperVO>>();
		childmap.put(root, new ArrayList<SuperVO>());
		for (SuperVO vo : vos) {
			Object parent = strategy.getParentKey(vo, nodes);
			// The full index is passed to the strategy so it can return only parent keys that
			// actually exist here.
			SuperVO p = parent == null ? root : nodes.get(parent);
			if (!childmap.containsKey(p)) {
				childmap.put(p, new ArrayList<SuperVO>());
			}
			childmap.get(p).add(vo);
		}
		for (Map.Entry<SuperVO, List<SuperVO>> e : childmap.entrySet()) {
			// Array.newInstance keeps the input's runtime component type, so a UserVO[] input
			// gives UserVO[] children; only the root and nodes that have children receive
			// setChildren.
			SuperVO[] arr = (SuperVO[]) Array.newInstance(type, e.getValue().size());
			e.getKey().setChildren(e.getValue().toArray(arr));
		}
		return root;
	}
}
