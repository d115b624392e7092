package com.cylaria.service.sys.sys_power;

import com.cylaria.model.sys.sys_power.UserExtVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;

/**
 * 登录用户-个人信息维护服务接口
 *
 */
public interface IMainTainUserService {
	
	/**
	 * 查询用户信息
	 * @param uservo
	 * @return
	 * @throws DZFWarpException
	 */
	public UserExtVO queryUser(UserVO uservo) throws DZFWarpException;
	
	/**
	 * 更新用户基本信息（除四个图片字段）
	 * @param userextVO
	 * @return
	 * @throws DZFWarpException
	 */
	public UserExtVO updateBaseInfo(UserExtVO userextVO)throws DZFWarpException;
	
	/**
	 * 更新用户四图片字段信息 ：签名档、电子印章、工作证、出诊证图片
	 * @param userextVO
	 * @return
	 * @throws DZFWarpException
	 */
	public UserExtVO updateImgInfo(UserExtVO userextVO)throws DZFWarpException;

}
