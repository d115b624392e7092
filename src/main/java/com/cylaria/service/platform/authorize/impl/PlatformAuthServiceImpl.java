/*
 * Stores public-account authorisations keyed by the authorizer appid and refuses to add a second
 * one for a company that already has one. saveOrUpdate looks the appid up first. A match is
 * updated in place; otherwise the company is checked for an existing binding before a new enabled,
 * timestamped row is inserted. Reads ignore rows with a nonzero dr and return only the first row
 * found.
 */
package com.cylaria.service.platform.authorize.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.platform.AuthorizeVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.service.platform.authorize.IPlatformAuthService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**  
* 公众号授权管理
* @ClassName PlatformAuthServiceImpl
*/
@Service("platformAuthService")
public class PlatformAuthServiceImpl implements IPlatformAuthService {

	@Autowired
	private SingleObjectBO singleObjectBO;
	
	@Override
	public void saveOrUpdate(AuthorizeVO vo) {
		AuthorizeVO avo = this.queryByAuthappid(vo.getAuthorizer_appid());
		if (avo != null) {
			// Copying the stored key makes update overwrite that row, and isenable and ts are not
			// reset on this path.
			vo.setPk_authorize(avo.getPk_authorize());
			singleObjectBO.update(vo);
		} else {
			avo = this.query(null, vo.getPk_corp());
			if (avo != null) {
				throw new BusinessException("一个会计公司只可以绑定一个公众号。");
			}
			vo.setIsenable(DZFBoolean.TRUE);
			vo.setTs(new DZFDateTime());
			// New rows are saved under the fixed company key "000001", not the VO's own pk_corp.
			singleObjectBO.saveObject("000001", vo);
		}
	}

	@Override
	public void delete(String authorizer_appid) {
		AuthorizeVO vo = this.queryByAuthappid(authorizer_appid);
		// An unknown appid is ignored without error.
		if (vo != null) {
			singleObjectBO.deleteObject(vo);
		}
	}
	
	@Override
	public AuthorizeVO queryByAuthappid(String authorizer_appid) throws DZFWarpException {
		SQLParameter params = new SQLParameter();
		params.addParam(authorizer_appid);
		AuthorizeVO[] vos = (AuthorizeVO[])singleObjectBO.queryByCondition(AuthorizeVO.class, " nvl(dr,0)=0 and authorizer_appid = ? ", params);
		if (vos != null && vos.length > 0) {
			return vos[0];
		}
		return null;
	}

	@Override
	public AuthorizeVO query(String authorizer_appid, String pk_corp) throws DZFWarpException {
		SQLParameter params = new SQLParameter();
		String sqlWhere = " nvl(dr,0)=0 ";
		// Both filters are optional, and when neither is set the first non-deleted row of the
		// table is returned.
		if (!StringUtil.isEmpty(authorizer_appid)) {
			sqlWhere += " and authorizer_appid=? ";
			params.addParam(authorizer_appid);
		}
		if (!StringUtil.isEmpty(pk_corp)) {
			sqlWhere += " and pk_corp=? ";
			params.addParam(pk_corp);
		}
		AuthorizeVO[] vos = (AuthorizeVO[])singleObjectBO.queryByCondition(AuthorizeVO.class, sqlWhere, params);
		if (vos != null && vos.length > 0) {
			return vos[0];
		}
		return null;
	}

}
