/*
 * Struts action that lists, saves and deletes account schema records through an injected service
 * and writes each outcome to the response as JSON. Save and delete record an operation log only
 * when the login corp is "000001" and the JSON reports success.
 */
package com.cylaria.action.sys.sys_set;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_set.TdAccSchemaVO;
import com.cylaria.pub.Field.FieldValidateUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_set.ITdAccSchemaService;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/***
 * 科目方案设置
 */
@Action("sys_hykmfaact")
@Namespace("/sys")
@ParentPackage("basePackage")
public class TdAccSchemaAction extends BaseAction<TdAccSchemaVO> {

	private ITdAccSchemaService sys_hykmfaserv;
	private Logger log = Logger.getLogger(this.getClass());

	public ITdAccSchemaService getSys_hykmfaserv() {
		return sys_hykmfaserv;
	}

	@Autowired
	public void setSys_hykmfaserv(ITdAccSchemaService sys_hykmfaserv) {
		this.sys_hykmfaserv = sys_hykmfaserv;
	}

	public void query() {
		Grid grid = new Grid();
		try {
			TdAccSchemaVO[] vos = sys_hykmfaserv.query();
			// Arrays.asList throws if the service returns a null array; the catch then reports
			// "查询失败".
			List<TdAccSchemaVO> list = Arrays.asList(vos);
			grid.setRows(list);
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

	public void save() {
		TdAccSchemaVO vo = super.getActionVO(TdAccSchemaVO.class);
		Json json = new Json();
		//是否新增操作
		boolean isadd = false;
		try {
			// The existence check runs before vo is tested for null; a non-null message means the
			// record conflicts and becomes the failure text.
			String msg = sys_hykmfaserv.existCheck(vo);
			if (vo != null && msg == null) {
				// An empty primary key marks a new record, which later selects the "新增" log text
				// instead of "修改".
				if (StringUtil.isEmpty(vo.getPrimaryKey())) {
					isadd = true;
				}
				// Validation runs before any stamping, so a validation exception skips the save
				// and goes to the catch.
				FieldValidateUtils.Validate(vo);
				// Every saved record gets corp "000001", delete flag 0 and the current date,
				// overriding what the request sent.
				vo.setPk_corp("000001");
				vo.setDr(0);
				vo.setDoperatedate(new DZFDate());
				sys_hykmfaserv.save(vo);
				json.setSuccess(true);
				json.setRows(vo);
				json.setMsg("保存成功!");
			} else {
				if (msg != null) {
					json.setMsg(msg);
				} else {
					json.setMsg("保存失败!");
				}
				json.setSuccess(false);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "保存失败");
		}
		
		//仅集团登录时记录操作日志
		if("000001".equals(getLogincorppk()) && json.isSuccess()){
			if(isadd){
				writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(), "新增科目方案:" + data.getAccname(), 0);
			}else{
				writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(), "修改科目方案:" + data.getAccname(), 0);
			}
		}
		
		
		writeJson(json);
	}

	public void delete() {
		TdAccSchemaVO vo = super.getActionVO(TdAccSchemaVO.class);
		Json json = new Json();
		TdAccSchemaVO schemavo = null;
		try {
			if (vo != null) {
				// The record is loaded before deletion so its account name is still available for
				// the log entry written after the delete.
				schemavo = sys_hykmfaserv.querybyid(vo.getPrimaryKey());
				sys_hykmfaserv.delete(vo);
				json.setSuccess(true);
				json.setRows(vo);
				json.setMsg("保存成功!");
			} else {
				json.setSuccess(false);
				json.setMsg("保存失败！");
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "删除失败");
		}
		//仅集团登录时记录操作日志
		if("000001".equals(getLogincorppk()) && json.isSuccess()){
			writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(), "删除科目方案:" + schemavo.getAccname(), 0);
		}
		writeJson(json);
	}

}
