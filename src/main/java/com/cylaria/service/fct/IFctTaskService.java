package com.cylaria.service.fct;

import com.cylaria.model.task.FctTaskVO;
import com.cylaria.pub.BusinessException;

import java.util.Collection;
import java.util.Map;

public interface IFctTaskService {

	public void addTask(FctTaskVO task);


	//key:pictype
	public void updatePictureStatus(String pk,Map<String,String> pictype,int picstatus,int oldstatus);
	
	public void updatePictureStatus(String pk,String[] ids,int picstatus,int oldstatus);
	
	public boolean isPicOverdue(String pk,String ids,String vmsg);
	
	public boolean isCrossValidate(String pk) throws BusinessException;
	
	public Collection<FctTaskVO> getTaskVOByPkGroup(String[] pkGroups,String[] userIds)throws BusinessException;
}
