/*
 * Implements user maintenance on sm_user and sm_user_role through SingleObjectBO. Every write that
 * changes an existing user also evicts that user from UserCache so later reads reload it. Delete
 * marks a user by setting dr to 1, and queryById and the listings then skip that user. Import
 * first clears the company's earlier log, then reuses exist and save for each row and writes
 * rejected rows to ynt_imperror.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.pub.ImpErrorVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.model.sys.sys_set.MsgremindsetVO;
import com.cylaria.pub.CommonPassword;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.MD516;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.cache.UserCache;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.service.sys.sys_power.IUserService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl implements IUserService {

	/** 修改时可改的字段（密码另行处理） */
	private static final String[] UPDATE_FIELDS = new String[] { "user_code", "user_name", "ismanager",
			"phone", "user_mail", "able_time", "disable_time", "deptname", "user_note", "emcode", "emname", "ts" };

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public UserVO save(UserVO vo) throws DZFWarpException {
		// Checks run in the order code, password, uniqueness; the first failure throws
		// BusinessException before anything is written.
		if (StringUtil.isEmptyWithTrim(vo.getUser_code())) {
			throw new BusinessException("用户编码不能为空");
		}
		if (StringUtil.isEmptyWithTrim(vo.getUser_password())) {
			throw new BusinessException("密码不能为空");
		}
		if (exist(vo)) {
			throw new BusinessException("用户编码已存在");
		}
		// The id is cleared so the insert writes no caller-supplied key.
		vo.setCuserid(null);
		// The plain password is replaced by the result of MD516.Md5, and the password date is set
		// to today.
		vo.setUser_password(MD516.Md5(vo.getUser_password()));
		vo.setDpwddate(new DZFDate());
		// An unset lock flag defaults to unlocked and an unset start date to today; dr 0 marks the
		// row as live.
		if (vo.getLocked_tag() == null) {
			vo.setLocked_tag(DZFBoolean.FALSE);
		}
		if (vo.getAble_time() == null) {
			vo.setAble_time(new DZFDate());
		}
		vo.setDr(0);
		singleObjectBO.insertVO(vo.getPk_corp(), vo);
		return vo;
	}

	@Override
	public UserVO update(UserVO vo) throws DZFWarpException {
		// queryById returns null for users marked with dr 1, so an update to such a user fails
		// here.
		UserVO old = queryById(vo.getCuserid());
		if (old == null) {
			throw new BusinessException("该数据不存在或已删除！");
		}
		if (StringUtil.isEmptyWithTrim(vo.getUser_code())) {
			throw new BusinessException("用户编码不能为空");
		}
		// exist excludes this user's own id, so keeping the same code passes the check.
		if (exist(vo)) {
			throw new BusinessException("用户编码已存在");
		}
		// ts is refreshed here and is one of the fields written next.
		vo.setTs(new DZFDateTime());
		// Only the listed fields are written, so the password, lock flag and company are left
		// untouched by this call.
		singleObjectBO.update(vo, UPDATE_FIELDS);
		// 密码有变化时按MD516存放
		String pwd = vo.getUser_password();
		// The comparison is against the stored value, so sending back the stored password
		// unchanged skips re-encoding; blank input also keeps the old password. Any different text
		// is treated as a new plain password and stored through MD516.Md5 with a new password
		// date.
		if (!StringUtil.isEmptyWithTrim(pwd) && !pwd.equals(old.getUser_password())) {
			vo.setUser_password(MD516.Md5(pwd));
			vo.setDpwddate(new DZFDate());
			singleObjectBO.update(vo, new String[] { "user_password", "dpwddate" });
		}
		// The cached copy is evicted after both writes so the next read sees the new code, name
		// and password.
		UserCache.getInstance().remove(vo.getCuserid());
		return vo;
	}

	@Override
	public List<UserVO> query(String pk_corp, SysPowerConditVO qryVO) throws DZFWarpException {
		return queryUsers(pk_corp, qryVO, false);
	}

	@Override
	public List<UserVO> queryOwner(String pk_corp, SysPowerConditVO qryVO) throws DZFWarpException {
		return queryUsers(pk_corp, qryVO, true);
	}

	@SuppressWarnings("unchecked")
	private List<UserVO> queryUsers(String pk_corp, SysPowerConditVO qryVO, boolean owner) {
		StringBuffer sf = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		// Both company names come from left joins, so users whose company rows are missing are
		// still listed, with null names.
		sf.append(" select u.*, c.unitname as corpnm, cc.unitname as crtcorp ");
		sf.append("   from sm_user u ");
		sf.append("   left join bd_corp c on u.pk_corp = c.pk_corp ");
		sf.append("   left join bd_corp cc on u.pk_creatcorp = cc.pk_corp ");
		sf.append("  where nvl(u.dr,0) = 0 and u.pk_corp = ? ");
		sp.addParam(pk_corp);
		if (owner && qryVO != null && !StringUtil.isEmpty(qryVO.getCrtcorp_id())) {
			sf.append(" and u.pk_creatcorp = ? ");
			sp.addParam(qryVO.getCrtcorp_id());
		}
		if (qryVO != null && !StringUtil.isEmpty(qryVO.getUname())) {
			// 名称已加密，加密保留前缀
			sf.append(" and u.user_name like ? ");
			// Only a trailing % is appended, so the query matches names that start with the given
			// text.
			sp.addParam(qryVO.getUname() + "%");
		}
		if (qryVO != null && !StringUtil.isEmpty(qryVO.getIlock())) {
			// A value that DZFBoolean.valueOf reads as true selects locked users; otherwise only
			// N, in any case, selects unlocked users, and other text adds no lock filter.
			if (DZFBoolean.valueOf(qryVO.getIlock()).booleanValue()) {
				sf.append(" and nvl(u.locked_tag,'N') = 'Y' ");
			} else if ("N".equalsIgnoreCase(qryVO.getIlock())) {
				sf.append(" and nvl(u.locked_tag,'N') = 'N' ");
			}
		}
		sf.append(" order by u.user_code ");
		List<UserVO> list = (List<UserVO>) singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(UserVO.class));
		// The company names are decoded after the query, so the SQL compares stored values.
		for (UserVO vo : list) {
			vo.setCorpnm(CodeUtils1.deCode(vo.getCorpnm()));
			vo.setCrtcorp(CodeUtils1.deCode(vo.getCrtcorp()));
		}
		return list;
	}

	@Override
	public void delete(UserVO vo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		// With a handover user, all of this user's role rows in every company are reassigned to
		// jcuid; without one, they are physically deleted.
		if (!StringUtil.isEmpty(vo.getJcuid())) {
			// 公司角色交接给交接用户
			sp.addParam(vo.getJcuid());
			sp.addParam(vo.getCuserid());
			singleObjectBO.executeUpdate(" update sm_user_role set cuserid = ? where cuserid = ? ", sp);
		} else {
			sp.addParam(vo.getCuserid());
			singleObjectBO.executeUpdate(" delete from sm_user_role where cuserid = ? ", sp);
		}
		// A new parameter list is needed because sp still holds the previous statement's values.
		sp = new SQLParameter();
		sp.addParam(vo.getCuserid());
		// The user row is kept and marked with dr = 1 instead of being removed.
		singleObjectBO.executeUpdate(" update sm_user set dr = 1 where cuserid = ? ", sp);
		UserCache.getInstance().remove(vo.getCuserid());
	}

	@Override
	public boolean exist(UserVO vo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(vo.getUser_code());
		String sql = " select 1 from sm_user where nvl(dr,0) = 0 and user_code = ? ";
		// When an id is given, the user's own row is excluded so an update that keeps its code is
		// not reported as a duplicate. The check covers live users in all companies, since pk_corp
		// is only isExists's first argument and not a filter.
		if (!StringUtil.isEmpty(vo.getCuserid())) {
			sql += " and cuserid <> ? ";
			sp.addParam(vo.getCuserid());
		}
		return singleObjectBO.isExists(vo.getPk_corp(), sql, sp);
	}

	@Override
	public void updateLock(UserVO vo) throws DZFWarpException {
		// Only locked_tag is written, using the value in the passed VO.
		singleObjectBO.update(vo, new String[] { "locked_tag" });
		UserCache.getInstance().remove(vo.getCuserid());
	}

	@Override
	public UserVO queryById(String cuserid) throws DZFWarpException {
		UserVO vo = (UserVO) singleObjectBO.queryByPrimaryKey(UserVO.class, cuserid);
		// A row with dr 1 is treated as missing; a null dr counts as live.
		if (vo != null && vo.getDr() != null && vo.getDr() == 1) {
			return null;
		}
		return vo;
	}

	@Override
	public CorpVO querypowercorpById(String pk_corp) throws DZFWarpException {
		return (CorpVO) singleObjectBO.queryByPrimaryKey(CorpVO.class, pk_corp);
	}

	@Override
	public void updateDept(UserVO[] uvos) throws DZFWarpException {
		// A null array is a no-op.
		if (uvos == null) {
			return;
		}
		// Only deptname is written for each user, and each user is then evicted from the cache.
		singleObjectBO.updateAry(uvos, new String[] { "deptname" });
		for (UserVO vo : uvos) {
			UserCache.getInstance().remove(vo.getCuserid());
		}
	}

	@Override
	public void updateLoginFlag(UserVO uvo) throws DZFWarpException {
		// The flag is set to false whatever the passed value was, then written on its own.
		uvo.setIsnewguide(DZFBoolean.FALSE);
		singleObjectBO.update(uvo, new String[] { "isnewguide" });
		UserCache.getInstance().remove(uvo.getCuserid());
	}

	@Override
	public List<UserVO> onImportSave(UserVO[] uvos, CorpVO corpvo, String userid) throws DZFWarpException {
		String pk_corp = corpvo.getPk_corp();
		// 清除上次的导入日志
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		// Clearing the company's earlier log first means queryErrorInfo afterwards shows only this
		// run's rejects.
		singleObjectBO.executeUpdate(" delete from ynt_imperror where pk_corp = ? ", sp);

		List<UserVO> list = new ArrayList<UserVO>();
		List<ImpErrorVO> errors = new ArrayList<ImpErrorVO>();
		// codes holds every code already met in this batch, so a repeated code is rejected before
		// the database check.
		Set<String> codes = new HashSet<String>();
		for (UserVO vo : uvos) {
			// Every row is placed in the importing company as both owner and creating company.
			vo.setPk_corp(pk_corp);
			vo.setPk_creatcorp(pk_corp);
			String err = null;
			if (codes.contains(vo.getUser_code()) || exist(vo)) {
				err = "用户编码已存在";
			}
			// Codes are recorded even for rejected rows, so a later repeat of a rejected code is
			// rejected as well.
			codes.add(vo.getUser_code());
			if (err != null) {
				ImpErrorVO evo = new ImpErrorVO();
				evo.setPk_corp(pk_corp);
				evo.setCoperatorid(userid);
				evo.setDoperatedate(new DZFDate());
				evo.setCode(vo.getUser_code());
				// Each log entry keeps the code as given and the decoded user name.
				evo.setName(CodeUtils1.deCode(vo.getUser_name()));
				evo.setErrmsg(err);
				errors.add(evo);
				continue;
			}
			// Imported users get the first entry of CommonPassword.INIT_PASSWORD, which save then
			// runs through MD516.Md5; save still checks the code and throws BusinessException on a
			// blank one.
			vo.setUser_password(CommonPassword.INIT_PASSWORD[0]);
			save(vo);
			list.add(vo);
		}
		if (errors.size() > 0) {
			// Rejected rows are written in one batch, only after the loop ends.
			singleObjectBO.insertVOArr(pk_corp, errors.toArray(new ImpErrorVO[0]));
		}
		return list;
	}

	@Override
	public ImpErrorVO[] queryErrorInfo(String pk_corp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		// Returns the company's live log rows sorted by code.
		return (ImpErrorVO[]) singleObjectBO.queryByCondition(ImpErrorVO.class,
				" nvl(dr,0) = 0 and pk_corp = ? order by code ", sp);
	}

	@Override
	public boolean checkBusiness(String cuserid, String pk_corp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(cuserid);
		// Looks for live role rows of this user in any company; pk_corp is only isExists's first
		// argument, not a filter.
		return singleObjectBO.isExists(pk_corp, " select 1 from sm_user_role where nvl(dr,0) = 0 and cuserid = ? ", sp);
	}

	@Override
	public MsgremindsetVO queryPwdStrategy(String pk_corp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		MsgremindsetVO[] vos = (MsgremindsetVO[]) singleObjectBO.queryByCondition(MsgremindsetVO.class,
				" nvl(dr,0) = 0 and pk_corp = ? ", sp);
		// Returns the first live strategy row for the company, or null when there is none.
		return vos != null && vos.length > 0 ? vos[0] : null;
	}
}
