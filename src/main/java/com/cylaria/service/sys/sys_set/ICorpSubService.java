/*
 * Declares note handling for companies: saving and returning a CorpNoteVO, listing notes by
 * company id and deleting one note by its id.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_power.CorpNoteVO;
import com.cylaria.pub.DZFWarpException;

public interface ICorpSubService {

	public CorpNoteVO saveCorpNote(CorpNoteVO vo) throws DZFWarpException;

	public CorpNoteVO[] queryCorpNote(String corpId) throws DZFWarpException;
	
	public void deleteCorpNote(String id) throws DZFWarpException;
}
