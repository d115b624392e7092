package com.cylaria.service.sys.homeset;

import com.cylaria.model.sys.homeset.HomeSetVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;
import java.util.Map;

/**
 * 工作台自定义设置 服务层
 *
 */
public interface IHomeSetService {
	
	/**
	 * 自定义设置 公司版本区分
	 * @param cvo
	 * @param uvo
	 * @param module
	 * @return
	 * @throws DZFWarpException
	 */
	public Map<String, List<HomeSetVO>> queryVersionSet(CorpVO cvo, UserVO uvo, String module)
			throws DZFWarpException;
}
