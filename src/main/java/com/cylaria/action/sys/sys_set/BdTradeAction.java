/*
 * Serves industry (trade) records under /sys as sys_hyact: paged query, lookup by key, save,
 * delete, a tree reference query and a combo-box list. Each method delegates to the injected trade
 * service and writes a Grid or Json result. Query parameters are copied from the HTTP request into
 * a VO by DzfTypeUtils.cast before the service call. Save runs the service's existCheck first and
 * proceeds only when it returns null; otherwise that message goes back to the client. Successful
 * save and delete write an operation log entry when the login corp is 000001, and exceptions
 * become an error result through printErrorLog before writeJson.
 */
package com.cylaria.action.sys.sys_set;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.ComboBoxVO;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_set.BDTradeVO;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.Field.FieldValidateUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_set.IBDTradeService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@ParentPackage("basePackage")
@Namespace("/sys")
@Action("sys_hyact")
public class BdTradeAction extends BaseAction<BDTradeVO> {

	public IBDTradeService getSys_hyserv() {
		return sys_hyserv;
	}

	/**
	 * Injected through the autowired setSys_hyserc method below.
	 */
	private IBDTradeService sys_hyserv;
	private Logger log = Logger.getLogger(this.getClass());
	@Autowired
	public void setSys_hyserc(IBDTradeService sys_hyserv) {
		this.sys_hyserv = sys_hyserv;
	}

	public void query() {
		Grid grid = new Grid();
		try {
			BDTradeVO paramvo = new BDTradeVO();
			paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
			// The count is fetched first with the same parameters. When it is zero the list query
			// is skipped, so the client gets total 0 and an empty rows list rather than null.
			int total = sys_hyserv.queryTotalRow(paramvo);
			grid.setTotal((long) total);
			if (total > 0) {
				List<BDTradeVO> list = sys_hyserv.queryTrade(paramvo);
				grid.setRows(list);
			} else {
				grid.setRows(new ArrayList<>());
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

	public void queryByID() {
		Json json = new Json();
		try {
			// The key comes from the request-bound data. Whatever the service returns, including
			// null, is sent with success true.
			BDTradeVO vo = sys_hyserv.queryByID(data.getPk_trade());
			json.setSuccess(true);
			json.setRows(vo);
			json.setMsg("查询成功!");
		} catch (Exception e) {
			printErrorLog(json, log, e, "查询失败");
		}
		writeJson(json);
	}

	public void save() {
		BDTradeVO vo = super.getActionVO(BDTradeVO.class);
		Json json = new Json();
		boolean isadd = false;
		try {
			// A non-null message from existCheck rejects the save and is passed to the client as
			// is. Only a null message together with a non-null vo lets the save proceed.
			String msg = this.sys_hyserv.existCheck(vo);
			if ((vo != null) && (msg == null)) {
				// An empty primary key marks an insert; this only picks the add or edit wording of
				// the log entry.
				if (StringUtil.isEmpty(vo.getPrimaryKey()))
					isadd = true;
				// 统一字段校验类
				FieldValidateUtils.Validate(vo);
				// Every saved trade is stamped with corp 000001, dr 0 and the current date,
				// overwriting what the client sent.
				vo.setPk_corp("000001");
				vo.setDr(0);
				vo.setDoperatedate(new DZFDate());
				sys_hyserv.save(vo);
				json.setSuccess(true);
				json.setRows(vo);
				json.setMsg("保存成功!");
			} else {
				if (msg != null)
					json.setMsg(msg);
				else
					json.setMsg("保存失败!");
				json.setSuccess(false);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "保存失败");
		}
		if("000001".equals(getLogincorppk()) && json.isSuccess()){
			if (isadd){
				writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(),"新增行业:" + data.getTradename(), 0);
			}else{
				writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(),"修改行业:" + data.getTradename(), 0);
			}
		}
		writeJson(json);
	}

	public void delete() {
		BDTradeVO vo = super.getActionVO(BDTradeVO.class);
		Json json = new Json();
		BDTradeVO headvo=null;
		try {
			if (vo != null) {
				// The stored record is read before deleting so the log entry below can still name
				// the trade; the log uses headvo, not the request VO.
				headvo=sys_hyserv.queryByID(vo.getPrimaryKey());
				sys_hyserv.delete(vo);
				json.setSuccess(true);
				json.setRows(vo);
				json.setMsg("删除成功!");
			} else {
				json.setSuccess(false);
				json.setMsg("删除失败!");
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "删除失败");
		}
		// Logged only after a successful delete, and only when the login corp is exactly 000001.
		if ("000001".equals(getLogincorppk()) && json.isSuccess())
			writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(), "删除行业:"
					+ headvo.getTradename(), 0);
		writeJson(json);
	}
	
	public void queryRef(){
		Grid grid=new Grid();
		try{
			BDTradeVO paramvo = new BDTradeVO();
			paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
			// The reference query is scoped to the login corp, and the typed name is copied into
			// tradecode, so both fields carry the same search text to the service.
			paramvo.setPk_corp(getLogincorppk());
			paramvo.setTradecode(paramvo.getTradename());
			List<BDTradeVO> list=sys_hyserv.queryRef(paramvo);
			if(list!=null&&list.size()>0){
				for(BDTradeVO bvo:list){
					// Nodes with at least one child get state closed. Leaves, and nodes with an
					// empty children array, keep their state unchanged.
					if(bvo.getChildren()!=null && ((BDTradeVO[]) bvo.getChildren()).length>0){
						bvo.setState("closed");
					}
				}
				grid.setRows(list);
				grid.setTotal((long) list.size());
			}else{
				// A null or empty result is sent as null rows with total 0, but still with success
				// true.
				grid.setRows(null);
				grid.setTotal(0L);
			}
			grid.setSuccess(true);
			grid.setMsg("查询成功");
		}catch(Exception e){
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
	
	public void queryComboBox(){
		Json json=new Json();
		try{
			ArrayList<ComboBoxVO> list=sys_hyserv.queryComboBox();
			// An empty combo list is reported as a failure, unlike queryRef, which treats no rows
			// as success.
			if(list!=null&&list.size()>0){
				json.setMsg("查询成功");
				json.setSuccess(true);
				json.setRows(list);
			}else{
				json.setSuccess(false);
				json.setMsg("查询失败");
			}
		}catch(Exception e){
			printErrorLog(json, log, e, "查询失败");
		}
		writeJson(json);
	}
}
