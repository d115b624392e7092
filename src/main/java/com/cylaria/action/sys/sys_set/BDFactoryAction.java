/*
 * Struts action that saves, updates and queries accounting-factory CorpVO records under the
 * logged-in corp, answering every request as JSON. Before save and update reach the service, the
 * five listed fields pass through QueryDeCodeUtils.decKeyUtils with mode 0. Records sent back to
 * the client pass through it with mode 1. After a successful save or update, and after every
 * query, doRecord may write an operation log, but only when the login corp pk is "000001".
 */
package com.cylaria.action.sys.sys_set;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.serialnumber.SerialNumber;
import com.cylaria.service.sys.sys_set.IBDFactoryService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 功能说明：基本档案
 */
@Namespace(value = "/sys")
@Action(value = "sys_factory")
@ParentPackage(value = "basePackage")
public class BDFactoryAction extends BaseAction<CorpVO> {

	private static final long serialVersionUID = 259703204540980194L;

	private IBDFactoryService sys_factoryService;

	/**
	 * Operation flags that doRecord compares by value to choose the log text.
	 */
	private static String OPERAT_SAVE = "SAVE"; //保存操作

	private static String OPERAT_EDIT = "EDIT"; //修改操作

	private static String OPERAT_QUERY = "QUERY"; //查询操作

	@Autowired
	public void setSys_factoryService(IBDFactoryService sys_factoryService) {
		this.sys_factoryService = sys_factoryService;
	}

	public IBDFactoryService getSys_factoryService() {
		return sys_factoryService;
	}

	private Logger log = Logger.getLogger(this.getClass());

