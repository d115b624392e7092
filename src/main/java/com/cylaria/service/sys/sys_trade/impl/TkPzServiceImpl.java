/*
 * Spring service tkpzjmbserv for TKModelHVO heads with TKModelBVO body rows, persisted through
 * SingleObjectBO. Saving a head that already has a key first deletes its current undeleted body
 * rows, then saves the head with the incoming rows, so the body is replaced rather than merged.
 * check applies a two-row rule and a uniqueness query that compares chargedeptname null-safely.
 */
package com.cylaria.service.sys.sys_trade.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.model.sys.sys_trade.TKModelBVO;
import com.cylaria.model.sys.sys_trade.TKModelHVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_trade.ITkPzService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("tkpzjmbserv")
public class TkPzServiceImpl implements ITkPzService {

	@Autowired
	private SingleObjectBO singleObjectBO = null;


	@Override
	public TKModelHVO save(TKModelHVO vo) throws DZFWarpException {
		  // For a head with a key, its current body rows are loaded and deleted before the new
		  // ones are saved; a new head has none to clear.
		  String pk_model_h = vo.getPk_model_h();
		   //保存前清空之前的子表数据
		  if(!StringUtil.isEmpty(pk_model_h)){
		  	List<TKModelBVO> dcModelBList = queryByPId(pk_model_h);
		  	if(dcModelBList != null){
				TKModelBVO[] TKModelBVOs = dcModelBList.toArray(new TKModelBVO[0]);
				singleObjectBO.deleteVOArray(TKModelBVOs);
		  	}
		  }
	    // getChildren must not be null here, or the loop throws; each incoming row's parent key is
	    // blanked before the head is saved.
	    TKModelBVO[] newbvos = (TKModelBVO[]) vo.getChildren();
	    for(TKModelBVO newbvo:newbvos)
	      newbvo.setPk_model_h("");
		 TKModelHVO savevo = (TKModelHVO) singleObjectBO.saveObject(vo.getPk_corp(),vo);
		 return savevo;
	}

	@Override
	public String check(String pk_corp,TKModelHVO headvo) {
		   String error = "";
		   if(headvo == null){
			  error = "保存数据为空！";
			  return error;
		   }
		   TKModelBVO[] bodyvos = (TKModelBVO[]) headvo.getChildren();
		   if(bodyvos == null || bodyvos.length < 2){
			   error = "表体数据至少为两行以上！";
				return error;
		   }
		   error = checkOnly(pk_corp,headvo);
		return error;
	}

	public String checkOnly(String pk_corp, TKModelHVO headvo) {
		String pk_trade_accountschema = headvo.getPk_trade_accountschema();
		String vspstylecode = headvo.getVspstylecode();
		String szstylecode = headvo.getSzstylecode();
		String chargedeptname = headvo.getChargedeptname();
		// nvl turns a null chargedeptname into a space on both sides, so null matches only null:
		// an existing head with A and a new one with null do not clash.
		String condition = " nvl(dr,0) = 0 and pk_corp = ? and pk_trade_accountschema=? and vspstylecode=? and szstylecode=? and nvl(chargedeptname,' ')=nvl(?,' ')";
		SQLParameter params = new SQLParameter();
        params.addParam(pk_corp);
        params.addParam(pk_trade_accountschema);
        params.addParam(vspstylecode);
        params.addParam(szstylecode);
        params.addParam(chargedeptname);
        // Excludes the head being edited from its own duplicate check.
        if(headvo.getPk_model_h() != null && !headvo.getPk_model_h().equals("")){
        	condition+=" and pk_model_h !=?";
        	params.addParam(headvo.getPk_model_h());
        }
		TKModelHVO[] hvos = (TKModelHVO[]) singleObjectBO.queryByCondition(TKModelHVO.class, condition, params);
 	    if(hvos != null && hvos.length > 0){
		  return "科目方案、公司性质、发票类型、结算方式必须唯一。";
	    }
		return "";
	}

	@Override
	public void update(TKModelHVO vo) throws DZFWarpException {
		 TKModelHVO tvo = new TKModelHVO();
		 // Saves a property copy of the head, not the passed object itself.
		 BeanUtils.copyProperties(vo, tvo);
		 singleObjectBO.saveObject(tvo.getPk_corp(),tvo);
	}

	@Override
	public List<TKModelHVO> query(String pk_corp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		TKModelHVO[] ancevos = (TKModelHVO[]) singleObjectBO.queryByCondition(TKModelHVO.class, " nvl(dr,0) = 0 and pk_corp = ? order by pk_trade_accountschema,chargedeptname,vspstylecode", sp);
		if(ancevos==null || ancevos.length==0)
			return null;
		else
			return new ArrayList<TKModelHVO>(Arrays.asList(ancevos));
	}

	@Override
	public List<TKModelBVO> queryByPId(String PId) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(PId);
		TKModelBVO[] ancevos = (TKModelBVO[]) singleObjectBO.queryByCondition(TKModelBVO.class, " nvl(dr,0) = 0 and pk_model_h = ? ", sp);
		// Returns null, not an empty list, when nothing matches; save checks for this null before
		// deleting.
		if(ancevos==null || ancevos.length==0)
			return null;
		else
			return new ArrayList<TKModelBVO>(Arrays.asList(ancevos));
	}

	@Override
	public void delete(String pid) throws DZFWarpException {
		// Deletes by the head ID across both the head and body classes.
		singleObjectBO.deleteObjectByID(pid, new Class[]{TKModelHVO.class,TKModelBVO.class});
		
	}

}
