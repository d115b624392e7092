/*
 * Assigns roles to users of the logged-in company. testPage builds a grid of fixed user columns
 * followed by one column per role, and toJson renders each non-user cell as an HTML checkbox named
 * role key, "_" and row index. save reads the submitted "ids" list and, for each position i,
 * collects every submitted "<key>_i" parameter as a role code before handing the users to the
 * service. The shared map field holds the keys that save scans. The company key falls back to
 * "000001" when no login company is available.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.AssendVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.DataGrid;
import com.cylaria.model.sys.sys_power.DatagridColumn;
import com.cylaria.model.sys.sys_power.ExCorpVO;
import com.cylaria.model.sys.sys_power.ExRoleVO;
import com.cylaria.model.sys.sys_power.ExUserRoleVOs;
import com.cylaria.model.sys.sys_power.ExUserVO;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.util.FastjsonFilter;
import com.cylaria.pub.util.JSONProcessor;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_power.IPowerDataManipulate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 数据人员权限分配
 * 
 */
@Namespace("/sys")
@Action(value = "sys_sjryqxfpact")
@ParentPackage("basePackage")
public class SjryqxfpAction extends BaseAction<ExCorpVO>{

	private IPowerDataManipulate sys_sjryqxfpserv;
	
	private Logger log = Logger.getLogger(this.getClass());

	public IPowerDataManipulate getSys_sjryqxfpserv() {
		return sys_sjryqxfpserv;
	}

	@Autowired
	public void setSys_sjryqxfpserv(IPowerDataManipulate sys_sjryqxfpserv) {
		this.sys_sjryqxfpserv = sys_sjryqxfpserv;
	}
	
