/*
 * Finds an undeleted SMS signature row that matches every non-blank argument among domain, company
 * key and unit code, and returns the first row or null.
 */
package com.cylaria.service.sys.sms.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.sms.SmsSignatureVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sms.ISmsSignature;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("smsSignatureImpl")
public class SmsSignatureImpl implements ISmsSignature {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public SmsSignatureVO querySignature(String vdomain, String pk_corp, String unitcode) throws DZFWarpException {
		//三个参数不能同时为空
		if(StringUtil.isEmptyWithTrim(vdomain) && StringUtil.isEmptyWithTrim(pk_corp) && StringUtil.isEmptyWithTrim(unitcode)){
			// Blank after trimming counts as absent; with only unitcode given, the condition
			// becomes nvl(dr,0) = 0 and unitcode = ?.
			throw new BusinessException("自定义短信签名查询条件不能同时为空");
		}
		// Each present argument appends its clause and its parameter together, so the placeholders
		// and parameters stay in the same order.
		StringBuffer sql = new StringBuffer() ;
		sql.append(" nvl(dr,0) = 0") ;
		SQLParameter params = new SQLParameter() ;
		if(!StringUtil.isEmptyWithTrim(vdomain)) {
			sql.append(" and vdomain = ?");
			params.addParam(vdomain);
		}
		if(!StringUtil.isEmptyWithTrim(pk_corp)) {
			sql.append(" and pk_corp = ?");
			params.addParam(pk_corp);
		}
		if(!StringUtil.isEmptyWithTrim(unitcode)) {
			sql.append(" and unitcode = ?");
			params.addParam(unitcode);
		}
		SmsSignatureVO[] vos = (SmsSignatureVO[])singleObjectBO.queryByCondition(SmsSignatureVO.class,sql.toString(),params);
		// When several rows match, only the first row returned is used.
		if(vos != null && vos.length > 0){
			return vos[0];
		}
		return null;
	}
}
