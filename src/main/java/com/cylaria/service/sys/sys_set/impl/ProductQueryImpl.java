/*
 * Reads products and business types for one company. Business types are joined to their product,
 * optionally filtered by product, and sorted by product order and then type order.
 */
package com.cylaria.service.sys.sys_set.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_set.BusiTypeQryVO;
import com.cylaria.model.sys.sys_set.BusiTypeVO;
import com.cylaria.model.sys.sys_set.ProductVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_set.IProductQuery;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("productQuery")
public class ProductQueryImpl implements IProductQuery {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public List<ProductVO> query(QueryParamVO qryVO) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(qryVO.getPk_corp());
		ProductVO[] vos = (ProductVO[]) singleObjectBO.queryByCondition(ProductVO.class,
				" pk_corp = ? and nvl(dr,0) = 0 order by iorder", sp);
		// Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
		// remove elements.
		return Arrays.asList(vos);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<BusiTypeVO> queryBusiType(BusiTypeQryVO qryVO) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(qryVO.getPk_corp());
		StringBuffer sql = new StringBuffer();
		// product_name is aliased so it maps onto the BusiTypeVO property. The left join keeps
		// business types whose product is missing, with null product columns.
		sql.append("select b.*, p.vproductcode, p.vproductname as product_name from ynt_busitype b ");
		sql.append(" left join ynt_product p on p.pk_product = b.pk_product ");
		sql.append(" where b.pk_corp = ? and nvl(b.dr,0) = 0 ");
		// The optional parameter is added right after its placeholder, so parameter order matches
		// the SQL.
		if (!StringUtil.isEmpty(qryVO.getPk_product())) {
			sql.append(" and b.pk_product = ? ");
			sp.addParam(qryVO.getPk_product());
		}
		sql.append(" order by p.iorder, b.iorder");
		return (List<BusiTypeVO>) singleObjectBO.executeQuery(sql.toString(), sp, new BeanListProcessor(BusiTypeVO.class));
	}
}
