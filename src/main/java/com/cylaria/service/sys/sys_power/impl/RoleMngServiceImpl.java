/*
 * Maintains roles in sm_role and their function grants in sm_power_func through SingleObjectBO.
 * Both role-list queries build SQL with ? parameters and share the optional filters of
 * appendCondition. sign rewrites a role's grants completely, delete removes grants before the
 * role, and queryNodes picks by role type which module's nodes to list. Rows with dr 1 count as
 * deleted: the SQL reads filter nvl(dr,0) = 0 and queryRoleByID returns null for them.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.BaseDAO;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.service.sys.sys_power.IRoleMngService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 角色管理
 */
@Service("sys_roleadminserv")
@SuppressWarnings("unchecked")
public class RoleMngServiceImpl implements IRoleMngService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public RoleVO save(RoleVO vo) throws DZFWarpException {
		// New roles start unsealed, stamped with today and dr 0, and insertVO is called with the
		// role's own pk_corp.
		vo.setSeal(DZFBoolean.FALSE);
		vo.setDoperatedate(new DZFDate());
		vo.setDr(0);
		singleObjectBO.insertVO(vo.getPk_corp(), vo);
		return vo;
	}

	@Override
	public void update(RoleVO vo, UserVO uservo) throws DZFWarpException {
		vo.setTs(new DZFDateTime());
		// Only code, name, type and ts are written, so seal and other columns keep their stored
		// values.
		singleObjectBO.update(vo, new String[] { "role_code", "role_name", "roletype", "ts" });
	}

	@Override
	public List<RoleVO> query(SysPowerConditVO qvo) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		sf.append(" select r.*, c.unitname corpnm from sm_role r left join bd_corp c on r.pk_corp = c.pk_corp ");
		// Returns roles of either corp_id or crtcorp_id, sealed ones included, unlike
		// queryPowerRole.
		sf.append(" where nvl(r.dr,0) = 0 and (r.pk_corp = ? or r.pk_corp = ?) ");
		sp.addParam(qvo.getCorp_id());
		sp.addParam(qvo.getCrtcorp_id());
		appendCondition(sf, sp, qvo);
		sf.append(" order by r.role_code ");
		return (List<RoleVO>) singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(RoleVO.class));
	}

	@Override
	public List<RoleVO> queryPowerRole(SysPowerConditVO qvo) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		sf.append(" select r.*, c.unitname corpnm from sm_role r left join bd_corp c on r.pk_corp = c.pk_corp ");
		// Only unsealed roles of corp_id itself are returned.
		sf.append(" where nvl(r.dr,0) = 0 and nvl(r.seal,'N') = 'N' and r.pk_corp = ? ");
		sp.addParam(qvo.getCorp_id());
		appendCondition(sf, sp, qvo);
		sf.append(" order by r.role_code ");
		return (List<RoleVO>) singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(RoleVO.class));
	}

	/**
	 * The code is matched case-insensitively by lowering both sides, while the name match is
	 * case-sensitive. The three flag branches are exclusive in order: iaccount Y wins over idata
	 * Y, which wins over companyproperty. Each combines with an explicit roletype, so roletype 2
	 * with iaccount Y gives no rows.
	 */
	private void appendCondition(StringBuffer sf, SQLParameter sp, SysPowerConditVO qvo) {
		if (!StringUtil.isEmpty(qvo.getRolecd())) {
			sf.append(" and lower(r.role_code) like ? ");
			sp.addParam("%" + qvo.getRolecd().toLowerCase() + "%");
		}
		if (!StringUtil.isEmpty(qvo.getRolenm())) {
			sf.append(" and r.role_name like ? ");
			sp.addParam("%" + qvo.getRolenm() + "%");
		}
		if (qvo.getRoletype() != null) {
			sf.append(" and r.roletype = ? ");
			sp.addParam(qvo.getRoletype());
		}
		if ("Y".equals(qvo.getIaccount())) {
			sf.append(" and r.roletype in (3,4,6) ");
		} else if ("Y".equals(qvo.getIdata())) {
			sf.append(" and r.roletype = 2 ");
		} else if (qvo.getCompanyproperty() != null) {
			sf.append(" and r.roletype = 5 ");
		}
	}

	@Override
	public void delete(RoleVO vo, UserVO uservo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(vo.getPk_role());
		// Grants are deleted first, so no sm_power_func row is left pointing at the removed role.
		singleObjectBO.executeUpdate(" delete from sm_power_func where pk_role = ? ", sp);
		singleObjectBO.deleteObjectByID(vo.getPk_role(), new Class[] { RoleVO.class });
	}

	@Override
	public boolean exist(RoleVO vo) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		// The duplicate check ignores case and also looks at roles of corp 000001, so a code used
		// there cannot be reused in any corp. When pk_role is set, that role itself is excluded,
		// letting an edit keep its own code.
		sf.append(" select 1 from sm_role where nvl(dr,0) = 0 and lower(role_code) = ? and (pk_corp = ? or pk_corp = '000001') ");
		sp.addParam(vo.getRole_code() == null ? null : vo.getRole_code().toLowerCase());
		sp.addParam(vo.getPk_corp());
		if (!StringUtil.isEmpty(vo.getPk_role())) {
			sf.append(" and pk_role <> ? ");
			sp.addParam(vo.getPk_role());
		}
		return singleObjectBO.isExists(vo.getPk_corp(), sf.toString(), sp);
	}

	@Override
	public RoleVO queryRoleByID(String pk_role) throws DZFWarpException {
		RoleVO vo = (RoleVO) singleObjectBO.queryByPrimaryKey(RoleVO.class, pk_role);
		// dr 1 means deleted, and a null dr counts as live.
		return vo == null || (vo.getDr() != null && vo.getDr() == 1) ? null : vo;
	}

	@Override
	public SysFunNodeVO[] queryFunNode(String pk_role, Integer roletype, CorpVO corpvo) throws DZFWarpException {
		// Both overloads ignore the corp arguments and list nodes only by role and type.
		return queryNodes(pk_role, roletype);
	}

	@Override
	public SysFunNodeVO[] queryFunNode(String pk_role, Integer roletype, String pk_corp, String pk_creatcorp)
			throws DZFWarpException {
		return queryNodes(pk_role, roletype);
	}

	/**
	 * 角色类型对应系统的功能节点：集团角色为集团节点，其余为会计公司节点
	 */
	private SysFunNodeVO[] queryNodes(String pk_role, Integer roletype) {
		// With no roletype given, the stored role supplies it; an unknown role leaves it null,
		// which falls back to admin_kj. Only type 1 maps to sys_dzf. The left join keeps every
		// node of the module and fills pk_power only where this role has a live grant, so a null
		// pk_power marks an ungranted node.
		if (roletype == null) {
			RoleVO rvo = queryRoleByID(pk_role);
			roletype = rvo == null ? null : rvo.getRoletype();
		}
		String module = roletype != null && roletype == 1 ? "sys_dzf" : "admin_kj";
		StringBuffer sf = new StringBuffer();
		sf.append(" select f.pk_funnode, f.pk_parent, f.fun_code, f.fun_name, f.nodeurl, f.module, f.modulename, ");
		sf.append("        f.shortname, f.show_order, f.file_dir, f.pcode, p.pk_power ");
		sf.append("   from sm_funnode f ");
		sf.append("   left join sm_power_func p on p.pk_funnode = f.pk_funnode and p.pk_role = ? and nvl(p.dr,0) = 0 ");
		sf.append("  where nvl(f.dr,0) = 0 and f.module = ? ");
		sf.append("  order by f.fun_code, f.show_order ");
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_role);
		sp.addParam(module);
		List<SysFunNodeVO> list = (List<SysFunNodeVO>) singleObjectBO.executeQuery(sf.toString(), sp,
				new BeanListProcessor(SysFunNodeVO.class));
		return list.toArray(new SysFunNodeVO[0]);
	}

	@Override
	public void sign(String pk_corp, RoleVO vo) throws DZFWarpException {
		RoleVO rvo = queryRoleByID(vo.getPk_role());
		if (rvo == null) {
			throw new BusinessException("角色不存在，或已被删除！");
		}
		// Corp 000001 may sign any role; any other caller may sign only roles owned by its own
		// corp.
		if (!"000001".equals(pk_corp) && !pk_corp.equals(rvo.getPk_corp())) {
			throw new BusinessException("无权操作！");
		}
		SQLParameter sp = new SQLParameter();
		sp.addParam(vo.getPk_role());
		// All old grants are deleted before inserting, so each call replaces the whole set, and an
		// empty funnodes string leaves the role with none.
		singleObjectBO.executeUpdate(" delete from sm_power_func where pk_role = ? ", sp);
		if (StringUtil.isEmpty(vo.getFunnodes())) {
			return;
		}
		String sql = " insert into sm_power_func (pk_power, pk_role, pk_funnode, pk_corp, dr, ts) values (?, ?, ?, ?, 0, ?) ";
		String ts = new DZFDateTime().toString();
		// funnodes is a comma list: for "a,,b " the blank item is skipped and the rest trimmed,
		// giving rows for a and b that share one ts and the role's own pk_corp.
		for (String pk_funnode : vo.getFunnodes().split(",")) {
			if (StringUtil.isEmpty(pk_funnode.trim())) {
				continue;
			}
			sp = new SQLParameter();
			sp.addParam(BaseDAO.generatePK());
			sp.addParam(vo.getPk_role());
			sp.addParam(pk_funnode.trim());
			sp.addParam(rvo.getPk_corp());
			sp.addParam(ts);
			singleObjectBO.executeUpdate(sql, sp);
		}
	}

	@Override
	public void updateSeal(RoleVO vo, UserVO uservo) throws DZFWarpException {
		vo.setTs(new DZFDateTime());
		// Only seal and ts are written.
		singleObjectBO.update(vo, new String[] { "seal", "ts" });
	}

	@Override
	public RoleVO[] queryByCondition(String where) throws DZFWarpException {
		// The where text is used as given, with no parameters.
		return (RoleVO[]) singleObjectBO.queryByCondition(RoleVO.class, where, null);
	}
}
