package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.sys_set.CloudCorpVO;
import com.cylaria.pub.DZFWarpException;

/**
 * 公司信息接口
 */
public interface ICloudCorpService{
	/**
	 *  公司保存接口
	 * @param companys 公司
	 */
	public void corpSave(CloudCorpVO[] companys)  throws DZFWarpException;

}
