/*
 * Adds a company row whose unitcode is built from its parent's code. It looks up the parent in
 * CorpCache, asks the database for the highest existing sibling code, increments its numeric tail,
 * then inserts the filled VO and returns the key from insertVO.
 */
package com.cylaria.service.sys.sys_set.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.service.sys.sys_set.ICorp;

import java.text.DecimalFormat;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("corpImpl")
public class CorpImpl implements ICorp {

	@Autowired
	private SingleObjectBO singleObjectBO;

	/**
	 * 公司编码 = 上级公司编码 + 三位流水
	 */
	@Override
	public String insertCorp(CorpVO corpVO, String[] roleids) throws DZFWarpException {
		String fathercode = "";
		// With no parent the prefix stays empty, so only top-level codes of exactly three
		// characters are considered.
		if (!StringUtil.isEmpty(corpVO.getFathercorp())) {
			CorpVO father = CorpCache.getInstance().get(null, corpVO.getFathercorp());
			if (father != null && father.getUnitcode() != null)
				fathercode = father.getUnitcode();
		}
		// The three placeholders are filled below in order: parent key, code prefix pattern and
		// required code length.
		String sql = "select max(unitcode) from bd_corp where nvl(fathercorp, ' ') = ? and unitcode like ? and length(unitcode) = ?";
		SQLParameter sp = new SQLParameter();
		// A missing parent is sent as a single space to match nvl(fathercorp, ' '), which is how
		// top-level rows are found.
		sp.addParam(StringUtil.isEmpty(corpVO.getFathercorp()) ? " " : corpVO.getFathercorp());
		sp.addParam(fathercode + "%");
		sp.addParam(fathercode.length() + 3);
		Object max = singleObjectBO.executeQuery(sql, sp, new ColumnProcessor());
		int next = 1;
		if (max != null) {
			// Example: parent code "001" and highest sibling "001007" give substring(3) = "007",
			// so next is 8 and the new code is "001008"; with no siblings, max is null and next
			// stays 1, giving "001001".
			next = Integer.parseInt(max.toString().substring(fathercode.length())) + 1;
		}
		// DecimalFormat("000") left-pads the counter with zeros to three digits.
		corpVO.setUnitcode(fathercode + new DecimalFormat("000").format(next));
		if (corpVO.getCreatedate() == null)
			corpVO.setCreatedate(new DZFDate());
		// dr is set to 0 so the new row passes the nvl(dr,0) = 0 filters used by the queries.
		corpVO.setDr(0);
		return singleObjectBO.insertVO(corpVO.getFathercorp(), corpVO);
	}
}
