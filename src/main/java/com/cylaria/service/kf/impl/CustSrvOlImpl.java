/*
 * Serves chat accounts and message history through SingleObjectBO. Messages between two ids share
 * one msgindex sequence covering both directions. Saving stores the current maximum plus one.
 * Paging counts back from that maximum, so page 1 holds the newest records. The maximum used by a
 * query is written onto its first returned record, so it can be passed back as maxindex for later
 * pages.
 */
package com.cylaria.service.kf.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.sys.hxim.HxImAccountVO;
import com.cylaria.model.sys.hxim.HximMsgRecVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.Field.FieldValidateUtils;
import com.cylaria.service.kf.ICustSrvOl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("zxkfsrv")
public class CustSrvOlImpl implements ICustSrvOl {
	private SingleObjectBO sbo;

	@Autowired
	public void setSbo(SingleObjectBO sbo) {
		this.sbo = sbo;
	}

	public SingleObjectBO getSbo() {
		return sbo;
	}

	public HxImAccountVO getHxAccInfo(String cuserid) throws DZFWarpException {
		String cd = " userid=?";
		SQLParameter parms = new SQLParameter();
		parms.addParam(cuserid);
		HxImAccountVO[] accvos = (HxImAccountVO[]) getSbo().queryByCondition(HxImAccountVO.class, cd,parms);
		// No match throws a BusinessException; if several rows match, the first one returned is
		// used.
		if (accvos == null || accvos.length == 0) {
			throw new BusinessException("用户未被授权客服账号!");
		}
		return accvos[0];
	}


	@Override
	public HximMsgRecVO[] queryHxMsgRecVO(String fromid, String toid,
			int page,int reccounts,Integer maxindex) throws DZFWarpException {
		if(maxindex==null){
			maxindex=getMaxIndex(fromid, toid); 
		}

		// A conversation with no messages yields null, not an empty array.
		if(maxindex==0){
			return null;
		}
		// Example: maxindex 45, reccounts 20, page 2 gives end 25 and start 5, so msgindex 6 to
		// 25; page 3 gives end 5 and start -15, clamped to 0; page 4 gives end -15 and returns
		// null.
		int end=maxindex-(reccounts*(page-1));
		int start=maxindex-(reccounts*page);
		if(end<=0){
			return null;
		}else if(end>0 && start<0){
			start=0;
		}
		String qyrsql = 
				" SELECT * FROM YNT_HXIMMSGREC  WHERE ((FROMID=? AND TOID=?) OR (FROMID=? AND TOID=?))  AND MSGINDEX>? and MSGINDEX<=?  ORDER BY MSGINDEX DESC";
		SQLParameter parms = new SQLParameter();
		parms.addParam(fromid);
		parms.addParam(toid);
		parms.addParam(toid);
		parms.addParam(fromid);
		parms.addParam(start);
		parms.addParam(end);
		List<HximMsgRecVO> rslist=(ArrayList<HximMsgRecVO>) getSbo().executeQuery(qyrsql, parms,
				new BeanListProcessor(
						HximMsgRecVO.class));
		
		// An empty result also yields null, like the other no-data cases above.
		if(rslist!=null && rslist.size()<=0){
			return null;
		}

		HximMsgRecVO[] rsvos=rslist.toArray(new HximMsgRecVO[rslist.size()]);

		rsvos[0].setMaxindex(maxindex);

		return rsvos;
	}


	@Override
	public void saveHxMsgRecVO(String pk_crop, HximMsgRecVO recvo)
			throws DZFWarpException {
		FieldValidateUtils.Validate(recvo);
		// A new pair starts at msgindex 1, because getMaxIndex returns 0 when no row exists.
		int index=getMaxIndex(recvo.getFromid(), recvo.getToid());
		recvo.setMsgindex(index+1);
		getSbo().saveObject(pk_crop, recvo);
	}


	private int getMaxIndex(String fromid, String toid) {
		String indexq = new String(
				"select max(msgindex) from ynt_hximmsgrec where ((fromid=?and toid =?) or (toid=? and fromid=?))");
		SQLParameter parma= new SQLParameter();
		parma.addParam(fromid);
		parma.addParam(toid);
		parma.addParam(fromid);
		parma.addParam(toid);
		Object d=getSbo().executeQuery(indexq, parma,
				new ColumnProcessor());
		// max() gives null when the pair has no messages, which maps to 0.
		int index=d==null?0:Integer.parseInt(d.toString());
		return index;
	}



}
