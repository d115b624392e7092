/*
 * Declares maintenance of AccountVO company records: lookup, listing, insert, typed update, delete
 * and narrower updates for invoice info, seal and enable state. It also declares attachment
 * handling keyed by CorpVO, saving DataAccRelationVO lists and loading GondlsVO rows for a
 * pk_corp. Every method can raise DZFWarpException.
 */
package com.cylaria.service.sys.sys_set;

import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.model.sys.sys_power.CorpDocVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.DataAccRelationVO;
import com.cylaria.model.sys.xsgl.GondlsVO;
import com.cylaria.pub.DZFWarpException;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface IBDAccorpService {
	/**
	 * 根据id获取法人信息
	 * 
	 * @param qryVO
	 * @return 法人信息
	 * @throws DZFWarpException
	 */
	public AccountVO queryCorpPk(QueryParamVO qryVO) throws DZFWarpException;

	/**
	 * 获取法人查询列表（主体信息，财务信息，税务信息，证照信息）
	 * 
	 * @param qryVO
	 * @return
	 * @throws DZFWarpException
	 */
	public AccountVO[] queryCorp(QueryParamVO qryVO) throws DZFWarpException;

	/**
	 * 新增法人信息（管理员，业务，财务）
	 * 
	 * @param corpVO
	 * @return 返回新增成功的法人信息
	 * @throws DZFWarpException
	 */
	public AccountVO insertCorpVO(AccountVO corpVO) throws DZFWarpException;

	/**
	 * 法人修改保存（主体信息）
	 * 
	 * @param corpVO
	 * @param type:1主体
	 *            2证照
	 * @throws DZFWarpException
	 */
	public void updateCorpVO(AccountVO corpVO, int type)
			throws DZFWarpException;

	/**
	 * 删除法人信息（主体信息）
	 * 
	 * @param corpVO
	 * @throws DZFWarpException
	 */
	public void deleteCorpVO(AccountVO corpVO) throws DZFWarpException;

	public void updateInvInfo(AccountVO corpVO) throws DZFWarpException;
	
	public void updateSeal(AccountVO corpVO) throws DZFWarpException;
	
	public void updateEnable(AccountVO corpVO) throws DZFWarpException;
	
	
	/**
	 * Takes a single string named name and returns a list of AccountVO.
	 */
	public List<AccountVO> queryCorpByDZFUser(String name) throws DZFWarpException;
	
	/**
	 * Receives the target CorpVO, an untyped HashMap of submitted data, the uploaded files and an
	 * upload path in one call.
	 */
	public void fjmgupdate(CorpVO corp,HashMap sendData, File[] files, String uploadPath) throws DZFWarpException;
	
	
	/**
	 * Returns CorpDocVO records as an array for the given CorpVO.
	 */
	public CorpDocVO[] queryFJChild(CorpVO cvo) throws DZFWarpException;
	
	
	/**
	 * Takes the whole list of DataAccRelationVO entries in one call.
	 */
	public void saveDataCorp(List<DataAccRelationVO> dataarr) throws DZFWarpException;
	
	public GondlsVO[] queryGondlsVOs(String pk_corp) throws DZFWarpException;
}
