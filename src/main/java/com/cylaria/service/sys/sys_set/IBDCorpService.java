/*
 * Declares the operations on the customer records of an accounting company. They cover create and
 * update with attachments, several list and reference queries, and paired switches that turn
 * bookkeeping modules on or off or start and cancel account setup. Every switch method takes the
 * customer VO to act on, and every method declares DZFWarpException.
 */
package com.cylaria.service.sys.sys_set;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.CorpCredenVO;
import com.cylaria.model.sys.sys_power.CorpDocVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.SuperVO;

/**
 * 客户（会计公司的客户）档案
 */
public interface IBDCorpService {

	// 新增客户，连同提醒、用户角色、股东、附件
	public CorpVO saveCorp(CorpVO corpvo, File[] files, String uploadPath) throws DZFWarpException;

	// 修改客户，sendData 为新增、修改、删除的子表
	public CorpVO updateCorp(CorpVO corpvo, HashMap<String, SuperVO[]> sendData, File[] files, String uploadPath)
			throws DZFWarpException;

	/**
	 * Returns a single customer by its key.
	 */
	public CorpVO queryByID(String pk_corp) throws DZFWarpException;

	/**
	 * Batch form of queryByID, returned as a list.
	 */
	public List<CorpVO> queryByPk(String[] pk_corps) throws DZFWarpException;

	// 客户信息与子表
	public CorpVO queryHBodys(CorpVO corpvo) throws DZFWarpException;

	// 客户的提醒信息
	public CorpCredenVO[] queryCorpCreden(CorpVO corpvo) throws DZFWarpException;

	public CorpDocVO queryCorpDocByID(String pk_doc) throws DZFWarpException;

	// 客户列表
	public CorpVO[] queryCorp(QueryParamVO paramvo, UserVO uservo) throws DZFWarpException;

	// 客户及会计公司自身
	public CorpVO[] queryCorpAndSelf(QueryParamVO paramvo) throws DZFWarpException;

	// 客户参照
	public CorpVO[] queryCorpRef(QueryParamVO paramvo, UserVO uservo) throws DZFWarpException;

	// 记账会计的客户参照
	public CorpVO[] queryCorpRefByYS(QueryParamVO paramvo, UserVO uservo) throws DZFWarpException;

	/**
	 * Looks a customer up by parent company and unit name instead of by key.
	 */
	public CorpVO queryCorpByName(String fathercorp, String unitname) throws DZFWarpException;

	// 建账、反建账
	public void updateHasaccountSer(CorpVO corpvo) throws DZFWarpException;

	/**
	 * Cancels account setup; besides the customer it takes pk_buycorp.
	 */
	public void updateJzCancel(CorpVO corpvo, String pk_buycorp) throws DZFWarpException;

	// 固定资产启用、停用
	public void updateHflagSer(CorpVO corpvo) throws DZFWarpException;

	/**
	 * Counterpart of updateHflagSer.
	 */
	public void updateHflagTy(CorpVO corpvo) throws DZFWarpException;

	// 库存启用、停用
	public void updateBuildicSer(CorpVO corpvo) throws DZFWarpException;

	/**
	 * Counterpart of updateBuildicSer.
	 */
	public void updateBuildicTy(CorpVO corpvo) throws DZFWarpException;

	// 总账存货启用、停用
	public void updateStGenledic(CorpVO corpvo) throws DZFWarpException;

	/**
	 * Counterpart of updateStGenledic.
	 */
	public void updateSpGenledic(CorpVO corpvo) throws DZFWarpException;

	// 停止服务及其原因
	public void updateService(CorpVO corpvo) throws DZFWarpException;

	/**
	 * Stop reasons are listed per parent company.
	 */
	public List<String> queryStopReason(String fathercorp) throws DZFWarpException;

	/**
	 * Needs the parent company key as well as the customer.
	 */
	public void deleteCorp(CorpVO corpvo, String fathercorp) throws DZFWarpException;

	public void updateAccountType(CorpVO corpvo) throws DZFWarpException;

	// 分配记账会计，返回成功条数
	public int updateChargeAccount(String[] pk_corps, String chargeAccount) throws DZFWarpException;

	public void updateActiveCode(String pk_corp, String code) throws DZFWarpException;

	// 税负预警线
	public void updateTaxradio(String pk_corp, String taxrate) throws DZFWarpException;

	// 单据处理方式
	public void processPicMode(CorpVO[] corpvos, CorpVO modevo) throws DZFWarpException;
}
