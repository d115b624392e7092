/*
 * Converts a UserLoginVo to and from a network object stream, carrying only its login date and
 * number; both methods must use the same field order, and other fields are not written.
 */
package com.cylaria.pub.cache;

import com.cylaria.framework.comn.NetObjectInputStream;
import com.cylaria.framework.comn.NetObjectOutputStream;
import com.cylaria.model.sys.sys_power.UserLoginVo;

import java.io.IOException;
import java.util.Date;

public class LoginCacheSerializable extends AbstractSerializable<UserLoginVo> {

	@Override
	public void setSerializable(UserLoginVo svo, NetObjectOutputStream nos) throws IOException {
		// The date is sent as its epoch-millisecond count in string form, or as null, so reading
		// can rebuild it with Long.parseLong.
		write(nos,svo.getLogin_date() == null ? null : String.valueOf(svo.getLogin_date().getTime()));
		writeInt(nos, svo.getNumber());
	}

	@Override
	public UserLoginVo getSerializable(NetObjectInputStream nos) throws IOException, ClassNotFoundException {
		UserLoginVo svo = new UserLoginVo();
		String logindate = readerString(nos, -1);
		svo.setLogin_date(logindate == null ? null : new Date(Long.parseLong(logindate)));
		svo.setNumber(readToInt(nos, -1));
		return svo;
	}
	
}
