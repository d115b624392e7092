/*
 * Contract for maintaining the function-node tree and for listing the nodes a user reaches through
 * roles in a company; SysFunnodeServiceImpl implements it.
 */
package com.cylaria.service.sys.sys_power;

import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * 功能节点
 */
public interface ISysFunnodeService {

	/** 新增或修改 */
	public SysFunNodeVO save(SysFunNodeVO vo) throws DZFWarpException;

	/**
	 * SysFunnodeServiceImpl removes the node's role grants before it removes the node itself.
	 */
	public void delete(SysFunNodeVO vo) throws DZFWarpException;

	/** 查询子节点，父节点为空时查询顶层节点 */
	public SysFunNodeVO[] querySysNode(String pk_parent) throws DZFWarpException;

	/** 用户在公司下经角色分配到的某系统的功能节点 */
	public List<SysFunNodeVO> querySysnodeByUserAndCorp(UserVO uvo, CorpVO cvo, String module)
			throws DZFWarpException;
}
