/*
 * Declares saving data for one image of a company, tagged with a module, an int type and
 * error-type text.
 */
package com.cylaria.service.ocr;

import com.cylaria.model.image.ImageLibraryVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.DZFWarpException;

public interface IOcrImageGroupService {
	
	//异常凭证
	void saveData(CorpVO corpVO,ImageLibraryVO ic,String cmodule,int type,String eerrortypes) throws DZFWarpException;

}
