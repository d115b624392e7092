/*
 * Saves one user's roletype 1 role links across several companies. savePower collects the distinct
 * companies named in the user's role entries and turns each entry into a UserRoleVO through a
 * role-key cache. It then deletes the user's existing roletype 1 links in those companies and
 * inserts the new records. The DAO comes through the constructor. The converntToRole helpers work
 * like those in SaveDataPowerManipute, but they treat PowerConstant.attribute as the non-role
 * columns and lowercase codes before lookup.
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
import com.cylaria.pub.util.SqlUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SavePowerManipute {

	private Logger log = Logger.getLogger(this.getClass());

	/**
	 * Set by the constructor; all queries and writes go through it.
	 */
	private SingleObjectBO singleObjectBO = null;

	public SingleObjectBO getSingleObjectBO() {
		return singleObjectBO;
	}

	public void setSingleObjectBO(SingleObjectBO singleObjectBO) {
		this.singleObjectBO = singleObjectBO;
	}

	public SavePowerManipute(SingleObjectBO singleObjectBO) {
		super();
		this.singleObjectBO = singleObjectBO;
	}

	/**
	 * Maps role code to pk_role; getPKRole fills it lazily and it lasts as long as this instance.
	 */
	private Map<String,String> map = null;
	/***
	 *
	 * 保存数据权限
	 */


	public void savePower(ExUserVO uservo) throws DZFWarpException {

		//构建 角色。--------- 角色权限
		List<ExUserRoleVOs> roles = uservo.getRolevos();


		// Collects distinct companies in first-seen order, so entries for c1, c2, c1 give [c1,
		// c2]. Only these companies are cleared, so a company absent from the entries keeps its
		// existing links.
		List<String> corpid = new ArrayList<String>();
		for(ExUserRoleVOs relevo:roles){
			if(!corpid.contains(relevo.getPk_corp())){
				corpid.add(relevo.getPk_corp());
			}
		}
		UserRoleVO[] vos = converttoRoleVO(uservo, roles);
		//注意顺序
		clearRole(uservo,corpid);
		// Records are inserted under the user's own pk_corp, even when entries name other
		// companies.
		saveRole(uservo.getPk_corp(),vos);

	}


	/**
	 * 删除用户在指定公司下 roletype = 1 的角色
	 * @param uservo
	 * @param corpid
	 * @throws DZFWarpException
	 */
	public void clearRole(ExUserVO uservo,List<String> corpid) throws DZFWarpException{
		SQLParameter sp = new SQLParameter();
		sp.addParam(uservo.getCuserid());
		// The user id is a bound parameter, while SqlUtil.buildSqlForIn builds the company list
		// into the text.
		String sql = " delete from sm_user_role where pk_role in (select pk_role from sm_role where roletype = 1) and cuserid = ? and "+SqlUtil.buildSqlForIn("pk_corp", corpid.toArray(new String[0]));
		getSingleObjectBO().executeUpdate(sql, sp);
	}
	public void saveRole(String pk_corp,UserRoleVO[] vos) throws DZFWarpException{

		getSingleObjectBO().insertVOArr(pk_corp, vos);
	}


	/**
	 *
	 * 转化权限角色
	 *
	 * @param uservo
	 * @param roles
	 * @return
	 */
	 public UserRoleVO[] converttoRoleVO(ExUserVO uservo,
			List<ExUserRoleVOs> roles) {
		if(uservo == null){
			return null;
		}
		List<UserRoleVO> list = new ArrayList<UserRoleVO>();

		// Makes one record per entry, taking the company from the entry itself; no status is set
		// here.
		for (ExUserRoleVOs relevo : roles) {
			UserRoleVO role = new UserRoleVO();
			role.setPk_corp(relevo.getPk_corp());
			//角色编码 转化为 主键
			role.setPk_role(getPKRole(relevo.getRole_code()));
			role.setCuserid(uservo.getCuserid());
			list.add(role);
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
			// Rows with no company value in attribute[0] are skipped.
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

							// Only columns holding a true DZFBoolean produce an allocation.
							RoleCorpAllocVO relevo = createRoleCorpVO(
									scode, pk_corp);
							list.add(relevo);
						}
					}

			}

		}
		return list.toArray(new RoleCorpAllocVO[0]);
	}

	public boolean isRoleAttribute(String s) {
		boolean falg = true;
		// Here the non-role names are PowerConstant.attribute, not attribute_user as in
		// SaveDataPowerManipute; the result is true when s matches none of them.
		for (String v : PowerConstant.attribute) {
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
		// The flag is N and, unlike SaveDataPowerManipute, no status is set. The lookup does not
		// go through the cache.
		vo.setRole_assign_flag(new DZFBoolean("N"));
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
		if (map == null) {
			map = new HashMap<String, String>();
		}
		// Null results are cached as well, so an unknown code is queried once per instance.
		if (!map.containsKey(rolecode)) {
			String value = queryRoleByCode(rolecode);
			map.put(rolecode, value);
		}
		return map.get(rolecode);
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
			// Lowercasing the code here makes the match case-insensitive against lower(role_code).
			sp.addParam(rolecode.toLowerCase());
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
			// Only the message is logged before the exception is rethrown.
			log.error(e.getMessage());
			throw e;
		}
		return pk_role;

	}

}
