/*
 * Struts2 action mapped to /sys/corpTaxact that answers with JSON for one company's tax
 * information and its tax report templates. Each public method binds request parameters into a
 * CorpVO or a QueryParamVO with DzfTypeUtils.cast and passes it to ICorpTaxService. The result
 * goes into a Json or Grid, which is then written with writeJson. Exceptions are caught and handed
 * to printErrorLog with a failure message, and the response is still written afterwards.
 * initTaxinfo turns three request parameters into arrays of added, changed and deleted tax rows,
 * stored under separate keys in a caller-supplied map.
 */
package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.gl.taxrpt.TaxRptTempletVO;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.CorpTaxInfoVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.Field.FieldMapping;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.util.JSONConvtoJAVA;
import com.cylaria.service.sys.sys_set.IBDCorpService;
import com.cylaria.service.sys.sys_set.ICorpTaxService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("serial")
@Action(value = "corpTaxact")
@Namespace(value = "/sys")
@ParentPackage(value = "basePackage")
public class CorpTaxAction extends BaseAction<CorpVO> {

	private static final long serialVersionUID = 1L;

	@Autowired
	private ICorpTaxService corpTaxact;

	@Autowired
	private IBDCorpService sys_corpserv;

	private Logger log = Logger.getLogger(this.getClass());

	// 组装查询语句
	public QueryParamVO getQueryParamVO() {
		QueryParamVO paramvo = new QueryParamVO();
		paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
		// A value of "-1" for ismantax clears the maintained-tax flag bound from the request, so
		// that condition stays unset in the query.
		if("-1".equals(getRequest().getParameter("ismantax"))){
			paramvo.setIsmaintainedtax(null);
		}
		// 如果pk_corp为空设置pk_corp为当前默认pk_corp
		if (StringUtil.isEmpty(paramvo.getPk_corp())) {
			// With no company key in the request, the query falls back to the company of the
			// current login.
			paramvo.setPk_corp(getLoginCorpInfo().getPk_corp());
		}
		return paramvo;
	}

	public void queryTaxInfo() {
		Json json = new Json();
		// Runs only when the base action's data model is present, but the lookup itself uses a
		// CorpVO bound fresh from the request parameters.
		if (data != null) {
			try {
				CorpVO corpvo = new CorpVO();
				corpvo = DzfTypeUtils.cast(getRequest(), corpvo);
				CorpTaxInfoVO[] list = corpTaxact.queryCorpTaxInfo(corpvo);
				json.setSuccess(true);
				json.setRows(list);
				json.setMsg("查询成功");
			} catch (Exception e) {
				printErrorLog(json, log, e, "查询失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("查询失败");
		}
		writeJson(json);
	}

	/**
	 * Fills sendData with up to three entries: "addTaxvos", "updTaxvos" and "delTaxvos". Each
	 * entry is parsed from its own request parameter in the same way.
	 */
	private void initTaxinfo(HashMap<String, SuperVO[]> sendData) {

		//新增行
		String addchild = getRequest().getParameter("addTaxchild");
		// The parameter carries JSON objects written back to back. Adding commas and brackets
		// turns {"a":1}{"b":2} into the array [{"a":1},{"b":2}].
		addchild = addchild.replace("}{", "},{");
		addchild = "[" + addchild + "]";
		JSONArray addchilds = JSON.parseArray(addchild);
		// The mapping taken from CorpTaxInfoVO tells the cast how to fill one CorpTaxInfoVO from
		// each JSON object.
		Map<String, String> addmapping = FieldMapping.getFieldMapping(new CorpTaxInfoVO());
		CorpTaxInfoVO[] addvos = DzfTypeUtils.cast(addchilds, addmapping, CorpTaxInfoVO[].class,
				JSONConvtoJAVA.getParserConfig());
		// Only non-empty arrays are stored, so an absent key means there are no rows of that kind.
		if (addvos != null && addvos.length > 0) {
			sendData.put("addTaxvos", addvos);
		}
		
		//修改行
		String updchild = getRequest().getParameter("updTaxchild");
		updchild = updchild.replace("}{", "},{");
		updchild = "[" + updchild + "]";
		JSONArray updchilds = JSON.parseArray(updchild);
		Map<String, String> updmapping = FieldMapping.getFieldMapping(new CorpTaxInfoVO());
		CorpTaxInfoVO[] updvos = DzfTypeUtils.cast(updchilds, updmapping, CorpTaxInfoVO[].class,
				JSONConvtoJAVA.getParserConfig());
		if (updvos != null && updvos.length > 0) {
			sendData.put("updTaxvos", updvos);
		}
		
		//删除行
		String delchild = getRequest().getParameter("delTaxchild");
		delchild = delchild.replace("}{", "},{");
		delchild = "[" + delchild + "]";
		JSONArray delchilds = JSON.parseArray(delchild);
		Map<String, String> delmapping = FieldMapping.getFieldMapping(new CorpTaxInfoVO());
		CorpTaxInfoVO[] delvos = DzfTypeUtils.cast(delchilds, delmapping, CorpTaxInfoVO[].class,
				JSONConvtoJAVA.getParserConfig());
		if (delvos != null && delvos.length > 0) {
			sendData.put("delTaxvos", delvos);
		}

	}

	public void queryTaxRpt() {
		Grid grid = new Grid();
		try {
			QueryParamVO paramvo = getQueryParamVO();
			List<TaxRptTempletVO> revo = corpTaxact.queryCorpTaxRpt(paramvo);
			// A null list counts as zero rows. An empty result is still reported as a success,
			// with total 0 and an "empty result" message.
			int len = revo == null ? 0 : revo.size();
			if (len > 0) {
				grid.setTotal((long) len);
				grid.setRows(revo);
				grid.setSuccess(true);
				grid.setMsg("查询成功！");
			} else {
				grid.setTotal(0L);
				grid.setSuccess(true);
				grid.setMsg("查询结果为空！");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

}
