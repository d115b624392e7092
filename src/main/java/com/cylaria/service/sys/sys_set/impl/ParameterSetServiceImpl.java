/*
 * Stores per-company parameter settings, using rows owned by GROUP_CORP as defaults. queryOwn
 * reads one company's row for a code. The single-code lookups fall back to the group row when the
 * company has none, and queryParamter merges both sets so that company rows win. Saving only ever
 * updates or inserts the company's own row.
 */
package com.cylaria.service.sys.sys_set.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.sys_set.YntParameterSet;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_set.IParameterSetService;

/**
 * 参数设置：公司自有的参数优先，没有时取集团(000001)的默认值
 */
@Service("sys_parameteract")
public class ParameterSetServiceImpl implements IParameterSetService {

	/**
	 * pk_corp of the group whose rows act as defaults for every company.
	 */
	private static final String GROUP_CORP = "000001";

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public void saveParamter(String corpId, YntParameterSet para) throws DZFWarpException {
		// Reusing the existing key makes saveObject update the company's row; when the company has
		// none, the null key makes it insert a new one, so the group default is not overwritten.
		YntParameterSet own = queryOwn(corpId, para.getParameterbm());
		if (own != null) {
			para.setPk_parameter(own.getPk_parameter());
		} else {
			para.setPk_parameter(null);
		}
		para.setPk_corp(corpId);
		para.setDr(0);
		singleObjectBO.saveObject(corpId, para);
	}

	@Override
	public List<YntParameterSet> queryParamter(String corpId) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(GROUP_CORP);
		sp.addParam(corpId);
		YntParameterSet[] vos = (YntParameterSet[]) singleObjectBO.queryByCondition(YntParameterSet.class,
				" nvl(dr,0) = 0 and pk_corp in (?, ?) order by parameterbm", sp);
		Map<String, YntParameterSet> map = new LinkedHashMap<String, YntParameterSet>();
		for (YntParameterSet vo : vos) {
			// A group row is kept only if the code is not yet in the map, and a company row always
			// replaces it. With rows A/000001 and A/c1 the result is c1's row. LinkedHashMap keeps
			// the first position of each code, so the list stays in parameterbm order.
			if (!map.containsKey(vo.getParameterbm()) || !GROUP_CORP.equals(vo.getPk_corp())) {
				map.put(vo.getParameterbm(), vo);
			}
		}
		return new ArrayList<YntParameterSet>(map.values());
	}

	@Override
	public YntParameterSet queryParamterbyCode(String corpid, String code) throws DZFWarpException {
		YntParameterSet vo = queryOwn(corpid, code);
		// This skips a repeat of the same query when the caller is the group itself.
		if (vo == null && !GROUP_CORP.equals(corpid)) {
			vo = queryOwn(GROUP_CORP, code);
		}
		return vo;
	}

	@Override
	public String queryParamterValueByCode(String corpid, String code) throws DZFWarpException {
		YntParameterSet vo = queryParamterbyCode(corpid, code);
		// A missing row, missing index or empty option list all yield null rather than an error.
		if (vo == null || vo.getPardetailvalue() == null || StringUtil.isEmpty(vo.getParametervalue())) {
			return null;
		}
		// parametervalue holds options separated by semicolons, and pardetailvalue selects one of
		// them: "a;b;c" with 1 gives "b", and 3 gives null. split drops trailing empty options.
		String[] values = vo.getParametervalue().split(";");
		int index = vo.getPardetailvalue();
		return index >= 0 && index < values.length ? values[index] : null;
	}

	@Override
	public YntParameterSet[] queryParamterbyCodes(String[] code, String corpid) throws DZFWarpException {
		// A null code array gives an empty result; a slot is null when neither the company nor the
		// group has that code.
		YntParameterSet[] vos = new YntParameterSet[code == null ? 0 : code.length];
		for (int i = 0; i < vos.length; i++) {
			vos[i] = queryParamterbyCode(corpid, code[i]);
		}
		return vos;
	}

	private YntParameterSet queryOwn(String corpid, String code) {
		SQLParameter sp = new SQLParameter();
		sp.addParam(corpid);
		sp.addParam(code);
		YntParameterSet[] vos = (YntParameterSet[]) singleObjectBO.queryByCondition(YntParameterSet.class,
				" nvl(dr,0) = 0 and pk_corp = ? and parameterbm = ? ", sp);
		// If several live rows match, the first one returned is used.
		return vos == null || vos.length == 0 ? null : vos[0];
	}
}
