/*
 * Reads and rewrites which account companies a data company may access, using bd_corp and the link
 * table sm_datacc through the injected SingleObjectBO. queryDataCorp lists companies flagged
 * isdatacorp. queryAccountCorp lists account companies, marks those already linked to the
 * requested data company as checked, and nests them into a tree by fathercorp. saveAccountCorp
 * replaces all links of one data company by deleting them and then inserting the given ones.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.sys.sys_power.DataAccRelationVO;
import com.cylaria.model.sys.sys_power.DataCorpVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.treevo.AccTreeCreateStrategyByID;
import com.cylaria.pub.treevo.BDTreeCreator;
import com.cylaria.service.sys.sys_power.IDataCorpMute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 针对组织机构授权客户和科目
 * 
 *
 */
@SuppressWarnings("unchecked")
@Service("sys_dacpglserv")
public class DataCorpMuteImpl implements IDataCorpMute {
	
	private SingleObjectBO singleObjectBO = null;
	
	public SingleObjectBO getSingleObjectBO() {
		return singleObjectBO;
	}

	@Autowired
	public void setSingleObjectBO(SingleObjectBO singleObjectBO) {
		this.singleObjectBO = singleObjectBO;
	}

	/**
	 * 查询被授权客户档案
	 */
	@Override
	public List<DataCorpVO> queryDataCorp() throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		// Only rows flagged isdatacorp = 'Y' whose dr is 0 are returned, with a null dr counted as
		// 0; no placeholders are used, so null is passed as the parameters.
		sf.append(" select * from  bd_corp where isdatacorp  = 'Y'  and  nvl(dr,0) = 0  ");
		List<DataCorpVO> list = (List<DataCorpVO>) singleObjectBO.executeQuery(sf.toString(), null, 
				new BeanListProcessor(DataCorpVO.class));
		return list;
	}

	/**
	 * 查询科目档案和可以针对资源客户授权的科目记录
	 */
	@Override
	public List<DataAccRelationVO> queryAccountCorp(SysPowerConditVO qryVO)  throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		SQLParameter sp = null;
		// A null query object is replaced by an empty one, so the corp id read below is null and
		// the unfiltered query runs.
		if(qryVO == null){
			qryVO = new SysPowerConditVO();
		}
		String datagsid = qryVO.getCorp_id();
		// With a corp id, the left join keeps every account company and fills pk_datacorp only
		// where a live sm_datacc row links it to this data company; distinct collapses repeated
		// link rows.
		if(datagsid != null && !"".equals(datagsid)){
			sp = new SQLParameter();
			sp.addParam(datagsid);
			sf.append(" select distinct dd.innercode acccode,dd.unitname accname,dd.pk_corp pk_acccorp ,dd.fathercorp ,acc.pk_datacorp ");
			sf.append(" from bd_corp dd ");
			sf.append(" left join sm_datacc acc  on dd.pk_corp = acc.pk_acccorp and nvl(acc.dr,0) = 0 and acc.pk_datacorp = ?  ");
			sf.append(" where nvl(dd.dr,0)=0 and dd.isaccountcorp='Y'  ");
			sf.append(" and dd.fathercorp is not null order by dd.fathercorp,dd.pk_corp ");
		}else{
			// Without a corp id no pk_datacorp column is selected, so no row is marked checked
			// below.
			sf.append(" select dd.innercode acccode,dd.unitname accname,dd.pk_corp pk_acccorp ,dd.fathercorp from bd_corp dd ");
			sf.append("  where nvl(dd.dr,0)=0 and dd.isaccountcorp='Y' and fathercorp is not null order by fathercorp,pk_corp ");
		}
		List<DataAccRelationVO> list = (List<DataAccRelationVO>) singleObjectBO.executeQuery(sf.toString(), sp, 
				new BeanListProcessor(DataAccRelationVO.class));
		if(list!=null && list.size() > 0){
			for(DataAccRelationVO v:list){
				// For example, a row joined to a link row whose pk_datacorp is 'D1' is checked,
				// while an unmatched row has a null pk_datacorp and stays unchecked.
				if(v.getPk_datacorp()!=null && v.getPk_datacorp().length() > 0){
					v.setChecked(true);
				}
			}
		}
		// Each node is keyed by its pk_acccorp and placed under the node whose key equals its
		// fathercorp; rows are handed over sorted by fathercorp, then pk_corp.
		DataAccRelationVO vo = (DataAccRelationVO) BDTreeCreator.createTree(
				list.toArray(new DataAccRelationVO[0]), new AccTreeCreateStrategyByID() {
					@Override
					public SuperVO getRootVO() {
						return new DataAccRelationVO();
					}

					@Override
					public Object getNodeId(Object obj) {
						DataAccRelationVO vo = (DataAccRelationVO) obj;
						return vo.getPk_acccorp();
					}

					@Override
					public Object getParentNodeId(Object obj) {
						DataAccRelationVO vo = (DataAccRelationVO) obj;
						return vo.getFathercorp();
					}
				});
		// The root is the blank DataAccRelationVO from getRootVO, so its children are what the
		// caller receives, copied into a modifiable ArrayList.
		DataAccRelationVO[] vos = (DataAccRelationVO[]) vo.getChildren();
		return new ArrayList<DataAccRelationVO>(Arrays.asList(vos));
	}

	/**
	 * 保存资源客户针对会计科目的授权数据
	 */
	@Override
	public void saveAccountCorp(String pk_datacorp, List<DataAccRelationVO> accVOLs) throws DZFWarpException {
		// A null or empty data company id makes the call do nothing.
		if(pk_datacorp != null && pk_datacorp.length()>0){
			String sql = " delete from sm_datacc where pk_datacorp = ? ";
			SQLParameter sp = new SQLParameter();
			sp.addParam(pk_datacorp);
			// Deleting first makes the given list fully replace the old links, so an empty or null
			// list clears all access for the company.
			singleObjectBO.executeUpdate(sql, sp);
			if(accVOLs !=null && accVOLs.size() > 0){
				DataAccRelationVO[] vos = accVOLs.toArray(new DataAccRelationVO[0]);
				singleObjectBO.insertVOArr(pk_datacorp, vos);
			}
		}
	}
	
}
