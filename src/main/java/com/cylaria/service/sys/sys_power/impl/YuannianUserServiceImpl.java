/*
 * Resolves a platform user and company from an external company's login data. getYuanNianUserVo
 * parses a JSON payload and requires userstate 0. It splits the inner userinfo into a company name
 * and a user part, and finds exactly one AccountVO by the encoded company name. It then builds the
 * user code from that account's innercode plus the user part, and requires exactly one matching
 * sm_user row. getYuanNianCorp takes a UserVO's cuserid and requires exactly one distinct company
 * in its role rows. Any missing, empty or ambiguous match ends in a BusinessException.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.alibaba.fastjson.JSON;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnListProcessor;
import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.cache.UserCache;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.service.sys.sys_power.IYuannianUserService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/* *
 *
 *         外部公司用户权限
 */
@Service("yuannianuser")
public class YuannianUserServiceImpl implements IYuannianUserService {

	@Autowired
	private SingleObjectBO singleObjectBO;
	
	@Override
	public CorpVO getYuanNianCorp(UserVO userVo) throws DZFWarpException {
		
		StringBuffer qrysql = new StringBuffer();
		qrysql.append(" select distinct pk_corp ");
		qrysql.append("   from sm_user_role ");
		// Only rows whose dr is null or 0 count.
		qrysql.append(" where cuserid = ? and nvl(dr,0)=0");
		SQLParameter sp = new SQLParameter();
		sp.addParam(userVo.getCuserid());
		List<String> cpids = (List<String>) singleObjectBO.executeQuery(qrysql.toString(), sp, new ColumnListProcessor());
		// Several distinct companies are refused rather than picking one.
		if(cpids == null || cpids.size() == 0){
			throw new BusinessException("公司不存在");
		}else if(cpids.size() > 1){
			throw new BusinessException("公司信息不全");
		}
		// A pk_corp found in the table but absent from CorpCache is still reported as a missing
		// company.
		CorpVO cpvo = CorpCache.getInstance().get("", cpids.get(0));
		if(cpvo == null){
			throw new BusinessException("公司不存在");
		}
		return cpvo;
	}

	@Override
	public UserVO getYuanNianUserVo(String userinfo) throws DZFWarpException {
		if(StringUtil.isEmpty(userinfo)){
			throw new BusinessException("用户信息为空");
		}
		Map mapuserinfo = (Map) JSON.parse(userinfo);
		Integer userstate = (Integer) mapuserinfo.get("userstate");
		// A missing userstate and any value other than 0 are both rejected.
		if(userstate == null || userstate.intValue() != 0){
			throw new BusinessException("用户信息无效");
		}
		userinfo = (String) mapuserinfo.get("userinfo");
		if(StringUtil.isEmpty(userinfo)){
			throw new BusinessException("用户信息为空");
		}
		// 格式：公司名称!用户编码
		String[] split1 = userinfo.split("!");
		if(split1 == null || split1.length == 0){
			throw new BusinessException("用户信息为空");
		}
		// "Acme!u-01" gives two parts. "Acme!" drops its trailing empty part and "a!b!c" gives
		// three parts, so both of those are rejected.
		if(split1.length != 2){
			throw new BusinessException("用户信息为空");
		}
		String fname = split1[0];
		String uname = split1[1];
		if(StringUtil.isEmpty(fname)){
			throw new BusinessException("公司为空!");
		}
		SQLParameter sp = new SQLParameter();
		String fawherepart = " nvl(dr,0)=0 and unitname = ? ";
		// The name is passed through CodeUtils1.enCode before binding, so only rows whose unitname
		// holds that encoded form match.
		sp.addParam(CodeUtils1.enCode(fname));
		AccountVO[] accountvos = (AccountVO[]) singleObjectBO.queryByCondition(AccountVO.class, fawherepart, sp);
		if(accountvos == null || accountvos.length == 0){
			throw new BusinessException("代账公司不存在");
		}
		if(accountvos.length > 1){
			throw new BusinessException("代账公司名称不全");
		}
		String parentcorp = accountvos[0].getPk_corp();
		String innercode = accountvos[0].getInnercode();
		// Hyphens are stripped from the user part and a null innercode counts as empty. For
		// example, innercode "0012" with user part "u-01" gives "0012u01".
		String usercode = new StringBuilder(innercode == null ? "" : innercode).append(uname.replace("-", "")).toString();
		if(StringUtil.isEmpty(usercode)){
			throw new BusinessException("用户参数不存在");
		}
		StringBuffer usersql = new StringBuffer();
		usersql.append(" select cuserid from sm_user  ");
		usersql.append(" where pk_corp = ? and user_code = ?");
		// The same parameter object is reused, so the company-name value must be cleared before
		// binding pk_corp and then user_code in placeholder order.
		sp.clearParams();
		sp.addParam(parentcorp);
		sp.addParam(usercode);
		List<String> uids = (List<String>) singleObjectBO.executeQuery(usersql.toString(), sp, new ColumnListProcessor());
		if(uids == null || uids.size() == 0){
			throw new BusinessException("用户不存在");
		}else if(uids.size() > 1){
			throw new BusinessException("用户信息不全");
		}
		// The id is resolved through UserCache, and a null entry is treated as no user.
		UserVO uvo = UserCache.getInstance().get(uids.get(0), "");
		if(uvo == null){
			throw new BusinessException("用户不存在");
		}
		return uvo;
	}

}
