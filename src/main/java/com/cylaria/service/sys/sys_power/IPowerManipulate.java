package com.cylaria.service.sys.sys_power;

import com.cylaria.model.sys.sys_power.AssendVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.ExUserVO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.UserRoleVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Across these methods, type 1 asks for what is owned and type 0 for what is not. The Fct methods
 * are the group variants and take extra child ids (sonids, child). queryUserRolMap is overloaded
 * on its second argument, a user id String in one and a UserVO in the other. A call passing a bare
 * null there is ambiguous and will not compile without a cast. queryUserSet returns a Set, so
 * duplicate codes collapse into one entry.
 */
public interface IPowerManipulate {
	
	/**
	 * 查询用户信息 （根据登录名称）
	 * @param username
	 * @param pk_corp
	 */
	public ExUserVO queryUserVOByUsercode(String username,String pk_corp)throws DZFWarpException;
	
	/**
	 * 基于公司/用户/人员组
	 * type =1查询拥有 type=0 查询为拥有
	 * @param corpid
	 */
	public AssendVO queryAssendVOs(String corpid,String userid,String roleid,int type)throws DZFWarpException;
	
	/**
	 * 查询当前用户拥有公司权限
	 * 
	 * @param uservo
	 * @return
	 */
	public CorpVO[] listCorpVoByUserPkCorp(UserVO uservo)throws DZFWarpException; 
	
	/**
	 * 查询操作用户拥有的用户权限
	 * @param uservo
	 * @param type 1：拥有权限 0：无权限
	 * @return
	 * @throws DZFWarpException
	 */
	public RoleVO[] listRoleVoByUserPkCorp(UserVO uservo,int type) throws DZFWarpException; 
	
	/**
	 * 保存
	 * @param vos
	 * @throws DZFWarpException
	 */
	public void savePowerVOs(ExUserVO vos) throws DZFWarpException;
	
	/**
	 * 根据用户id,公司id,authuser 新增用户权限
	 */
	public void updateUserRole(List<UserRoleVO> listrolevo,String pk_corp,String authuser)throws DZFWarpException;
	
	/**
	 * 查询当前操作用户和公司中，此用户以下 拥有的子用户或无权限的用户
	 * @param corpid
	 * @param userid
	 * @param authuser
	 * @param type 1：拥有 0：无
	 * @return
	 * @throws DZFWarpException
	 */
	public List<Map<String, String>> queryUserRolMap(String corpid,String userid,UserVO authuser,int type)throws DZFWarpException;
	
	/**
	 * 查询当前集团和公司中，此用户以下 拥有的子用户或无权限的用户
	 * @param corpidArr
	 * @param identityuservo
	 * @param authuser
	 * @param type 1：拥有 0：无
	 * @return
	 * @throws DZFWarpException
	 */
	public List<Map<String, String>> queryUserRolMap(String corpidArr, UserVO identityuservo, UserVO authuser,
			int type) throws DZFWarpException;

	/**
	 * 查询集团中工号，提供前台校验用
	 * @param corpid
	 * @return
	 */
	public Set<String> queryUserSet(String corpid)throws DZFWarpException;
	
	/**
	 * 集团基于公司/用户/人员组
	 * type =1查询拥有 type=0 查询为拥有
	 * @param fatherid
	 * @param userid
	 * @param roleid
	 * @param type
	 * @param sonids
	 */
	public AssendVO queryAssendVOsFct(String fatherid,String userid,String roleid,int type,String sonids)throws DZFWarpException;

	/**
	 * 查询当前集团和公司中，此用户以下 拥有的子用户或无权限的用户
	 * @param corpidArr
	 * @param userid
	 * @param authuser
	 * @param type 1：拥有 0：无
	 * @param sonids
	 * @return
	 * @throws DZFWarpException
	 */
	public List<Map<String, String>> queryUserRolMapFct(String corpidArr,String userid,UserVO authuser,int type,String sonids)throws DZFWarpException;
	
	/**
	 * 集团查询操作用户拥有的用户权限
	 * @param uservo
	 * @param type 1：拥有权限 0：无权限
	 * @return
	 * @throws DZFWarpException
	 */
	public RoleVO[] listRoleVoByUserPkCorpFct(UserVO uservo,int type) throws DZFWarpException;
	
	/**
	 * 集团根据用户id,公司id,authuser 新增用户权限
	 */
	public void updateUserRoleFct(List<UserRoleVO> listrolevo,String pk_corp,String authuser,String child)throws DZFWarpException;
	
	/**
	 * 保存为默认权限数据
	 * @param userid
	 * @param authUserid
	 * @param reflectFunids
	 * @param roles
	 * @throws DZFWarpException
	 */
	public void saveDefaultUserRole(String userid, String authUserid, String reflectFunids, RoleVO[] roles) throws DZFWarpException;
	
}
