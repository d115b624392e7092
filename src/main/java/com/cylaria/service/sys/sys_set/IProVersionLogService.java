/*
 * Declares one query returning ProVersionLogVO entries, given a ProVersionLogVO and an int
 * systype.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.sys.basedata.ProVersionLogVO;
import com.cylaria.pub.DZFWarpException;

public interface IProVersionLogService {
	public ProVersionLogVO[] query(ProVersionLogVO vo, int systype)
			throws DZFWarpException;
}
