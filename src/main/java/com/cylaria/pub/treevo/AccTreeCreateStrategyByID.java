/*
 * Tree strategy that keys each node by its own id and links it to the id its parent-id accessor
 * returns.
 */
package com.cylaria.pub.treevo;

import com.cylaria.pub.SuperVO;

import java.util.Map;

/**
 * 按主键与父主键构建树
 */
public abstract class AccTreeCreateStrategyByID implements IBDTreeCreateStrategy {

	public abstract SuperVO getRootVO();

	public abstract Object getNodeId(Object node);

	public abstract Object getParentNodeId(Object node);

	@Override
	public Object getNodeKey(Object node) {
		return getNodeId(node);
	}

	@Override
	public Object getParentKey(Object node, Map<Object, SuperVO> nodes) {
		Object parent = getParentNodeId(node);
		// A parent id that is not among the loaded nodes yields null, and BDTreeCreator then
		// places the node under the root.
		return parent != null && nodes.containsKey(parent) ? parent : null;
	}
}
