package com.cylaria.pub.treevo;

import com.cylaria.pub.SuperVO;

/**
 * 树构建策略：根节点与父子关系
 */
public interface IBDTreeCreateStrategy {

	/** 虚根节点 */
	SuperVO getRootVO();

	/** 节点的父节点，无父节点返回null(挂在根下) */
	Object getParentKey(Object node, java.util.Map<Object, SuperVO> nodes);

	/** 节点在树中的键 */
	Object getNodeKey(Object node);
}
