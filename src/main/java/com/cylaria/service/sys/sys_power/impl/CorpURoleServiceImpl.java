/*
 * Maintains user-role assignments per company in sm_user_role through SingleObjectBO. It covers
 * batch insert that skips pairs already present, a joined listing for a set of companies, deletion
 * of a single assignment, and moving an assignment to another user. Existence checks count only
 * rows whose dr is 0, while deletion removes matching rows whatever their dr.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.sys.sys_power.CorpRoleVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.util.SqlUtil;
import com.cylaria.service.sys.sys_power.ICorpURoleService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 按公司给人员分配角色
 */
@Service("corpUserRoleImpl")
@SuppressWarnings("unchecked")
public class CorpURoleServiceImpl implements ICorpURoleService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public void saveRoleUser(String logincorp, CorpRoleVO[] vos) throws DZFWarpException {
		List<CorpRoleVO> list = new ArrayList<CorpRoleVO>();
		for (CorpRoleVO vo : vos) {
			// Each incoming row is checked against the database on its own. Its key is cleared
			// before it is queued, so the insert writes no caller-supplied key.
			if (!isExist(vo.getCuserid(), vo.getPk_role(), vo.getPk_corp())) {
				vo.setPk_user_role(null);
				list.add(vo);
			}
		}
		// The insert call is skipped when vos is empty or every row already exists.
		if (list.size() > 0) {
			singleObjectBO.insertVOArr(logincorp, list.toArray(new CorpRoleVO[0]));
		}
	}

	private boolean isExist(String cuserid, String pk_role, String pk_corp) {
		SQLParameter sp = new SQLParameter();
		sp.addParam(cuserid);
		sp.addParam(pk_role);
		sp.addParam(pk_corp);
		// The company id is passed as isExists's first argument and is also bound as the third
		// key; the query looks at live rows only.
		return singleObjectBO.isExists(pk_corp,
				" select 1 from sm_user_role where cuserid = ? and pk_role = ? and pk_corp = ? and nvl(dr,0) = 0 ", sp);
	}

	@Override
	public ArrayList<CorpRoleVO> queryUserPower(String logincorp, String[] corps) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		sf.append(" select ur.pk_user_role, ur.cuserid, ur.pk_role, ur.pk_corp, r.role_code, r.role_name, ");
		sf.append("        u.user_code, u.user_name, c.unitname ");
		sf.append("   from sm_user_role ur ");
		sf.append("   join sm_role r on ur.pk_role = r.pk_role and nvl(r.dr,0) = 0 ");
		sf.append("   join sm_user u on ur.cuserid = u.cuserid and nvl(u.dr,0) = 0 ");
		// The left join keeps assignments whose company row is missing, with unitname left null.
		sf.append("   left join bd_corp c on ur.pk_corp = c.pk_corp ");
		// SqlUtil.buildSqlForIn inlines the ids with single quotes doubled. A null or empty corps
		// array yields the never-true (1=2) and an empty list, and more than 1000 ids are split
		// into IN lists joined with OR.
		sf.append("  where nvl(ur.dr,0) = 0 and ").append(SqlUtil.buildSqlForIn("ur.pk_corp", corps));
		sf.append("  order by c.innercode, r.role_code, u.user_code ");
		List<CorpRoleVO> list = (List<CorpRoleVO>) singleObjectBO.executeQuery(sf.toString(), null,
				new BeanListProcessor(CorpRoleVO.class));
		// The result is copied into an ArrayList to match the declared return type.
		return new ArrayList<CorpRoleVO>(list);
	}

	@Override
	public void delRoleUser(CorpRoleVO vo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(vo.getCuserid());
		sp.addParam(vo.getPk_role());
		sp.addParam(vo.getPk_corp());
		// Physically deletes every row for this user, role and company, including rows already
		// marked by dr.
		singleObjectBO.executeUpdate(" delete from sm_user_role where cuserid = ? and pk_role = ? and pk_corp = ? ", sp);
	}

	@Override
	public void updateRoleUser(String logincorp, CorpRoleVO vo) throws DZFWarpException {
		// The row held by cuserid is removed first, then the same role and company go to cduserid
		// unless that user already has them. Moving role R in company C from user A to user B
		// deletes A-R-C and inserts B-R-C.
		delRoleUser(vo);
		if (!isExist(vo.getCduserid(), vo.getPk_role(), vo.getPk_corp())) {
			CorpRoleVO nvo = new CorpRoleVO();
			nvo.setCuserid(vo.getCduserid());
			nvo.setPk_role(vo.getPk_role());
			nvo.setPk_corp(vo.getPk_corp());
			singleObjectBO.insertVO(logincorp, nvo);
		}
	}
}
