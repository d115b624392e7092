/*
 * Struts2 action mapped to /sys/sys_dacenteract that creates, edits and lists data-center account
 * records (AccountVO) through IDataCenterService. save and update first check checkLogin, which
 * admits login company "000001" or a company flagged as a data center. They then force fixed flags
 * and the parent company with setDefaultValue. The named text fields go through
 * QueryDeCodeUtils.decKeyUtils in mode 0 before the service call and in mode 1 before being
 * returned; query applies mode 1 to its results. save, update and query all end with doRecord,
 * which writes an operation log only when the login company is "000001".
 */
package com.cylaria.action.sys.sys_set;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_set.IDataCenterService;

import java.util.Arrays;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("serial")
@Action(value = "sys_dacenteract")
@Namespace(value = "/sys")
@ParentPackage(value = "basePackage")
public class DataCenterAction extends BaseAction<AccountVO> {

	private IDataCenterService sys_dacenterserv;

	/**
	 * Operation flags passed to doRecord to choose the log text.
	 */
	private static String OPERAT_SAVE = "SAVE";
	private static String OPERAT_EDIT = "EDIT";
	private static String OPERAT_QUERY = "QUERY";
	
	private Logger log = Logger.getLogger(this.getClass());

	public IDataCenterService getSys_dacenterserv() {
		return sys_dacenterserv;
	}

	@Autowired
	public void setSys_dacenterserv(IDataCenterService sys_dacenterserv) {
		this.sys_dacenterserv = sys_dacenterserv;
	}

	public void save() {
		Json json = new Json();
		// Read from data before the field conversion and kept for doRecord. It stays null when the
		// permission check fails or data is missing.
		String unitname = null;//日志使用单位名称
		if(!checkLogin()){
			json.setSuccess(false);
			json.setMsg("只有超级管理员或数据中心人员才能进行操作。");
		}else if (data != null) {
			try {
				unitname = data.getUnitname();//日志使用单位名称
				// Overwrites any flags and parent company sent by the client.
				setDefaultValue(data);
				AccountVO[] corpvoss = new AccountVO[] { data };
				// The same five field names go through mode 0 before the insert and mode 1
				// afterwards, and the result of mode 1 is what the response carries.
				corpvoss = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode","phone1","phone2","unitshortname"}, corpvoss, 0);
				sys_dacenterserv.insertCorpVO(corpvoss[0]);
				corpvoss = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode","phone1","phone2","unitshortname"}, corpvoss, 1);
				json.setSuccess(true);
				json.setRows(corpvoss[0]);
				json.setMsg("保存成功");
			} catch (Exception e) {
				printErrorLog(json, log, e, "保存失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("保存失败");
		}
		// Logging runs whether the save succeeded, failed or was refused.
		doRecord(OPERAT_SAVE,unitname);
		writeJson(json);
	}
	
	// 设置默认值
	public void setDefaultValue(AccountVO accountvo) {
		accountvo.setIshasaccount(DZFBoolean.TRUE);	
		accountvo.setIsdatacorp(DZFBoolean.TRUE);
		accountvo.setIsaccountcorp(DZFBoolean.FALSE);//数据中心设置不是代账公司
		CorpVO corpvo = getLoginCorpInfo();//pk_corp -- fathercorp
		// The new or edited record is tied to the company of the current login as its parent.
		accountvo.setFathercorp(corpvo.getPk_corp());
	}
	
	public void update() {
		Json json = new Json();
		String unitname = null;//日志使用单位名称
		if(!checkLogin()){
			json.setSuccess(false);
			json.setMsg("只有超级管理员或数据中心人员才能进行操作。");
		}else if (data != null) {
			try {
				unitname = data.getUnitname();//日志使用单位名称
				setDefaultValue(data);
				AccountVO[] corpvoss = new AccountVO[] { data };
				corpvoss = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode","phone1","phone2","unitshortname"}, corpvoss, 0);
				sys_dacenterserv.updateCorpVO(corpvoss[0]);
				corpvoss = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode","phone1","phone2","unitshortname"}, corpvoss, 1);
				json.setSuccess(true);
				json.setRows(corpvoss[0]);
				json.setMsg("修改成功");
			} catch (Exception e) {
				printErrorLog(json, log, e, "更新失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("修改失败");
		}
		doRecord(OPERAT_EDIT,unitname);
		writeJson(json);
	}
	
	//数据中心管理业务日志
	private void doRecord(String opeflag, String unitname){
		// Only logins of company "000001" produce a log entry. For a save with unit code D01 and
		// name X, the text is 新增数据中心：D01,X.
		if ("000001".equals(getLogincorppk())) {
			if(StringUtil.isEmptyWithTrim(unitname)){
				// A blank name is appended as nothing rather than as a null value.
				unitname = "";
			}
			StringBuffer sf = new StringBuffer();
			// When data is present, only the SAVE and EDIT flags add text. The query and generic
			// texts apply only when data is null.
			if (data != null) {
				if (OPERAT_SAVE.equals(opeflag)) {
					sf.append("新增").append("数据中心：").append(data.getUnitcode()).append(",").append(unitname);
				} else if (OPERAT_EDIT.equals(opeflag)) {
					sf.append("修改").append("数据中心：").append(data.getUnitcode()).append(",").append(unitname);
				}
			} else if (OPERAT_QUERY.equals(opeflag)) {
				sf.append("数据中心查询");
			} else {
				sf.append("数据中心操作");
			}
			// 日志记录
			writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(), sf.toString(), 0);
		}
	}
	
	public void query() {
		Grid grid = new Grid();
		try {
			QueryParamVO paramvo = getQueryParamVO();
			AccountVO[] corpvos = sys_dacenterserv.queryCorp(paramvo);
			corpvos = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode","phone1","phone2","unitshortname"}, corpvos, 1);
			// The total is the array length, or 0 when the service returns null.
			grid.setTotal((long) (corpvos == null ? 0 : corpvos.length));
			grid.setRows(Arrays.asList(corpvos));
			grid.setMsg("查询成功!");
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		doRecord(OPERAT_QUERY, null);
		writeJson(grid);
	}

	// 组装查询语句
	public QueryParamVO getQueryParamVO() {
		QueryParamVO paramvo = new QueryParamVO();
		paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
		return paramvo;
	}
	/*
	 * 检查当前登录公司，是否可以维护、查询 超级管理员或数据中心设置人员能维护其他人员
	 */
	public boolean checkLogin(){
		CorpVO corpvo = getLoginCorpInfo();
		// Company "000001" is the super administrator and may always maintain data centers.
		if (corpvo.getPk_corp().equals("000001")) {// 管理员可以维护数据中心
			return true;
		} else {// 当前用户是否数据中心人员
			// A missing data-center flag on the login company is treated as false.
			if (corpvo.getIsdatacorp() != null && corpvo.getIsdatacorp().booleanValue()) {
				return true;
			} else {
				return false;
			}
		}
	}
}
