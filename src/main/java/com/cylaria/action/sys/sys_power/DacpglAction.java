/*
 * Struts action under namespace /sys that links a data-center corp to a set of accounting corps
 * and serves the two lookups behind that screen. save turns the posted key array into one relation
 * row per selected accounting corp and hands the whole list to the injected IDataCorpMute service.
 * queryAccCorp and queryDataCorp fetch rows from the same service, decode their name columns in
 * place through QueryDeCodeUtils and write them out. Each of the three request methods ends with a
 * single writeJson call.
 */
package com.cylaria.action.sys.sys_power;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.DataAccRelationVO;
import com.cylaria.model.sys.sys_power.DataCorpVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_power.IDataCorpMute;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@Action(value = "/sys_dacpgl")
@Namespace("/sys")
@ParentPackage(value = "basePackage")
@SuppressWarnings("all")
public class DacpglAction extends BaseAction<DataAccRelationVO> {

	private static final long serialVersionUID = 1L;
	private Logger log = Logger.getLogger(this.getClass());

	private IDataCorpMute sys_dataCorpMuteserv = null;
	/**
	 * Condition object set through setQct and passed unchanged to queryAccountCorp.
	 */
	private SysPowerConditVO qct;

	public SysPowerConditVO getQct() {
		return qct;
	}

	public void setQct(SysPowerConditVO qct) {
		this.qct = qct;
	}

	public IDataCorpMute getSys_dataCorpMuteserv() {
		return sys_dataCorpMuteserv;
	}

	@Autowired
	public void setSys_dataCorpMuteserv(IDataCorpMute sys_dataCorpMuteserv) {
		this.sys_dataCorpMuteserv = sys_dataCorpMuteserv;
	}

	public void save(){
		Json json = new Json();
		if(data != null){
			try {
				DataAccRelationVO accVOs = data;
				String pk_data = accVOs.getPk_datacorp();
				List<DataAccRelationVO> accVOLs = new ArrayList<DataAccRelationVO>();
				// Each entry of ckaccarr becomes its own relation row carrying that accounting
				// corp key and the shared data-corp key; e.g. ckaccarr ["a","b"] with pk_datacorp
				// "d" yields rows (a,d) and (b,d). Repeated entries give repeated rows.
				if(accVOs.getCkaccarr() != null && accVOs.getCkaccarr().length > 0){
					for(int i = 0; i < accVOs.getCkaccarr().length; i ++){
						DataAccRelationVO dacVO = new DataAccRelationVO();
						dacVO.setPk_acccorp(accVOs.getCkaccarr()[i]);
						dacVO.setPk_datacorp(accVOs.getPk_datacorp());
						accVOLs.add(dacVO);
					}
				}
				// The service is called only when the data-corp key is non-empty and at least one
				// row was built; an empty selection is reported as a failure instead of being
				// saved.
				if(pk_data != null && pk_data.length() > 0 && accVOLs != null && accVOLs.size() > 0){
					sys_dataCorpMuteserv.saveAccountCorp(pk_data, accVOLs);
					json.setSuccess(true);
					json.setMsg("保存成功！");
				}else{
					json.setSuccess(false);
					json.setMsg("数据为空！");
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "保存失败");
			}
		}else{
			json.setSuccess(false);
			json.setMsg("数据为空！");
		}
		// The audit record is written only when the login corp key is "000001" and the save
		// succeeded; the data corp is looked up in CorpCache to put its code and name in the
		// message.
		if("000001".equals(getLogincorppk())){
			if(json.isSuccess()){
				String pk_data=data.getPk_datacorp();
				CorpVO datacs = CorpCache.getInstance().get(getLogincorppk(), pk_data);
				StringBuffer smtext = new StringBuffer();
				smtext.append("数据中心关联会计公司:").append(datacs.getUnitcode()).append(",").append(datacs.getUnitname());

				writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(), smtext.toString(),0);
			}
		}
		writeJson(json);
	}

	public  void  queryAccCorp() {
		List<DataAccRelationVO> list=null;
		try {
			// If the service call or decoding throws, the error is only logged and the list
			// obtained so far, or an empty one, is still returned.
			list = sys_dataCorpMuteserv.queryAccountCorp(qct);
			DataAccRelationVO[] vos=list.toArray(new DataAccRelationVO[list.size()]);
			String[] columnkeys = {"accname"};
			QueryDeCodeUtils.decKeyConSubVoUtils(columnkeys,vos,1);
		} catch (Exception e) {
			log.error("查询失败", e);
		}
		// Makes sure the client always receives a JSON array, even when the query failed before
		// list was assigned.
		if(list == null){
			list = new ArrayList<DataAccRelationVO>();
		}
		writeJson(list);
	}

	public  void queryDataCorp() {	
		com.cylaria.model.pub.Grid grid=new com.cylaria.model.pub.Grid();
		try {
			List<DataCorpVO> list=sys_dataCorpMuteserv.queryDataCorp();
			DataCorpVO[] vos=list.toArray(new DataCorpVO[list.size()]);
			String[] columnkeys = {"unitname"};
			QueryDeCodeUtils.decKeyUtils(columnkeys,vos,1);
			// An empty result leaves success, total and rows as the new Grid had them.
			if (list != null && list.size() > 0) {
				grid.setSuccess(true);
				grid.setTotal((long) list.size());
				grid.setRows(list);
			}
		} catch (Exception e) {
			printErrorLog(grid,log, e, "查询失败");
		}
		writeJson(grid);
	}

}
