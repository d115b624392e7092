/*
 * Answers area lookup requests. Each handler reads parenter_id (and, for queryArea, an isbs flag)
 * from the request, calls the area service and writes a Json reply. All four handlers share one
 * shape: a non-empty list becomes the rows with success true, and a null or empty result gives
 * success false with "查询失败". Exceptions, including a failed cast of the service result, go to
 * printErrorLog and the reply is still written. The two combo-box handlers reject a parenter_id
 * that StringUtil.isEmpty flags before calling the service. queryWebArea and queryArea pass the
 * parameter through unchanged, so it may be null.
 */
package com.cylaria.action.sys.sys_area;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.ComboBoxVO;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_area.AreaVO;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_set.IAreaSearch;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 地区信息 Action 层
 */
@Action("sys_area")
@Namespace("/sys")
@ParentPackage("basePackage")
public class AreaAction extends BaseAction<AreaVO> {
    @Autowired
    private IAreaSearch areaService;
    private Logger log = Logger.getLogger(this.getClass());

    public void queryWebArea() {
        Json json = new Json();
        String parenter_id = getRequest().getParameter("parenter_id");
        try {
            // The service result is cast to ArrayList. If it returns some other List type, the
            // ClassCastException is caught below and reported as a query failure.
            ArrayList<AreaVO> list = (ArrayList<AreaVO>) areaService.queryWebArea(parenter_id);
            if (list != null && list.size() > 0) {
                json.setMsg("查询成功");
                json.setSuccess(true);
                json.setRows(list);
            } else {
            	json.setSuccess(false);
                json.setMsg("查询失败");
            }
        } catch (Exception e) {
        	printErrorLog(json, log, e, "查询失败");
        }
        writeJson(json);
    }
    
    public void queryArea() {
        Json json = new Json();
        String parenter_id = getRequest().getParameter("parenter_id");
        String bsdq = getRequest().getParameter("isbs");
        ArrayList<AreaVO> list = null;
        try {
            // Only the exact, case-sensitive value "Y" selects queryBsArea, which ignores
            // parenter_id. Any other value, including null or "y", falls through to queryArea with
            // the parent id.
            if(!StringUtil.isEmpty(bsdq) && "Y".equals(bsdq)){
                list = (ArrayList<AreaVO>) areaService.queryBsArea();
            }else{
                list = (ArrayList<AreaVO>) areaService.queryArea(parenter_id);
            }
            if (list != null && list.size() > 0) {
                json.setMsg("查询成功");
                json.setSuccess(true);
                json.setRows(list);
            } else {
            	json.setSuccess(false);
                json.setMsg("查询失败");
            }
        } catch (Exception e) {
        	printErrorLog(json, log, e, "查询失败");
        }
        writeJson(json);
    }

    public void queryComboxArea() {
        Json json = new Json();
        String parenter_id = getRequest().getParameter("parenter_id");
        try {
        	// An empty parent id never reaches the service and is answered as a failed query.
        	if(!StringUtil.isEmpty(parenter_id)){
        		// Unlike the AreaVO handlers above, these rows are ComboBoxVO items.
        		ArrayList<ComboBoxVO> list = areaService.queryComboxArea(parenter_id);
        		if (list != null && list.size() > 0) {
        			json.setMsg("查询成功");
        			json.setSuccess(true);
        			json.setRows(list);
        		} else {
        			json.setSuccess(false);
        			json.setMsg("查询失败");
        		}
        	}else{
        		json.setSuccess(false);
                json.setMsg("查询失败");
        	}
            
        } catch (Exception e) {
        	printErrorLog(json, log, e, "查询失败");
        }
        writeJson(json);
    }
    
    /**
     * Same guard and reply rules as queryComboxArea, but the rows come from the service's
     * queryComArea.
     */
    public void queryComArea() {
        Json json = new Json();
        String parenter_id = getRequest().getParameter("parenter_id");
        try {
        	if(!StringUtil.isEmpty(parenter_id)){
        		ArrayList<ComboBoxVO> list = areaService.queryComArea(parenter_id);
        		if (list != null && list.size() > 0) {
        			json.setMsg("查询成功");
        			json.setSuccess(true);
        			json.setRows(list);
        		} else {
            		json.setSuccess(false);
                    json.setMsg("查询失败");
        		}
        	}else{
        		json.setSuccess(false);
                json.setMsg("查询失败");
        	}
            
        } catch (Exception e) {
        	printErrorLog(json, log, e, "查询失败");
        }
        writeJson(json);
    }
}
