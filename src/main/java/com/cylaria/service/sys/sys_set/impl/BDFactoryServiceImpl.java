/*
 * Maintains the companies that carry an accountfactoryid under a given parent company. Lookups go
 * straight to the DAO, and inserts are delegated to the ICorp service, which returns the new key.
 * Updates write only a fixed column list and then drop the company from CorpCache, so later reads
 * are not served the old copy.
 */
package com.cylaria.service.sys.sys_set.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.service.sys.sys_set.IBDFactoryService;
import com.cylaria.service.sys.sys_set.ICorp;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 会计工厂：公司档案中带会计工厂编号(accountfactoryid)的公司
 */
@Service("sys_factoryService")
public class BDFactoryServiceImpl implements IBDFactoryService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Autowired
	private ICorp corpImpl;

	/**
	 * updateCorpVO writes only these columns; any other field on the passed VO is left untouched
	 * in the table.
	 */
	private static final String[] UPDATE_FIELDS = { "innercode", "unitname", "unitshortname", "postaddr",
			"legalbodycode", "linkman1", "linkman2", "phone1", "phone2", "email1", "citycounty", "briefintro",
			"memo" };

	@Override
	public CorpVO queryCorpPk(QueryParamVO qryVO) throws DZFWarpException {
		return (CorpVO) singleObjectBO.queryByPrimaryKey(CorpVO.class, qryVO.getPk_corp());
	}

	@Override
	public CorpVO[] queryCorp(QueryParamVO qryVO) throws DZFWarpException {
		StringBuffer sql = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		// The query VO's pk_corp is used as the parent company, not as the row's own key.
		sql.append(" nvl(dr,0) = 0 and accountfactoryid is not null and fathercorp = ? ");
		sp.addParam(qryVO.getPk_corp());
		// The code filter is trimmed and matched anywhere in innercode, so "01" matches "A0102".
		// Blank input skips the filter.
		if (!StringUtil.isEmptyWithTrim(qryVO.getCorpcode())) {
			sql.append(" and innercode like ? ");
			sp.addParam("%" + qryVO.getCorpcode().trim() + "%");
		}
		sql.append(" order by accountfactoryid ");
		return (CorpVO[]) singleObjectBO.queryByCondition(CorpVO.class, sql.toString(), sp);
	}

	@Override
	public CorpVO insertCorpVO(CorpVO corpVO) throws DZFWarpException {
		// The returned key is copied onto the same VO, which is then handed back.
		String pk = corpImpl.insertCorp(corpVO, null);
		corpVO.setPk_corp(pk);
		return corpVO;
	}

	@Override
	public void updateCorpVO(CorpVO corpVO) throws DZFWarpException {
		singleObjectBO.update(corpVO, UPDATE_FIELDS);
		// Eviction runs after the update, so the next read reloads the new values.
		CorpCache.getInstance().remove(corpVO.getPk_corp());
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CorpVO> queryCorpByDZFUser(String id) throws DZFWarpException {
		// Applies the same filter as queryCorp without the code match, and selects only a few
		// columns into each CorpVO.
		String sql = "select pk_corp, unitcode, innercode, unitname, accountfactoryid from bd_corp "
				+ " where fathercorp = ? and accountfactoryid is not null and nvl(dr,0) = 0 order by accountfactoryid";
		SQLParameter sp = new SQLParameter();
		sp.addParam(id);
		return (List<CorpVO>) singleObjectBO.executeQuery(sql, sp, new BeanListProcessor(CorpVO.class));
	}
}
