/*
 * Service contract for restricting which machines may be used: it saves, lists, loads and deletes
 * work-machine settings and their detail rows, lists the roles a setting can target, and
 * checkMacAndIP returns a message string for a login check.
 */
package com.cylaria.service.gl.gl_bdset;

import com.cylaria.model.gl.gl_bdset.WorkmachineBVO;
import com.cylaria.model.gl.gl_bdset.WorkmachineHVO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * 工作机接口
 *
 */
public interface IWorkMachineService {
		
	public WorkmachineHVO save(WorkmachineHVO vo) throws DZFWarpException;
	
	//查询机器设置列表
	public List<WorkmachineHVO> query(String pk_corp) throws DZFWarpException;
	
	//查询机器设置详细信息列表
	public List<WorkmachineBVO> queryB(String PId) throws DZFWarpException;
	
	public void delete(String pid) throws DZFWarpException;
	
	public WorkmachineHVO queryById(String id) throws DZFWarpException;
	
	public List<RoleVO> queryRole(String pk_corp) throws DZFWarpException;
	
	/**
	 * 验证规则
	 * @param cuserid
	 * @param mac
	 * @param pk_corp
	 * @param ip
	 * @return
	 */
	public String checkMacAndIP(String cuserid,String mac,String pk_corp,String ip) throws DZFWarpException;

}
