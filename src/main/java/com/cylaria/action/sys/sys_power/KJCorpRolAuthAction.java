/*
 * Struts action under /sys that lets a logged-in corp view and assign the roles each of its users
 * holds in each corp. Every request method first derives a role type from the login corp, then
 * asks the injected IPowerManipulate service for data scoped by that type: initRolColumn returns
 * users and role columns, getRolData returns one user's current role table, and onUpdataRol
 * rebuilds and saves that user's assignments from checkbox parameters. The Fct variants follow the
 * same flow but also pass the login user id to the service's Fct methods. The role-type selection
 * is repeated inline in all six request methods.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.AssendVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.ExUserRoleVOs;
import com.cylaria.model.sys.sys_power.ExUserVO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.UserRoleVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.cache.UserCache;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_power.IPowerManipulate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 会计公司人员权限
 */
@Action(value = "/sys_kjryqxfpact")
@Namespace(value = "/sys")
@ParentPackage(value = "basePackage")
@SuppressWarnings({ "all" })
public class KJCorpRolAuthAction extends BaseAction<ExUserRoleVOs> {

	// Injected through the @Autowired setter; all request methods reach it through getServer().
	private IPowerManipulate server;

	public IPowerManipulate getServer() {
		return server;
	}

	@Autowired
	public void setServer(IPowerManipulate server) {
		this.server = server;
	}

	private Logger log = Logger.getLogger(this.getClass());

	/**
	 * 用户角色关系
	 */
	public void initRolColumn() {
		Grid json = null;
		try {

			CorpVO corp = getLoginCorpInfo();

			// The checks run in order and the first match wins: key "000001" gives 1, then the
			// accounting-corp flag gives 3, the data-center flag 2, and companyproperty equal to 1
			// gives 5; a corp matching none keeps 1. A corp flagged both accounting and data
			// center therefore gets 3.
			int roletype = 1;
			if (corp.getPk_corp().equals("000001")) {
				roletype = 1;// 集团角色
			} else if (corp.getIsaccountcorp() != null
					&& corp.getIsaccountcorp().booleanValue()) {
				roletype = 3;// 会计公司角色
			} else if (corp.getIsdatacorp() != null
					&& corp.getIsdatacorp().booleanValue()) {
				roletype = 2;// 数据中心角色
			} else if (corp.getCompanyproperty() != null
					&& corp.getCompanyproperty() == 1) {
				roletype = 5; // 代账公司
			}

			AssendVO sendvo = getServer().queryAssendVOs(corp.getPk_corp(),
					corp.getUnitcode(), corp.getUnitname(), roletype);

			// user_name is decoded in place on the user array before the Grid copies it, so the
			// cloned array refers to the already decoded objects.
			String[] columnkeys = { "user_name" };
			QueryDeCodeUtils.decKeyUtils(columnkeys, sendvo.getUservos(), 1);
			json = new Grid(sendvo);

			json.setSuccess(true);
			json.setMsg("权限列初始化成功");
		} catch (Exception e) {
			printErrorLog(json, log, e, "查询失败");
		}

		writeJson(json);
	}

	/**
	 * 显示用户已经有的权限
	 * 
	 * @throws Exception
	 */
	public void getRolData() throws Exception {
		Json json = new Json();
		try {

			// cuserid selects the user whose roles are shown; the user is looked up in UserCache
			// under the login corp's key.
			String cuserid = getRequest().getParameter("cuserid");
			getRequest().getParameter("pk_corp");

			CorpVO corp = getLoginCorpInfo();

			UserVO user = UserCache.getInstance().get(cuserid,
					corp.getPk_corp());

			int roletype = 1;
			if (corp.getPk_corp().equals("000001")) {
				roletype = 1;// 集团角色
			} else if (corp.getIsaccountcorp() != null
					&& corp.getIsaccountcorp().booleanValue()) {
				roletype = 3;// 会计公司角色
			} else if (corp.getIsdatacorp() != null
					&& corp.getIsdatacorp().booleanValue()) {
				roletype = 2;// 数据中心角色
			} else if (corp.getCompanyproperty() != null
					&& corp.getCompanyproperty() == 1) {
				roletype = 5; // 代账公司
			}

			// Each map is one row of the user's role table keyed by column name; unitname is
			// replaced in every row before sending.
			List<Map<String, String>> roltable = getServer()
					.queryUserRolMap(corp.getPk_corp(), cuserid, user, roletype);
			
			//解密
			for(int i=0;i<roltable.size();i++){
				roltable.get(i).put("unitname", CodeUtils1.deCode(roltable.get(i).get("unitname")));
			}
			
			// An empty table still reports success, only with a message and no rows.
			if (roltable != null && roltable.size() > 0) {
				json.setRows(roltable.toArray());
			} else {
				json.setMsg("未查询到数据");
			}
			json.setSuccess(true);

			writeJson(json);
		} catch (Exception e) {
			printErrorLog(json, log, e, "查询失败");
		}
		writeJson(json);
	}

