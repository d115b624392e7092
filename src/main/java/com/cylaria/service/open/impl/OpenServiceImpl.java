/*
 * Resolves an open-platform registration by appkey and returns its secret key. queryRegvo accepts
 * only exactly one registration whose dr is null or 0 and whose secret key is not empty; every
 * other case throws BusinessException. Because of that check, querySerket can read the secret
 * without further checks.
 */
package com.cylaria.service.open.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.open.OpenRegisterVo;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.open.IOpenService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("openbusiser")
public class OpenServiceImpl implements IOpenService {

	private Logger log = Logger.getLogger(this.getClass());

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public String querySerket(String appkey) throws DZFWarpException {
		OpenRegisterVo vo = queryRegvo(appkey);
		return vo.getSecretKey();
	}

	@Override
	public OpenRegisterVo queryRegvo(String appkey) throws DZFWarpException {

		if(StringUtil.isEmpty(appkey)){
			// An empty key fails with code 1000, the same code as an unknown key; duplicate or
			// incomplete registrations use -1.
			throw new BusinessException("key不存在","1000");
		}
		SQLParameter sp = new SQLParameter();
		sp.addParam(appkey);
		OpenRegisterVo[] registers = (OpenRegisterVo[]) singleObjectBO.queryByCondition(OpenRegisterVo.class,"nvl(dr,0)=0 and appkey = ? ",sp);

		if (registers == null || registers.length == 0) {
			throw new BusinessException("账号不存在", "1000");
		}

		// Duplicates are logged and rejected rather than picking one of them.
		if (registers.length > 1) {
			log.error("appkey:"+appkey+"存在多次注册!!!!");
			throw new BusinessException("账号出错,请联系管理员", "-1");
		}

		if(StringUtil.isEmpty(registers[0].getSecretKey())){
			log.error("appkey:"+appkey+"秘钥不存在!!!!");
			throw new BusinessException("账号出错，请联系管理员", "-1");
		}

		return registers[0];
	}



}
