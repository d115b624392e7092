/*
 * Tree-building strategy for function nodes that gives the base class each node's fun_code as its
 * code value and a blank SysFunNodeVO as the root.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.treevo.AccTreeCreateStrategy;

public class FunNodeTreeStrategy extends AccTreeCreateStrategy {

	public FunNodeTreeStrategy(String codeRule) {
		super(codeRule);
	}

	@Override
	public SuperVO getRootVO() {
		return new SysFunNodeVO();
	}

	@Override
	public String getCodeValue(Object userObj) {
		SysFunNodeVO vo = (SysFunNodeVO) userObj;
		return vo.getFun_code();
	}
}
