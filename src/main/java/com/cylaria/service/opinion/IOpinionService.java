/*
 * Declares the feedback operations: save, a paged and filtered query, a row count for the same
 * filters, and delete, each reporting failures as DZFWarpException.
 */
package com.cylaria.service.opinion;

import com.cylaria.model.opinion.OpinionVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**  
 * 意见反馈
 * @ClassName IOpinionService
 */
public interface IOpinionService {

	public void save(OpinionVO ovo) throws DZFWarpException;
	
	public List<OpinionVO> query(OpinionVO ovo) throws DZFWarpException;

	public Integer queryTotalRow(OpinionVO queryvo)  throws DZFWarpException;

	public void delete(OpinionVO vo) throws DZFWarpException;
	
}