	public void save() {
		Json json = new Json();
		String unitname = null;

		if (data != null) {
			try {
				unitname = data.getUnitname();
				// Defaults are set before the mode-0 conversion, so the inserted record carries
				// them.
				setDefaultValue(data);
				CorpVO[] corpvoss = { data };
				corpvoss = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode", "phone1",
						"phone2", "unitshortname" }, corpvoss, 0);
				// 给会计工厂生成编号
				if (corpvoss != null && corpvoss.length > 0) {
					for (CorpVO fctVO : corpvoss) {
						// Each VO takes the next number from the "KJGC" serial sequence; here the
						// array holds only the submitted record.
						fctVO.setAccountfactoryid(SerialNumber.getInstance().getNextSerialNumber("KJGC"));
					}
				}

				sys_factoryService.insertCorpVO(corpvoss[0]);
				json.setSuccess(true);
				CorpVO[] corpvoss1 = { data };
				corpvoss1 = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode", "phone1",
						"phone2", "unitshortname" }, corpvoss1, 1);
				json.setRows(corpvoss1[0]);
				json.setMsg("成功");
			} catch (Exception e) {
				printErrorLog(json, log, e, "保存失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("失败");
		}

		// Only a successful save is logged, using unitname as read from the request before
		// conversion.
		if (json.isSuccess())
			doRecord(OPERAT_SAVE, unitname);

		writeJson(json);
	}

	/**
	 * 功能说明：新增企业时设置初始化默认的属性值
	 * 
	 * @param corpvo
	 *            其中存储新增时前台传入的数值，后台需要补充默认的属性值
	 */
	public void setDefaultValue(CorpVO corpvo) {
		corpvo.setIshasaccount(DZFBoolean.TRUE);
		corpvo.setIsdatacorp(DZFBoolean.FALSE);// 设置 不是帐套
		corpvo.setIsaccountcorp(null);
		// The parent corp comes from the session's LOGIN_CORP attribute, not from the submitted
		// data.
		corpvo.setFathercorp((String) getSession().getAttribute(LOGIN_CORP));
	}

	public void update() {
		Json json = new Json();
		String unitname = null;

		if (data != null) {
			try {
				unitname = data.getUnitname();
				CorpVO[] datas = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode",
						"phone1", "phone2", "unitshortname" }, new CorpVO[] { data }, 0);
				sys_factoryService.updateCorpVO(datas[0]);

				CorpVO[] decdatas = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode",
						"phone1", "phone2", "unitshortname" }, new CorpVO[] { datas[0] }, 1);
				json.setSuccess(true);
				json.setRows(decdatas[0]);
				json.setMsg("修改成功！");
			} catch (Exception e) {
				printErrorLog(json, log, e, "更新失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("失败");
		}
		// As in save, a failed update writes no log entry.
		if (json.isSuccess())
			doRecord(OPERAT_EDIT, unitname);
		writeJson(json);

	}

	/**
	 * A corp-name filter is removed from the service parameters and applied afterwards in memory.
	 * It is a substring match on unitname after the mode-1 conversion, so "A" keeps a corp named
	 * "ABC". Without a name filter, every record the service returns is sent back.
	 */
	public void query() {
		Grid grid = new Grid();
		try {
			QueryParamVO paramvo = getQueryParamVO();

			// login_corp是存在session中的
			paramvo.setPk_corp((String) getSession().getAttribute(LOGIN_CORP));// 取得登录公司

			String corpName = null;

			if (!StringUtil.isEmpty(paramvo.getCorpname())) {
				corpName = paramvo.getCorpname();
				paramvo.setCorpname(null);
			}

			CorpVO[] corpvos = sys_factoryService.queryCorp(paramvo);
			corpvos = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode", "phone1",
					"phone2", "unitshortname" }, corpvos, 1);
			List<CorpVO> accountList = new ArrayList<CorpVO>();

			if (!StringUtil.isEmpty(corpName) && corpvos != null && corpvos.length > 0) {
				for (CorpVO corpvo : corpvos) {
					if (corpvo.getUnitname() != null && corpvo.getUnitname().indexOf(corpName) > -1) {
						accountList.add(corpvo);
					}
				}
			} else {
				accountList = Arrays.asList(corpvos);
			}
			grid.setRows(accountList);
			grid.setTotal((long) (accountList == null ? 0 : accountList.size()));
			grid.setMsg("查询成功!");
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}

		// Unlike save and update, the query is logged whether or not it succeeded.
		doRecord(OPERAT_QUERY, null);

		writeJson(grid);
	}

	// 记录工厂的日志
	private void doRecord(String opeflag, String unitname) {
		// Logs only for login corp "000001"; for any other corp this method does nothing. When
		// data is null, the generic text is used whatever the flag is.
		if ("000001".equals(getLogincorppk())) {

			if (StringUtil.isEmptyWithTrim(unitname)) {
				unitname = "";
			}
			StringBuffer sf = new StringBuffer();
			if (data != null) {
				if (OPERAT_SAVE.equals(opeflag)) {
					sf.append("新增").append("会计工厂：").append(data.getUnitcode()).append(",").append(unitname);
				} else if (OPERAT_EDIT.equals(opeflag)) {
					sf.append("修改").append("会计工厂：").append(data.getUnitcode()).append(",")
							.append(unitname);
				} else if (OPERAT_QUERY.equals(opeflag)) {
					sf.append("会计工厂查询");
				}
			} else {
				sf.append("会计工厂操作");
			}

			this.writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(), sf.toString(), 0);
		}
	}

	/**
	 * Loads the single corp the service finds for the request parameters and returns it as a
	 * one-row grid.
	 */
	public void queryPk() throws Exception {
		Grid grid = new Grid();
		try {
			QueryParamVO paramvo = getQueryParamVO();
			// login_corp是存在session中的
			paramvo.setPk_corp((String) getSession().getAttribute(LOGIN_CORP));// 取得登录公司

			CorpVO corpvos = sys_factoryService.queryCorpPk(paramvo);

			CorpVO[] corpvoss = { corpvos };
			corpvoss = QueryDeCodeUtils.decKeyUtils(new String[] { "unitname", "legalbodycode", "phone1",
					"phone2", "unitshortname" }, corpvoss, 1);

			grid.setRows(Arrays.asList(corpvoss[0]));
			grid.setMsg("查询成功!");

		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

	// 获取查询对象
	public QueryParamVO getQueryParamVO() {
		QueryParamVO paramvo = new QueryParamVO();
		paramvo = DzfTypeUtils.cast(getRequest(), paramvo);

		return paramvo;
	}

	public void queryCorpByDZFUser() {
		Grid grid = new Grid();
		try {
			String logincorp = getLoginCorpInfo().getPk_corp();
			List<CorpVO> corpvos = sys_factoryService.queryCorpByDZFUser(logincorp);
			CorpVO[] vos = corpvos.toArray(new CorpVO[corpvos.size()]);
			// Only unitname is converted here. The grid rows are the service's list, not the array
			// handed to decKeyUtils.
			String[] columnkeys = new String[] { "unitname" };
			QueryDeCodeUtils.decKeyUtils(columnkeys, vos, 1);

			grid.setTotal((long) (corpvos == null ? 0 : corpvos.size()));
			grid.setRows(corpvos);

			grid.setMsg("查询成功!");
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

}
