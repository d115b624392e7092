/*
 * Serves the /sys/sys_eapzmbact Struts action for a template made of one EAModelHVO head and its
 * EAModelBVO rows, all scoped to the corp stored in the session. save parses the head and body
 * request parameters into value objects, fills in corp defaults, lets IEaPzService check them,
 * then saves and returns the saved head with its rows as a grid. query, queryChildByID and delete
 * read or remove records through the same service. Every response goes through writeJson1, and
 * save and delete write an operation log only when the login corp key is "000001" and the result
 * succeeded.
 */
package com.cylaria.action.sys.sys_trade;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_trade.EAModelBVO;
import com.cylaria.model.sys.sys_trade.EAModelHVO;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.Field.FieldMapping;
import com.cylaria.pub.Field.FieldMappingCache;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.util.JSONConvtoJAVA;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_trade.IEaPzService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@Namespace("/sys")
@Action(value = "sys_eapzmbact")
@ParentPackage("basePackage")
public class EaPzmbAction extends BaseAction<EAModelHVO> {
	private Logger log = Logger.getLogger(this.getClass());

	/**
	 * Set by Spring through the annotated setter below; every action uses it for checking, saving,
	 * lookup and deletion.
	 */
	private IEaPzService eapzmbserv = null;

	public IEaPzService getEapzmbserv() {
		return eapzmbserv;
	}

	@Autowired
	public void setEapzmbserv(IEaPzService eapzmbserv) {
		this.eapzmbserv = eapzmbserv;
	}

	/**
	 * Any exception, including a missing body parameter making body.replace throw, is turned into
	 * a failure message by printErrorLog.
	 */
	public void save(){
		Json json = new Json();
		boolean isadd = false;
		try {
			String corpid = (String) getSession().getAttribute(
					LOGIN_CORP);
			// 得到主表json
			String head = getRequest().getParameter("head");
			String body = getRequest().getParameter("body");
			// Rows arrive as JSON objects written back to back, so "}{" becomes "},{" and the text
			// is bracketed: {"a":1}{"a":2} becomes [{"a":1},{"a":2}], which parseArray can read.
			body = body.replace("}{", "},{");
			body = "[" + body + "]";
			JSON headjs = (JSON) JSON.parse(head);
			JSONArray array = JSON.parseArray(body);
			// 主表映射
			Map<String, String> headmaping = FieldMapping
					.getFieldMapping(new EAModelHVO());
			// 子表映射
			Map<String, String> bodymapping = FieldMapping
					.getFieldMapping(new EAModelBVO());
			EAModelHVO headvo = DzfTypeUtils.cast(headjs, headmaping,
					EAModelHVO.class, JSONConvtoJAVA.getParserConfig());
			EAModelBVO[] bodyvos = DzfTypeUtils.cast(array,
					bodymapping, EAModelBVO[].class,
					JSONConvtoJAVA.getParserConfig());
			// Defaults are set before check so the service validates the record with corp and dr
			// already filled in.
			this.setDefaultInfo(headvo, bodyvos);
			headvo.setChildren(bodyvos);
			// 业务校验
			String errorinfo = eapzmbserv.check(corpid, headvo);
			if (errorinfo != null && errorinfo.length() != 0) {
				json.setSuccess(false);
				json.setMsg(errorinfo);
			} else {
				// An empty key on the incoming head marks an insert; it is read before save so the
				// log below can tell adding from editing.
				if(StringUtil.isEmpty(headvo.getPrimaryKey())){
					isadd = true;
				}
				EAModelHVO savevo = eapzmbserv.save(headvo);
				EAModelBVO[] savebody = (EAModelBVO[]) savevo.getChildren();
				// Children are cleared from the head so they are sent once, as the separate grid
				// built by setGrid.
				savevo.setChildren(null);
				json.setSuccess(true);
				json.setMsg("保存成功!");
				json.setHead(savevo);
				json.setChilds(setGrid(savebody));
			}

		}catch (Exception e){
			this.printErrorLog(json,log,e,"保存失败");
		}

		// Placed after the try block so it sees the final success flag, including failures caught
		// above.
		if("000001".equals(this.getLogincorppk()) && json.isSuccess()){
			if(isadd){
				this.writeLogRecord(LogRecordEnum.OPE_JITUAN_PZMB.getValue(), "新增报销单凭证模板", 0);
			}else{
				this.writeLogRecord(LogRecordEnum.OPE_JITUAN_PZMB.getValue(), "修改报销单凭证模板", 0);
			}

		}
		this.writeJson1(json);
	}

