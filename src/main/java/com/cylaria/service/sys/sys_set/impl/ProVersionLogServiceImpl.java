/*
 * Lists version-log rows for one system code and system type, optionally narrowed by the lock
 * flag, newest first.
 */
package com.cylaria.service.sys.sys_set.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.basedata.ProVersionLogVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.service.sys.sys_set.IProVersionLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("versionLogImpl")
public class ProVersionLogServiceImpl implements IProVersionLogService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	/**
	 * systype：1普通加盟商，2渠道加盟商
	 */
	@Override
	public ProVersionLogVO[] query(ProVersionLogVO vo, int systype) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		// Parameters are added in the same order as the placeholders they fill, including the
		// optional islock one appended below.
		String where = " nvl(dr,0) = 0 and vsyscode = ? and isystype = ? ";
		sp.addParam(vo.getVsyscode());
		sp.addParam(systype);
		// A null islock on the filter VO means no lock filter at all; rows whose islock is null
		// are compared as 'N'.
		if (vo.getIslock() != null) {
			where += " and nvl(islock,'N') = ? ";
			sp.addParam(vo.getIslock());
		}
		// Rows are sorted by publish date, newest first, with the version number breaking ties in
		// descending order.
		return (ProVersionLogVO[]) singleObjectBO.queryByCondition(ProVersionLogVO.class,
				where + " order by dpublishdate desc, vversionno desc", sp);
	}
}
