/*
 * Declares two operations on a company addressed by pk_corp, each returning a CorpVO and reporting
 * failure as BusinessException rather than DZFWarpException.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.BusinessException;

public interface ICorpExtraService {
    public CorpVO updateBossPhone(String pk_corp, String boss_name, String boss_phone) throws BusinessException;

    public CorpVO sendActiveMsg(String pk_corp) throws BusinessException;
}