	/**
	 * Total equals the array length, e.g. three saved rows give total 3.
	 */
	public Grid setGrid(EAModelBVO[] savebody) {
		Grid gr = new Grid();
		gr.setTotal(Long.parseLong(savebody.length + ""));
		gr.setSuccess(true);
		gr.setRows(new ArrayList<EAModelBVO>(Arrays.asList(savebody)));
		return gr;
	}

	/**
	 * 设置默认信息
	 */
	public void setDefaultInfo(EAModelHVO headvo, EAModelBVO[] bodyvos) { 
		// With no body rows nothing is stamped, not even the head.
		if (headvo == null || bodyvos == null || bodyvos.length == 0)
			return;
		String corpid = (String) getSession().getAttribute(
				LOGIN_CORP);
		headvo.setPk_corp(corpid);
		headvo.setDr(0);
		// For any other corp, the head's pk_trade_accountschema is taken from the login corp's
		// corptype.
		if(!"000001".equals(corpid)){
			headvo.setPk_trade_accountschema(this.getLoginCorpInfo().getCorptype());
		}
		for (int i = 0; i < bodyvos.length; i++) {
			bodyvos[i].setPk_corp(corpid);
			bodyvos[i].setDr(0);
		}
	}
	
	public void query(){
		Grid grid = new Grid();

		String corpid = (String) getSession().getAttribute(
				LOGIN_CORP);
		try {
			if (corpid == null || "".equals(corpid)) {
				grid.setTotal(0L);
				grid.setSuccess(false);
			} else {
				List<EAModelHVO> list = eapzmbserv.query(corpid);
				if (list == null || list.size() == 0) {
					// A null or empty result becomes an empty list so rows serialize as an empty
					// array.
					list = new ArrayList<EAModelHVO>();
					grid.setTotal(0L);
				} else {
					grid.setTotal(Long.parseLong(list.size() + ""));
				}
				grid.setRows(list);
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson1(grid);
	}
	
	/**
	 * Starts as a failed, empty grid and becomes successful only when at least one row comes back,
	 * so a head without rows also reports failure.
	 */
	public void queryChildByID(){
		Grid grid = new Grid();
		grid.setTotal(0L);
		grid.setSuccess(false);
		try {
			List<EAModelBVO> list = eapzmbserv.queryByPId(data.getPrimaryKey());
			if (list != null && list.size() > 0) {
				grid.setTotal(Long.parseLong(list.size() + ""));
				grid.setSuccess(true);
				grid.setRows(list);
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询子表失败");
		}
		writeJson1(grid);
	}
	
	public void delete(){
		Json json = new Json();
		try {
			eapzmbserv.delete(data.getPrimaryKey());
			json.setSuccess(true);
			json.setMsg("删除成功!");
		} catch (Exception e) {
			printErrorLog(json, log, e, "删除失败");
		}
		

		if("000001".equals(this.getLogincorppk()) && json.isSuccess()){
			this.writeLogRecord(LogRecordEnum.OPE_JITUAN_PZMB.getValue(), "删除报销单凭证模板", 0);
		}
		this.writeJson1(json);
	}
	
	/**
	 * The filter mapping covers both classes and is cached under their names joined by a comma; on
	 * a miss it is rebuilt from blank instances.
	 */
	public void writeJson1(Object o) {
	    //设置需要序列化的字段的映射关系
		String headvoname = EAModelHVO.class.getName();
		String bodyname = EAModelBVO.class.getName();
		String key = headvoname + "," + bodyname;
		Map<String,String> m = FieldMappingCache.getInstance().get(key);
		if(m == null || m.size() == 0){
			EAModelHVO hevo = new EAModelHVO(); 
			EAModelBVO bvo = new EAModelBVO(); 
			m = FieldMapping.getFieldMapping(key, new SuperVO[]{hevo,bvo});
		}
		writeJsonByFilter(o,m);
	}

}
