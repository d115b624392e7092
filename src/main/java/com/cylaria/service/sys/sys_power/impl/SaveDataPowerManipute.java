/*
 * Saves the roletype 2 user-role links edited in the grid. savePower turns each user's role list
 * into UserRoleVO records for that user's own company, resolving role codes to keys through a
 * cache backed by queryRoleByCode. It then deletes every existing roletype 2 link of the passed
 * users and inserts the new set. The DAO is fetched from Spring by bean name on each call.
 * converntToRole and createRoleCorpVO build company-role allocation records from a row's boolean
 * columns.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.DAOException;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ResultSetProcessor;
import com.cylaria.model.sys.sys_power.ExUserRoleVOs;
import com.cylaria.model.sys.sys_power.ExUserVO;
import com.cylaria.model.sys.sys_power.PowerConstant;
import com.cylaria.model.sys.sys_power.RoleCorpAllocVO;
import com.cylaria.model.sys.sys_power.UserRoleVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.spring.SpringUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/******
 *
 * save 数据 保存 权限数据
 *
 */
public class SaveDataPowerManipute {

	public SaveDataPowerManipute() {
		super();
	}
	/**
	 * Maps role code to pk_role; getPKRole fills it lazily and it lasts as long as this instance.
	 */
	private Map<String,String> map = null;

	public SingleObjectBO getSingleObjectBO() {
		// 从 Spring 容器获取
		SingleObjectBO singleObjectBO = (SingleObjectBO)SpringUtils.getBean("singleObjectBO");
		return singleObjectBO;
	}

	/***
	 *
	 * 保存数据权限
	 */

	public void savePower(ExUserVO[] uservos) throws DZFWarpException{
		// Nothing is deleted or inserted for null or empty input.
		if(uservos == null || uservos.length == 0){
			return;
		}
		List<UserRoleVO> list = new ArrayList<UserRoleVO>();
		for(ExUserVO uservo:uservos){
		//构建 角色。--------- 角色权限
		List<ExUserRoleVOs> roles = uservo.getRolevos();
		// A user with an empty role list adds no records but is still in the delete below, so that
		// user's roletype 2 links are removed.
		if(roles != null && roles.size() >= 1){
			UserRoleVO[] vos = converttoRoleVO(uservo, roles);

			if(vos != null && vos.length > 0){
				list.addAll(Arrays.asList(vos));
			}
		}
		}

		//清除数据
		SQLParameter sp = new SQLParameter();
		String sql = " delete from sm_user_role where "+
				" pk_role in (select pk_role from sm_role where roletype = 2) and "+
				" cuserid "+getInWhereClause(uservos, sp)+" ";
		// The delete runs before the insert so it cannot remove the new rows. sp holds one cuserid
		// per user, in the order of the IN placeholders. The insert then stores every record under
		// the first user's pk_corp.
		getSingleObjectBO().executeUpdate(sql, sp);
		//保存数据
		getSingleObjectBO().insertVOArr(uservos[0].getPk_corp(), list.toArray(new UserRoleVO[0]));
		return;
	}



	/**
	 *
	 * 转化权限角色
	 *
	 * @param uservo
	 * @param roles
	 * @return
	 * @throws DZFWarpException
	 */
	 public UserRoleVO[] converttoRoleVO(ExUserVO uservo,
			List<ExUserRoleVOs> roles) throws DZFWarpException {
		if(uservo == null){
			return null;
		}
		List<UserRoleVO> list = new ArrayList<UserRoleVO>();

		//只取用户所属公司
		String[] corps = new String[] { uservo.getPk_corp() };

		// Makes one record per role code and company. Since corps holds only the user's pk_corp, a
		// user with roles r1 and r2 gets two records, each with status 2.
		for (ExUserRoleVOs relevo : roles) {

			// 此数据对应 多条数据权限。
			for (String corp :corps) {
				UserRoleVO role = new UserRoleVO();
				role.setPk_corp(corp);
				//角色编码 转化为 主键
				role.setPk_role(getPKRole(relevo.getRole_code()));
				role.setCuserid(uservo.getCuserid());
				role.setStatus(2);
				list.add(role);
			}
		}

		return list.toArray(new UserRoleVO[0]);

	}

