/*
 * Function-node maintenance over SingleObjectBO. Save normalizes the parent, delete removes role
 * grants before the node, and querySysNode lists children by parent. A four-table join returns the
 * nodes a user reaches through unsealed roles in one company for one module.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_power.ISysFunnodeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能节点
 */
@Service("sys_funnodeserv")
@SuppressWarnings("unchecked")
public class SysFunnodeServiceImpl implements ISysFunnodeService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public SysFunNodeVO save(SysFunNodeVO vo) throws DZFWarpException {
		// An empty parent or the literal text null is stored as a real null, so querySysNode's
		// is-null branch finds the node as top-level.
		if (StringUtil.isEmpty(vo.getPk_parent()) || "null".equals(vo.getPk_parent())) {
			vo.setPk_parent(null);
		}
		// Saves with a fixed first argument rather than a caller's company.
		return (SysFunNodeVO) singleObjectBO.saveObject("000001", vo);
	}

	@Override
	public void delete(SysFunNodeVO vo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(vo.getPk_funnode());
		// Grants in sm_power_func are deleted before the node so that no role keeps pointing at
		// it.
		singleObjectBO.executeUpdate(" delete from sm_power_func where pk_funnode = ? ", sp);
		singleObjectBO.deleteObjectByID(vo.getPk_funnode(), new Class[] { SysFunNodeVO.class });
	}

	@Override
	public SysFunNodeVO[] querySysNode(String pk_parent) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		String where;
		// An empty parent selects top-level rows. The separate is-null form is needed because
		// pk_parent = ? with a null value never matches in SQL.
		if (StringUtil.isEmpty(pk_parent)) {
			where = " nvl(dr,0) = 0 and pk_parent is null order by show_order, fun_code ";
		} else {
			where = " nvl(dr,0) = 0 and pk_parent = ? order by show_order, fun_code ";
			sp.addParam(pk_parent);
		}
		return (SysFunNodeVO[]) singleObjectBO.queryByCondition(SysFunNodeVO.class, where, sp);
	}

	@Override
	public List<SysFunNodeVO> querySysnodeByUserAndCorp(UserVO uvo, CorpVO cvo, String module)
			throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		// distinct reduces a node granted through several roles to a single row.
		sf.append(" select distinct f.pk_funnode, f.pk_parent, f.fun_code, f.fun_name, f.nodeurl, f.module, f.show_order ");
		sf.append("   from sm_funnode f ");
		sf.append("   join sm_power_func p on p.pk_funnode = f.pk_funnode and nvl(p.dr,0) = 0 ");
		// Sealed roles and deleted rows in each joined table are excluded, so sealing a role hides
		// its nodes from this query.
		sf.append("   join sm_role r on r.pk_role = p.pk_role and nvl(r.dr,0) = 0 and nvl(r.seal,'N') = 'N' ");
		sf.append("   join sm_user_role ur on ur.pk_role = r.pk_role and nvl(ur.dr,0) = 0 ");
		sf.append("  where nvl(f.dr,0) = 0 and ur.cuserid = ? and ur.pk_corp = ? and f.module = ? ");
		sf.append("  order by f.show_order, f.fun_code ");
		SQLParameter sp = new SQLParameter();
		// Values are bound in the order user, company, module, matching the three placeholders.
		sp.addParam(uvo.getCuserid());
		sp.addParam(cvo.getPk_corp());
		sp.addParam(module);
		return (List<SysFunNodeVO>) singleObjectBO.executeQuery(sf.toString(), sp,
				new BeanListProcessor(SysFunNodeVO.class));
	}
}
