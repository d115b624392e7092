/*
 * Assigns roles to users company by company and lets the client list, delete and hand over those
 * assignments. Each public method reads request parameters, delegates to the injected
 * ICorpURoleService, and writes a Json reply with writeJson, with exceptions turned into a failure
 * reply by printErrorLog. saveRoleUser spreads every posted user-role pair across every posted
 * company before one save call. queryUserPower pages the assignments of the posted companies in
 * memory, while delRoleUser and updateRoleUser act on a single assignment named by request
 * parameters.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.CorpRoleVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.Field.FieldMapping;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.util.JSONConvtoJAVA;
import com.cylaria.service.sys.sys_power.ICorpURoleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 用户角色权限分配 按公司分配给人员
 * 
 */
@Namespace("/sys")
@Action(value = "corpUserRole")
@ParentPackage(value = "basePackage")
public class CorpURoleAction extends BaseAction<CorpVO> {
	private static final long serialVersionUID = 1L;
	/**
	 * Performs all persistence; the save, query and handover calls also receive the login company
	 * key.
	 */
	@Autowired
	private ICorpURoleService corpUserRoleImpl;
	private Logger log = Logger.getLogger(this.getClass());

	/**
	 * 角色分配人员
	 */
	public void saveRoleUser() {
		Json json = new Json();
		try {
			// uRoles holds user-role rows and corps holds target companies, both as concatenated
			// JSON objects; without uRoles the reply carries the prompt to choose users.
			String uRoles = getRequest().getParameter("uRoles");
			HashMap<String, CorpRoleVO> map = new HashMap<String, CorpRoleVO>();
			ArrayList<CorpRoleVO> list = new ArrayList<CorpRoleVO>();
			ArrayList<CorpRoleVO> listR = new ArrayList<CorpRoleVO>();
			String msg = "分配失败";
			String key;
			if (!StringUtil.isEmpty(uRoles)) {
				uRoles = uRoles.replace("}{", "},{");
				uRoles = "[" + uRoles + "]";
				JSONArray roleBvos = JSON.parseArray(uRoles);
				Map<String, String> roleMapping = FieldMapping.getFieldMapping(new CorpRoleVO());
				CorpRoleVO[] roleBVos = DzfTypeUtils.cast(roleBvos, roleMapping, CorpRoleVO[].class,
						JSONConvtoJAVA.getParserConfig());
				for (CorpRoleVO crvo : roleBVos) {
					key = crvo.getCuserid() + "_" + crvo.getPk_role();
					// 角色+用户  不重复
					if (!list.contains(crvo)) {
						map.put(key, crvo);
						list.add(crvo);
					}
				}
			} else {
				msg = "请选择分配人员";
			}

			// 分配公司
			String corps = getRequest().getParameter("corps");
			if (!StringUtil.isEmpty(corps)) {
				corps = corps.replace("}{", "},{");
				corps = "[" + corps + "]";
				JSONArray corpvos = JSON.parseArray(corps);
				Map<String, String> corpMapping = FieldMapping.getFieldMapping(new CorpVO());
				CorpVO[] corpBVos = DzfTypeUtils.cast(corpvos, corpMapping, CorpVO[].class,
						JSONConvtoJAVA.getParserConfig());
				CorpRoleVO cRoleVO = null;
				// Each unique user-role row is cloned once per company, so 2 rows and 3 companies
				// give up to 6 assignments; clones lacking a user, company or role are dropped.
				for (CorpRoleVO crvo : list) {
					for (CorpVO cvo : corpBVos) {
						// Cloning leaves the source row unchanged while each copy gets its own
						// pk_corp.
						cRoleVO = (CorpRoleVO) crvo.clone();
						cRoleVO.setPk_corp(cvo.getPk_corp());
						if (!StringUtil.isEmpty(cRoleVO.getCuserid()) && !StringUtil.isEmpty(cRoleVO.getPk_corp())
								&& !StringUtil.isEmpty(cRoleVO.getPk_role())) {
							listR.add(cRoleVO);
						}
					}
				}
			}

			// When nothing is left to save, because a parameter was empty or no clone had all
			// three keys, the reply is a failure with the prepared message.
			if (listR != null && listR.size() > 0) {
				corpUserRoleImpl.saveRoleUser(this.getLogincorppk(), listR.toArray(new CorpRoleVO[0]));
				json.setRows(0);
				json.setSuccess(true);
				json.setMsg("分配成功");
			} else {
				json.setRows(0);
				json.setSuccess(false);
				json.setMsg(msg);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "分配失败");
		}
		this.writeJson(json);
	}
	
