/*
 * Declares two company-scoped operations: adjusting a count for one pjlx entry given a new and old
 * status, a user, company and jscz value, and listing the company's PjCheckBVO rows.
 */
package com.cylaria.service.gl.img;

import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.model.workbench.PjCheckBVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

public interface IPjsjManageService {
    
    void updateCountByPjlx(String pk_corp,String pk_pjlx,String pjlxname,String lszt,String oldZt,UserVO userVO,
        CorpVO corpVo,int jscz) throws DZFWarpException;
    
    /**
     * 获取凭证类型
     * @param pk_corp
     * @return
     * @throws DZFWarpException
     */
    List<PjCheckBVO> queryPjlxTypes(String pk_corp) throws DZFWarpException;
}
