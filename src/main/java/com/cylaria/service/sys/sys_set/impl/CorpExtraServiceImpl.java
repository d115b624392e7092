/*
 * Stores a customer's boss name and phone, and sends the activation code by SMS to that phone.
 * Both methods load the company through queryCorp, which throws if it is missing. The phone is
 * stored through CodeUtils1.enCode and read back with deCode, so sendActiveMsg reads the number
 * that updateBossPhone writes.
 */
package com.cylaria.service.sys.sys_set.impl;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.model.sms.SMSBVO;
import com.cylaria.model.sms.SMSResVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.service.smsnotice.impl.SMSServiceNew;
import com.cylaria.service.sys.sys_set.ICorpExtraService;

/**
 * 客户的老板手机、激活码短信
 */
@Service("sys_corpextraser")
public class CorpExtraServiceImpl implements ICorpExtraService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public CorpVO updateBossPhone(String pk_corp, String boss_name, String boss_phone) throws BusinessException {
		CorpVO vo = queryCorp(pk_corp);
		// The returned VO holds the encoded values, not the plain ones.
		vo.setLegalbodycode(CodeUtils1.enCode(boss_name));
		vo.setPhone2(CodeUtils1.enCode(boss_phone));
		singleObjectBO.update(vo, new String[] { "legalbodycode", "phone2" });
		// Evicts the cached copy after the write.
		CorpCache.getInstance().remove(pk_corp);
		return vo;
	}

	@Override
	public CorpVO sendActiveMsg(String pk_corp) throws BusinessException {
		CorpVO vo = queryCorp(pk_corp);
		String phone = CodeUtils1.deCode(vo.getPhone2());
		if (StringUtil.isEmpty(phone)) {
			throw new BusinessException("老板手机号为空，不能发送激活码");
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("corpname", CodeUtils1.deCode(vo.getUnitname()));
		// The activation code is read from def11.
		params.put("activecode", vo.getDef11());
		SMSBVO smsVO = new SMSBVO();
		smsVO.setDxqm("02");
		smsVO.setParams(params);
		smsVO.setPhone(new String[] { phone });
		smsVO.setTemplatecode("SMS0037");
		SMSResVO resvo = new SMSServiceNew(smsVO).sendPostData();
		// Any unsuccessful send becomes a BusinessException carrying the service's message.
		if (!resvo.isSuccess()) {
			throw new BusinessException("激活码短信发送失败：" + resvo.getMsg());
		}
		return vo;
	}

	private CorpVO queryCorp(String pk_corp) {
		CorpVO vo = (CorpVO) singleObjectBO.queryByPrimaryKey(CorpVO.class, pk_corp);
		if (vo == null) {
			throw new BusinessException("该数据不存在，或已被删除！");
		}
		return vo;
	}
}
