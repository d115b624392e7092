/*
 * Handles notes attached to a corp under /sys as corpSubAct: save, list by corp and delete. Each
 * method passes through to the injected corp-sub service and writes a Json result. Save stamps the
 * note with the login user and the current date and time before storing it. saveCorpNote has no
 * try/catch, so a service exception leaves that action without writing an error result.
 */
package com.cylaria.action.sys.sys_set;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.CorpNoteVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.service.sys.sys_set.ICorpSubService;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@ParentPackage("basePackage")
@Namespace("/sys")
@Action("corpSubAct")
public class CorpSubAction extends BaseAction<CorpNoteVO> {
	private Logger log = Logger.getLogger(this.getClass());
	@Autowired
	private ICorpSubService corpSubService = null;

	public void saveCorpNote() {
		Json json = new Json();
		// data is the request-bound note; dr is set to 0 on every save, and the stored note is
		// echoed back in rows.
		if (data != null) {
			data.setCoperatorid(this.getLoginUserid());
			data.setDrecorddate(new DZFDate());
			data.setDrecordtime(new DZFDateTime());
			data.setDr(0);
			corpSubService.saveCorpNote(data);
			json.setRows(data);
			json.setSuccess(true);
			json.setMsg("保存成功");
		} else {
			json.setSuccess(false);
			json.setMsg("保存失败");
		}
		writeJson(json);
	}

	public void queryCorpNote() {
		Json grid = new Json();
		try {
			// The corp key is read from the corpkid request parameter, not from data.
			String pk_corp = this.getRequest().getParameter("corpkid");
			CorpNoteVO[] res = this.corpSubService.queryCorpNote(pk_corp);
			grid.setRows(res);
			grid.setSuccess(true);
			grid.setMsg("查询成功！");
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

	public void deleteCorpNote() {
		Json grid = new Json();
		try {
			// Deletion is by the noteid request parameter alone, and rows is set to 0 because
			// nothing is returned.
			String noteid = this.getRequest().getParameter("noteid");
			this.corpSubService.deleteCorpNote(noteid);
			grid.setRows(0);
			grid.setSuccess(true);
			grid.setMsg("查询成功！");
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
}