	/**
	 * 更新用户角色
	 */
	public void onUpdataRol() {
		Json json = new Json();

		CorpVO corp = getLoginCorpInfo();
		UserVO userVo = getLoginUserInfo();

		List<UserRoleVO> luserRoleVo = new ArrayList<UserRoleVO>();

		// user_id names the user whose roles are replaced; a missing parameter or a user not found
		// in UserCache for the login corp ends the request early with a failure response.
		String pk_user = getRequest().getParameter("user_id");

		if (pk_user == null) {
			json.setSuccess(false);
			json.setMsg("失败，用户不存在！");
			writeJson(json);
			return;
		}

		UserVO user = UserCache.getInstance().get(pk_user,
				corp.getPk_corp());

		if (user == null) {
			json.setSuccess(false);
			json.setMsg("失败，用户不存在！");
			writeJson(json);
			return;
		}

		// Candidate corps come from the target user, while candidate roles below come from the
		// logged-in user and the role type; every corp-role pair is then checked against the
		// request.
		CorpVO[] corpVoArray = getServer().listCorpVoByUserPkCorp(user);

		// 获取所有角色

		int RoleType = 1;
		if (corp.getPk_corp().equals("000001")) {
			RoleType = 1;// 集团角色
		} else if (corp.getIsaccountcorp() != null
				&& corp.getIsaccountcorp().booleanValue()) {
			RoleType = 3;// 会计公司角色
		} else if (corp.getIsdatacorp() != null
				&& corp.getIsdatacorp().booleanValue()) {
			RoleType = 2;// 数据中心角色
		} else if (corp.getCompanyproperty() != null
				&& corp.getCompanyproperty() == 1) {
			RoleType = 5; // 代账公司
		}

		RoleVO[] roleVoArray = getServer().listRoleVoByUserPkCorp(userVo,
				RoleType);

		// If either array is null or empty, luserRoleVo stays empty and the update below is still
		// called with no rows.
		if (corpVoArray != null && corpVoArray.length > 0 && roleVoArray != null
				&& roleVoArray.length > 0) {

			for (CorpVO corpVo : corpVoArray) {

				for (RoleVO roleVo : roleVoArray) {

					// A pair counts as selected when a parameter named gs_<pk_corp>_<pk_role> is
					// present, whatever its value; e.g. corp "c1" and role "r2" read gs_c1_r2.
					// With 3 corps and 4 roles this probes 12 parameters, and absent ones add no
					// row.
					String id = getRequest().getParameter(
							"gs_" + corpVo.getPk_corp() + "_"
									+ roleVo.getPk_role());

					if (id != null) {
						UserRoleVO urVo = new UserRoleVO();

						urVo.setCuserid(user.getCuserid());
						urVo.setPk_corp(corpVo.getPk_corp());
						urVo.setPk_role(roleVo.getPk_role());

						luserRoleVo.add(urVo);
					}

				}

			}

		}

		try {
			// The target user must be in the login corp's user set; otherwise BusinessException
			// aborts before any update and is reported through printErrorLog.
			Set<String> userSet = getServer().queryUserSet(corp.getPk_corp());

			if (!userSet.contains(pk_user)) {
				throw new BusinessException("无权操作！");
			}

			// Passes the collected rows with the logged-in user's pk_corp and the target user's
			// id.
			getServer().updateUserRole(luserRoleVo, userVo.getPk_corp(),
					user.getCuserid());

			json.setSuccess(true);
			json.setMsg("分配成功");
		} catch (Exception e) {
			printErrorLog(json, log, e, "分配失败");

		}
		// Audit entry is written only for login corp "000001" after a successful update, naming
		// the target user's code and name.
		if("000001".equals(getLogincorppk())){
			if(json.isSuccess()){
				StringBuffer smtext = new StringBuffer();
				smtext.append("分配会计人员权限:").append(user.getUser_code()).append(",").append(user.getUser_name());

				writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(), smtext.toString(),0);
			}
		}
		writeJson(json);
	}

	// Builds an ExUserVO from two JSON strings: cuserstr supplies user_code, cuserid and pk_corp,
	// and datastr is an array of row objects whose other keys are role codes. Each key whose value
	// is the string "是" becomes one ExUserRoleVOs for that row's pk_corp; e.g. row {pk_corp:"c1",
	// R01:"是", R02:"x"} yields one role R01 for c1.
	private ExUserVO jsonToUserVO(String cuserstr, String datastr) {
		Map<String, Object> usermap = JSON.parseObject(cuserstr);
		JSONArray dataarray = JSON.parseArray(datastr);

		ExUserVO uservo = new ExUserVO();
		uservo.setUser_code((String) usermap.get("user_code"));
		uservo.setCuserid((String) usermap.get("cuserid"));
		uservo.setPk_corp((String) usermap.get("pk_corp"));

		List<ExUserRoleVOs> rolvos = new ArrayList<ExUserRoleVOs>();
		for (int i = 0; i < dataarray.size(); i++) {
			// The cast requires every element of datastr's array to be a JSON object.
			JSONObject rolmap = (JSONObject) dataarray.get(i);
			Iterator keyit = rolmap.keySet().iterator();
			while (keyit.hasNext()) {
				String key = keyit.next().toString();
				// Skips the corp descriptor columns, compared ignoring case, so only role columns
				// are tested.
				if (key.equalsIgnoreCase("pk_corp")
						|| key.equalsIgnoreCase("unitcode")
						|| key.equalsIgnoreCase("unitname")) {
					continue;
				}
				if ("是".equals(rolmap.get(key))) {
					ExUserRoleVOs rol = new ExUserRoleVOs();
					rol.setCuserid(uservo.getCuserid());
					rol.setRole_code(key);
					// Every row with a selected role must carry pk_corp, since toString is called
					// on it directly.
					rol.setPk_corp(rolmap.get("pk_corp").toString());
					rolvos.add(rol);
				}
			}
		}
		uservo.setRolevos(rolvos);
		return uservo;

	}

	/**
	 * 会计公司人员权限（筛选）
	 */
	public void initRolColumnFct() {
		Grid json = null;
		try {

			CorpVO corp = getLoginCorpInfo();

			int roletype = 1;
			if (corp.getPk_corp().equals("000001")) {
				roletype = 1;// 集团角色
			} else if (corp.getIsaccountcorp() != null
					&& corp.getIsaccountcorp().booleanValue()) {
				roletype = 3;// 会计公司角色
			} else if (corp.getIsdatacorp() != null
					&& corp.getIsdatacorp().booleanValue()) {
				roletype = 2;// 数据中心角色
			} else if (corp.getCompanyproperty() != null
					&& corp.getCompanyproperty() == 1) {
				roletype = 5; // 代账公司
			}

			// Same flow as initRolColumn, but queryAssendVOsFct also receives the login user id.
			AssendVO sendvo = getServer().queryAssendVOsFct(corp.getPk_corp(),
					corp.getUnitcode(), corp.getUnitname(), roletype,getLoginUserid());

			String[] columnkeys = { "user_name" };
			QueryDeCodeUtils.decKeyUtils(columnkeys, sendvo.getUservos(), 1);
			json = new Grid(sendvo);

			json.setSuccess(true);
			json.setMsg("权限列初始化成功");
		} catch (Exception e) {
			printErrorLog(json, log, e, "查询失败");
		}

		writeJson(json);
	}

	/**
	 * 显示用户已经有的权限
	 * 
	 * @throws Exception
	 */
	public void getRolDataFct() throws Exception {
		Json json = new Json();
		try {

			String cuserid = getRequest().getParameter("cuserid");
			getRequest().getParameter("pk_corp");

			CorpVO corp = getLoginCorpInfo();

			UserVO user = UserCache.getInstance().get(cuserid,
					corp.getPk_corp());

			int roletype = 1;
			if (corp.getPk_corp().equals("000001")) {
				roletype = 1;// 集团角色
			} else if (corp.getIsaccountcorp() != null
					&& corp.getIsaccountcorp().booleanValue()) {
				roletype = 3;// 会计公司角色
			} else if (corp.getIsdatacorp() != null
					&& corp.getIsdatacorp().booleanValue()) {
				roletype = 2;// 数据中心角色
			} else if (corp.getCompanyproperty() != null
					&& corp.getCompanyproperty() == 1) {
				roletype = 5; // 代账公司
			}

			// Fct variant: queryUserRolMapFct receives the login user id in addition to the
			// arguments used by getRolData.
			List<Map<String, String>> roltable = getServer()
					.queryUserRolMapFct(corp.getPk_corp(), cuserid, user, roletype,getLoginUserid());
			
			//解密
			for(int i=0;i<roltable.size();i++){
				roltable.get(i).put("unitname", CodeUtils1.deCode(roltable.get(i).get("unitname")));
			}
			
			if (roltable != null && roltable.size() > 0) {
				json.setRows(roltable.toArray());
			} else {
				json.setMsg("未查询到数据");
			}
			json.setSuccess(true);

			writeJson(json);
		} catch (Exception e) {
			printErrorLog(json, log, e, "查询失败");
		}
		writeJson(json);
	}

	/**
	 * 更新用户角色
	 */
	public void onUpdataRolFct() {
		Json json = new Json();

		CorpVO corp = getLoginCorpInfo();
		UserVO userVo = getLoginUserInfo();

		List<UserRoleVO> luserRoleVo = new ArrayList<UserRoleVO>();

		String pk_user = getRequest().getParameter("user_id");

		if (pk_user == null) {
			json.setSuccess(false);
			json.setMsg("失败，用户不存在！");
			writeJson(json);
			return;
		}

		UserVO user = UserCache.getInstance().get(pk_user,
				corp.getPk_corp());

		if (user == null) {
			json.setSuccess(false);
			json.setMsg("失败，用户不存在！");
			writeJson(json);
			return;
		}

		CorpVO[] corpVoArray = getServer().listCorpVoByUserPkCorp(user);

		// 获取所有角色

		int RoleType = 1;
		if (corp.getPk_corp().equals("000001")) {
			RoleType = 1;// 集团角色
		} else if (corp.getIsaccountcorp() != null
				&& corp.getIsaccountcorp().booleanValue()) {
			RoleType = 3;// 会计公司角色
		} else if (corp.getIsdatacorp() != null
				&& corp.getIsdatacorp().booleanValue()) {
			RoleType = 2;// 数据中心角色
		} else if (corp.getCompanyproperty() != null
				&& corp.getCompanyproperty() == 1) {
			RoleType = 5; // 代账公司
		}

		// Roles come from listRoleVoByUserPkCorpFct, while corps come from the same
		// listCorpVoByUserPkCorp call as in onUpdataRol.
		RoleVO[] roleVoArray = getServer().listRoleVoByUserPkCorpFct(userVo,
				RoleType);

		if (corpVoArray != null && corpVoArray.length > 0 && roleVoArray != null
				&& roleVoArray.length > 0) {

			for (CorpVO corpVo : corpVoArray) {

				for (RoleVO roleVo : roleVoArray) {

					String id = getRequest().getParameter(
							"gs_" + corpVo.getPk_corp() + "_"
									+ roleVo.getPk_role());

					if (id != null) {
						UserRoleVO urVo = new UserRoleVO();

						urVo.setCuserid(user.getCuserid());
						urVo.setPk_corp(corpVo.getPk_corp());
						urVo.setPk_role(roleVo.getPk_role());

						luserRoleVo.add(urVo);
					}

				}

			}

		}

		try {
			Set<String> userSet = getServer().queryUserSet(corp.getPk_corp());

			if (!userSet.contains(pk_user)) {
				throw new BusinessException("无权操作！");
			}
			// Unlike onUpdataRol, the save also passes the login user id, and no audit record is
			// written afterwards.
			getServer().updateUserRoleFct(luserRoleVo, userVo.getPk_corp(),
					user.getCuserid(),getLoginUserid());

			json.setSuccess(true);
			json.setMsg("分配成功");
		} catch (Exception e) {
			printErrorLog(json, log, e, "分配失败");
		}
		writeJson(json);
	}
}
