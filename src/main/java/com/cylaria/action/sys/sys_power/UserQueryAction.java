/*
 * Combo-box lookups of users for the logged-in company. Each query first passes corpCheck, then
 * fetches ComboBoxVO rows from the query service and decodes their "name" field through
 * QueryDeCodeUtils. The result is written as a Grid. An empty or null result is reported with
 * success false and an empty row list. A company check failure or any other exception is reported
 * through printErrorLog as a query failure.
 */
package com.cylaria.action.sys.sys_power;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.ComboBoxVO;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.constant.IRoleCodeCont;
import com.cylaria.service.sys.sys_power.IUserQueryService;
import com.cylaria.service.sys.sys_power.IUserService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@Namespace("/sys")
@Action(value = "/userQueryAct")
@ParentPackage("basePackage")
public class UserQueryAction extends BaseAction<UserVO> {


	private static final long serialVersionUID = 1L;
	
	private Logger log = Logger.getLogger(this.getClass());
	
	@Autowired
	private IUserQueryService userQueryServiceImpl;
	
	@Autowired
	private IUserService userServiceImpl;
	
	/**
	 * 获取用户的集团id,key,code,name
	 * @throws Exception 
	 */
	public void queryCombox() throws Exception{
		Grid grid = new Grid();
		List<ComboBoxVO> list = null;
		String loginCorp = getLogincorppk();
		try {
			
			SysPowerConditVO qryVO = new SysPowerConditVO();
			// The login company is checked against itself, so only its own existence and relation
			// are tested.
			corpCheck(loginCorp,loginCorp);
			qryVO.setCorp_id(loginCorp);
			list = userQueryServiceImpl.queryCombox(loginCorp,qryVO);
			if(null != list && list.size()>0){
				ComboBoxVO[] array = list.toArray(new ComboBoxVO[0]);
				array = QueryDeCodeUtils.decKeyUtils(new String[] { "name" }, array, 1); 
				grid.setSuccess(true);
				grid.setMsg("查询成功");
				grid.setTotal((long)list.size());
				grid.setRows(list);
			}else {
				grid.setRows(new ArrayList<ComboBoxVO>());;
				grid.setSuccess(false);
				grid.setMsg("查询数据为空");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
	
	/**
	 * 获取用户的key,code,name
	 * @throws Exception 
	 */
	public void queryComboxOne() throws Exception{
		Grid grid = new Grid();
		List<ComboBoxVO> list = null;
		String loginCorp = getLogincorppk();
		try {
			corpCheck(loginCorp,loginCorp);
			list = userQueryServiceImpl.queryComboxOne(loginCorp);
			if(null != list && list.size()>0){
				ComboBoxVO[] array = list.toArray(new ComboBoxVO[0]);
				array = QueryDeCodeUtils.decKeyUtils(new String[] { "name" }, array, 1); 
				for (ComboBoxVO vo : array) {
					// The shown name becomes code, a space, then name; for example code "001" with
					// name "Admin" gives "001 Admin".
					vo.setName(vo.getCode() + " " + vo.getName());
				}
				grid.setSuccess(true);
				grid.setMsg("查询成功");
				grid.setTotal((long)list.size());
				grid.setRows(list);
			}else {
				grid.setRows(new ArrayList<ComboBoxVO>());;
				grid.setSuccess(false);
				grid.setMsg("查询数据为空");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
	
	/**
	 * 获取用户的key,code,name
	 * @throws Exception 
	 */
	public void queryComboxWq() throws Exception{
		Grid grid = new Grid();
		List<ComboBoxVO> list = null;
		String loginCorp = getLogincorppk();
		try {
			corpCheck(loginCorp,loginCorp);
			// Unlike queryComboxOne, this query is narrowed by the role code constant
			// IRoleCodeCont.jms05.
			list = userQueryServiceImpl.queryComboxUsers(loginCorp,IRoleCodeCont.jms05);
			if(null != list && list.size()>0){
				ComboBoxVO[] array = list.toArray(new ComboBoxVO[0]);
				array = QueryDeCodeUtils.decKeyUtils(new String[] { "name" }, array, 1); 
				for (ComboBoxVO vo : array) {
					vo.setName(vo.getCode() + " " + vo.getName());
				}
				grid.setSuccess(true);
				grid.setMsg("查询成功");
				grid.setTotal((long)list.size());
				grid.setRows(list);
			}else {
				grid.setRows(new ArrayList<ComboBoxVO>());;
				grid.setSuccess(false);
				grid.setMsg("查询数据为空");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
	
	
	/**
	 * 根据权限分配公司(集团)
	 * @param loginCorp
	 * @param checkCorp 需要检查的公司
	 */
	private void corpCheck(String loginCorp,String checkCorp){
		if(!loginCorp.equals("000001") ){//非集团登录，判断关联公司
			// 获取公司信息
			CorpVO corp = userServiceImpl.querypowercorpById(checkCorp);
			if (corp == null || (!loginCorp.equals(corp.getPk_corp()) && !loginCorp.equals(corp.getFathercorp()))) {
				throw new BusinessException("公司错误！");
			}
		}
	}

}
