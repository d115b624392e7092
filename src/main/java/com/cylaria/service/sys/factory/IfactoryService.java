/*
 * Declares checks of whether a user may view a company's data for one period or a period range.
 */
package com.cylaria.service.sys.factory;

import com.cylaria.pub.DZFWarpException;

public interface IfactoryService {

	public boolean qryAllowShowData1(String pk_corp, String userid,String period) throws DZFWarpException;
	
	public boolean qryAllowShowData2(String pk_corp, String userid,String startperiod,String endperiod) throws DZFWarpException;


}
