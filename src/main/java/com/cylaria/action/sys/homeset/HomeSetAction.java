/*
 * Serves two home-page requests for the logged-in user and writes each result as JSON through
 * BaseAction's writeJson. query asks the home-set service for the version settings of the current
 * company and user under a fixed module key, and returns the resulting map as rows. checkPwdStage
 * loads the user and the password strategy of the user's company. It returns success false with an
 * expiry warning once the reminder window has passed, and otherwise reports success true with the
 * plain "密码策略" message.
 */
package com.cylaria.action.sys.homeset;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.homeset.HomeSetVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.model.sys.sys_set.MsgremindsetVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.service.sys.homeset.IHomeSetService;
import com.cylaria.service.sys.sys_power.IUserService;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 首页设置 ACTION 层
 */
@Action("homeset")
@Namespace("/sys")
@ParentPackage("basePackage")
public class HomeSetAction extends BaseAction<HomeSetVO> {

	private static final long serialVersionUID = 1L;
	@Autowired
	private IHomeSetService homeSetImpl;
	@Autowired
	private IUserService userService = null;

	private Logger log = Logger.getLogger(this.getClass());

	public void query() {
		Json json = new Json();
		 try {
	            // A fixed module key, so this action only ever queries the settings stored under
	            // that key.
	            String module = "admin_kj";
	            Map<String, List<HomeSetVO>> map = homeSetImpl.queryVersionSet(getLoginCorpInfo(), getLoginUserInfo(), module);
	            json.setSuccess(true);
	            json.setRows(map);
	            json.setMsg("查询成功");
		} catch (Exception e) {
            printErrorLog(json, log, e, "查询失败");
        }
        writeJson(json);
	}
	
	public void checkPwdStage() {
		Json json = new Json();
		// This lookup sits before the try block, so an exception here skips printErrorLog and
		// writeJson.
		UserVO uvo = userService.queryById(getLoginUserid());
		try {
			if (uvo != null) {
				MsgremindsetVO mvo = userService.queryPwdStrategy(uvo.getPk_corp());
				if(mvo != null) {
					if(mvo.getPwdstrategy() != null && mvo.getPwdstrategy().booleanValue()) {
						// A manager returns success straight away, without the expiry check, but
						// only when the strategy's manager-reminder flag is also set.
						if(mvo.getIsmngremind() != null && mvo.getIsmngremind().booleanValue()
								&& uvo.getIsmanager() != null && uvo.getIsmanager().booleanValue()) {
							json.setSuccess(true);
				            json.setMsg("密码策略");
						} else {
							// A missing reminder count becomes 0. The warning date then equals the
							// expiry date, so the warning only appears once that date has passed.
							Integer pwdnum = mvo.getRemindnum() == null ? 0 : mvo.getRemindnum().intValue();
							if(pwdnum != null && uvo.getDpwddate() != null) {
								Integer strategynum = mvo.getStrategynum() == null ? 0 : mvo.getStrategynum().intValue();
								// Worked example: strategynum 90, remindnum 7, password set on day
								// D. The reminder date is D+83 and the expiry date is D+90. Only
								// when D+83 is strictly earlier than today does the user get the
								// warning naming D+90. On day D+83 itself, compareTo returns 0 and
								// success stays true.
								DZFDate pwddate = uvo.getDpwddate().getDateAfter(strategynum - pwdnum);
								DZFDate dqdate = uvo.getDpwddate().getDateAfter(strategynum);
								if(pwddate.compareTo(new DZFDate()) < 0){
									StringBuffer eInfo = new StringBuffer();
					                eInfo.append("您的密码将于").append(dqdate)
					                	.append("到期，到期后将不能正常登录，请及时修改。");
					                json.setMsg(eInfo.toString());
					                json.setSuccess(false);
								}else{
									json.setSuccess(true);
						            json.setMsg("密码策略");
								}
							} else {
								json.setSuccess(true);
					            json.setMsg("密码策略");
							}
						}
					} else {
						json.setSuccess(true);
			            json.setMsg("密码策略");
					}
				} else {
					json.setSuccess(true);
		            json.setMsg("密码策略");
				}
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "查询密码策略失败");
		}
		writeJson(json);
	}
}
