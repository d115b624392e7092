/*
 * Maintains templates in ynt_jtsjmb, keyed by kmmethod and vtype and owned by a company. Queries
 * can widen to rows owned by the fixed company key '000001'; save picks insert or column-limited
 * update by whether the VO already has a primary key; getCpidFromTd resolves a template key from a
 * method and type.
 */
package com.cylaria.service.sys.sys_trade.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.sys.shtj.JtsjVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.service.sys.sys_trade.IJtsjTemService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("services")
public class JtsjTemServiceImpl implements IJtsjTemService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	/**
	 * flag为true时连同集团模板一起查询
	 */
	@Override
	public List<JtsjVO> queryByKmmethod(String kmmethod, String pk_corp, boolean flag) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(kmmethod);
		sp.addParam(pk_corp);
		// The opening parenthesis stays unclosed here, so the optional OR clause lands inside it;
		// the closing one is added in the queryByCondition call.
		String where = " nvl(dr,0) = 0 and kmmethod = ? and (pk_corp = ? ";
		if (flag) {
			where += " or pk_corp = '000001' ";
		}
		JtsjVO[] vos = (JtsjVO[]) singleObjectBO.queryByCondition(JtsjVO.class, where + ") order by vtype", sp);
		// Arrays.asList wraps the returned array in a fixed-size list, so callers cannot add or
		// remove elements.
		return Arrays.asList(vos);
	}

	/**
	 * 新增时记公司与操作人；修改时只改模板内容，所属公司和科目方案不变
	 */
	@Override
	public void save(JtsjVO vo, String corpid, String userid) throws DZFWarpException {
		// Operator, date and dr are set before the branch, so both the insert and the update write
		// them.
		vo.setCoperatorid(userid);
		vo.setDoperatedate(new DZFDate());
		vo.setDr(0);
		if (StringUtil.isEmpty(vo.getPrimaryKey())) {
			singleObjectBO.insertVO(corpid, vo);
		} else {
			// Only these columns are written on update, so pk_corp and kmmethod of an existing row
			// never change here.
			singleObjectBO.update(vo, new String[] { "vtype", "vname", "jfkmbm", "dfkmbm", "jtbl", "coperatorid", "doperatedate" });
		}
	}

	@Override
	public void delete(JtsjVO vo) throws DZFWarpException {
		singleObjectBO.deleteObject(vo);
	}

	@Override
	public JtsjVO queryById(String pk_jtsjmb) throws DZFWarpException {
		return (JtsjVO) singleObjectBO.queryByPrimaryKey(JtsjVO.class, pk_jtsjmb);
	}

	@Override
	public String getCpidFromTd(String pk_corp, String template_id, String oldtype) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(template_id);
		sp.addParam(oldtype);
		// The placeholders are filled in order: kmmethod, vtype, pk_corp.
		sp.addParam(pk_corp);
		// Sorting by pk_corp descending decides which row comes first when both the given company
		// and '000001' have a match, and the ColumnProcessor returns one pk_jtsjmb value from the
		// result.
		return (String) singleObjectBO.executeQuery("select pk_jtsjmb from ynt_jtsjmb where nvl(dr,0) = 0 and kmmethod = ? and vtype = ? "
				+ " and (pk_corp = ? or pk_corp = '000001') order by pk_corp desc", sp, new ColumnProcessor());
	}
}
