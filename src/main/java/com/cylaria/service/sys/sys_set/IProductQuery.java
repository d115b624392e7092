package com.cylaria.service.sys.sys_set;

import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_set.BusiTypeQryVO;
import com.cylaria.model.sys.sys_set.BusiTypeVO;
import com.cylaria.model.sys.sys_set.ProductVO;
import com.cylaria.pub.DZFWarpException;

import java.util.List;

/**
 * 产品查询服务
 */
public interface IProductQuery {

	/**
	 * 查询产品列表信息
	 * 
	 * @param qryVO
	 * @return
	 * @throws DZFWarpException
	 */
	public List<ProductVO> query(QueryParamVO qryVO) throws DZFWarpException;

	// 查询业务类型
	public List<BusiTypeVO> queryBusiType(BusiTypeQryVO qryVO)
			throws DZFWarpException;


}
