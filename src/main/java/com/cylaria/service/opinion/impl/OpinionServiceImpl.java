/*
 * Stores, lists, counts and deletes feedback rows in ynt_opinion through the injected
 * SingleObjectBO. query and queryTotalRow build the same optional filters from one OpinionVO, so a
 * caller can show one page of rows together with the total they belong to, and the two filter
 * blocks must be kept in step. query hands its SQL to queryDataPage, which wraps it in Oracle
 * ROWNUM paging, then fills in a display name for each row's platform code.
 */
package com.cylaria.service.opinion.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.opinion.OpinionVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.opinion.IOpinionService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 意见反馈
 * @ClassName OpinionServiceImpl
 */
@Service("opinionService")
public class OpinionServiceImpl implements IOpinionService {

	@Autowired
	private SingleObjectBO singleObjectBO;
	
	/**
     * 保存意见反馈
     * @param vo
     * @throws DZFWarpException
     */
	@Override
	public void save(OpinionVO vo) throws DZFWarpException {
		// The row is saved under the company key taken from the VO itself.
		singleObjectBO.saveObject(vo.getPk_corp(),vo);
	}

	/**
     * 查询意见反馈
     * @param vo
     * @throws DZFWarpException
     */
	@Override
	public List<OpinionVO> query(OpinionVO vo) throws DZFWarpException {
		StringBuffer sql = new StringBuffer();
		SQLParameter params = new SQLParameter();
		// nvl turns a null dr into 0, so only rows whose dr is null or 0 are returned.
		sql.append(" select * from ynt_opinion where nvl(dr,0) = 0");
		if (!StringUtil.isEmpty(vo.getBdate())) {
			sql.append(" and dsenddate >= ? ");
			params.addParam(vo.getBdate());
		}
		if (!StringUtil.isEmpty(vo.getEdate())) {
			sql.append(" and dsenddate <= ? ");
			params.addParam(vo.getEdate());
		}
		if (!StringUtil.isEmpty(vo.getSendmanname())) {
			sql.append(" and sendmanname like ? ");
			// The name filter is a substring match, because the value is wrapped in % on both
			// sides.
			params.addParam("%"+vo.getSendmanname()+"%");
		}
		if (!StringUtil.isEmpty(vo.getSys_send())) {
			sql.append(" and sys_send = ?  ");
			params.addParam(vo.getSys_send());
		}
		// queryDataPage appends " desc" after this order string, which makes rows sort by
		// dsenddate and then by pk_opinion, both descending.
		List<OpinionVO> list = (List<OpinionVO>) queryDataPage(OpinionVO.class,sql.toString(),params,vo.getPage(),vo.getRows(),"dsenddate desc, pk_opinion");
		//平台判断
		if(list!=null && list.size()>0){
			for(OpinionVO ovo : list){
				// Known platform codes get a display name, and any other code leaves sys_sendname
				// unset.
				if("admin_kj".equals(ovo.getSys_send())){
					ovo.setSys_sendname("管理平台");
				}else if("dzf_kj".equals(ovo.getSys_send())){
					ovo.setSys_sendname("在线会计");
				}else if("dzf_app".equals(ovo.getSys_send())){
					ovo.setSys_sendname("云记app");
				}else if("xwwy_app".equals(ovo.getSys_send())){
					ovo.setSys_sendname("安心助手app");
				}
			}
			return list;
		}
		return list;
	}
	
	/**
	 * Numbers the rows of the ordered subquery with ROWNUM, keeps the first pageNo*pageSize of
	 * them, then drops the first (pageNo-1)*pageSize. With pageNo 2 and pageSize 10 this keeps
	 * rows 11 to 20. The sort runs inside tt before ROWNUM is assigned, so the numbering follows
	 * the sort order.
	 */
	public List<?> queryDataPage(Class className,String sql,SQLParameter params, int pageNo, int pageSize, String order) throws DZFWarpException {
		StringBuffer qrysql = new StringBuffer();
		qrysql.append(" select * from ( SELECT ROWNUM AS ROWNO, tt.* FROM ( ");
		qrysql.append(sql);
		if (order != null) {
			qrysql.append(" order by " + order + " desc) tt WHERE ROWNUM<="+ pageNo * pageSize);
		} else {
			qrysql.append(" ) tt WHERE ROWNUM<="+ pageNo * pageSize + " ");
		}
		qrysql.append(" ) WHERE ROWNO> "+ ((pageNo - 1) * pageSize) + " ");
		return (List<?>) singleObjectBO.executeQuery(qrysql.toString(), params, new BeanListProcessor(className));
	}

	/**
     * 删除意见反馈
     * @param vo
     * @throws DZFWarpException
     */
	@Override
	public void delete(OpinionVO vo) throws DZFWarpException {
		singleObjectBO.deleteObject(vo);
	}

	/**
     * 查询数量
     * @param queryvo
     * @throws DZFWarpException
     */
	@Override
	public Integer queryTotalRow(OpinionVO queryvo) throws DZFWarpException {
		StringBuffer sql = new StringBuffer();
		SQLParameter params = new SQLParameter();
		sql.append(" select count(pk_opinion) from ynt_opinion where nvl(dr,0) = 0");
		if (!StringUtil.isEmpty(queryvo.getBdate())) {
			sql.append(" and dsenddate >= ? ");
			params.addParam(queryvo.getBdate());
		}
		if (!StringUtil.isEmpty(queryvo.getEdate())) {
			sql.append(" and dsenddate <= ? ");
			params.addParam(queryvo.getEdate());
		}
		if (!StringUtil.isEmpty(queryvo.getSendmanname())) {
			sql.append(" and sendmanname like ? ");
			params.addParam("%"+queryvo.getSendmanname()+"%");
		}
		if (!StringUtil.isEmpty(queryvo.getSys_send())) {
			sql.append(" and sys_send = ?  ");
			params.addParam(queryvo.getSys_send());
		}
		return getDataTotal(sql.toString(), params);
	}
	
	
	public int getDataTotal(String sql,SQLParameter params) throws DZFWarpException {
		// ColumnProcessor yields the single count value, which Oracle returns as a BigDecimal, and
		// a missing value gives 0.
		Object obj=singleObjectBO.executeQuery(sql, params, new ColumnProcessor());
		return new Integer(obj == null ? 0 : ((BigDecimal)obj).intValue());
	}

}
