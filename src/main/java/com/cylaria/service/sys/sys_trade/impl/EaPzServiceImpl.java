/*
 * Spring service sys_eapzmbserv that saves, checks, lists and deletes EAModelHVO heads with
 * EAModelBVO body rows through SingleObjectBO. save does not call check, so the two-row and
 * uniqueness rules apply only when the caller runs check first; both list queries return null
 * rather than an empty list.
 */
package com.cylaria.service.sys.sys_trade.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.sys_trade.EAModelBVO;
import com.cylaria.model.sys.sys_trade.EAModelHVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_trade.IEaPzService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sys_eapzmbserv")
public class EaPzServiceImpl implements IEaPzService {
	
	/**
	 * Set by the autowired setter below; every method here goes through it.
	 */
	private SingleObjectBO singleObjectBO = null;

	@Autowired
	public void setSingleObjectBO(SingleObjectBO singleObjectBO) {
		this.singleObjectBO = singleObjectBO;
	}
	

	@Override
	public EAModelHVO save(EAModelHVO vo) throws DZFWarpException {
		 EAModelHVO savevo = (EAModelHVO) singleObjectBO.saveObject(vo.getPk_corp(),vo);
		 return savevo;
	}

	@Override
	public String check(String pk_corp,EAModelHVO headvo) {
		   String error = "";
		   // An empty string means the head passed; for example, a head with one body row stops
		   // here with the row-count message and never reaches the database.
		   if(headvo == null){
			  error = "保存数据为空！";
			  return error;
		   }
		   EAModelBVO[] bodyvos = (EAModelBVO[]) headvo.getChildren();
		   if(bodyvos == null || bodyvos.length < 2){
			   error = "表体数据至少为两行以上！";
				return error;
		   }
		   error = checkOnly(pk_corp,headvo);
		return error;
	}

	/**
	 * Returns the uniqueness message if another undeleted head of the same company has equal
	 * schema, vspstylecode and szstylecode, otherwise an empty string.
	 */
	public String checkOnly(String pk_corp, EAModelHVO headvo) {
		String pk_trade_accountschema = headvo.getPk_trade_accountschema();
		String vspstylecode = headvo.getVspstylecode();
		String szstylecode = headvo.getSzstylecode();
		String chargedeptname = headvo.getChargedeptname();
		SQLParameter params = new SQLParameter();
        params.addParam(pk_corp);
        params.addParam(pk_trade_accountschema);
        params.addParam(vspstylecode);
        params.addParam(szstylecode);
        String condition = " pk_corp = ? and pk_trade_accountschema=? and vspstylecode=? and szstylecode=? and nvl(dr,0)=0 ";
        // chargedeptname joins the match only when given, so a blank one clashes with an existing
        // head whatever its chargedeptname; blank against an existing A with equal other keys
        // fails.
        if(!StringUtil.isEmpty(chargedeptname)){
        	condition += "and chargedeptname=? ";
        	params.addParam(chargedeptname);
        }
        // When editing, the head's own row is excluded so re-saving it unchanged is not a
        // duplicate.
        if(headvo.getPk_model_h() != null && !headvo.getPk_model_h().equals("")){
        	condition+=" and pk_model_h !=?";
        	params.addParam(headvo.getPk_model_h());
        }
		EAModelHVO[] hvos = (EAModelHVO[]) singleObjectBO.queryByCondition(EAModelHVO.class, condition, params);
 	    if(hvos != null && hvos.length > 0){
		  return "科目方案、公司性质、发票类型、结算方式必须唯一。";
	    }
		return "";
	}

	@Override
	public void update(EAModelHVO vo) throws DZFWarpException {
		 // Saves a property copy of the head under its pk_corp, not the passed object.
		 EAModelHVO tvo = new EAModelHVO();
		 BeanUtils.copyProperties(vo, tvo);
		 singleObjectBO.saveObject(tvo.getPk_corp(),tvo);
	}

	@Override
	public List<EAModelHVO> query(String pk_corp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		EAModelHVO[] ancevos = (EAModelHVO[]) singleObjectBO.queryByCondition(EAModelHVO.class, " nvl(dr,0) = 0 and pk_corp = ? order by pk_trade_accountschema,chargedeptname,vspstylecode", sp);
		if(ancevos==null || ancevos.length==0)
			return null;
		else
			return new ArrayList<EAModelHVO>(Arrays.asList(ancevos));
	}

	@Override
	public List<EAModelBVO> queryByPId(String PId) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(PId);
		EAModelBVO[] ancevos = (EAModelBVO[]) singleObjectBO.queryByCondition(EAModelBVO.class, " nvl(dr,0) = 0 and pk_model_h = ? ", sp);
		if(ancevos==null || ancevos.length==0)
			return null;
		else
			return new ArrayList<EAModelBVO>(Arrays.asList(ancevos));
	}

	@Override
	public void delete(String pid) throws DZFWarpException {
		// Deletes by the head ID across both the head and body classes.
		singleObjectBO.deleteObjectByID(pid, new Class[]{EAModelHVO.class, EAModelBVO.class});
		
	}

}
