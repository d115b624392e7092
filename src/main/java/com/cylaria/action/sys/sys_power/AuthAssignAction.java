/*
 * Serves the account-authorization screens: each public method reads request parameters, calls the
 * injected IPicAuthAssign service, and writes a Grid or Json reply with writeJson, sending any
 * exception through printErrorLog so a reply is still written. Query methods page the full result
 * array in memory and report the unpaged count as the total. onUpdate and onDelete take rows
 * posted as back-to-back JSON objects, turn them into a JSON array, and map them onto AuthAssignVO
 * through FieldMapping and DzfTypeUtils. onUpdate then sends all of its rows to the service in a
 * single call, grouped by operation.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.AuthAssignVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.Field.FieldMapping;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.util.JSONConvtoJAVA;
import com.cylaria.service.sys.sys_power.IPicAuthAssign;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 账号授权信息收集
 * 
 */
@Namespace("/sys")
@Action(value = "sys_authassign")
@ParentPackage(value = "basePackage")
public class AuthAssignAction extends BaseAction<AuthAssignVO> {

	private Logger log = Logger.getLogger(this.getClass());

	/**
	 * Service that does all data access for this action; most calls also receive a company key.
	 */
	@Autowired
	private IPicAuthAssign sys_picauthassignervice;

	/**
	 * Lists authorization rows for the login company, filtered by the customer parameter, and
	 * pages them with the page and rows values the action inherits.
	 */
	public void queryInfo() {
		Grid grid = new Grid();

		try {
			// A session without a login company is rejected before any query runs.
			if (StringUtil.isEmpty(getLogincorppk())) {
				throw new BusinessException("出现安全问题！");
			}
			String paramstr = getRequest().getParameter("customer");
			List<AuthAssignVO> list = sys_picauthassignervice.quyerByPkcorp(paramstr, getLogincorppk());
			// The total is the full count before paging, so the client can draw its pager.
			grid.setTotal((long) (list == null ? 0 : list.size()));
			AuthAssignVO[] vos = null;
			if (list != null && list.size() > 0) {
				vos = getPagedZZVOs(list.toArray(new AuthAssignVO[0]), page, rows);
			}
			log.info("查询成功！");
			// A null or empty result still sends an empty list, never null rows.
			grid.setRows(vos == null ? new ArrayList<AuthAssignVO>() : Arrays.asList(vos));
			grid.setSuccess(true);
			grid.setMsg("查询成功");
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		this.writeJson(grid);
	}

	/**
	 * Returns the 1-based page slice of vos: with 15 rows, page 2 and rows 10, begin is 10 and end
	 * 20 is cut to 15, so elements 10 to 14 come back; page 3 gives begin 20 pulled down to 15 and
	 * an empty array.
	 */
	private AuthAssignVO[] getPagedZZVOs(AuthAssignVO[] vos, int page, int rows) {

		int beginIndex = (rows) * (page - 1);
		int endIndex = (rows) * page;
		if (endIndex >= vos.length) {
			endIndex = vos.length;
		}
		// Clamping begin into the range 0 to end keeps copyOfRange from throwing when the page
		// lies past the data or is 0 or less; page 0 gives begin -rows raised to 0 and end 0, so
		// an empty array.
		beginIndex = Math.max(0, Math.min(beginIndex, endIndex));
		vos = Arrays.copyOfRange(vos, beginIndex, endIndex);
		return vos;
	}

	/**
	 * Returns the companies for the accountant firm given by accid; a missing accid fails with a
	 * business error before the service is called.
	 */
	public void queryAuthAssignCorp() {
		Json json = new Json();

		try {
			String accid = getRequest().getParameter("accid");
			if (StringUtil.isEmpty(accid)) {
				throw new BusinessException("会计公司不存在，不允许选择小企业客户!");
			}
			CorpVO[] corpvos = sys_picauthassignervice.queryAuthAssignCorp(accid, getLogincorppk());
			json.setSuccess(true);
			json.setRows(corpvos);
			json.setMsg("查询成功");
		} catch (Exception e) {
			printErrorLog(json, log, e, "查询失败");
		}
		this.writeJson(json);
	}

	/**
	 * Lists accounting companies matching the request's query fields; if the request can't be
	 * cast, page defaults to 1 and rows to 100000.
	 */
	public void queryAuthAssignAccount() {

		Grid grid = new Grid();

		try {
			QueryParamVO paramvo = new QueryParamVO();
			paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
			int page = paramvo == null ? 1 : paramvo.getPage();
			int rows = paramvo == null ? 100000 : paramvo.getRows();

			CorpVO[] corpVOs = sys_picauthassignervice.queryAuthAssignAccount(paramvo);
			int len = corpVOs == null ? 0 : corpVOs.length;
			// The total is set before paging, so it counts all matches, not just the page
			// returned.
			if (len > 0) {
				grid.setTotal((long) len);
				// The cast holds because Arrays.copyOfRange keeps the runtime array type of its
				// input, here CorpVO[].
				corpVOs = (CorpVO[]) getPagedVOs(corpVOs, page, rows);
				grid.setRows(Arrays.asList(corpVOs));
				grid.setMsg("查询会计公司成功");
			} else {
				grid.setTotal(0L);
				grid.setSuccess(true);
				grid.setMsg("查询结果为空");
			}
			grid.setSuccess(true);
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		this.writeJson(grid);
	}

	/**
	 * Same slicing as getPagedZZVOs, typed as SuperVO so CorpVO and UserVO arrays can share it.
	 */
	private SuperVO[] getPagedVOs(SuperVO[] cvos, int page, int rows) {

		int beginIndex = (rows) * (page - 1);
		int endIndex = (rows) * page;
		if (endIndex >= cvos.length) {
			endIndex = cvos.length;
		}
		beginIndex = Math.max(0, Math.min(beginIndex, endIndex));
		cvos = Arrays.copyOfRange(cvos, beginIndex, endIndex);
		return cvos;
	}

	/**
	 * Saves a batch of edits: adddoc, deldoc and upddoc each carry zero or more rows, which reach
	 * the service in one map under adddocvos, deldocvos and upddocvos; an absent or empty
	 * parameter just leaves its key out.
	 */
	public void onUpdate() {
		Json json = new Json();
		try {
			String pk_corp = getLogincorppk();
			Map<String, AuthAssignVO[]> sendData = new HashMap<String, AuthAssignVO[]>();
			// 新增数据
			String adddoc = getRequest().getParameter("adddoc");
			if (!StringUtil.isEmpty(adddoc)) {
				// Rows arrive as concatenated objects such as {"a":1}{"a":2}; adding the comma and
				// brackets gives [{"a":1},{"a":2}] for parseArray.
				adddoc = adddoc.replace("}{", "},{");
				adddoc = "[" + adddoc + "]";
				JSONArray adddocArray = JSON.parseArray(adddoc);
				Map<String, String> adddocMapping = FieldMapping.getFieldMapping(new AuthAssignVO());
				AuthAssignVO[] adddocvos = DzfTypeUtils.cast(adddocArray, adddocMapping, AuthAssignVO[].class,
						JSONConvtoJAVA.getParserConfig());
				if (adddocvos != null && adddocvos.length > 0) {
					for (AuthAssignVO vo : adddocvos) {
						// New rows without a company get the login company; rows to delete are
						// sent as posted.
						setDefultValue(vo, pk_corp);
					}
					sendData.put("adddocvos", adddocvos);
				}
			}
			// 待删数据
			String deldoc = getRequest().getParameter("deldoc");
			if (!StringUtil.isEmpty(deldoc)) {
				deldoc = deldoc.replace("}{", "},{");
				deldoc = "[" + deldoc + "]";
				JSONArray deldocArray = JSON.parseArray(deldoc);
				Map<String, String> deldocMapping = FieldMapping.getFieldMapping(new AuthAssignVO());
				AuthAssignVO[] deldocvos = DzfTypeUtils.cast(deldocArray, deldocMapping, AuthAssignVO[].class,
						JSONConvtoJAVA.getParserConfig());
				if (deldocvos != null && deldocvos.length > 0) {
					sendData.put("deldocvos", deldocvos);
				}

			}
			// 待更新数据
			String uptdoc = getRequest().getParameter("upddoc");
			if (!StringUtil.isEmpty(uptdoc)) {
				uptdoc = uptdoc.replace("}{", "},{");
				uptdoc = "[" + uptdoc + "]";
				JSONArray uptdocArray = JSON.parseArray(uptdoc);
				Map<String, String> uptdocMapping = FieldMapping.getFieldMapping(new AuthAssignVO());
				AuthAssignVO[] uptdocvos = DzfTypeUtils.cast(uptdocArray, uptdocMapping, AuthAssignVO[].class,
						JSONConvtoJAVA.getParserConfig());
				if (uptdocvos != null && uptdocvos.length > 0) {
					for (AuthAssignVO vo : uptdocvos) {
						setDefultValue(vo, pk_corp);
					}
					sendData.put("upddocvos", uptdocvos);
				}
			}

			// The rows the service returns are echoed to the client.
			AuthAssignVO[] addvos = sys_picauthassignervice.updateVOArr(pk_corp, sendData);
			json.setStatus(200);
			json.setRows(addvos);
			json.setSuccess(true);
			json.setMsg("保存成功！");
		} catch (Exception e) {
			printErrorLog(json, log, e, "保存失败");
		}

		this.writeJson(json);
	}

	/**
	 * Fills pk_corp only when it is null, empty or blank, so a company already set on the row is
	 * kept.
	 */
	private void setDefultValue(AuthAssignVO vo, String pk_corp) {
		if (StringUtil.isEmptyWithTrim(vo.getPk_corp())) {
			vo.setPk_corp(pk_corp);
		}
	}

	/**
	 * Deletes each posted row on its own so one failure does not stop the rest; each failure adds
	 * an HTML paragraph with the row's data-company and user codes, and success is reported only
	 * when no failure was recorded.
	 */
	public void onDelete() {
		Json json = new Json();
		StringBuffer strb = new StringBuffer();
		AuthAssignVO[] bodyvos = null;
		try {

			String pk_corp = getLogincorppk();
			// Rows come in the head parameter; if it is missing, replace throws and the outer
			// handler reports the plain failure text.
			String body = getRequest().getParameter("head");
			body = body.replace("}{", "},{");
			body = "[" + body + "]";
			JSONArray array = JSON.parseArray(body);
			if (array == null) {
				throw new BusinessException("数据为空,删除失败!!");
			}
			Map<String, String> bodymapping = FieldMapping.getFieldMapping(new AuthAssignVO());
			bodyvos = DzfTypeUtils.cast(array, bodymapping, AuthAssignVO[].class, JSONConvtoJAVA.getParserConfig());
			if (bodyvos == null || bodyvos.length == 0) {
				throw new BusinessException("数据为空,删除失败!!");
			}
			for (AuthAssignVO vo : bodyvos) {
				try {
					sys_picauthassignervice.delete(vo, pk_corp);
				} catch (Exception e) {
					printErrorLog(json, log, e, "删除失败!");
					// The message printErrorLog left on json is copied into this row's paragraph
					// before the next row can overwrite it.
					strb.append("<p>数据公司编码(").append(vo.getDatacorpcode()).append("),数据员编码(")
							.append(vo.getUsercode()).append("),").append(json.getMsg()).append("</p>");
				}
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "删除失败");
			strb.append("删除失败");
		}
		// The collected text decides the outcome, overriding whatever success flag and message the
		// per-row error handling left on json.
		if (strb.length() == 0) {
			json.setSuccess(true);
			json.setMsg("删除成功");
		} else {
			json.setSuccess(false);
			json.setMsg(strb.toString());
		}
		this.writeJson(json);
	}

	/**
	 * 获取指定的授权级别可以使用的用户
	 */
	public void queryUserByLevel() {
		Grid grid = new Grid();
		try {

			QueryParamVO paramvo = new QueryParamVO();
			paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
			int page = paramvo == null ? 1 : paramvo.getPage();
			int rows = paramvo == null ? 100000 : paramvo.getRows();
			// A company given in the query takes precedence over the login company.
			String pk_corp = StringUtil.isEmpty(paramvo.getPk_corp()) ? getLogincorppk() : paramvo.getPk_corp();

			List<UserVO> userList = sys_picauthassignervice.queryUserByLevel(paramvo, pk_corp);
			int len = (userList == null ? 0 : userList.size());
			if (len > 0) {
				// Casting to UserVO[] works because copyOfRange keeps the UserVO[] runtime type of
				// the array built here.
				UserVO[] uservos = (UserVO[]) getPagedVOs(userList.toArray(new UserVO[len]), page, rows);
				grid.setSuccess(true);
				grid.setMsg("查询用户信息成功");
				grid.setTotal((long) len);
				grid.setRows(Arrays.asList(uservos));
			} else {
				grid.setSuccess(true);
				grid.setTotal(0L);
				grid.setRows(new ArrayList<UserVO>());
				grid.setMsg("查询用户信息为空");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		this.writeJson(grid);
	}

}
