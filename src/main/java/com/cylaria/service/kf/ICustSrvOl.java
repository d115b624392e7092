/*
 * Declares chat account lookup by user id, paged reading of message records exchanged between two
 * ids, and saving one message record under a company key.
 */
package com.cylaria.service.kf;

import com.cylaria.model.sys.hxim.HxImAccountVO;
import com.cylaria.model.sys.hxim.HximMsgRecVO;
import com.cylaria.pub.DZFWarpException;

public interface ICustSrvOl {
	public HxImAccountVO getHxAccInfo(String cuserid)throws DZFWarpException;
	public HximMsgRecVO[] queryHxMsgRecVO(String fromid,String toid, int page, int count,Integer maxindex) throws DZFWarpException;
	public void saveHxMsgRecVO(String pk_crop,HximMsgRecVO recvo) throws DZFWarpException;
}
