/*
 * Saves, lists and removes the notes attached to a customer in bd_corpnote. Removal only sets dr
 * to 1, and the list query skips such rows, so a removed note disappears from lists while staying
 * in the table.
 */
package com.cylaria.service.sys.sys_set.impl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.sys_power.CorpNoteVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.service.sys.sys_set.ICorpSubService;

/**
 * 客户备注
 */
@Service("corpSubService")
public class CorpSubServiceImpl implements ICorpSubService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public CorpNoteVO saveCorpNote(CorpNoteVO vo) throws DZFWarpException {
		return (CorpNoteVO) singleObjectBO.saveObject(vo.getPk_corp(), vo);
	}

	@Override
	public CorpNoteVO[] queryCorpNote(String corpId) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(corpId);
		// Lists newest first by drecordtime.
		return (CorpNoteVO[]) singleObjectBO.queryByCondition(CorpNoteVO.class,
				" nvl(dr,0) = 0 and pk_corp = ? order by drecordtime desc", sp);
	}

	@Override
	public void deleteCorpNote(String id) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(id);
		// An unknown id matches no row.
		singleObjectBO.executeUpdate("update bd_corpnote set dr = 1 where pk_corpnote = ? ", sp);
	}
}
