/*
 * Struts2 action at /sys/sys_jtsjmb that queries, saves and deletes JtsjVO template records,
 * writing a Grid or Json reply each time. The project id comes from the login company's corptype,
 * except when the login company pk is "000001", where the "prjid" request parameter is used. Save
 * and delete first reload the stored record by primary key and check which company owns it.
 */
package com.cylaria.action.sys.sys_trade;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.shtj.JtsjVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_trade.IJtsjTemService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@ParentPackage("basePackage")
@Namespace("/sys")
@Action(value = "sys_jtsjmb")
public class BdJtsjTemAction extends BaseAction<JtsjVO> {
	
	private Logger log = Logger.getLogger(this.getClass());
	
	private IJtsjTemService  services = null;
	
	public IJtsjTemService getServices() {
		return services;
	}
	@Autowired
	public void setServices(IJtsjTemService services) {
		this.services = services;
	}

	/**
	 * 查询集团数据模板
	 */
	public void query(){
		Grid grid = new Grid();
		try {
			List<JtsjVO> list = null;
			String prjid = getLoginCorpInfo().getCorptype();
			if("000001".equals(getLogincorppk())){//集团方式登入为集团模板
				prjid = getRequest().getParameter("prjid");
			}
			list = services.queryByKmmethod(prjid, getLoginCorpInfo().getPk_corp(),true);
			// A null result becomes an empty list, so the grid always carries rows.
			grid.setRows(list == null ? new ArrayList<JtsjVO>() : list);
			grid.setSuccess(true);
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询出错!");
		}
		// Runs after the catch, so a reply is written even when the query fails.
		writeJson(grid);
	}
	
	/**
	 * 保存集团数据模板
	 */
	public void save(){
		Json json = new Json();
		try {
			if(data != null){
				String prjid = getLoginCorpInfo().getCorptype();
				if("000001".equals(getLogincorppk())){//集团方式登入为集团模板
					prjid = getRequest().getParameter("prjid");
				}
				// A non-empty key means an update: the stored record must exist and be owned by
				// "000001" or by the login company, else the BusinessException skips the save.
				if (!StringUtil.isEmpty(data.getPrimaryKey())) {
						//保存前业务验证
						JtsjVO vo = services.queryById(data.getPrimaryKey());
						if(vo == null){
							throw new BusinessException("该数据不存在或已删除，请核对!");
						}else{
							if(!("000001".equals(vo.getPk_corp())||
									vo.getPk_corp().equals(getLoginCorpInfo().getPk_corp()))){
								throw new BusinessException("只能操作当前登录公司权限内的数据");
							}
						}
				}else{
					// New records are stamped with the login company and the resolved project id
					// as kmmethod.
					data.setPk_corp(getLoginCorpInfo().getPk_corp());
					data.setKmmethod(prjid);
				}
				
				services.save(data,getLogincorppk(),getLoginUserid());
				json.setSuccess(true);
				json.setMsg("保存成功");
			}else{
				json.setSuccess(false);
				json.setMsg("保存失败");
			}
			
		} catch (Exception e) {
			printErrorLog(json, log, e, "保存失败！");
		}
		writeJson(json);
	}
	
	/**
	 * 删除集团数据模板
	 */
	public void delete(){
		Json json = new Json();
		if(data != null){
			try {
				if (!StringUtil.isEmpty(data.getPrimaryKey())) {
					//删除前业务验证
					JtsjVO vo = services.queryById(data.getPrimaryKey());
					if(vo == null){
						throw new BusinessException("该数据不存在或已删除，请核对!");
					}else{
						//如果是集团数据，不能删除
						if(!vo.getPk_corp().equals(getLoginCorpInfo().getPk_corp())){
							if("000001".equals(vo.getPk_corp())){
								throw new BusinessException("集团数据禁止删除!");
							}else{
								throw new BusinessException("只能操作当前登录公司权限内的数据");
							}
							
						}
					}
				}
				
				services.delete(data);
				json.setSuccess(true);
				json.setMsg("删除成功");
			} catch (Exception e) {
				printErrorLog(json, log, e, "删除失败！");
			}
		}else{
			json.setSuccess(false);
			json.setMsg("删除失败");
		}
		writeJson(json);
	}
    
}
