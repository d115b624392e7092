/*
 * Manages data-center companies, which are kept both as a company record (CorpVO) and as an
 * accounting-company record (AccountVO) that share one primary key. queryCorp lists the AccountVO
 * side, filtered on isdatacorp = 'Y'. insertCorpVO first creates the CorpVO through corpImpl, then
 * stores the AccountVO under the returned key. updateCorpVO writes the same column set to both
 * records and then evicts the company from CorpCache. toCorpVO bridges the two types by copying
 * properties that have the same name.
 */
package com.cylaria.service.sys.sys_set.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.BeanHelper;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.service.sys.sys_set.ICorp;
import com.cylaria.service.sys.sys_set.IDataCenterService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据中心：公司档案(bd_corp)与会计公司档案(bd_account)中isdatacorp=Y的公司
 */
@Service("sys_dacenterserv")
public class DataCenterServiceImpl implements IDataCenterService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Autowired
	private ICorp corpImpl;

	/**
	 * These are the only columns updateCorpVO writes on either record, so unitcode, createdate and
	 * the flags are left unchanged by an edit.
	 */
	private static final String[] UPDATE_FIELDS = { "innercode", "unitname", "unitshortname", "postaddr",
			"legalbodycode", "linkman1", "linkman2", "phone1", "phone2", "email1", "citycounty", "briefintro",
			"memo" };

	@Override
	public AccountVO[] queryCorp(QueryParamVO qryVO) throws DZFWarpException {
		StringBuffer sql = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		// The nvl makes rows whose dr is null count as not deleted.
		sql.append(" nvl(dr,0) = 0 and isdatacorp = 'Y' ");
		// A blank code adds no filter; otherwise the trimmed code is matched anywhere in
		// innercode, so " 12 " matches "A120".
		if (!StringUtil.isEmptyWithTrim(qryVO.getCorpcode())) {
			sql.append(" and innercode like ? ");
			sp.addParam("%" + qryVO.getCorpcode().trim() + "%");
		}
		sql.append(" order by unitcode ");
		return (AccountVO[]) singleObjectBO.queryByCondition(AccountVO.class, sql.toString(), sp);
	}

	@Override
	public AccountVO insertCorpVO(AccountVO accountvo) throws DZFWarpException {
		CorpVO corpVO = toCorpVO(accountvo);
		// The company record has to exist first, because its generated key becomes the accounting
		// record's key.
		String pk = corpImpl.insertCorp(corpVO, null);
		accountvo.setPk_corp(pk);
		// unitcode and createdate are read back from corpVO after the insert, so values filled in
		// during insertCorp carry over to the accounting record.
		accountvo.setUnitcode(corpVO.getUnitcode());
		accountvo.setCreatedate(corpVO.getCreatedate());
		accountvo.setDr(0);
		// The insert keeps the pk_corp already set instead of generating a new key.
		singleObjectBO.insertVOWithPK(accountvo);
		return accountvo;
	}

	@Override
	public void updateCorpVO(AccountVO accountvo) throws DZFWarpException {
		singleObjectBO.update(toCorpVO(accountvo), UPDATE_FIELDS);
		singleObjectBO.update(accountvo, UPDATE_FIELDS);
		// The cache entry is removed only after both updates have run, so later reads reload the
		// edited values.
		CorpCache.getInstance().remove(accountvo.getPk_corp());
	}

	@Override
	public void queryTreeCorpVO(String unionPk, List<CorpVO> unionList) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(unionPk);
		CorpVO[] vos = (CorpVO[]) singleObjectBO.queryByCondition(CorpVO.class, " nvl(dr,0) = 0 and fathercorp = ? ",
				sp);
		for (CorpVO vo : vos) {
			unionList.add(vo);
			queryTreeCorpVO(vo.getPk_corp(), unionList);
		}
	}

	/**
	 * Only non-null values are copied, so CorpVO properties that are null on the account keep
	 * their defaults.
	 */
	private CorpVO toCorpVO(AccountVO accountvo) {
		CorpVO corpVO = new CorpVO();
		String[] fields = BeanHelper.getInstance().getPropertiesAry(corpVO);
		for (int i = 0; i < fields.length; i++) {
			if (BeanHelper.getProperty(accountvo, fields[i]) != null)
				BeanHelper.setProperty(corpVO, fields[i], BeanHelper.getProperty(accountvo, fields[i]));
		}
		return corpVO;
	}
}
