/*
 * Builds and saves user-to-role assignments per company for a permission screen, with every query
 * and update going through the injected SingleObjectBO. The read paths join sm_user, sm_user_role
 * and sm_role for one user and key the rows by lowercase role code plus company key. getExCorpVos
 * and getExCorpVosFct then walk the sorted company list against the role list and emit one map per
 * company, with an HTML checkbox per role that is checked when that key exists. queryAssendVOs and
 * its Fct twin bundle a company's users, the first user's current roles and a copy of them, and
 * the role list. The update methods delete a user's sm_user_role rows and insert the new list; the
 * Fct variants limit roles to those whose coperatorid matches a given operator.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.BaseDAO;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.sys.sys_power.AssendVO;
import com.cylaria.model.sys.sys_power.CorpCodeSort;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.ExCorpVO;
import com.cylaria.model.sys.sys_power.ExRoleVO;
import com.cylaria.model.sys.sys_power.ExUserRoleVOs;
import com.cylaria.model.sys.sys_power.ExUserVO;
import com.cylaria.model.sys.sys_power.ListCloneUtil;
import com.cylaria.model.sys.sys_power.PowerConstant;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.UserRoleVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.model.sys.sys_power.UserVOSort;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.service.sys.sys_power.IPowerManipulate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean under the name sys_kjryqxfpserv; the autowired setter below must
 * supply singleObjectBO before any method runs.
 */
@Service("sys_kjryqxfpserv")
public class PowerManiputimpl implements IPowerManipulate {
	/**
	 * Loads one user's rows, left-joined only to roles with roletype = 1, and only when the user's
	 * pk_corp or pk_creatcorp is the given company; setGroup folds the rows into one ExUserVO.
	 * Returns null when the user is not found, or when every row has a null role code, because
	 * setGroup skips those rows.
	 */
	@Override
	public ExUserVO queryUserVOByUsercode(String pk_corp, String pk_user) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		// role_code is lowered in SQL, so keys and role lists built from these rows carry
		// lowercase codes.
		sf.append(" select t1.user_code,t1.user_name,t1.cuserid, t2.pk_corp,lower(t3.role_code) role_code,t3.role_name from sm_user t1 ");
		sf.append(" left join sm_user_role t2 on t1.cuserid = t2.cuserid ");
		// The roletype test sits in the ON clause rather than WHERE, so a user with no matching
		// role still returns a row, with null role columns, instead of being dropped.
		sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role and roletype = 1 ");
		sf.append(" where nvl(t1.dr,0) = 0 and (t1.pk_corp = ? or t1.pk_creatcorp = ?) ");
		sf.append(" and t1.cuserid = ? ");
		sf.append(" order by t1.user_code ");

		// Placeholder order is the company key twice (pk_corp, then pk_creatcorp), then the user
		// id.
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		sp.addParam(pk_corp);
		sp.addParam(pk_user);

		List list = (List) getSingleObjectBO().executeQuery(sf.toString(), sp, new BeanListProcessor(ExUserRoleVOs.class));
		Map<String, ExUserRoleVOs> rolmap = new HashMap<String, ExUserRoleVOs>();
		for(int i = 0 ; i < list.size() ; i ++ ){
			rolmap.put(((ExUserRoleVOs)list.get(i)).getRole_code()+((ExUserRoleVOs)list.get(i)).getPk_corp(), (ExUserRoleVOs) list.get(i));
		}
		// The query fixes a single cuserid, so setGroup yields at most one ExUserVO and vos[0] is
		// that user.
		ExUserVO[] vos = setGroup(list);
		return vos == null || vos.length == 0 ? null : vos[0];
	}

	/**
	 * The result comes from getExCorpVos, using a rolmap built from every non-deleted role link of
	 * the user. The second query is an inner join with no roletype filter, so roles of any type
	 * can tick boxes. pk_corp is the login company; user supplies both the cuserid and the company
	 * scope.
	 */
	@Override
	public List<Map<String, String>> queryUserRolMap(String pk_corp, UserVO loginUser,UserVO user ,int RoleType) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		sf.append(" cuserid = ? and nvl(dr,0) = 0");

		SQLParameter sp = new SQLParameter();
		// This one-placeholder sp is reused by the executeQuery below, which also binds only
		// cuserid.
		sp.addParam(user.getCuserid());

		UserRoleVO[] userRoleArray = (UserRoleVO[]) getSingleObjectBO().queryByCondition(UserRoleVO.class, sf.toString(), sp);

        CorpVO[] corpvos = listCorpVoByUserPkCorp(user);
