/*
 * Per-company cache of account rows. The first get for a company queries its undeleted rows
 * ordered by account code and keeps that array until remove. The kind filter and the key map are
 * rebuilt from the cached array on every call.
 */
package com.cylaria.pub.cache;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.gl.gl_bdset.YntCpaccountVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 公司科目缓存（AccountCache 经 Spring 取用）：按公司读库后留在内存，remove 后重读
 */
@Component("cacheAccountCache2")
public class AccountCache2 {

	@Autowired
	private SingleObjectBO singleObjectBO;

	private Map<String, YntCpaccountVO[]> map = new ConcurrentHashMap<String, YntCpaccountVO[]>();

	public YntCpaccountVO[] get(String userid, String corp) {
		// Concurrent misses for the same company may each run the query; the later put replaces
		// the earlier array.
		YntCpaccountVO[] vos = map.get(corp);
		if (vos == null) {
			SQLParameter sp = new SQLParameter();
			sp.addParam(corp);
			vos = (YntCpaccountVO[]) singleObjectBO.queryByCondition(YntCpaccountVO.class,
					"pk_corp=? and nvl(dr,0)=0 order by accountcode", sp);
			map.put(corp, vos);
		}
		// Returns the cached array itself, so any change to its elements is seen by every later
		// caller.
		return vos;
	}

	/** 按科目类别取 */
	public YntCpaccountVO[] get(String userid, String corp, int kind) {
		List<YntCpaccountVO> list = new ArrayList<YntCpaccountVO>();
		for (YntCpaccountVO vo : get(userid, corp)) {
			// Rows with no kind never match. For example, kind 2 keeps only rows whose kind equals
			// 2, and no match gives an empty array.
			if (vo.getAccountkind() != null && vo.getAccountkind() == kind) {
				list.add(vo);
			}
		}
		return list.toArray(new YntCpaccountVO[list.size()]);
	}

	/** 科目主键 → 科目 */
	public Map<String, YntCpaccountVO> getMap(String userid, String corp) {
		Map<String, YntCpaccountVO> result = new HashMap<String, YntCpaccountVO>();
		for (YntCpaccountVO vo : get(userid, corp)) {
			// When keys repeat, the last row in account-code order wins.
			result.put(vo.getPk_corp_account(), vo);
		}
		return result;
	}

	public void remove(String corp) {
		// The next get for this company reloads from the database.
		map.remove(corp);
	}
}
