/*
 * Handles CRUD for trade account schemas, plus a uniqueness check on code and name among rows that
 * are not deleted. existCheck returns a user message for the first clash it finds, or null.
 * Callers are expected to run it before save.
 */
package com.cylaria.service.sys.sys_set.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.sys_set.TdAccSchemaVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_set.ITdAccSchemaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sys_hykmfaserv")
public class TdAccSchemaServiceImpl implements ITdAccSchemaService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public TdAccSchemaVO[] query() throws DZFWarpException {
		return (TdAccSchemaVO[]) singleObjectBO.queryByCondition(TdAccSchemaVO.class,
				" nvl(dr,0) = 0 order by accountcode", new SQLParameter());
	}

	@Override
	public String existCheck(TdAccSchemaVO vo) throws DZFWarpException {
		// A null vo passes the check.
		if (vo == null) {
			return null;
		}
		// The code is checked before the name, so if both clash only the code message is returned.
		if (isExists(vo, "accountcode", vo.getAccountcode())) {
			return "科目方案编码已存在!";
		}
		if (isExists(vo, "accname", vo.getAccname())) {
			return "科目方案名称已存在!";
		}
		return null;
	}

	/**
	 * An empty value is never treated as a duplicate. field is concatenated into the SQL and is
	 * only ever one of the two literal column names.
	 */
	private boolean isExists(TdAccSchemaVO vo, String field, String value) {
		if (StringUtil.isEmpty(value)) {
			return false;
		}
		SQLParameter sp = new SQLParameter();
		sp.addParam(value);
		String sql = "select 1 from ynt_tdaccschema where nvl(dr,0) = 0 and " + field + " = ?";
		// When editing an existing row, that row is excluded, so saving it with its own unchanged
		// code is not reported.
		if (!StringUtil.isEmpty(vo.getPk_trade_accountschema())) {
			sql += " and pk_trade_accountschema <> ?";
			sp.addParam(vo.getPk_trade_accountschema());
		}
		return singleObjectBO.isExists(vo.getPk_corp(), sql, sp);
	}

	@Override
	public void save(TdAccSchemaVO vo) throws DZFWarpException {
		singleObjectBO.saveObject(vo.getPk_corp(), vo);
	}

	@Override
	public TdAccSchemaVO querybyid(String pk) throws DZFWarpException {
		return (TdAccSchemaVO) singleObjectBO.queryByPrimaryKey(TdAccSchemaVO.class, pk);
	}

	@Override
	public void delete(TdAccSchemaVO vo) throws DZFWarpException {
		singleObjectBO.deleteObject(vo);
	}
}
