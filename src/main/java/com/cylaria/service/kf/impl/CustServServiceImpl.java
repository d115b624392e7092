/*
 * Builds a customer-service context for a company from CorpCache. The company id is always set;
 * the decoded company name, the parent company id and the parent's decoded name are added only
 * when the cache resolves them.
 */
package com.cylaria.service.kf.impl;

import com.cylaria.model.chat.CustServVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.service.kf.ICustServService;

import org.springframework.stereotype.Service;

/**
 * 客服上下文
 */
@Service("custServServiceImpl")
public class CustServServiceImpl implements ICustServService {

	@Override
	public CustServVO query(String pk_corp) throws DZFWarpException {
		CustServVO csvo = new CustServVO();
		csvo.setPk_corp(pk_corp);
		// A company missing from the cache still yields a result, with only pk_corp set.
		CorpVO corpvo = CorpCache.getInstance().get(null, pk_corp);
		if (corpvo != null) {
			csvo.setCorpname(CodeUtils1.deCode(corpvo.getUnitname()));
			csvo.setFathercorp(corpvo.getFathercorp());
			CorpVO fathervo = CorpCache.getInstance().get(null, corpvo.getFathercorp());
			if (fathervo != null) {
				// The parent name is set only when the parent id also resolves in the cache; both
				// unit names pass through CodeUtils1.deCode before they are stored.
				csvo.setFathercorpname(CodeUtils1.deCode(fathervo.getUnitname()));
			}
		}
		return csvo;
	}
}
