/*
 * Keeps work-machine restrictions per corp and applies them at login. A header (WorkmachineHVO)
 * holds a code, a pk_roles text naming roles, and a begin/end date range; its detail rows
 * (WorkmachineBVO) hold MAC and IP addresses. checkMacAndIP collects the user's role keys with
 * getUserRoleKey, and getWorkmachineHVO finds the headers that mention any of those roles.
 * getWorkmachineBVO and getWorkmachineBVOForDate then look for detail rows that match the given
 * MAC or IP, the second also requiring today's date to fall in the header's range. The result is
 * "success" or a refusal message.
 */
package com.cylaria.service.gl.gl_bdset.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ArrayListProcessor;
import com.cylaria.model.gl.gl_bdset.WorkmachineBVO;
import com.cylaria.model.gl.gl_bdset.WorkmachineHVO;
import com.cylaria.model.gl.gl_bdset.YntCpaccountVO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.cache.UserCache;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.util.BeanUtils;
import com.cylaria.service.gl.gl_bdset.IWorkMachineService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 限制工作机
 * 
 */
@Service("workmachineService")
public class WorkMachineServiceImpl implements IWorkMachineService {

	/**
	 * Injected through the setter below rather than on the field.
	 */
	private SingleObjectBO singleObjectBO;
	
	public SingleObjectBO getSingleObjectBO() {
		return singleObjectBO;
	}

	@Autowired
	public void setSingleObjectBO(SingleObjectBO singleObjectBO) {
		this.singleObjectBO = singleObjectBO;
	}