	/**
	 * 保存
	 */
	public void save(){
		Json json = new Json();
		String ids = getRequest().getParameter("ids");
		// The position of each id in "ids" is the row index i used in the checkbox names, so for
		// ids "u1,u2" a parameter such as "r01_1" belongs to u2.
		String [] idsArray = ids.split(",");
		List<ExUserVO> lvo = new ArrayList<ExUserVO>();
		CorpVO corpvo = getLoginCorpInfo();
		String pk_corp = "000001";
		if(corpvo!=null){
			pk_corp = corpvo.getPk_corp();
		}
		AssendVO corpvos  = sys_sjryqxfpserv.queryAssendVOs(pk_corp);
		// Indexing the queried users by cuserid lets each submitted user keep their own pk_corp;
		// an id not found there takes the login company key instead.
		Map<String, ExUserVO> maps = mapByCuserid(corpvos.getUservos());//用户
		// The keys scanned below come from the first company row's hash, which is also where
		// toJson took the checkbox names from.
		map = corpvos.getCorpvos()[0].hash;
		for(int i=0;i<idsArray.length;i++){
			ExUserVO v = new ExUserVO();
			v.setCuserid(idsArray[i]);
			ExUserVO ss =maps.get(idsArray[i]);
			v.setPk_corp(ss != null ? ss.getPk_corp() : pk_corp);
			List<ExUserRoleVOs> rolevos = new ArrayList<ExUserRoleVOs>();
			
			for(String key:map.keySet()){
				String temp = getRequest().getParameter(key+"_"+i);
				// A browser submits only checked boxes, so a null parameter means that role is
				// unchecked, and keys such as user_code with no "_i" parameter are skipped the
				// same way.
				if(temp!=null){
					ExUserRoleVOs rolevo = new ExUserRoleVOs();
					// The checkbox value written by toJson is the key itself, so the key becomes
					// the role code.
					rolevo.setRole_code(temp);
					rolevos.add(rolevo);
				}
			}
			v.setRolevos(rolevos);
			lvo.add(v);
		}
		
		
		if(lvo!=null&&lvo.size()>0){
			try {
				ExUserVO[] uservo = lvo.toArray(new ExUserVO[0]);
				sys_sjryqxfpserv.savePowerVOs(uservo);
				json.setSuccess(true);
				json.setMsg("保存成功");
			} catch (Exception e) {
				printErrorLog(json, log, e, "保存失败");
			}
		}else {
			json.setSuccess(false);
			json.setMsg("保存失败");
		}
		// An operation log entry is written only when the group company "000001" is logged in and
		// the save succeeded.
		if("000001".equals(getLogincorppk()) && json.isSuccess()) {
			writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(), "分配数据人员权限",0);
		}
		writeJson(json);
	}
	
	
	/**
	 * A null or empty array gives an empty map; if two users share a cuserid, the later one wins.
	 */
	public Map<String, ExUserVO>  mapByCuserid(ExUserVO[] vos){
		Map<String, ExUserVO> map = new HashMap<String, ExUserVO>();
		if(vos==null|| vos.length==0){
			return map;
		}
		for (ExUserVO s : vos) {
			map.put(s.getCuserid(), s);
		}
		return map;
	}

	/**
	 * 查询
	 */
	@SuppressWarnings("unchecked")
	public void query(){
		Grid grid = new Grid();
		try {
			AssendVO corpvos  = sys_sjryqxfpserv.queryAssendVOs(getLoginCorpInfo().getPk_corp());	
			// The whole query result is sent as a single grid row.
			grid.setRows(Arrays.asList(corpvos));
			grid.setSuccess(true);
			grid.setMsg("查询成功!");
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

	/**
	 * Overwritten by testPage for each row it renders and by save before it reads parameters, so
	 * its value depends on the last call.
	 */
	private HashMap<String, Object> map = null;
	
	@SuppressWarnings("unchecked")
	public DataGrid testPage(){
		CorpVO corpvo = getLoginCorpInfo();
		String pk_corp = "000001";
		if(corpvo!=null){
			pk_corp = corpvo.getPk_corp();
		}
		DataGrid dg = new DataGrid();
		try {
			AssendVO corpvos  = sys_sjryqxfpserv.queryAssendVOs(pk_corp);
			if(corpvos!=null){
				ExRoleVO[] rolevos = corpvos.getRolevos();
				List<DatagridColumn> columnList = new ArrayList<DatagridColumn>();
				
				String [] field = {"user_code","user_name","cuserid"};
				String [] names = {"用户编码","用户名称","用户主键"};
				
				for (int j = 0; j < field.length; j++) {
					DatagridColumn dc = new DatagridColumn();
						dc.setField(field[j]);
						dc.setTitle(names[j]);
						dc.setWidth(100);
						// The cuserid column is sent with the grid but hidden.
						if(field[j].equals("cuserid")){
							dc.setHidden("true");
						}
						columnList.add(dc);
				}
					
				for (ExRoleVO role : rolevos) {
					DatagridColumn dc = new DatagridColumn();
					int nameLen = role.getRole_name().length();
					dc.setField(role.getRole_code());
					dc.setTitle(role.getRole_name());
					// Role names longer than five characters get a wider column: six characters
					// give 130, five give 100.
					if(nameLen>5){
						dc.setWidth(130);
					}else{
						dc.setWidth(100);
					}
					dc.setAlign("center");
					columnList.add(dc);
				}
				// The total counts company rows and is 0 when the result has none.
				dg.setTotal((long)(corpvos.getCorpvos()==null?0:corpvos.getCorpvos().length));
				ExCorpVO[] exCorpVOs = corpvos.getCorpvos();
				List<ExCorpVO> rowList = new ArrayList<>();
				if (exCorpVOs != null && exCorpVOs.length > 0) {
					 // Each row adds "{...}," through toJson, and the counter i supplies the name
					 // suffix that save later reads back as the row index.
					 String str = "[";
					int i =0;
					for (ExCorpVO vo : exCorpVOs) {
						map = vo.hash;
						str = toJson(str,map,i);
						i++;
						vo.getAttributeNames();
						rowList.add(vo);
					}
					str += "]";
					dg.setRowdata(str);
				}
				dg.setRows(rowList);
				dg.setColumns(columnList);
				dg.setSuccess(true);
				dg.setMsg("查询成功!");
			} else {//查询为空情况
				dg.setRows(new ArrayList<>());
				dg.setSuccess(true);
				dg.setMsg("查询成功!");
			}
		} catch (Exception e) {
			printErrorLog(dg, log, e, "查询失败");
		}
		writeJson(dg);
		return dg;
	}
	
	/**
	 * Serializes the object through a FastjsonFilter built from the include and exclude lists,
	 * with date formatting on and circular-reference detection off. BrowserCompatible is added
	 * when the User-Agent contains "MSIE 6", ignoring case. Any exception is logged and null is
	 * returned.
	 */
	public String writeJsonQ(Object object, String[] includesProperties,
			String[] excludesProperties, SuperVO convervo) {
		try {
			FastjsonFilter filter = new FastjsonFilter();
			if (excludesProperties != null && excludesProperties.length > 0) {
				filter.getExcludes().addAll(Arrays.asList(excludesProperties));
			}
			if (includesProperties != null && includesProperties.length > 0) {
				filter.getIncludes().addAll(Arrays.asList(includesProperties));
			}
			if (convervo == null) {
				Class cs = this.doGetClass();
				convervo = (SuperVO) cs.newInstance();
			}

			String User_Agent = getRequest().getHeader("User-Agent");
			String json = null;
			// StringUtils.indexOfIgnoreCase returns -1 for a null header, so requests without a
			// User-Agent take the second branch.
			if (StringUtils.indexOfIgnoreCase(User_Agent, "MSIE 6") > -1) {
				json = JSONProcessor.toJSONString(object, filter,
						SerializerFeature.WriteDateUseDateFormat,
						SerializerFeature.DisableCircularReferenceDetect,
						SerializerFeature.BrowserCompatible);
			} else {
				json = JSONProcessor.toJSONString(object, filter,
						SerializerFeature.WriteDateUseDateFormat,
						SerializerFeature.DisableCircularReferenceDetect);
			}
			return json;
		} catch (Exception e) {
			log.error("错误", e);
		}
		return null;

	}
	
	
	 /**
	  * Appends one object for the map's entries to str. user_code, user_name and cuserid are
	  * written as fastjson values. Every other key must hold a DZFBoolean and becomes a checkbox
	  * string named key+"_"+i with value key, checked when true. For example, key "r01" at i=2 set
	  * to true gives "<input name='r01_2' ... checked value='r01'>".
	  */
	 public static String toJson(String str,Map<String, Object> map,int i) {  
		str +="{";
		for (String key : map.keySet()){
			if(key.equals("user_code")||key.equals("user_name")){
				str+="\""+key+"\""+":"+JSON.toJSONString(map.get(key)) +",";
			}else if(key.equals("cuserid")){
			    str+="\""+key+"\""+":"+JSON.toJSONString(map.get(key))+",";
			}else{
				DZFBoolean checked = (DZFBoolean) map.get(key);
				if(checked.booleanValue()){
					str+="\""+key+"\""+":"+"\""+"<input name='"+key+"_"+i+"' type='checkbox' align='middle' checked  value='"+key+"'>"+"\"" +",";
				}else{
					str+="\""+key+"\""+":"+"\""+"<input name='"+key+"_"+i+"' type='checkbox' align='middle' value='"+key+"'>"+"\"" +",";
				}
			}
		}
		str +="},";
		return str;  
	 }  
	
}
