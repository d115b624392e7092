/*
 * Declares two updates that apply arrays of SynTaxInfoVO on behalf of a UserVO; the body variant
 * also takes a string cVal.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.pub.SynTaxInfoVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;

public interface ISynTaxInfoService {

	void updateTaxCorpVos(UserVO user,SynTaxInfoVO[] corpVOs) throws DZFWarpException;
	
	void updateTaxCorpBodys(String cVal,UserVO user,SynTaxInfoVO[] corpVOs)throws DZFWarpException;
}