//    查询用户和权限的关系，用来进行比较确认是否选中
		List<ExUserRoleVOs> list = (List) getSingleObjectBO().executeQuery(" select t2.pk_corp,lower(t3.role_code) role_code from sm_user_role t2 join sm_role t3 on t2.pk_role = t3.pk_role where t2.cuserid = ? and nvl(t2.dr,0) = 0 ", sp, new BeanListProcessor(ExUserRoleVOs.class));

		// Key is lowercase role code plus company key; for example, role adm in company C01 gives
		// "admC01". getExCorpVos probes with the same concatenation.
		Map<String, ExUserRoleVOs> rolmap = new HashMap<String, ExUserRoleVOs>();
		for(int i = 0 ; i < list.size() ; i ++ ){
			rolmap.put(list.get(i).getRole_code()+list.get(i).getPk_corp(), list.get(i));
		}
		return getExCorpVos(pk_corp,user,rolmap,RoleType);
	}

	/**
	 * pk_user picks the rows whose boxes are ticked, while userVo decides which companies are
	 * listed. This query has no company filter on the user, unlike queryUserVOByUsercode.
	 */
	@Override
	public List<Map<String, String>> queryUserRolMap(String pk_corp,String pk_user,UserVO userVo,int RoleType) throws DZFWarpException {
        StringBuffer sf = new StringBuffer();
        sf.append(" select t1.user_code,t1.user_name,t1.cuserid, t2.pk_corp,lower(t3.role_code) role_code,t3.role_name from sm_user t1 ");
        sf.append(" left join sm_user_role t2 on t1.cuserid = t2.cuserid ");
        // RoleType 1 joins roles of any type, 2 joins type 2, 3 joins types 3 or 4, and 5 joins
        // type 5. Any other value also joins every type.
        if(RoleType == 1)
            sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role ");
        else if(RoleType == 2)
            sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role and (roletype = 2)");
        else if(RoleType == 3)
            sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role and (roletype = 3 or roletype = 4)");
        else if(RoleType == 5)
            sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role and (roletype = 5)");
		else
            sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role");
		sf.append(" where nvl(t1.dr,0) = 0 ");
		sf.append(" and t1.cuserid = ? ");
		sf.append(" order by t1.user_code ");
        SQLParameter sp = new SQLParameter();
        sp.addParam(pk_user);
        List<ExUserRoleVOs> list = (List) getSingleObjectBO().executeQuery(sf.toString(), sp, new BeanListProcessor(ExUserRoleVOs.class));
        // Rows whose role did not join have a null role_code, and string concatenation turns them
        // into keys such as "nullC01".
        Map<String, ExUserRoleVOs> rolmap = new HashMap<String, ExUserRoleVOs>();
        for(int i = 0 ; i < list.size() ; i ++ ){
            rolmap.put(list.get(i).getRole_code()+list.get(i).getPk_corp(), list.get(i));
        }
        return getExCorpVos(pk_corp,userVo,rolmap,RoleType);
    }

	/**
	 * Rows are the companies from queryCorpVO and columns are the roles from queryRoleVO. Each map
	 * holds pk_corp, unitcode (taken from innercode), unitname, and one checkbox per role keyed by
	 * role code. The checkbox id is c_row_column and its name is gs_company_role; for example, row
	 * 0, second role R2 in company C01 gives id c_0_1 and name gs_C01_R2.
	 */
	private List<Map<String, String>> getExCorpVos(String login_pk_corp, UserVO userVo, Map rolmap, int roleType) throws DZFWarpException {
		ExRoleVO[] roles = queryRoleVO(login_pk_corp, roleType);
		// setIsFactory sets the isfactory flag on userVo itself and returns the same object, so
		// the flag passed here reflects the companyproperty = 1 lookup.
		CorpVO[] corps = queryCorpVO(userVo.getPk_corp(),login_pk_corp,userVo.getIsmanager(),setIsFactory(userVo).getIsfactory());//根据登录用户的集团用户和查询用户的集团确定查询的公司
		// The array is copied into an ArrayList so Collections.sort can reorder it.
		List<CorpVO> list = new ArrayList<CorpVO>(Arrays.asList(corps));
		List<CorpVO> sortList = new ArrayList<CorpVO>();
		Collections.sort(list, new CorpCodeSort());
		sortList.addAll(list);
		List<Map<String,String>> tablelist = new ArrayList<Map<String,String>>();
		for(int i = 0 ; i < sortList.size() ; i ++ ){
			Map<String,String> m = new HashMap<String,String>();
			m.put("pk_corp", sortList.get(i).getPk_corp());
			m.put("unitcode", sortList.get(i).getInnercode());
			m.put("unitname", sortList.get(i).getUnitname());
			int j = 0;
			for(ExRoleVO rol : roles){
				// The box is checked only when the user holds this role in this exact company; the
				// same role in another company does not count.
				if(rolmap.get(rol.getRole_code()+sortList.get(i).getPk_corp()) != null){
					m.put(rol.getRole_code(),"<input type=\"checkbox\" align=\"middle\" value=\"Y\" checked=true id=\"c_"+i+"_"+j+"\" name='gs_"+m.get("pk_corp")+"_"+rol.getPk_role()+"' >");
				}else{
					m.put(rol.getRole_code(),"<input type=\"checkbox\" align=\"middle\" value=\"Y\" id=\"c_"+i+"_"+j+"\" name='gs_"+m.get("pk_corp")+"_"+rol.getPk_role()+"' >");
				}
				j++;
			}
			tablelist.add(m);
		}
		return tablelist;
	}

	/**
	 * For company 000001, returns users created by it whose own company is either an account corp
	 * (isaccountcorp Y, with ischannel null or N) or a non-deleted bd_factory row. For any other
	 * company, returns users belonging to or created by it. Returns null when there are none;
	 * otherwise the users are sorted by UserVOSort and flagged by setIsFactory.
	 */
	public ExUserVO[] queryUserVO(String pk_corp) throws DZFWarpException {
		String where = null;
		SQLParameter sp = new SQLParameter();
		if ("000001".equals(pk_corp)) {
			where = " nvl(dr,0) = 0 and  (pk_creatcorp = ? and (pk_corp in (select pk_corp from bd_account where isaccountcorp = 'Y' and nvl(ischannel,'N') = 'N')"+
					" or pk_corp in (select pk_corp from bd_factory where nvl(dr,0)=0) ))";
			sp.addParam(pk_corp);
		} else {
			where = " nvl(dr,0) = 0 and (pk_corp = ? or pk_creatcorp = ? )";
			sp.addParam(pk_corp);
			sp.addParam(pk_corp);
		}
		// retrieveByClause may give null, which is handled the same way as an empty result.
		Collection collect = getSingleObjectBO().retrieveByClause(ExUserVO.class, where, sp);
		if (collect == null || collect.size() == 0)
			return null;
		ExUserVO[] user = (ExUserVO[]) collect.toArray(new ExUserVO[0]);
		Arrays.sort(user, new UserVOSort());
		return setIsFactory(user);
	}

	/**
	 * 检查用户表中的数据，是否属于工厂
	 */
	private ExUserVO[] setIsFactory(ExUserVO[] user) {
		if (user == null || user.length == 0){
			return user;
		}
		List<CorpVO> list = (List<CorpVO>) getSingleObjectBO().retrieveByClause(CorpVO.class, "nvl(dr,0)=0 and companyproperty=1", new SQLParameter());
		if (list == null || list.size() == 0){
			return user;
		}
		for (int i = 0; i < user.length; i++) {
			String pk_corp = user[i].getPk_corp();
			for (int j = 0; j < list.size(); j++) {
				if (pk_corp.equals(list.get(j).getPk_corp())) {
					user[i].setIsfactory(DZFBoolean.TRUE);
					break;
				}
			}
			// FALSE is written only when no flag is set, so a value present before the call
			// survives when no match is found.
			if (user[i].getIsfactory() == null)
				user[i].setIsfactory(DZFBoolean.FALSE);
		}
		return user;
	}

	/**
	 * 检查用户表中的数据，是否属于工厂
	 */
	private UserVO setIsFactory(UserVO user) {
		if (user == null){
			return user;
		}
		List<CorpVO> list = (List<CorpVO>) getSingleObjectBO().retrieveByClause(CorpVO.class, "nvl(dr,0)=0 and companyproperty=1", new SQLParameter());
		if (list == null || list.size() == 0){
			return user;
		}
		String pk_corp = user.getPk_corp();
		for (int j = 0; j < list.size(); j++) {
			if (pk_corp.equals(list.get(j).getPk_corp())) {
				user.setIsfactory(DZFBoolean.TRUE);
				break;
			}
		}
		if (user.getIsfactory() == null)
			user.setIsfactory(DZFBoolean.FALSE);
		return user;
	}

	/**
	 * Groups rows by cuserid and skips rows with a null role code, so a user without roles gets no
	 * entry. Returns null for null or empty input, and an empty array when every row is skipped.
	 * HashMap value order is unspecified, so the SQL user_code ordering is not kept across users.
	 */
	public ExUserVO[] setGroup(List<ExUserRoleVOs> rolevos) {
        if(rolevos == null || rolevos.size() == 0){
        	return null;
        }
		Map<String , ExUserVO> map = new HashMap<String, ExUserVO>();
		for (ExUserRoleVOs s : rolevos) {
			if(s.getRole_code() == null)
				continue ;
			String key = s.getCuserid();
			if (map.containsKey(key)) {
				map.get(key).addExUserRoleVOs(s);
			} else {
				ExUserVO vo = new ExUserVO();
				vo.setUser_code(s.getUser_code());
				vo.setUser_name(s.getUser_name());
				vo.setCuserid(s.getCuserid());
				vo.addExUserRoleVOs(s);
				map.put(key, vo);
			}
		}
		return map.values().toArray(new ExUserVO[0]);
	}

	/**
	 * Returns roles owned by the company or by 000001. RoleType 1 takes types 1, 3, 4, 5 and 6; 2
	 * takes 2; 3 takes 3 and 4; 5 takes 5. Any other value adds no type filter. Returns null only
	 * when retrieveByClause returns null.
	 */
	public ExRoleVO[] queryRoleVO(String pk_corp,int RoleType) throws DZFWarpException {
		String where = " nvl(dr,0) = 0 and (pk_corp = ? or pk_corp = '000001') ";
		if(RoleType == 1)
			where += " and (roletype = 1 or roletype = 3 or roletype = 4 or roletype = 5 or roletype = 6)";
		else if(RoleType == 2)
			where += " and (roletype = 2)";
		else if(RoleType == 3)
			where += " and (roletype = 3 or roletype = 4)";
		else if(RoleType == 5)
			where += " and (roletype = 5)";

		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		Collection coRet = getSingleObjectBO().retrieveByClause(ExRoleVO.class, where, sp);
		return coRet == null ? null : (ExRoleVO[]) coRet.toArray(new ExRoleVO[0]);
	}

	/**
	 * Company 000001, or a factory user, sees only its own company. Otherwise the list is the
	 * company plus its children by fathercorp. When the viewed company is the login company, a
	 * manager sees all of them and a non-manager sees only those with isaccountcorp null or N. For
	 * a different company, only isaccountcorp Y rows are listed; for example, a user in C02 viewed
	 * from C01 sees the account corps among C02 and its children.
	 */
	public CorpVO[] queryCorpVO(String pk_corp,String login_pk_corp, DZFBoolean ismanager, DZFBoolean isfactory) throws DZFWarpException {
		String where = "";
		SQLParameter sp = null;
		if ("000001".equals(pk_corp) ||(isfactory != null && isfactory.booleanValue())) {
			where = " pk_corp = ?";
			sp = new SQLParameter();
			sp.addParam(pk_corp);
		} else {
			// A null manager flag defaults to FALSE so that booleanValue below has a value to
			// read.
			try {
				if (ismanager == null)
					ismanager = DZFBoolean.FALSE;
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(pk_corp.equals(login_pk_corp) && ismanager.booleanValue()) {
				where = " (fathercorp = ? or pk_corp = ?) ";
			}else if(pk_corp.equals(login_pk_corp)) {
				where = " nvl(isaccountcorp,'N') = 'N' and  (fathercorp = ? or pk_corp = ?) ";
			}else {
				where = "  isaccountcorp = 'Y' and (fathercorp = ? or pk_corp = ?) ";
			}
			sp = new SQLParameter();
			sp.addParam(pk_corp);
			sp.addParam(pk_corp);
		}
		// Each where branch lacks a leading "and", because the non-deleted filter is prefixed
		// here.
		Collection coRet = getSingleObjectBO().retrieveByClause(CorpVO.class, " nvl(dr,0) = 0 and " + where + " ", sp);
		return coRet == null ? null : (CorpVO[]) coRet.toArray(new CorpVO[0]);
	}

	@Override
	public AssendVO queryAssendVOs(String pk_corp,String unitcode,String unitname,int RoleType) throws DZFWarpException {
		// Only the first user after UserVOSort ordering gets role data. That user's rolevos holds
		// its roletype 1 roles, and oldrolevos holds a separate list made by
		// ListCloneUtil.listClone. unitcode and unitname are not used to build the result.
		ExUserVO[] uservos = queryUserVO(pk_corp);
		if (uservos != null) {
			ExUserVO vo = queryUserVOByUsercode(pk_corp, uservos[0].getCuserid());
			uservos[0].setRolevos(vo != null ? vo.getRolevos() : null);
			uservos[0].setOldrolevos(vo != null ? ListCloneUtil.listClone(vo.getRolevos()) : null);
		}
		ExRoleVO[] roles = queryRoleVO(pk_corp,RoleType);
		AssendVO send = new AssendVO();
		// uservos is replaced by an empty array so the result never carries a null user list;
		// rolevos may still be null.
		send.setUservos(uservos == null ? new ExUserVO[0] : uservos);
		send.setRolevos(roles);
		return send;
	}

	public CorpVO createCorpVO(String pk_corp, String unitcode, String unitname) {
		CorpVO cvo = new CorpVO();
		cvo.setPk_corp(pk_corp);
		cvo.setUnitcode(unitcode);
		cvo.setUnitname(unitname);
		return cvo;
	}

	/**
	 * Builds one ExCorpVO per company: the first three PowerConstant.attribute names get pk_corp,
	 * innercode and unitname, then merageVO adds the role flags. Returns null for null or empty
	 * input.
	 */
	public ExCorpVO[] bulidExCorpVO(CorpVO[] corps, ExRoleVO[] roles) {
		if (corps == null || corps.length == 0)
			return null;
		List<ExCorpVO> list = new ArrayList<ExCorpVO>();
		for (CorpVO c : corps) {
			ExCorpVO c1 = new ExCorpVO();
			c1.setAttributeValue(PowerConstant.attribute[0], c.getPk_corp());
			c1.setAttributeValue(PowerConstant.attribute[1], c.getInnercode());
			c1.setAttributeValue(PowerConstant.attribute[2], c.getUnitname());
			merageVO(c1, roles);
			list.add(c1);
		}
		return list.toArray(new ExCorpVO[0]);
	}

	/**
	 * Adds one attribute per role, named by its lowercased code, with the value N, so every role
	 * starts unassigned; null or empty roles leave c1 as it is.
	 */
	public void merageVO(ExCorpVO c1, ExRoleVO[] roles) {
		if (roles == null || roles.length == 0)
			return;
		for (ExRoleVO r : roles) {
			c1.setAttributeValue(r.getRole_code().toLowerCase(), new DZFBoolean(
					"N"));
		}
	}

	@Override
	public void savePowerVOs(ExUserVO uservo) throws DZFWarpException {
		// A new SavePowerManipute is built on each call, sharing this bean's SingleObjectBO.
		SavePowerManipute pute = new SavePowerManipute(getSingleObjectBO());
		pute.savePower(uservo);
	}

	@Override
	public void updateUserRole(List<UserRoleVO> luserRoleVo,String pk_corp, String pk_user) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_user);
		String sql = " delete from sm_user_role where cuserid = ? ";
		getSingleObjectBO().executeUpdate(sql, sp);
		if(luserRoleVo != null && luserRoleVo.size() > 0)
			getSingleObjectBO().insertVOArr(pk_corp, luserRoleVo.toArray(new UserRoleVO[0]));
	}

	/**
	 * Set by the autowired setter; every data access in this class reads it through
	 * getSingleObjectBO.
	 */
	private SingleObjectBO singleObjectBO = null;
	public SingleObjectBO getSingleObjectBO() {
		return singleObjectBO;
	}

	@Autowired
	public void setSingleObjectBO(SingleObjectBO singleObjectBO) {
		this.singleObjectBO = singleObjectBO;
	}

	private BaseDAO dao;

	/**
	 * The first call creates the BaseDAO from the BO's data source and later calls reuse it, so
	 * singleObjectBO must already be set.
	 */
	private BaseDAO getDao() {
		if (dao == null) {
			dao = new BaseDAO(getSingleObjectBO().getDataSource());
		}
		return dao;
	}

	/* (non-Javadoc)
	 * @see com.cylaria.service.sys.sys_power.IPowerManipulate#listCorpVoByUserPkCorp(com.cylaria.model.sys.sys_power.UserVO)
	 */
	@Override
	public CorpVO[] listCorpVoByUserPkCorp(UserVO userVo) throws DZFWarpException{

		// The default condition covers the user's company and its children by fathercorp. For
		// 000001 it is replaced by a condition with no placeholders and no dr filter, so params
		// stays null on that path.
		String condition = " nvl(dr,0) = 0 and (pk_corp = ? or fathercorp = ?)";
		SQLParameter params = null;
		if ("000001".equals(userVo.getPk_corp())) {
			condition = " isaccountcorp = 'Y' or companyproperty=1 ";
		} else {
			params = new SQLParameter();
			params.addParam(userVo.getPk_corp());
			params.addParam(userVo.getPk_corp());
		}
		CorpVO[] corpVOArray = (CorpVO[]) getSingleObjectBO().queryByCondition(CorpVO.class, condition,params);
		return corpVOArray;
	}

	/* (non-Javadoc)
	 * @see com.cylaria.service.sys.sys_power.IPowerManipulate#listRoleVoByUserPkCorp(com.cylaria.model.sys.sys_power.UserVO)
	 */
	@Override
	public RoleVO[] listRoleVoByUserPkCorp(UserVO userVo,int RoleType) throws DZFWarpException{
		// Uses the same type mapping as queryRoleVO, except that RoleType 3 here also takes type
		// 6. Any other value keeps only the company and 000001 scope. Every branch keeps exactly
		// one placeholder, filled with the user's company.
		String condition = " nvl(dr,0) = 0 and (pk_corp = ? or pk_corp = '000001')";
		if(RoleType == 1)
			condition +=  " and (roletype = 1 or roletype = 3 or roletype = 4 or roletype = 5 or roletype = 6)";
		else if(RoleType == 2)
			condition = " nvl(dr,0) = 0 and (pk_corp = ? or pk_corp = '000001') and (roletype = 2)";
		else if(RoleType == 3)
			condition = " nvl(dr,0) = 0 and (pk_corp = ? or pk_corp = '000001') and (roletype = 3 or roletype = 4 or roletype = 6)";
		else if(RoleType == 5)
			condition = " nvl(dr,0) = 0 and (pk_corp = ? or pk_corp = '000001') and (roletype = 5)";
		SQLParameter params = new SQLParameter();
		params.addParam(userVo.getPk_corp());
		RoleVO[] roleVOArray = (RoleVO[]) getSingleObjectBO().queryByCondition(RoleVO.class, condition, params);
		return roleVOArray;
	}

    @Override
    public Set<String> queryUserSet(String pk_corp) throws DZFWarpException {
        // Collects the cuserids returned by queryUserVO; the Set drops repeats.
        Set<String> userSet = new HashSet<>();
        ExUserVO[] userArray = queryUserVO(pk_corp);
        for (ExUserVO user : userArray) {
            userSet.add(user.getCuserid());
        }
        return userSet;
    }

    //工厂登录权限
    @Override
	public AssendVO queryAssendVOsFct(String pk_corp, String unitcode,String unitname, int RoleType,String pk_user) throws DZFWarpException {
		// Differs from queryAssendVOs in three ways: pk_user is excluded from the user list, the
		// first remaining user's roles are limited to roletype 5, and role columns include only
		// roles whose coperatorid is pk_user.
		ExUserVO[] uservos = queryUserVOFct(pk_corp,pk_user);//查询自己的用户
		if (uservos != null) {
			ExUserVO vo = queryUserVOByUsercodeFct(pk_corp, uservos[0].getCuserid());//查询该用户的权限
			uservos[0].setRolevos(vo != null ? vo.getRolevos() : null);
			uservos[0].setOldrolevos(vo != null ? ListCloneUtil.listClone(vo.getRolevos()) : null);
		}
		ExRoleVO[] roles = queryRoleVOFct(pk_corp,RoleType,pk_user);//查询自己分配的所有操作员权限
		AssendVO send = new AssendVO();
		send.setUservos(uservos == null ? new ExUserVO[0] : uservos);
		send.setRolevos(roles);
		return send;
	}

	/**
	 * Same table layout as getExCorpVos, but the role columns are only those in the login company
	 * whose coperatorid is pk_user, with no 000001 roles.
	 */
	private List<Map<String, String>> getExCorpVosFct(String login_pk_corp, UserVO userVo, Map rolmap, int roleType,String pk_user) throws DZFWarpException {
		ExRoleVO[] roles = queryRoleVOFct(login_pk_corp, roleType,pk_user);//根据登录人查询自己角色列表
		CorpVO[] corps = queryCorpVO(userVo.getPk_corp(),login_pk_corp,userVo.getIsmanager(),setIsFactory(userVo).getIsfactory());//根据登录用户的集团用户和查询用户的集团确定查询的公司
		List<CorpVO> list = new ArrayList<CorpVO>(Arrays.asList(corps));
		List<CorpVO> sortList = new ArrayList<CorpVO>();
		Collections.sort(list, new CorpCodeSort());
		sortList.addAll(list);
		List<Map<String,String>> tablelist = new ArrayList<Map<String,String>>();
		for(int i = 0 ; i < sortList.size() ; i ++ ){
			Map<String,String> m = new HashMap<String,String>();
			m.put("pk_corp", sortList.get(i).getPk_corp());
			m.put("unitcode", sortList.get(i).getInnercode());
			m.put("unitname", sortList.get(i).getUnitname());
			int j = 0;
			for(ExRoleVO rol : roles){
				if(rolmap.get(rol.getRole_code()+sortList.get(i).getPk_corp()) != null){
					m.put(rol.getRole_code(),"<input type=\"checkbox\" align=\"middle\" value=\"Y\" checked=true id=\"c_"+i+"_"+j+"\" name='gs_"+m.get("pk_corp")+"_"+rol.getPk_role()+"' >");
				}else{
					m.put(rol.getRole_code(),"<input type=\"checkbox\" align=\"middle\" value=\"Y\" id=\"c_"+i+"_"+j+"\" name='gs_"+m.get("pk_corp")+"_"+rol.getPk_role()+"' >");
				}
				j++;
			}
			tablelist.add(m);
		}
		return tablelist;
	}

	@Override
	public List<Map<String, String>> queryUserRolMapFct(String pk_corp,String pk_user,UserVO userVo,int RoleType,String coperatorid) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		sf.append(" select t1.user_code,t1.user_name,t1.cuserid, t2.pk_corp,lower(t3.role_code) role_code,t3.role_name from sm_user t1 ");
		sf.append(" left join sm_user_role t2 on t1.cuserid = t2.cuserid ");
		if(RoleType == 1)
			sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role ");
		else if(RoleType == 2)
			sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role and (roletype = 2)");
		else if(RoleType == 3)
			sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role and (roletype = 3 or roletype = 4)");
		else if(RoleType == 5)
			sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role and (roletype = 5)");
		else
			sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role");
		sf.append(" where nvl(t1.dr,0) = 0 ");
		sf.append(" and t1.cuserid = ? ");
		sf.append(" order by t1.user_code ");
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_user);
		List<ExUserRoleVOs> list = (List<ExUserRoleVOs>) getSingleObjectBO().executeQuery(sf.toString(), sp, new BeanListProcessor(ExUserRoleVOs.class));
		Map<String, ExUserRoleVOs> rolmap = new HashMap<String, ExUserRoleVOs>();
		for(int i = 0 ; i < list.size() ; i ++ ){
			rolmap.put(list.get(i).getRole_code()+list.get(i).getPk_corp(), list.get(i));
		}
		return getExCorpVosFct(pk_corp,userVo,rolmap,RoleType,coperatorid);
	}

	/**
	 * Same as queryUserVOByUsercode, except the join keeps only roles with roletype = 5.
	 */
	private ExUserVO queryUserVOByUsercodeFct(String pk_corp,String pk_user) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		sf.append(" select t1.user_code,t1.user_name,t1.cuserid, t2.pk_corp,lower(t3.role_code) role_code,t3.role_name from sm_user t1 ");
		sf.append(" left join sm_user_role t2 on t1.cuserid = t2.cuserid ");
		sf.append(" left join sm_role t3 on t2.pk_role = t3.pk_role and roletype = 5 ");
		sf.append(" where nvl(t1.dr,0) = 0 and (t1.pk_corp = ? or t1.pk_creatcorp = ?) ");
		sf.append(" and t1.cuserid = ? ");
		sf.append(" order by t1.user_code ");
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		sp.addParam(pk_corp);
		sp.addParam(pk_user);
		List<ExUserRoleVOs> list = (List<ExUserRoleVOs>) getSingleObjectBO().executeQuery(sf.toString(), sp, new BeanListProcessor(ExUserRoleVOs.class));
		Map<String, ExUserRoleVOs> rolmap = new HashMap<String, ExUserRoleVOs>();
		for(int i = 0 ; i < list.size() ; i ++ ){
			rolmap.put(list.get(i).getRole_code()+list.get(i).getPk_corp(), list.get(i));
		}
		ExUserVO[] vos = setGroup(list);
		return vos == null || vos.length == 0 ? null : vos[0];
	}

	/**
	 * Requires an exact company match and coperatorid = cuserid. RoleType 1 takes types 1, 3, 4
	 * and 5; 2, 3 and 5 narrow as in queryRoleVO; any other value adds no type filter.
	 */
	public ExRoleVO[] queryRoleVOFct(String pk_corp,int RoleType,String cuserid) throws DZFWarpException {
		String where = " nvl(dr,0) = 0 and pk_corp = ? and coperatorid=? ";
		if(RoleType == 1)
			where += " and (roletype = 1 or roletype = 3 or roletype = 4 or roletype = 5)";
		else if(RoleType == 2)
			where += " and (roletype = 2)";
		else if(RoleType == 3)
			where += " and (roletype = 3 or roletype = 4)";
		else if(RoleType == 5)
			where += " and (roletype = 5)";
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		sp.addParam(cuserid);
		Collection coRet = getSingleObjectBO().retrieveByClause(ExRoleVO.class, where, sp);
		return coRet == null ? null : (ExRoleVO[]) coRet.toArray(new ExRoleVO[0]);
	}

	/**
	 * RoleType 1 or any unlisted value also includes 000001 roles. RoleTypes 2, 3 and 5 restrict
	 * to the user's own company.
	 */
	@Override
	public RoleVO[] listRoleVoByUserPkCorpFct(UserVO userVo,int RoleType) throws DZFWarpException{
		String condition = " nvl(dr,0) = 0 and (pk_corp = ? or pk_corp = '000001')";
		if(RoleType == 1)
			condition +=  " and (roletype = 1 or roletype = 3 or roletype = 4 or roletype = 5)";
		else if(RoleType == 2)
			condition = " nvl(dr,0) = 0 and pk_corp = ? and (roletype = 2)";
		else if(RoleType == 3)
			condition = " nvl(dr,0) = 0 and pk_corp = ? and (roletype = 3 or roletype = 4)";
		else if(RoleType == 5)
			condition = " nvl(dr,0) = 0 and pk_corp = ? and (roletype = 5)";
		SQLParameter params = new SQLParameter();
		params.addParam(userVo.getPk_corp());
		RoleVO[] roleVOArray = (RoleVO[]) getSingleObjectBO().queryByCondition(RoleVO.class, condition, params);
		return roleVOArray;
	}

	@Override
	public void updateUserRoleFct(List<UserRoleVO> luserRoleVo,String pk_corp, String pk_user,String coperatorid) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_user);
		sp.addParam(pk_corp);
		sp.addParam(5);
		sp.addParam(coperatorid);
		String sql = " delete from sm_user_role where cuserid = ? and pk_role in(select pk_role from sm_role where nvl(dr,0)=0 and pk_corp=? and roletype= ? and coperatorid=?)";
		getSingleObjectBO().executeUpdate(sql, sp);
		if(luserRoleVo != null && luserRoleVo.size() > 0)
			getSingleObjectBO().insertVOArr(pk_corp, luserRoleVo.toArray(new UserRoleVO[0]));
	}

	/**
	 * Same as queryUserVO but excludes pk_user through cuserid != ?; the 000001 branch here has no
	 * ischannel condition.
	 */
	public ExUserVO[] queryUserVOFct(String pk_corp, String pk_user) throws DZFWarpException {
		String where = null;
		SQLParameter sp = new SQLParameter();
		if ("000001".equals(pk_corp)) {
			where = " nvl(dr,0) = 0 and  (pk_creatcorp = ? and (pk_corp in (select pk_corp from bd_account where isaccountcorp = 'Y') or pk_corp in (select pk_corp from bd_factory where nvl(dr,0)=0) )) and cuserid!=?";
			sp.addParam(pk_corp);
			sp.addParam(pk_user);
		} else {
			where = " nvl(dr,0) = 0 and (pk_corp = ? or pk_creatcorp = ? ) and cuserid!=? ";
			sp.addParam(pk_corp);
			sp.addParam(pk_corp);
			sp.addParam(pk_user);
		}
		Collection collect = getSingleObjectBO().retrieveByClause(ExUserVO.class, where, sp);
		if (collect == null || collect.size() == 0)
			return null;
		ExUserVO[] user = (ExUserVO[]) collect.toArray(new ExUserVO[0]);
		Arrays.sort(user, new UserVOSort());
		return setIsFactory(user);
	}

	@Override
	public void saveDefaultUserRole(String cuserid, String pk_corp, String corpkid, RoleVO[] roles)
			throws DZFWarpException {
		ArrayList<UserRoleVO>  listRole=new ArrayList<UserRoleVO>();
		if(roles!=null && roles.length>0){
			for(RoleVO role: roles){
				UserRoleVO userRoleVO=castToUserRoleVOs(cuserid,corpkid,role.getPk_role());
				listRole.add(userRoleVO);
			}
			getSingleObjectBO().insertVOArr(pk_corp, listRole.toArray(new UserRoleVO[0]));	
		}
	}
	
	/**
	 * Builds an unsaved link row holding only the role, company and user keys.
	 */
	private UserRoleVO castToUserRoleVOs(String cuserid,String corpPK,String rolePK){
		UserRoleVO urVO=new UserRoleVO();
		urVO.setPk_role(rolePK);
		urVO.setPk_corp(corpPK);
		urVO.setCuserid(cuserid);
		return urVO;
	}
}
