/*
 * Gives the ID-based tree strategy its root and id accessors, so function nodes link by matching
 * pk_parent to primary key.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.treevo.AccTreeCreateStrategyByID;

/**
 * 功能树构建
 *
 */
public class FunnodetreeCreate extends AccTreeCreateStrategyByID {
	
	private SysFunNodeVO root;

	public SuperVO getRootVO() {
		// An empty root is made once and then reused.
		if(root == null){
			root = new SysFunNodeVO();
		}
		return root;
	}

	public Object getNodeId(Object node) {
		// Casts without a check, so a node of any other type throws ClassCastException.
		return ((SysFunNodeVO)node).getPrimaryKey();
	}

	public Object getParentNodeId(Object node) {
		return ((SysFunNodeVO)node).getPk_parent();
	}

}