	/*
	 * 工作机设置保存
	 */
	@Override
	public WorkmachineHVO save(WorkmachineHVO vo) throws DZFWarpException {
		WorkmachineHVO tvo = new WorkmachineHVO();
		// tvo, the copy, is what gets saved; vo is used for validation and for clearing child
		// keys.
		BeanUtils.copyProperties(vo, tvo);
		//校验编码重复性
		List<WorkmachineHVO> list = query(vo.getPk_corp());
		String newData = vo.getCode();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String info = list.get(i).getCode();
				if (newData.equals(info)&&(!list.get(i).getPk_workmachine().equals(vo.getPk_workmachine()))) {
					throw new BusinessException("\"编码\"重复!");
				}
			}
		}
		// A non-empty key means an edit: all detail rows of that machine are deleted from the
		// table, and the children's keys are nulled so they are written as new rows.
		if (vo.getPk_workmachine() != null && !vo.getPk_workmachine().equals("")) { 
			String sql = "delete from ynt_workmachine_b where pk_workmachine=?";
			SQLParameter sp = new SQLParameter();
			sp.addParam(vo.getPk_workmachine());
			singleObjectBO.executeUpdate(sql, sp);
			WorkmachineBVO[] bvos = (WorkmachineBVO[]) vo.getChildren();
			for (int i = 0; bvos != null && i < bvos.length; i++) {
				bvos[i].setPk_workmachine(null);
				bvos[i].setPk_workmachine_b(null);
			}
		}
		// Saved under the corp key; the returned header is the one the caller receives.
		WorkmachineHVO savevo = (WorkmachineHVO) singleObjectBO.saveObject(vo.getPk_corp(), tvo);
		return savevo;
	}

	/*
	 * 查询工作机设置列表
	 */
	@Override
	public List<WorkmachineHVO> query(String pk_corp) throws DZFWarpException {
		List<WorkmachineHVO> listVo = new ArrayList<WorkmachineHVO>();
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		// Non-deleted headers of the corp; each gets its operator's name from UserCache for
		// display.
		listVo = (List<WorkmachineHVO>) singleObjectBO.retrieveByClause(WorkmachineHVO.class, " pk_corp=? and nvl(dr,0)=0",sp);
		if (listVo != null && listVo.size() > 0) {
			for (int i = 0; i < listVo.size(); i++) {
				UserVO uvo = UserCache.getInstance().get(listVo.get(i).getCoperatorid(), pk_corp);
				listVo.get(i).setCoperatorname(uvo.getUser_name());
			}
			return listVo;
		}
		return listVo;
	}

	/*
	 * 查询工作机设置详细信息列表
	 */
	@Override
	public List<WorkmachineBVO> queryB(String PId) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(PId);
		List<WorkmachineBVO> listVo = (List<WorkmachineBVO>) singleObjectBO.retrieveByClause(WorkmachineBVO.class," pk_workmachine=? and nvl(dr,0)=0", sp);
		// Returns null, not an empty list, when the machine has no detail rows.
		if (listVo != null && listVo.size() != 0) {
			return listVo;
		}
		return null;
	}

	/*
	 * 工作机删除
	 */
	@Override
	public void delete(String pid) throws DZFWarpException {
		// Deletes the header and its detail rows by the header id.
		singleObjectBO.deleteObjectByID(pid, new Class[] { WorkmachineHVO.class ,WorkmachineBVO.class});
	}

	/**
	 * 把对象数组哈希表化,处理格式：<br>
	 * key:主键字段值 <br>
	 * value:对象值<br>
	 */
	public Map<String, YntCpaccountVO> hashlizeObject(YntCpaccountVO[] objs) throws DZFWarpException {
		// Keys the array by pk_corp_account; when two elements share a key, the later one replaces
		// the earlier. A null or empty array gives an empty map.
		Map<String, YntCpaccountVO> result = new HashMap<String, YntCpaccountVO>();
		if (objs == null || objs.length == 0)
			return result;
		String key = null;
		for (int i = 0; i < objs.length; i++) {
			key = objs[i].getPk_corp_account();
			result.put(key, objs[i]);
		}
		return result;
	}
	
	@Override
	public WorkmachineHVO queryById(String id) throws DZFWarpException {
		WorkmachineHVO vo = (WorkmachineHVO) singleObjectBO.queryVOByID(id, WorkmachineHVO.class);
		return vo;
	}

	@Override
	public List<RoleVO> queryRole(String pk_corp) throws DZFWarpException {
		List<RoleVO> listVo = new ArrayList<RoleVO>();
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		// Only roles of type 4 in the corp are offered.
		listVo = (List<RoleVO>) singleObjectBO.retrieveByClause(RoleVO.class, " (pk_corp=? and roletype in (4)) and nvl(dr,0)=0",sp);
		return listVo;
	}

	@Override
	public String checkMacAndIP(String cuserid,String mac,String pk_corp,String ip) throws DZFWarpException {
		// Outcome order: a user with no roles gets the no-role message; if no setting mentions any
		// of the user's roles, the login is unrestricted and "success" is returned; otherwise a
		// matching detail row is required.
		List<String> listVo = getUserRoleKey(cuserid);
		List<WorkmachineHVO> listWorkmachineHVO  = null;
		List<WorkmachineBVO> listWorkmachineBVO = null;
		if(listVo!=null&&listVo.size()>0){
			//1、查询用户管理的角色是否在工作机设置中有没
			listWorkmachineHVO = getWorkmachineHVO(listVo, pk_corp);
			if(listWorkmachineHVO == null||listWorkmachineHVO.size()==0){
				return "success";
			}
			// Without a MAC, a row with the same IP and no MAC must exist, first ignoring dates
			// and then within the date range, so each failure gets its own message.
			if(mac == null){
				//验证机器
				listWorkmachineBVO = getWorkmachineBVO(listVo,null, pk_corp, ip);
				if(listWorkmachineBVO==null||listWorkmachineBVO.size()==0){
					return "对不起，您不是在指定的机器上使用系统，不能登录！";
				}
				//验证时间
				listWorkmachineBVO = getWorkmachineBVOForDate(listVo,null, pk_corp, ip);
				if(listWorkmachineBVO==null||listWorkmachineBVO.size()==0){
					return "对不起，您不是在指定的时间内使用系统，不能登录！";
				}
			}else{
				//验证时间和地点
				listWorkmachineBVO = getWorkmachineBVOForDate(listVo,mac, pk_corp, null);
				if(listWorkmachineBVO==null||listWorkmachineBVO.size()==0){
					//验证时间和ip
					listWorkmachineBVO = getWorkmachineBVOForDate(listVo,null, pk_corp, ip);
					if(listWorkmachineBVO==null||listWorkmachineBVO.size()==0){
						//验证时间和（ip和地点）
						listWorkmachineBVO = getWorkmachineBVOForDate(listVo,mac, pk_corp, ip);
						if(listWorkmachineBVO==null||listWorkmachineBVO.size()==0){
							return "对不起，您不是在指定的时间内或指定的机器上使用系统，不能登录！";
						}
					}
				}
			}
			return "success";
			
		}else{
			return "用户没有关联角色";
		}
	}
	
	/**
	 * 验证机器
	 * @param listVo
	 * @param mac
	 * @param pk_corp
	 * @return
	 * @throws DZFWarpException
	 */
	public List<WorkmachineBVO> getWorkmachineBVO(List<String> listVo,String mac,String pk_corp,String ip) throws DZFWarpException{
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		// Each role key is matched with LIKE '%key%' against pk_roles, and the matches are joined
		// by OR, so a header naming any of the user's roles qualifies. The role list must be
		// non-empty; checkMacAndIP calls this only in that case.
		String sql=" nvl(dr,0)=0 and pk_workmachine in( select pk_workmachine from ynt_workmachine where nvl(dr,0)=0 and pk_corp=?  and (pk_roles like" ;
		for(int i=0;i<listVo.size();i++){
			String pk_role = listVo.get(i);
			if(i==0){
				sql=sql+"'%"+pk_role+"%'";
			}else{
				sql=sql+" or pk_roles like '%"+pk_role+"%'";
			}
		}
		sql = sql +") )";
		// A null MAC or IP is not a wildcard: it requires that column to be null in the detail
		// row.
		if(mac!=null){
			sql = sql + " and macaddress=? ";
			sp.addParam(mac);
		}else{
			sql = sql + " and macaddress is null ";
		}
		if(ip!=null){
			sql = sql + " and ipaddress=? ";
			sp.addParam(ip);
		}else{
			sql = sql + " and ipaddress is null ";
		}
		List<WorkmachineBVO> listWorkmachineBVO  = (List<WorkmachineBVO>) singleObjectBO.retrieveByClause(WorkmachineBVO.class,sql,sp);
		return listWorkmachineBVO;
	}
	
	/**
	 * 验证机器+时间范围
	 * @param listVo
	 * @param mac
	 * @param pk_corp
	 * @return
	 * @throws DZFWarpException
	 */
	public List<WorkmachineBVO> getWorkmachineBVOForDate(List<String> listVo,String mac,String pk_corp,String ip) throws DZFWarpException{
		SQLParameter sp = new SQLParameter();
		// Today's date is bound twice so that begindate <= today <= enddate, both ends inclusive.
		// Bind order is corp, date, date, then MAC and IP as appended.
		String curDate = new DZFDate().toString();
		sp.addParam(pk_corp);
		sp.addParam(curDate);
		sp.addParam(curDate);
		String sql=" nvl(dr,0)=0 and pk_workmachine in( select pk_workmachine from ynt_workmachine where nvl(dr,0)=0 and pk_corp=?  and begindate<=? and enddate>=? and (pk_roles like" ;
		for(int i=0;i<listVo.size();i++){
			String pk_role = listVo.get(i);
			if(i==0){
				sql=sql+"'%"+pk_role+"%'";
			}else{
				sql=sql+" or pk_roles like '%"+pk_role+"%'";
			}
		}
		sql = sql +") )";
		if(mac!=null){
			sql = sql + " and macaddress=? ";
			sp.addParam(mac);
		}else{
			sql = sql + " and macaddress is null ";
		}
		if(ip!=null){
			sql = sql + " and ipaddress=? ";
			sp.addParam(ip);
		}else{
			sql = sql + " and ipaddress is null ";
		}
		List<WorkmachineBVO> listWorkmachineBVO  = (List<WorkmachineBVO>) singleObjectBO.retrieveByClause(WorkmachineBVO.class,sql,sp);
		return listWorkmachineBVO;
	}
	
	public List<WorkmachineHVO> getWorkmachineHVO(List<String> listVo,String pk_corp) throws DZFWarpException{
		// Selects headers with the same OR-joined LIKE test, without touching detail rows.
		String sql=" nvl(dr,0)=0 and pk_corp=? and (pk_roles like ";
		for(int i=0;i<listVo.size();i++){
			String pk_role = listVo.get(i);
			if(i==0){
				sql=sql+"'%"+pk_role+"%'";
			}else{
				sql=sql+" or pk_roles like '%"+pk_role+"%'";
			}
		}
		sql = sql +")";
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		List<WorkmachineHVO> listWorkmachineHVO = (List<WorkmachineHVO>) singleObjectBO.retrieveByClause(WorkmachineHVO.class,sql,sp);
		return listWorkmachineHVO;
	}
	
	public List<String> getUserRoleKey(String cuserid) throws DZFWarpException{
		List<String> list = new ArrayList<String>();
		// Distinct role keys of the user; the first column of each row becomes a string, and an
		// empty list comes back when there are none.
		String sql ="select distinct pk_role from sm_user_role where cuserid=? and nvl(dr,0)=0";
		SQLParameter sp = new SQLParameter();
		sp.addParam(cuserid);
		List<Object[]> listObj = (ArrayList<Object[]>)singleObjectBO.executeQuery(sql, sp, new ArrayListProcessor());
		if(listObj!=null&&listObj.size()>0){
			for(int i=0;i<listObj.size();i++){
				list.add(listObj.get(i)[0].toString());
			}
			return list;
		}else{
			return list;
		}
	}

}