	/**
	 *
	 * 转化权限角色
	 *
	 * @param roles
	 * @return
	 */
	 public RoleCorpAllocVO[] converntToRole(List<ExUserRoleVOs> roles) {
		if (roles == null || roles.size() == 0) {
			return null;
		}
		List<RoleCorpAllocVO> list = new ArrayList<RoleCorpAllocVO>();
		for (ExUserRoleVOs v : roles) {
			// 构建查询角色的构造数据
			String pk_corp = (String) v
					.getAttributeValue(PowerConstant.attribute[0]);
			// Rows without a company in attribute[0] are skipped.
			if(pk_corp == null || "".equals(pk_corp)){
				continue;
			}
			// 循环构造数据
			for (String scode : v.getAttributeNames()) {
				// 角色才进行 连接渲染。
				if (isRoleAttribute(scode)) {
					// 如果有层编码有值则
					if (v.getAttributeValue(scode) == null) {
						continue;
					}
					//给权限
					if (((DZFBoolean)v.getAttributeValue(scode)).booleanValue()) {

							// Only columns holding a true DZFBoolean produce an allocation; null
							// cells were skipped above.
							RoleCorpAllocVO relevo = createRoleCorpVO(
									scode, pk_corp);
							list.add(relevo);
						}
					}

			}

		}

		return list.toArray(new RoleCorpAllocVO[0]);
	}


	/**
	 * Returns true unless s equals an entry of attribute_user, the names bulidExCorpVO uses for
	 * the user columns; a null s returns true.
	 */
	public boolean isRoleAttribute(String s) {
		boolean falg = true;
		for (String v : PowerConstant.attribute_user) {
			if (v.equals(s)) {
				falg = false;
			}
		}
		return falg;
	}

	public RoleCorpAllocVO createRoleCorpVO(String rolecode, String pk_corp) {
		RoleCorpAllocVO vo = new RoleCorpAllocVO();
		vo.setPk_corp(pk_corp);
		vo.setPk_role(queryRoleByCode(rolecode));
		// The allocation flag starts at N with status 2. The role key is queried directly, without
		// the getPKRole cache.
		vo.setRole_assign_flag(new DZFBoolean("N"));
		vo.setStatus(2);
		return vo;
	}


	/**
	 *
	 * 根据角色编码获取 角色的主键
	 *
	 * @param rolecode
	 * @return
	 */

	public String getPKRole(String rolecode) {
		// Misses are cached too: a code with no role stores null, and the containsKey check keeps
		// it from being queried again.
		if (map == null) {
			map = new HashMap<String, String>();
		}
		if (!map.containsKey(rolecode)) {
			String value = queryRoleByCode(rolecode);
			map.put(rolecode, value);
		}
		return map.get(rolecode);
	}

	/**
	 *
	 * 构造 in 条件，用户主键放入参数sp
	 *
	 * @param args
	 * @param sp
	 * @return
	 */
	public String getInWhereClause(ExUserVO[] args, SQLParameter sp) {
		if (args == null || args.length == 0) {
			return null;
		}
		StringBuffer sf = new StringBuffer();
		sf.append(" in (");
		for (int i = 0; i < args.length; i++) {
			// Each cuserid is bound as a parameter in placeholder order; for two users the text is
			// in ( ?,?).
			sp.addParam(args[i].getCuserid());
			if (i == 0) {
				sf.append(" ?");
			} else {
				sf.append(",?");
			}
		}
		sf.append(")");

		return sf.toString();
	}



	 /**
	 * 获取 权限角色对应的 pk
	 * @param rolecode
	 * @return
	 */
	 public String queryRoleByCode(String rolecode){
		 String pk_role =  null;
		 try {
			SQLParameter sp = new SQLParameter();
			// The code is bound unchanged while the column is lowercased, so only a lowercase code
			// can match.
			sp.addParam(rolecode);
			String sql = " select pk_role from  sm_role where  lower(role_code) = ? and nvl(dr,0) = 0 ";
				 pk_role = (String)getSingleObjectBO().executeQuery(sql, sp, new ResultSetProcessor() {
				@Override
				public Object handleResultSet(ResultSet rs) throws SQLException {
					String pk_role = null;
					// Only the first row is read; with no row the result is null.
					if(rs.next()){
						pk_role = rs.getString("pk_role");
					}
					return pk_role;
				}
			});
		} catch (DAOException e) {
			e.printStackTrace();
			// The stack trace is printed and the exception rethrown, so callers still see the
			// failure.
			throw e;
		}
		return pk_role;

	}

}
