package com.cylaria.service.smsnotice;

import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;

/**
 * A bad or unsendable phone number comes back as a status code, not as an exception.
 */
public interface ISMSNotice {

	/**
	 * 云建账通知
	 * 
	 * @param uservo
	 * @param corpvo
	 * @return
	 *         0--成功.
	 *         300--手机号有问题，或发送不成功.
	 * @throws DZFWarpException
	 */
	int sendMessage(UserVO uservo, CorpVO corpvo) throws DZFWarpException;
}
