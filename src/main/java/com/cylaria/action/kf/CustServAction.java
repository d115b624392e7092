/*
 * Struts action under /sys that returns the customer-service record for the company named in the
 * corpid request parameter. query fetches that record from ICustServService, sets its cuserid to
 * the login user's id, and writes it as the data of a Json result; exceptions are reported through
 * printErrorLog.
 */
package com.cylaria.action.kf;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.chat.CustServVO;
import com.cylaria.model.pub.Json;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.kf.ICustServService;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@ParentPackage("basePackage")
@Namespace("/sys")
@Action(value = "custServAct")
public class CustServAction extends BaseAction<CustServVO> {

	private static final long serialVersionUID = 1L;

	private Logger log = Logger.getLogger(this.getClass());
	
	@Autowired
	private ICustServService custServServiceImpl;

	
	public void query() {
		Json grid = new Json();
		try {
			String pk_corp = getRequest().getParameter("corpid");
			// An empty corpid skips the service entirely and returns an unsuccessful result with
			// no data.
			if (StringUtil.isEmpty(pk_corp)) {
				grid.setData(null);
				grid.setSuccess(false);
				grid.setMsg("查询成功!");
			} else{
				// If this returns null, the next line throws, and the catch block reports it as
				// 查询失败.
				CustServVO csvo = custServServiceImpl.query(pk_corp);
				csvo.setCuserid(getLoginUserid());
				grid.setData(csvo);
				grid.setSuccess(true);
				grid.setMsg("查询成功!");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

	
}
