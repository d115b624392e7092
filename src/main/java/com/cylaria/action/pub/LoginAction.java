/*
 * Handles the sys_login requests. login looks up an active user by code, compares the MD5 of the
 * submitted password with the stored value and rejects locked users. It then replaces the session
 * and fills the LOGIN_* attributes that other actions read. logout drops the session. Both methods
 * answer with a Json object through writeJson rather than a result name, and login reports every
 * failure into that same Json through printErrorLog.
 */
package com.cylaria.action.pub;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.MD516;
import com.cylaria.pub.lang.DZFDate;

/**
 * 登录：校验用户编码与密码（库中存MD5），写入各Action读取的session属性
 */
@ParentPackage("basePackage")
@Namespace("/sys")
@Action("sys_login")
public class LoginAction extends BaseAction<UserVO> {

	private static final long serialVersionUID = 1L;

	private Logger log = Logger.getLogger(this.getClass());

	@Autowired
	private SingleObjectBO singleObjectBO;

	public void login() {
		Json json = new Json();
		try {
			SQLParameter sp = new SQLParameter();
			sp.addParam(getRequest().getParameter("usercode"));
			// Rows with dr null or 0 count; if several rows match, only the first is used below.
			UserVO[] vos = (UserVO[]) singleObjectBO.queryByCondition(UserVO.class, " nvl(dr,0) = 0 and user_code = ? ", sp);
			String password = getRequest().getParameter("password");
			// Unknown code, missing password and wrong hash all raise the same message, so the
			// reply does not say which check failed.
			if (vos.length == 0 || password == null || !MD516.Md5(password).equals(vos[0].getUser_password())) {
				throw new BusinessException("用户编码或密码错误");
			}
			UserVO user = vos[0];
			// A null lock flag counts as unlocked.
			if (user.getLocked_tag() != null && user.getLocked_tag().booleanValue()) {
				throw new BusinessException("该用户已锁定，不能登录");
			}
			// 登录换新会话，旧会话作废
			getSession().invalidate();
			// getSession(true) creates the fresh session after the invalidate above, since the
			// servlet API refuses attributes on an invalidated session.
			HttpSession session = getRequest().getSession(true);
			session.setAttribute(LOGIN_USERID, user.getCuserid());
			session.setAttribute(LOGIN_CORP, user.getPk_corp());
			// Users of corp 000001 get the syscode sys_dzf and all others get admin_kj, the same
			// two module values RoleMngServiceImpl uses.
			session.setAttribute(LOGIN_SYSCODE, "000001".equals(user.getPk_corp()) ? "sys_dzf" : "admin_kj");
			session.setAttribute(LOGIN_DATE, new DZFDate().toString());
			json.setSuccess(true);
			json.setMsg("登录成功");
		} catch (Exception e) {
			printErrorLog(json, log, e, "登录失败");
		}
		// writeJson runs after the catch, so a reply is written on success and on failure alike.
		writeJson(json);
	}

	public void logout() {
		getSession().invalidate();
		Json json = new Json();
		json.setSuccess(true);
		json.setMsg("已退出");
		writeJson(json);
	}
}
