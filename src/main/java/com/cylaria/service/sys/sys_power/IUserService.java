/*
 * Contract for user maintenance within a company: create, update, delete with role handover, lock,
 * department and guide-flag updates, batch import with an error log, and lookups that include the
 * password strategy.
 */
package com.cylaria.service.sys.sys_power;

import com.cylaria.model.pub.ImpErrorVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.model.sys.sys_set.MsgremindsetVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * 用户管理服务接口
 */
public interface IUserService {

	/**
	 * 新增用户（密码按MD516存放）
	 */
	public UserVO save(UserVO vo) throws DZFWarpException;

	/**
	 * 修改用户
	 */
	public UserVO update(UserVO vo) throws DZFWarpException;

	/**
	 * 查询公司下的用户
	 */
	public List<UserVO> query(String pk_corp, SysPowerConditVO qryVO) throws DZFWarpException;

	/**
	 * 查询公司下由登录公司创建的用户
	 */
	public List<UserVO> queryOwner(String pk_corp, SysPowerConditVO qryVO) throws DZFWarpException;

	/**
	 * 删除用户（jcuid 为交接用户）
	 */
	public void delete(UserVO vo) throws DZFWarpException;

	/**
	 * 用户编码是否已存在
	 */
	public boolean exist(UserVO vo) throws DZFWarpException;

	/**
	 * 锁定/解锁
	 */
	public void updateLock(UserVO vo) throws DZFWarpException;

	/**
	 * UserServiceImpl returns null for a user whose dr is 1, so callers must handle null.
	 */
	public UserVO queryById(String cuserid) throws DZFWarpException;

	/**
	 * Loads a company record by primary key; UserServiceImpl applies no dr check here.
	 */
	public CorpVO querypowercorpById(String pk_corp) throws DZFWarpException;

	/**
	 * 部门指定
	 */
	public void updateDept(UserVO[] uvos) throws DZFWarpException;

	/**
	 * 新手导航标志
	 */
	public void updateLoginFlag(UserVO uvo) throws DZFWarpException;

	/**
	 * 导入用户，返回导入成功的用户；失败的记入导入日志
	 */
	public List<UserVO> onImportSave(UserVO[] uvos, CorpVO corpvo, String userid) throws DZFWarpException;

	/**
	 * 导入日志
	 */
	public ImpErrorVO[] queryErrorInfo(String pk_corp) throws DZFWarpException;

	/**
	 * 用户是否存在业务数据（分配了公司角色）
	 */
	public boolean checkBusiness(String cuserid, String pk_corp) throws DZFWarpException;

	/**
	 * 公司的密码策略
	 */
	public MsgremindsetVO queryPwdStrategy(String pk_corp) throws DZFWarpException;
}
