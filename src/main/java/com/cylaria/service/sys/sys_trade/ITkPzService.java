package com.cylaria.service.sys.sys_trade;

import com.cylaria.model.sys.sys_trade.TKModelBVO;
import com.cylaria.model.sys.sys_trade.TKModelHVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * 退库凭证模板 服务接口
 *
 */

public interface ITkPzService {

	/**
	 * 保存
	 * @param vo
	 * @return
	 * @throws com.cylaria.pub.DZFWarpException
	 */
	TKModelHVO save(TKModelHVO vo) throws DZFWarpException;
    
	/**
	 * 更新
	 * @param vo
	 * @throws com.cylaria.pub.DZFWarpException
	 */
	void update(TKModelHVO vo) throws DZFWarpException;
	
	/**
	 * 查询
	 * @param pk_corp
	 * @return
	 * @throws com.cylaria.pub.DZFWarpException
	 */
	List<TKModelHVO> query(String pk_corp) throws DZFWarpException;
	
	/**
	 * 根据主表ID查询分录
	 * @param PId
	 * @return
	 * @throws com.cylaria.pub.DZFWarpException
	 */
	List<TKModelBVO> queryByPId(String PId) throws DZFWarpException;
	
	/**
	 * 根据主表ID删除
	 * @param PId
	 * @throws com.cylaria.pub.DZFWarpException
	 */
	void delete(String PId) throws DZFWarpException;
	
	/**
	 * 自定义校验：表体至少两行，科目方案、公司性质、发票类型、结算方式必须唯一
	 * @return
	 */
	String check(String pk_corp,TKModelHVO headvo);
}
