package com.cylaria.service.sys.sys_trade;

import com.cylaria.model.sys.shtj.JtsjVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * 计提数与其他模板关系 服务接口
 *
 */

public interface IJtsjTemService {
	
	/**
	 * 科目方案中根据模板取凭证计提数模板
	 * @param kmmethod 模板值
	 * @return
	 * @throws com.cylaria.pub.DZFWarpException
	 */
	List<JtsjVO> queryByKmmethod(String kmmethod,String pk_corp,boolean flag) throws DZFWarpException;
	
	/**
	 * 保存计提数与其他模板对应关系
	 * @throws com.cylaria.pub.DZFWarpException
	 */
	void save(JtsjVO vo,String corpid,String userid) throws DZFWarpException;
    
	/**
	 * 删除计提数
	 * @param vo
	 */
	void delete(JtsjVO vo) throws DZFWarpException;
	
	/**
	 * 计提构造ID查询
	 * */
	JtsjVO queryById(String pk_jtsjmb) throws DZFWarpException;
	
	/**
	 * 根据pk_corp,传过来的是新模板的ID，根据旧模板的type取pk_jtsjmb
	 * */
	String getCpidFromTd(String pk_corp,String template_id, String oldtype) throws DZFWarpException;
}
