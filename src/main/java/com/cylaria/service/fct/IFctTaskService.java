/*
 * Declares task operations on FctTaskVO: adding, changing picture status from an old to a new
 * value, overdue and cross-validation checks, and fetching tasks by group and status.
 */
package com.cylaria.service.fct;

import com.cylaria.model.task.FctTaskVO;
import com.cylaria.pub.BusinessException;

import java.util.Collection;
import java.util.Map;

public interface IFctTaskService {

	public void addTask(FctTaskVO task);


	//key:pzPk, value:pic
	public void updatePictureStatus(String operatorid,Map<String,String> pzPkAndPics,int newStatus,int oldStatus);
	
	/**
	 * Same status change, keyed by picture group keys instead of a pzPk-to-picture map.
	 */
	public void updatePictureStatus(String operatorId,String[] pk_picGroup,int newStatus,int oldStatus);
	
	public boolean isPicOverdue(String pk_group,String pk_corp,String pk_operator);
	
	public boolean isCrossValidate(String pk) throws BusinessException;
	
	public Collection<FctTaskVO> getTaskVOByPkGroup(String[] inGroups,String[] inVstatus)throws BusinessException;
}
