/*
 * Sends the account-creation SMS for a company. The stored phone is decoded and checked as a
 * mobile number, then the user's account code and password fill a fixed template sent through
 * SMSServiceNew. Returns 0 on success and 300 on a missing or invalid phone or a failed send.
 */
package com.cylaria.service.smsnotice.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.model.sms.SMSBVO;
import com.cylaria.model.sms.SMSResVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.util.DZFValidator;
import com.cylaria.service.smsnotice.ISMSNotice;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sys_smsserv")
public class SMSNoticeImpl implements ISMSNotice {
	
	private Logger log = Logger.getLogger(this.getClass());

	private SingleObjectBO singleObjectBO = null;

	public SingleObjectBO getSingleObjectBO() {
		return singleObjectBO;
	}

	@Autowired
	public void setSingleObjectBO(SingleObjectBO singleObjectBO) {
		this.singleObjectBO = singleObjectBO;
	}
	
	@Override
	public int sendMessage(UserVO uservo,CorpVO corpvo) throws DZFWarpException{
		Integer status = 0;
		// The phone is stored encoded, so it is decoded first; a null or empty result stops before
		// any send.
		String phone = CodeUtils1.deCode(corpvo.getPhone1());// 电话加密存放
		if(phone == null || "".equals(phone))
			return 300;
		
		boolean mobile = DZFValidator.isMobile(phone);
		if(!mobile)
			return 300;
		//发送短信
		Map<String, String> params = new HashMap<String, String>();//模板变量map
		params.put("user_code",uservo.getUser_code());//账号
		params.put("user_password",uservo.getUser_password());//密码
		
		SMSBVO smsVO = new SMSBVO();
		smsVO.setDxqm("02");
		smsVO.setParams(params);
		smsVO.setPhone(new String[]{phone});
		smsVO.setTemplatecode("SMS0036");
		
		SMSServiceNew smsServ = new SMSServiceNew(smsVO);
		SMSResVO  headvo =  smsServ.sendPostData();
		// Only the response's success flag decides the result; the status starts at 0.
		if(!headvo.isSuccess())
			status = 300;
		return status;
	}
	
	
}
