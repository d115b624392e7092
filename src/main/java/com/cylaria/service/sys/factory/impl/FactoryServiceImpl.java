/*
 * Decides whether a user may see a company's data for a period or a period range, from factory
 * assignment rows, the user's roles and confirmation state. Both checks allow viewing when the
 * company has no assignment rows or the user holds one of three fixed roles; otherwise unconfirmed
 * rows block it. The range check also consults the factory's dzf008 setting and each row's parent
 * application line status.
 */
package com.cylaria.service.sys.factory.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.busiapply.BusiapplyBVO;
import com.cylaria.model.busiapply.BusiapplyCVO;
import com.cylaria.model.sys.sys_power.UserRoleVO;
import com.cylaria.model.sys.sys_set.YntParameterSet;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.service.sys.factory.IfactoryService;
import com.cylaria.service.sys.sys_set.IParameterSetService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("factory_pub_serv")
public class FactoryServiceImpl implements IfactoryService {
	@Autowired
	private SingleObjectBO singleObjectBO;
	@Autowired
	private IParameterSetService sys_parameteract;

	@Override
	public boolean qryAllowShowData1(String pk_corp, String userid,String period) throws DZFWarpException {
		// 工厂未分配，则返回true
		String condition = " pk_customer = ?  and nvl(dr,0) = 0 and period = ?  ";
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		sp.addParam(period);
		// Assignment rows match pk_customer to the company key and the exact period, excluding
		// deleted rows.
		BusiapplyCVO[] cvos = (BusiapplyCVO[]) singleObjectBO.queryByCondition(BusiapplyCVO.class, condition, sp);
		if (cvos == null || cvos.length == 0) {
			return true;
		}

		// 工厂角色可以查看
		condition = " pk_corp = ? and cuserid = ? and pk_role in(?,?,?) and nvl(dr,0) = 0  ";
		// Clears the earlier two values so the five role placeholders bind from the first
		// position.
		sp.clearParams();
		sp.addParam(pk_corp);
		sp.addParam(userid);
		sp.addParam("000001000000016NLVQPmfz3");
		sp.addParam("000001000000016NLVQPmfz4");
		sp.addParam("000001000000016NLVQPmfz6");

		UserRoleVO[] rolevos = (UserRoleVO[]) singleObjectBO.queryByCondition(UserRoleVO.class, condition, sp);

		if (rolevos != null && rolevos.length > 0)
			return true;

		// 全部确认后才可查看
		boolean falg = true;
		// Every row must have confirm true, and a null flag counts as unconfirmed: flags [true,
		// null] give false.
		for (BusiapplyCVO cvo : cvos) {
			if (cvo.getConfirm() != null && cvo.getConfirm().booleanValue())
				continue;
			falg = false;
			break;
		}
		
		return falg;
	}

	/**
	 * True only when the company's dzf008 setting exists and its detail value is the string 0; a
	 * missing setting gives false.
	 */
	private boolean isAllowConfirm(String pk_corp) {
		boolean isallow = false;
		YntParameterSet setvo = sys_parameteract.queryParamterbyCode(pk_corp, "dzf008");
		if (setvo != null && "0".equals(String.valueOf(setvo.getPardetailvalue()))) {
			isallow = true;
		}
		return isallow;
	}

	@Override
	public boolean qryAllowShowData2(String pk_corp, String userid, String startperiod, String endperiod)
			throws DZFWarpException {
		// 工厂未分配，则返回true
		String condition = " pk_customer = ?  and nvl(dr,0) = 0 and period >= ? and period <= ? ";
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		sp.addParam(startperiod);
		sp.addParam(endperiod);
		BusiapplyCVO[] cvos = (BusiapplyCVO[]) singleObjectBO.queryByCondition(BusiapplyCVO.class, condition, sp);
		if (cvos == null || cvos.length == 0) {
			return true;
		}

		// 是否确认
		boolean bool = isAllowConfirm(cvos[0].getPk_factory());
		if (!bool)
			return true;
		
		// 工厂角色可以查看
		condition = " pk_corp = ? and cuserid = ? and pk_role in(?,?,?) and nvl(dr,0) = 0  ";
		sp.clearParams();
		sp.addParam(pk_corp);
		sp.addParam(userid);
		sp.addParam("000001000000016NLVQPmfz3");
		sp.addParam("000001000000016NLVQPmfz4");
		sp.addParam("000001000000016NLVQPmfz6");

		UserRoleVO[] rolevos = (UserRoleVO[]) singleObjectBO.queryByCondition(UserRoleVO.class, condition, sp);

		if (rolevos != null && rolevos.length > 0)
			return true;


		// Caches each parent line by pk_busiapply_b so rows sharing a line query it once. A null
		// result is cached too, since containsKey is true for a key mapped to null.
		Map<String,BusiapplyBVO> map = new HashMap<String,BusiapplyBVO>();
		boolean falg = true;
		BusiapplyBVO bvo = null;
		for (BusiapplyCVO cvo : cvos) {
			String key = cvo.getPk_busiapply_b();
			if(map.containsKey(key)){
				bvo = map.get(key);
			}else{
				bvo = queryApplyBVOS(cvo);
				map.put(key, bvo);
			}
			// Rows whose parent line is missing or not in status 3 need no confirmation. An
			// unconfirmed row under a status 3 line returns false, while the same row under status
			// 2 is skipped.
			if (bvo == null || bvo.getVstatus() == null || bvo.getVstatus().intValue() != 3) {
				continue;
			}
			if (cvo.getConfirm() != null && cvo.getConfirm().booleanValue()) {
				continue;
			}
			falg = false;
			break;
		}
		map.clear();
		return falg;
	}

	/**
	 * Returns the first non-deleted line joined to a non-deleted header, or null when the row is
	 * null or nothing matches.
	 */
	private BusiapplyBVO queryApplyBVOS(BusiapplyCVO cvo) {
		if(cvo == null)
			return null;
		BusiapplyBVO vo = null;
		SQLParameter sp = new SQLParameter();
		sp.addParam(cvo.getPk_busiapply_b());
		String sql = " select b.* from fct_busiapply h ";
		sql += " join fct_busiapply_b b  on h.pk_busiapply= b.pk_busiapply ";
		sql += " where nvl(b.dr,0) = 0 and nvl(h.dr,0) = 0 and b.pk_busiapply_b = ?  ";
		
		@SuppressWarnings("unchecked")
		List<BusiapplyBVO> list = (List<BusiapplyBVO>) singleObjectBO.executeQuery(sql, sp, new BeanListProcessor(BusiapplyBVO.class));
		if(list!=null && list.size()>0){
			vo = list.get(0);
		}
		return vo;
	}

}