	/** 查询用户 角色 记录*/
	public void queryUserPower() {
		Json json = new Json();
		try {
			ArrayList<String> listR = new ArrayList<String>();
			String msg = "查询失败";
			String pageStr = getRequest().getParameter("page");
			String rowsStr = getRequest().getParameter("rows");
			// Missing page and rows default to 1 and 10000; a non-numeric value throws and the
			// catch reports a query failure.
			int page = pageStr == null ? 1 : Integer.parseInt(pageStr);
			int size = rowsStr == null ? 10000 : Integer.parseInt(rowsStr);
			String corps = getRequest().getParameter("corps");
			if (!StringUtil.isEmpty(corps)) {
				corps = corps.replace("}{", "},{");
				corps = "[" + corps + "]";
				JSONArray corpvos = JSON.parseArray(corps);
				Map<String, String> corpMapping = FieldMapping.getFieldMapping(new CorpVO());
				CorpVO[] corpBVos = DzfTypeUtils.cast(corpvos, corpMapping, CorpVO[].class, JSONConvtoJAVA.getParserConfig());
				for (CorpVO cvo : corpBVos) {
					listR.add(cvo.getPk_corp());
				}
				// Assignments for all listed companies are fetched in one call and paged here, so
				// the total is the full list size.
				ArrayList<CorpRoleVO> list = corpUserRoleImpl.queryUserPower(this.getLogincorppk(), listR.toArray(new String[] {}));
				CorpRoleVO[] vos = getPagedVOs(list.toArray(new CorpRoleVO[0]), page, size);
				// Only the rows of the returned page, not the whole list, go through decKeyUtils
				// for user_name and unitname.
				QueryDeCodeUtils.decKeyUtils(new String[] { "user_name", "unitname" }, vos, 1);
				json.setRows(vos);
				json.setTotal((long) list.size());
				json.setSuccess(true);
				json.setMsg("查询成功");
			} else {
				json.setRows(0);
				json.setSuccess(false);
				json.setMsg(msg);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "查询失败");
		}
		this.writeJson(json);
	}

	/**
	 * Returns the 1-based page slice: 25 rows with page 3 and size 10 gives begin 20 and end 30
	 * cut to 25, so 5 rows; a page past the end yields an empty array.
	 */
	private CorpRoleVO[] getPagedVOs(CorpRoleVO[] cvos, int page, int rows) {

		int beginIndex = (rows) * (page - 1);
		int endIndex = (rows) * page;
		if (endIndex >= cvos.length) {
			endIndex = cvos.length;
		}
		beginIndex = Math.max(0, Math.min(beginIndex, endIndex));
		cvos = Arrays.copyOfRange(cvos, beginIndex, endIndex);
		return cvos;
	}
	
	/** 删除用户 角色记录*/
	public void delRoleUser() {
		Json json = new Json();
		try {
			String msg = "删除失败";
			// Deletes one assignment named by company, user and role, with the user-role record id
			// passed along as given; if any of the first three is empty nothing is deleted and a
			// failure is returned.
			String pk_gs = getRequest().getParameter("pk_gs");
			String roleid = getRequest().getParameter("roleid");
			String cuid = getRequest().getParameter("cuid");
			String curid = getRequest().getParameter("curid");
			CorpRoleVO paramvo = new CorpRoleVO();
			paramvo.setPk_corp(pk_gs);
			paramvo.setCuserid(cuid);
			paramvo.setPk_role(roleid);
			paramvo.setPk_user_role(curid);
			if (!StringUtil.isEmpty(pk_gs) && !StringUtil.isEmpty(cuid) && !StringUtil.isEmpty(roleid)) {
				corpUserRoleImpl.delRoleUser(paramvo);
				json.setRows(0);
				json.setSuccess(true);
				json.setMsg("删除成功");
			} else {
				json.setRows(0);
				json.setSuccess(false);
				json.setMsg(msg);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "删除失败");
		}
		this.writeJson(json);
	}
	
	/**
	 * Hands one assignment over from user cuid to receiving user d_cuid; a missing receiver throws
	 * so the catch reports it, and a missing company, user or role returns the generic handover
	 * failure.
	 */
	public void updateRoleUser() {
		Json json = new Json();
		try {
			String msg = "交接失败";
			String pk_gs = getRequest().getParameter("pk_gs");
			String roleid = getRequest().getParameter("roleid");
			String rcode = getRequest().getParameter("rcode");
			String cuid = getRequest().getParameter("cuid");
			String curid = getRequest().getParameter("curid");
			String d_cuid = getRequest().getParameter("d_cuid");
			CorpRoleVO paramvo = new CorpRoleVO();
			paramvo.setPk_corp(pk_gs);
			paramvo.setCuserid(cuid);
			paramvo.setPk_role(roleid);
			paramvo.setRole_code(rcode);
			paramvo.setPk_user_role(curid);
			paramvo.setCduserid(d_cuid);
			if(StringUtil.isEmpty(d_cuid)){
				throw new BusinessException("接手人不能为空");
			}
			if (!StringUtil.isEmpty(pk_gs) && !StringUtil.isEmpty(cuid) && !StringUtil.isEmpty(roleid) && !StringUtil.isEmpty(d_cuid)) {
				corpUserRoleImpl.updateRoleUser(this.getLogincorppk(), paramvo);
				json.setRows(0);
				json.setSuccess(true);
				json.setMsg("交接成功");
			} else {
				json.setRows(0);
				json.setSuccess(false);
				json.setMsg(msg);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "交接失败");
		}
		this.writeJson(json);
	}

}
