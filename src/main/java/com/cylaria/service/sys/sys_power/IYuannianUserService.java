/*
 * Resolves the Yuannian account company for a user, and the Yuannian user for a company id.
 */
package com.cylaria.service.sys.sys_power;

import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;

public interface IYuannianUserService {
    /**
     * 元年账户
     */
    CorpVO getYuanNianCorp(UserVO userVo) throws DZFWarpException ;

    /**
     * 元年用户
     */
    UserVO getYuanNianUserVo(String corpId) throws DZFWarpException ;
}
