/*
 * Supplies combo-box lists of live, unlocked users in a company: either all of them, or those
 * holding a role with a given code. The rows are read into ComboBoxVO through the column aliases
 * id, code and name.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.pub.ComboBoxVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.service.sys.sys_power.IUserQueryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userQueryServiceImpl")
public class UserQueryServiceImpl implements IUserQueryService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@SuppressWarnings("unchecked")
	@Override
	public List<ComboBoxVO> queryCombox(String comboid, SysPowerConditVO conditVo) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		// The aliases id, code and name are the column names BeanListProcessor maps onto
		// ComboBoxVO.
		sf.append(" select cuserid as id, user_code as code, user_name as name ");
		sf.append("   from sm_user ");
		// Deleted and locked users are excluded; a null locked_tag counts as unlocked.
		sf.append("  where nvl(dr,0) = 0 and nvl(locked_tag,'N') = 'N' and pk_corp = ? ");
		// The corp id in conditVo is used when present; otherwise comboid is the company id, as in
		// queryComboxOne, which passes pk_corp with null conditions.
		sp.addParam(conditVo != null && conditVo.getCorp_id() != null ? conditVo.getCorp_id() : comboid);
		sf.append("  order by user_code ");
		return (List<ComboBoxVO>) singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(ComboBoxVO.class));
	}

	@Override
	public List<ComboBoxVO> queryComboxOne(String pk_corp) throws DZFWarpException {
		return queryCombox(pk_corp, null);
	}

	/**
	 * 公司下有该角色编码的用户
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ComboBoxVO> queryComboxUsers(String comboid, String userid) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		// distinct keeps a user who holds matching roles through several assignment rows from
		// appearing more than once.
		sf.append(" select distinct u.cuserid as id, u.user_code as code, u.user_name as name ");
		sf.append("   from sm_user u ");
		sf.append("   join sm_user_role ur on u.cuserid = ur.cuserid and nvl(ur.dr,0) = 0 ");
		sf.append("   join sm_role r on ur.pk_role = r.pk_role and nvl(r.dr,0) = 0 ");
		sf.append("  where nvl(u.dr,0) = 0 and nvl(u.locked_tag,'N') = 'N' and u.pk_corp = ? and r.role_code = ? ");
		sf.append("  order by u.user_code ");
		sp.addParam(comboid);
		// The second argument is matched against r.role_code.
		sp.addParam(userid);
		return (List<ComboBoxVO>) singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(ComboBoxVO.class));
	}
}
