/*
 * Declares creation of one chat account from a Jackson ObjectNode, returning the result as another
 * ObjectNode.
 */
package com.cylaria.service.imsrv;

import com.cylaria.pub.DZFWarpException;
import com.fasterxml.jackson.databind.node.ObjectNode;

public interface IeasemobServices {
	
	/**
	 * 创建一个新聊天账号
	 */
	public abstract ObjectNode createNewIMUserSingle(ObjectNode imUser) throws DZFWarpException;
	
}
