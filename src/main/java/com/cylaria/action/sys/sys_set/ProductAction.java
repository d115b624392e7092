/*
 * Struts2 action mapped to /sys/sys_productqry that serves reference lists of products and
 * business types as a Grid. Both queries bind their filter from request parameters with
 * DzfTypeUtils.cast. They then force the company key to "000001" before calling IProductQuery, so
 * the lists do not depend on the caller's company.
 */
package com.cylaria.action.sys.sys_set;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_set.BusiTypeQryVO;
import com.cylaria.model.sys.sys_set.BusiTypeVO;
import com.cylaria.model.sys.sys_set.ProductVO;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.service.sys.sys_set.IProductQuery;

import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("serial")
@ParentPackage(value = "basePackage")
@Action(value = "sys_productqry")
@Namespace(value = "/sys")
public class ProductAction extends BaseAction<ProductVO> {

	private Logger log = Logger.getLogger(this.getClass());

	@Autowired
	private IProductQuery productQuery;

	public void queryProductRef() {
		Grid grid = new Grid();
		try {
			QueryParamVO paramvo = getQueryParamVO();
			// Any pk_corp sent in the request is replaced, and products are always read for
			// company "000001".
			paramvo.setPk_corp("000001");
			List<ProductVO> list = productQuery.query(paramvo);
			grid.setMsg("查询成功");
			grid.setSuccess(true);
			grid.setRows(list);
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
	public void queryBusiTypeRef() {
		Grid grid = new Grid();
		try {
			BusiTypeQryVO qryvo = new BusiTypeQryVO();
			qryvo = DzfTypeUtils.cast(getRequest(), qryvo);
			// The business-type query is fixed to company "000001" in the same way as the product
			// query.
			qryvo.setPk_corp("000001");
			List<BusiTypeVO> list = productQuery.queryBusiType(qryvo);
			grid.setMsg("查询成功");
			grid.setSuccess(true);
			grid.setRows(list);
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

	/**
	 * Binds request parameters straight into a new QueryParamVO and adds no defaults.
	 */
	public QueryParamVO getQueryParamVO() {
		QueryParamVO paramvo = new QueryParamVO();
		paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
		return paramvo;
	}

}
