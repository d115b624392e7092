/*
 * Maintains accounting-company records that exist twice under one pk_corp: as an AccountVO row and
 * as a CorpVO row (the bd_account and bd_corp tables in the raw SQL), with cache entries evicted
 * after writes. Inserts validate the input, inherit foreignname, foreignid and custtype from the
 * parent corp, and create the CorpVO through ICorp to get the key. The AccountVO row is then
 * written under that same key, and for accounting corps preset data is copied from the corp keyed
 * "000001". Updates write a column list chosen by loginType, move an uploaded logo, pass the
 * channel flag to child corps and push the three inherited fields down the whole subtree found by
 * a recursive query. Other methods search, hard-delete a corp with its dependent data, seal or
 * re-enable a subtree, manage attached documents and link data-center corps.
 */
package com.cylaria.service.sys.sys_set.impl;

import com.cylaria.action.sys.sys_set.PinyinUtil;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.dao.jdbc.framework.processor.ResultSetProcessor;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.basedata.DepartmentVO;
import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.model.sys.sys_power.CorpDocVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.DataAccRelationVO;
import com.cylaria.model.sys.sys_set.BusiTypeVO;
import com.cylaria.model.sys.sys_set.DataFileDocVO;
import com.cylaria.model.sys.sys_set.DataFileVO;
import com.cylaria.model.sys.sys_set.DatumFileVO;
import com.cylaria.model.sys.sys_set.FeeTypeVO;
import com.cylaria.model.sys.sys_set.ProductVO;
import com.cylaria.model.sys.xsgl.GondlsVO;
import com.cylaria.pub.BeanHelper;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.Common;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.WiseRunException;
import com.cylaria.pub.cache.AccountCache;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.image.ImageCommonPath;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.util.DZFValidator;
import com.cylaria.pub.util.DateUtils;
import com.cylaria.service.sys.sys_set.IBDAccorpService;
import com.cylaria.service.sys.sys_set.ICorp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring service bean "sys_accorpserv"; it keeps no state of its own beyond the
 * two injected collaborators.
 */
@Service("sys_accorpserv")
public class BDAccorpServiceImpl implements IBDAccorpService {
	
	/**
	 * Every read and write in this class goes through this DAO, both condition queries and raw
	 * SQL.
	 */
	@Autowired
	private SingleObjectBO singleObjectBO;
	
	/**
	 * Used only by insertCorpVO, to insert the CorpVO and obtain the generated pk_corp that the
	 * account row then reuses.
	 */
	@Autowired
	private ICorp corpImpl = null;
	
	/**
	 * Search path for the corp keyed "000001", reached only through queryCorp; unlike the other
	 * path it ignores the begin-date range and matches the name in SQL.
	 */
	private AccountVO[] queryJTAccount(QueryParamVO queryvo)
			throws DZFWarpException {
		
		// The "000001" check repeats the caller's check, so a direct call for another corp yields
		// null rather than a partial result.
		if(!"000001".equals(queryvo.getPk_corp()))
			return null;
		
		String code = queryvo.getCorpcode();
		String name = queryvo.getCorpname();
		// With neither code nor name given the method returns null, not an empty array, so callers
		// must handle null.
		if(StringUtil.isEmpty(code) && StringUtil.isEmpty(name))
			return null;
		
		StringBuffer corpsql = new StringBuffer();
		// Only live rows (dr null or 0) that are flagged as accounting corps and hang directly
		// under the requesting corp are candidates.
		corpsql.append(" nvl(dr,0)=0 and nvl(isaccountcorp,'N') = 'Y' and fathercorp = ? ");
		SQLParameter param = new SQLParameter();
		param.addParam(queryvo.getPk_corp());
		
		if (!StringUtil.isEmpty(code)) {
			corpsql.append(" and innercode  like ? ");
			// The code is wrapped in % on both sides, so "12" matches the inner codes "A120" and
			// "0012".
			param.addParam("%" + code + "%");
		}
		
		if (!StringUtil.isEmpty(name)) {
			// The name is run through CodeUtils1.enCode before matching because the LIKE compares
			// against the stored column form; only a trailing % is added, so this is a prefix
			// match on the encoded value.
			name = CodeUtils1.enCode(name);
			corpsql.append(" and unitname  like ? ");
			param.addParam(name + "%");
		}
		AccountVO[] vos = (AccountVO[]) singleObjectBO.queryByCondition(AccountVO.class, 
				corpsql.toString(), param);

		// The six listed columns are run through QueryDeCodeUtils.decKeyUtils after loading, so
		// callers receive them in readable form.
		QueryDeCodeUtils.decKeyUtils(new String[] { "unitname","legalbodycode","phone1","phone2","unitshortname","def3" }, vos, 1);
		return vos;
	}
	
	/**
	 * Builds the query for the requesting corp and then narrows by name in memory, because the
	 * name test needs the decoded text and its pinyin forms.
	 */
	@Override
	public AccountVO[] queryCorp(QueryParamVO queryvo) throws DZFWarpException {
		
		AccountVO[] vos = null;
		// Requests from "000001" take the separate path, where code and name both filter in SQL.
		if("000001".equals(queryvo.getPk_corp())){
			vos = queryJTAccount(queryvo);
		}else{
			
			StringBuffer corpsql = new StringBuffer();
			SQLParameter param = new SQLParameter();
			corpsql.append(" nvl(dr,0)=0 and nvl(isaccountcorp,'N') = 'Y' and fathercorp = ? ");
			param.addParam(queryvo.getPk_corp());
			// Blank or whitespace-only codes add no filter; otherwise the same %code% substring
			// match as queryJTAccount applies.
			if(queryvo.getCorpcode()!=null&&queryvo.getCorpcode().trim().length()>0){
				corpsql.append(" and innercode  like ? ");
				param.addParam("%" + queryvo.getCorpcode() + "%");
			}
			if(queryvo.getBegindate1()!=null&&queryvo.getEnddate()!=null){
				// Equal begin and end dates become an equality test; otherwise both bounds are
				// inclusive. The range applies only when both dates are present.
				if(queryvo.getBegindate1().compareTo(queryvo.getEnddate())==0){
					corpsql.append(" and begindate = ?");
					param.addParam(queryvo.getBegindate1());
				}else{
					corpsql.append(" and (begindate >= ? and begindate <= ? )");
					param.addParam(queryvo.getBegindate1());
					param.addParam(queryvo.getEnddate());
				}
			}
			vos = (AccountVO[]) singleObjectBO.queryByCondition(AccountVO.class, 
					corpsql.toString(), param);
			// Decoding must happen before the name filter below, which compares against the
			// readable unitname.
			QueryDeCodeUtils.decKeyUtils(new String[] { "unitname","legalbodycode","phone1","phone2","unitshortname","def3" }, vos, 1);
		
			String corpname = queryvo.getCorpname();
			// The name filter runs only when a name is given and rows were found; otherwise the
			// decoded query result is returned unchanged.
			if(!StringUtil.isEmpty(corpname) && vos!=null && vos.length > 0){
				List<AccountVO> list = new ArrayList<>();
				String en_name = null;
				String enf_name = null;
				String unitname = null;
				for(AccountVO cvo : vos){
					unitname = cvo.getUnitname();
					if(!StringUtil.isEmpty(unitname)){
						// For each row, the name is compared three ways: the unit name itself, its
						// full pinyin spelling and its first-letter spelling, each from
						// PinyinUtil.
						en_name = PinyinUtil.getFullSpell(unitname);
						enf_name = PinyinUtil.getFirstSpell(unitname);
					}
					// A row is kept when any of the three forms contains the typed text, so typing
					// the first letters of a Chinese name finds it.
					if(unitname.contains(corpname) ||  en_name.contains(corpname) || enf_name.contains(corpname)){
						list.add(cvo);
					}
				}
				// With a name given, the result is a new array of the matches, which is empty
				// rather than null when nothing matches.
				return list.toArray(new AccountVO[]{});
			}
		}
		return vos;
	}

	/**
	 * Inserts with the pk_corp already set on the VO, so the account row shares the key generated
	 * for the CorpVO; the cache entry for that key is then dropped.
	 */
	public AccountVO saveAccount(AccountVO accountvo)throws DZFWarpException {
		singleObjectBO.insertVOWithPK(accountvo);
		AccountCache.getInstance().remove(accountvo.getPk_corp());
		return accountvo;
	}
	
	/**
	 * Insert order matters: validation and inheritance first, then the CorpVO insert to obtain the
	 * key, then the account row, then the preset data, which all need the new pk_corp.
	 */
	@Override
	public AccountVO insertCorpVO(AccountVO accountvo) throws DZFWarpException {

		CorpVO corpVO = new CorpVO();
		// Runs the shared validation, which may also assign a new unique def12 code before
		// anything is written.
		checkBeforeSave(accountvo);
		
		cascadeAdjustXxdb(accountvo);

		// Copies every CorpVO property for which the AccountVO holds a non-null value of the same
		// name; properties left null on the account stay at the CorpVO defaults.
		String[] fields = BeanHelper.getInstance().getPropertiesAry(corpVO);
		for (int i = 0; i < fields.length; i++) {
			if (BeanHelper.getProperty(accountvo, fields[i]) != null)
				BeanHelper.setProperty(corpVO, fields[i], BeanHelper.getProperty(accountvo,
						fields[i]));
		}

		
		corpVO.setIsformal(DZFBoolean.TRUE);
		// The key returned by insertCorp becomes the key of both records.
		String pk = corpImpl.insertCorp(corpVO, null);

		corpVO.setPk_corp(pk);
		accountvo.setPk_corp(pk);
		// unitcode is read back from corpVO after insertCorp so that the account row stores the
		// same unitcode the CorpVO carries.
		accountvo.setUnitcode(corpVO.getUnitcode());
		AccountVO vo = saveAccount(accountvo);
		AccountCache.getInstance().remove(accountvo.getPk_corp());
		
		// Preset data is created only for accounting corps. insertProductVO must run before
		// insertBusiType, because the business type looks up the new corp's product through its
		// pk_sources link.
		if(corpVO.getIsaccountcorp() != null && corpVO.getIsaccountcorp().booleanValue()){
			insertFileDocVO(corpVO);
			insertFeetypeVO(corpVO);
			insertProductVO(corpVO);
			insertBusiType(corpVO);
			insertDept(corpVO);
		}
			
		return vo;
	}
	
	/**
	 * Creates the single preset top-level department, code "01", marked as a preset leaf at level
	 * 1 with order 100 under the new corp.
	 */
	public void insertDept(CorpVO corpVO){
		DepartmentVO dvo = new DepartmentVO();
		dvo.setDeptcode("01");
		dvo.setDeptname("公司");
		dvo.setPk_corp(corpVO.getPk_corp());
		dvo.setDeptlevel(1);
		dvo.setDr(0);
		dvo.setDoperatedate(new DZFDate());
		dvo.setIorder(100);
		dvo.setIsleaf(DZFBoolean.TRUE);
		dvo.setIspreset(DZFBoolean.TRUE);
		singleObjectBO.saveObject(corpVO.getPk_corp(), dvo);
	}
	
	/**
	 * Shared validation for insert and update. It fills def12 and enforces the required fields and
	 * mobile-number checks, throwing BusinessException on the first failure.
	 */
	private void checkBeforeSave(AccountVO accountvo){
		
		// For an existing corp, def12 is always taken from the stored record, so a value sent by
		// the client is overwritten and the code stays fixed once assigned.
		if(!StringUtil.isEmpty(accountvo.getPk_corp())){
			AccountVO oldvo = (AccountVO)singleObjectBO.queryByPrimaryKey(AccountVO.class, accountvo.getPk_corp());
			accountvo.setDef12(oldvo.getDef12());
		}
		// A new code is generated only when none exists; it is drawn until it differs from every
		// def12 already held by an accounting corp.
		if(StringUtil.isEmpty(accountvo.getDef12())){
			HashMap<String,AccountVO> map =	queryRandomCorp();
			String randomStr = getRandString(map);
			accountvo.setDef12(randomStr);
		}
		
		// A corp may not be flagged both as channel and as factory; either flag alone, or a null
		// flag, passes.
		if(accountvo.getIschannel() != null && accountvo.getIschannel().booleanValue()){
			if(accountvo.getIsfactory() != null && accountvo.getIsfactory().booleanValue())
				throw new BusinessException("会计公司不能同时为加盟商和会计工厂！");
			
		}
		
		// The code and name are checked only for null, while the phones below must also be
		// non-blank after trimming.
		if (accountvo.getInnercode() == null) 
			throw new BusinessException("客户编码不能为空,保存失败!");
		
		if (accountvo.getUnitname() == null) 
			throw new BusinessException("客户名称不能为空,保存失败!");
		
		if (StringUtil.isEmptyWithTrim(accountvo.getPhone1())) 
			throw new BusinessException("联系电话不能为空,保存失败!");
		
		if (StringUtil.isEmptyWithTrim(accountvo.getPhone2())) 
			throw new BusinessException("验证码电话不能为空,保存失败!");

		// The phone is stored encoded, so it is decoded before the mobile-format check. A decode
		// failure and a format failure both end in the same BusinessException, because the catch
		// rethrows the inner throw with the same message.
		try {
			boolean mobile1 = DZFValidator.isMobile(CodeUtils1.deCode(accountvo.getPhone1()));
			if (!mobile1) 
				throw new BusinessException("\"联系电话\"手机号格式非法,保存失败!");
		} catch (Exception e) {
			throw new BusinessException("\"联系电话\"手机号格式非法,保存失败!");
		}
		
		try {
			boolean mobile2 = DZFValidator.isMobile(CodeUtils1.deCode(accountvo.getPhone2()));
			if (!mobile2) 
				throw new BusinessException("\"验证码电话\"手机号格式非法,保存失败!");
		} catch (Exception e) {
			throw new BusinessException("\"验证码电话\"手机号格式非法,保存失败!");
		}
	}

	/**
	 * Fills foreignname, foreignid and custtype on a new account from its parent corp's cached
	 * record. Nothing is changed when the parent is blank, is "000001", or is not found in
	 * CorpCache.
	 */
	private void cascadeAdjustXxdb(AccountVO accountvo){
		String fcorp = accountvo.getFathercorp();
		if(!StringUtil.isEmptyWithTrim(fcorp)){
			if(!"000001".equals(fcorp)){
				CorpVO cvo = CorpCache.getInstance().get(null, accountvo.fathercorp);
				if(cvo!=null){
					accountvo.setForeignname(cvo.getForeignname());
					accountvo.setForeignid(cvo.getForeignid());
					accountvo.setCusttype(cvo.getCusttype());
				}
			}
		}
	}

	/**
	 * Copies every live DatumFileVO of corp "000001" into a new DataFileDocVO for the new corp;
	 * pk_source keeps the template pk_filedoc. The insert is skipped when no templates were found.
	 */
	private void insertFileDocVO(final CorpVO corpVO){
		
		String condition = " nvl(dr,0) = 0 and pk_corp = ?";
		SQLParameter param = new SQLParameter();
		param.addParam("000001");
		DatumFileVO[] vos = (DatumFileVO[]) singleObjectBO.queryByCondition(DatumFileVO.class, condition, param);
		
		List<DataFileDocVO> list = new ArrayList<DataFileDocVO>();
		DataFileDocVO docvo = null;
		for(DatumFileVO vo : vos){
			docvo = new DataFileDocVO();
			docvo.setPk_source(vo.getPk_filedoc());
			docvo.setPk_corp(corpVO.getPk_corp());
			docvo.setVcode(vo.getVcode());
			docvo.setVname(vo.getVname());
			docvo.setIsleaf(vo.getIsleaf());
			docvo.setIssealed(vo.getIssealed());
			docvo.setFilelevel(vo.getFilelevel());
			docvo.setIfiletype(vo.getIfiletype());
			docvo.setDr(0);
			docvo.setVmemo(vo.getVmemo());
			docvo.setIsonly(vo.getIsonly());
			list.add(docvo);
		}
		
		if(list != null && list.size() > 0) 
			singleObjectBO.insertVOArr(corpVO.getPk_corp(), list.toArray(new DataFileDocVO[0]));
	}
	
	/**
	 * Reuses the loaded template fee types of "000001" directly. It reassigns each one to the new
	 * corp and clears pk_feetype so the insert creates new rows rather than colliding with the
	 * templates.
	 */
	private void insertFeetypeVO(CorpVO corpVO){
		
		String condition = " nvl(dr,0) = 0 and pk_corp = ?";
		SQLParameter param = new SQLParameter();
		param.addParam("000001");
		FeeTypeVO[] vos = (FeeTypeVO[]) singleObjectBO.queryByCondition(FeeTypeVO.class, condition, param);
		for(FeeTypeVO vo : vos){
			vo.setPk_corp(corpVO.getPk_corp());
			vo.setPk_feetype(null);
		}
		
		singleObjectBO.insertVOArr(corpVO.getPk_corp(), vos);
	}
	
	/**
	 * Copies only the product with code "FW01" from "000001", and only if the new corp has no
	 * product with that code yet, so repeated calls add no duplicates.
	 */
	private void insertProductVO(CorpVO corpVO){
		ProductVO[] vos = queryProductcode("000001");
		String pk_corp = corpVO.getPk_corp();
		ProductVO[] productVOs = queryProductcode(pk_corp); 

		List<String> codelist = new ArrayList<String>();
		if(productVOs!=null && productVOs.length > 0){
			for(ProductVO vo : productVOs){
				codelist.add(vo.getVproductcode());
			}
		}
		
		List<ProductVO> list = new ArrayList<ProductVO>();
		for(ProductVO vo : vos){
			if(!codelist.contains(vo.getVproductcode())){
				// pk_sources records the template key; queryProductPK later uses it to map
				// template product keys to this corp's keys.
				vo.setPk_sources(vo.getPk_product());
				vo.setPk_product(null);
				vo.setTs(null);
				vo.setPk_corp(corpVO.getPk_corp());
				list.add(vo);
			}
		}
		
		if(list != null && list.size() > 0) 
			singleObjectBO.insertVOArr(corpVO.getPk_corp(), list.toArray(new ProductVO[0]));

	}
	
	/**
	 * Loads the live products of a corp whose code is "FW01"; the result is the template when
	 * called with "000001" and the existing copy for any other corp.
	 */
	private ProductVO[] queryProductcode(String pk_corp){
		
		StringBuffer sql = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		sql.append(" nvl(dr,0) = 0 and pk_corp = ? and vproductcode = ?");
		sp.addParam(pk_corp);
		sp.addParam("FW01");
		return  (ProductVO[])singleObjectBO.queryByCondition(ProductVO.class, sql.toString(),sp);
	}
	
	
	/**
	 * Copies the business type coded "FW0101" and its data-file children from "000001" into the
	 * new corp, unless the corp already has that code.
	 */
	private void insertBusiType(CorpVO corpVO) throws DZFWarpException {
		BusiTypeVO[] initVOs = queryBusiType("000001");
		
		String pk_corp = corpVO.getPk_corp();
		BusiTypeVO[] bvos = queryBusiType(corpVO.getPk_corp());
		List<String> codelist = new ArrayList<String>();
		if(bvos!=null && bvos.length > 0){
			for(BusiTypeVO vo : bvos){
				codelist.add(vo.getVbusitypecode());
			}
		}
		
		if(initVOs != null && initVOs.length > 0){
			// Maps each template product key to the key of this corp's copy, built from
			// pk_sources; this is why products must be inserted first.
			Map<String,String> pk_productmap = queryProductPK(pk_corp);
			for(BusiTypeVO vo : initVOs){
				if(codelist == null || !codelist.contains(vo.getVbusitypecode())){
					
					String pk_busitype = vo.getPk_busitype();
					vo.setPk_sources(pk_busitype);
					// A template whose product has no copy in this corp is skipped entirely, so no
					// business type is saved without a valid product.
					String pk_product = pk_productmap.get(vo.getPk_product());
					if(!StringUtil.isEmpty(pk_product))
						vo.setPk_product(pk_product);
					else
						continue;
					
					vo.setPk_busitype(null);
					vo.setTs(null);
					vo.setPk_corp(pk_corp);
					// Children are rekeyed like the parent: pk_sources keeps the old key, and the
					// pk and ts are cleared. The VO, with these children attached, is then passed
					// to saveObject.
					DataFileVO[] fileVOs = (DataFileVO[])vo.getChildren();
					if(fileVOs!=null && fileVOs.length > 0){
						for(DataFileVO fvo : fileVOs){
							fvo.setPk_sources(fvo.getPk_datafile());
							fvo.setPk_busitype(null);
							fvo.setPk_datafile(null);
							fvo.setTs(null);
							fvo.setPk_corp(pk_corp);
						}
					}
					singleObjectBO.saveObject(pk_corp, vo);
				}
			}
		}
	}

	private Map<String,String> queryProductPK(String pk_corp){
		Map<String,String> pks = new HashMap<>();
		StringBuffer sql = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		sql.append(" nvl(dr,0) = 0 and pk_corp = ?");
		sp.addParam(pk_corp);
		ProductVO[] vos = (ProductVO[])singleObjectBO.queryByCondition(ProductVO.class, sql.toString(),sp);
		for(ProductVO vo : vos){
			if(!StringUtil.isEmpty(vo.getPk_sources()))
				pks.put(vo.getPk_sources(), vo.getPk_product());
		}
		return pks;
	}
	
	/**
	 * Loads the live business types coded "FW0101" for a corp. It then loads each one's live
	 * DataFileVO rows into its children, reusing sp after clearParams so each child query binds
	 * only that pk_busitype.
	 */
	private BusiTypeVO[] queryBusiType(String pk_corp){

		StringBuffer sql = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		sql.append(" nvl(dr,0) = 0 and pk_corp = ? and vbusitypecode = ?");
		sp.addParam(pk_corp);
		sp.addParam("FW0101");
		BusiTypeVO[] bvos = (BusiTypeVO[]) singleObjectBO.queryByCondition(BusiTypeVO.class, sql.toString(), sp);
		if (bvos != null && bvos.length > 0) {
			for (BusiTypeVO bvo : bvos) {
				sp.clearParams();
				sp.addParam(bvo.getPk_busitype());
				DataFileVO[] fvos = (DataFileVO[]) singleObjectBO.queryByCondition(DataFileVO.class,
						"nvl(dr,0) = 0 and pk_busitype = ?", sp);
				bvo.setChildren(fvos);
			}
			return bvos;
		}
		return bvos;
	}
	
	/**
	 * Update order: phone check, shared validation, seal-date rules, copy to CorpVO, logo move,
	 * bd_corp update, account update, channel cascade, inherited-field cascade, then cache
	 * eviction.
	 */
	@Override
	public void updateCorpVO(AccountVO accountvo,int loginType) throws DZFWarpException {

		CorpVO corpVO = new CorpVO();
		// The verification phone is checked here before the shared validation, with a shorter
		// message; a decode exception here is not turned into a BusinessException.
		boolean mobile2 = DZFValidator.isMobile(CodeUtils1.deCode(accountvo.getPhone2()));
		if (!mobile2) 
			throw new BusinessException("手机号格式非法,保存失败!");
		
		checkBeforeSave(accountvo);
		// exeSealDate runs before the copy below, so the computed sealeddate and isseal reach the
		// CorpVO as well.
		exeSealDate(accountvo);
		
		String[] fields = BeanHelper.getInstance().getPropertiesAry(corpVO);
		for (int i = 0; i < fields.length; i++) {
			if (BeanHelper.getProperty(accountvo, fields[i]) != null)
				BeanHelper.setProperty(corpVO, fields[i], BeanHelper.getProperty(accountvo,
						fields[i]));
		}
		// The stored record is read before any update; both the old logo path and the old channel
		// flag come from this snapshot.
		AccountVO oldVO = (AccountVO)singleObjectBO.queryByPrimaryKey(AccountVO.class, accountvo.getPk_corp());
		if(!StringUtil.isEmpty(accountvo.getUrl())){
			// A logo path containing ".." or not starting with Common.imageBasePath is rejected
			// before any file is touched.
			if(accountvo.getUrl().indexOf("..") != -1 || !accountvo.getUrl().startsWith(Common.imageBasePath))
				throw new BusinessException("图片路径不合法，保存失败!");
			// The previous logo file is deleted only when it exists in the record and differs from
			// the new path; resubmitting the same path keeps it.
			if(!StringUtil.isEmpty(oldVO.getUrl()) && !accountvo.getUrl().equals(oldVO.getUrl())){
				File oldfile = new File(oldVO.getUrl());
				oldfile.delete();
			}
			File file = new File(accountvo.getUrl());
			// The extension includes the dot, so a path ending in "logo.png" gives ".png" for the
			// target name built from unitcode.
			String imagetype = accountvo.getUrl().substring(accountvo.getUrl().lastIndexOf("."));
			String uploadPath = ImageCommonPath.getAccountLogoPath(accountvo.getUnitcode(), imagetype);
			// The uploaded file is moved to the account logo path, and the path saved on both
			// records uses forward slashes.
			file.renameTo(new File(uploadPath));
			accountvo.setUrl(uploadPath);
			accountvo.setUrl(accountvo.getUrl().replace("\\", "/"));
			corpVO.setUrl(accountvo.getUrl().replace("\\", "/"));
		}
		
		// The uniqueness check and the bd_corp update run before the account row is written, so a
		// duplicate code or name stops the update before either table changes.
		updateCustomer(corpVO,loginType);
		
		// The columns written depend on loginType: 1, 2 and 3 each have a long list, and any other
		// value writes only unitname, postaddr, def10 and def11.
		singleObjectBO.update(accountvo, getUpdateFields(Integer.valueOf(loginType)));
		
		// The old channel flag from the snapshot lets updateIsChannel detect a change.
		updateIsChannel(accountvo,oldVO.getIschannel(),loginType);
		
		cascadeUpdateXxdb(corpVO);
		
		AccountCache.getInstance().remove(corpVO.getPk_corp());
		CorpCache.getInstance().remove(corpVO.getPk_corp());
	}
	
	/**
	 * Only for loginType 3, and only when the channel flag actually changes: the new value is then
	 * written into the ischannel column of every bd_corp row whose fathercorp is this corp.
	 */
	private void updateIsChannel(AccountVO accountvo,DZFBoolean oldischannel,int loginType){
		
		if(loginType == 3){
			// Null counts as false, so null to false is no change, while null to true triggers the
			// cascade.
			boolean oldret = (oldischannel == null ? false : oldischannel.booleanValue());
			boolean newret = (accountvo.getIschannel() == null ? false : accountvo.getIschannel().booleanValue());
			String sql = "update bd_corp set ischannel = ? where fathercorp = ?";
			SQLParameter params = new SQLParameter();
			// The bound value is the flag as given, so a cleared flag may be written as null
			// rather than 'N'.
			params.addParam(accountvo.getIschannel());
			params.addParam(accountvo.getPk_corp());
			
			if(oldret && !newret){
				singleObjectBO.executeUpdate(sql, params);
				params.clearParams();
				params.addParam(accountvo.getPk_corp());
				String condition = " nvl(dr,0) = 0 and fathercorp = ?";
				// Only the cache entries of the live direct children are dropped, matching the
				// rows whose flag was rewritten.
				CorpVO[] vos = (CorpVO[]) singleObjectBO.queryByCondition(CorpVO.class, condition, params);
				if(vos != null && vos.length > 0){
					for(CorpVO cvo : vos){
						CorpCache.getInstance().remove(cvo.getPk_corp());
					}
				}
			}else if(!oldret && newret){
				singleObjectBO.executeUpdate(sql, params);
				params.clearParams();
				params.addParam(accountvo.getPk_corp());
				String condition = " nvl(dr,0) = 0 and fathercorp = ?";
				CorpVO[] vos = (CorpVO[]) singleObjectBO.queryByCondition(CorpVO.class, condition, params);
				if(vos != null && vos.length > 0){
					for(CorpVO cvo : vos){
						CorpCache.getInstance().remove(cvo.getPk_corp());
					}
				}
			}
		}
	}
	
	/**
	 * Checks code and name uniqueness against other accounting corps, then writes the CorpVO
	 * columns chosen by loginType.
	 */
	private void updateCustomer(CorpVO corpVO,int loginType){

		checkIsOnly(corpVO, false);
		
		singleObjectBO.update(corpVO, getUpdateCorpFields(Integer.valueOf(loginType)));
	}
	
	
	/**
	 * Counts other accounting corps sharing the inner code and, separately, the unit name. A code
	 * clash is reported before a name clash, and the boolean result is always false, so the
	 * outcome is carried by the exception.
	 */
	private boolean checkIsOnly(CorpVO condCorpVO, boolean isInsert) throws DZFWarpException {

		StringBuilder sbCode = new StringBuilder("select count(1) from bd_corp ")
			.append("where innercode=?")
			.append(" and nvl(isaccountcorp,'N') = 'Y'");
		SQLParameter codeParam = new SQLParameter();
		codeParam.addParam(condCorpVO.getInnercode());
		
		StringBuilder sbName = new StringBuilder("select count(1) from bd_corp ")
			.append("where unitname=?")
			.append(" and nvl(isaccountcorp,'N') = 'Y' ");
		SQLParameter nameParam = new SQLParameter();
		nameParam.addParam(condCorpVO.getUnitname());
	
		// For updates, the corp's own row is excluded so that keeping its own code and name does
		// not count as a duplicate.
		if (!isInsert) {
			sbCode.append(" and pk_corp!=?");
			codeParam.addParam(condCorpVO.getPrimaryKey());
			sbName.append(" and pk_corp!=?");
			nameParam.addParam(condCorpVO.getPrimaryKey());
		}

		// ColumnProcessor returns the single count column, read here as a BigDecimal.
		BigDecimal ojbCodeNum = (BigDecimal) singleObjectBO.executeQuery(sbCode.toString(), codeParam, new ColumnProcessor());
		Integer repeatCodeNum = ojbCodeNum.intValue();
		BigDecimal objNameNum = (BigDecimal) singleObjectBO.executeQuery(sbName.toString(), nameParam, new ColumnProcessor());
		Integer repeatNameNum = objNameNum.intValue();

		if (repeatCodeNum.intValue() > 0) {
			throw new BusinessException("客户编码不能重复。");
		} 
		if (repeatNameNum.intValue() > 0) {
			throw new BusinessException("客户名称不能重复。");
		}

		return false;
	}

	/**
	 * Account-side columns per loginType. Lists 1 and 2 include code, contacts, address and
	 * phones; 1 adds the tax, bank and isweixin fields; 2 adds bkpnode and the tax and bank
	 * fields; 3 adds bkpnode plus the channel and seal fields but no tax or bank fields.
	 */
	private String[] getUpdateFields(Integer upf){
		
		String[] updateFields ={"unitname","postaddr","def10","def11"};
		if(upf==1)	
			updateFields = new String[] { "innercode", "unitname", "postaddr",
				"def10", "def11", "legalbodycode", "linkman1", "linkman2",
				"phone1", "phone2", "linkman3", "citycounty", "vprovince",
				"vcity", "varea", "email1", "foreignname", "foreignid",
				"def2", "def3", "isaccountcorp", "briefintro",
				"UNITSHORTNAME", "vcustsource", "vsourcenote", "accbooks",
				"url", "taxcode", "vbankcode", "vbankname" , "def12", "def8", "memo", "isfactory", "custtype", "djoindate", "isweixin"};
		else if(upf==2)					
			updateFields = new String[] { "innercode", "unitname", "postaddr",
				"def10", "def11", "legalbodycode", "linkman1", "linkman2",
				"phone1", "phone2", "linkman3", "citycounty", "vprovince",
				"vcity", "varea", "email1", "foreignname", "foreignid",
				"def2", "def3", "isaccountcorp", "briefintro",
				"UNITSHORTNAME", "vcustsource", "vsourcenote", "accbooks",
				"url", "bkpnode", "taxcode", "vbankcode", "vbankname", "def12", "def8", "memo", "isfactory", "custtype", "djoindate"};
		else if(upf==3)
			updateFields = new String[] { "innercode", "unitname", "postaddr",
				"def10", "def11", "legalbodycode", "linkman1", "linkman2",
				"phone1", "phone2", "linkman3", "citycounty", "vprovince",
				"vcity", "varea", "email1", "foreignname", "foreignid",
				"def2", "def3", "isaccountcorp", "briefintro",
				"UNITSHORTNAME", "vcustsource", "vsourcenote", "accbooks",
				"url", "bkpnode", "def12", "def8", "memo", "isfactory", "ischannel", "custtype", "djoindate", "isweixin", "channeltype",  
				                    "drelievedate","idelayuse","isseal","sealeddate"};
		return updateFields;

	}
	
	/**
	 * Corp-side columns per loginType. Only 2 and 3 have full lists, so loginType 1 writes just
	 * the four default columns here while writing the long list on the account side.
	 */
	private String[] getUpdateCorpFields(Integer upf) {

		String[] updateFields = { "unitname", "postaddr", "def10", "def11" };

		if (upf == 2)
			updateFields = new String[] { "innercode", "unitname", "postaddr",
					"def10", "def11", "legalbodycode", "linkman1", "linkman2",
					"phone1", "phone2", "linkman3", "citycounty", "vprovince",
					"vcity", "varea", "email1", "foreignname", "foreignid",
					"def2", "def3", "isaccountcorp", "briefintro",
					"UNITSHORTNAME", "vcustsource", "vsourcenote", "accbooks",
					"url", "taxcode", "vbankcode", "vbankname", "def12", "def8",
					"memo", "isfactory", "custtype", "djoindate", "isweixin" };
		else if (upf == 3)
			updateFields = new String[] { "innercode", "unitname", "postaddr",
					"def10", "def11", "legalbodycode", "linkman1", "linkman2",
					"phone1", "phone2", "linkman3", "citycounty", "vprovince",
					"vcity", "varea", "email1", "foreignname", "foreignid",
					"def2", "def3", "isaccountcorp", "briefintro",
					"UNITSHORTNAME", "vcustsource", "vsourcenote", "accbooks",
					"url", "def12", "def8", "memo", "isfactory",
					"ischannel", "custtype", "djoindate", "isweixin",
					"channeltype", "drelievedate", "idelayuse", "isseal",
					"sealeddate" };
		return updateFields;

	}

	/**
	 * Pushes foreignname, foreignid and custtype from the right source to this corp and every
	 * live, unsealed, non-data accounting corp below it, in both tables.
	 */
	private void cascadeUpdateXxdb(CorpVO corpvo){

		// A blank father on the passed VO means it was built from an account lacking that field,
		// so the full record is reloaded from the cache after evicting the pre-update entry.
		if(StringUtil.isEmptyWithTrim(corpvo.getFathercorp())){
			//缓存中为修改前的公司，先清掉再取
			CorpCache.getInstance().remove(corpvo.getPk_corp());
			corpvo = CorpCache.getInstance().get(null, corpvo.getPk_corp());
		}
		// The three values are final so that the anonymous ResultSetProcessor instances below can
		// capture them.
		final String xsdb;
		final String foreignid;
		final Integer custtype;
		// Corps directly under "000001" are their own source. Others take the values from their
		// parent's cached record, falling back to their own values when the parent is not cached.
		if("000001".equals(corpvo.getFathercorp())){
			xsdb = corpvo.getForeignname();
			foreignid = corpvo.getForeignid();
			custtype = corpvo.getCusttype();
		}else{
			CorpVO corp = CorpCache.getInstance().get(null, corpvo.getFathercorp());
			if(corp != null){
				xsdb = corp.getForeignname();
				foreignid = corp.getForeignid();
				custtype = corp.getCusttype();
			}else{
				xsdb = corpvo.getForeignname();
				foreignid = corpvo.getForeignid();
				custtype = corpvo.getCusttype();
			}
		}
		
		SQLParameter sp = new SQLParameter();
		sp.addParam(corpvo.getPk_corp());
		
		StringBuffer sf = new StringBuffer();
		// The recursive CTE starts at this corp and repeatedly adds accounts whose fathercorp is
		// already in the set, so the corp itself and all its descendants are included.
		sf.append(" with t(pk_corp) as ( select pk_corp from bd_account where pk_corp = ? ");
		sf.append("   union all select c.pk_corp from bd_account c join t on c.fathercorp = t.pk_corp ) ");
		sf.append(" select * ");
		sf.append("   from bd_account a ");
		sf.append("  where nvl(dr, 0) = 0 ");
		sf.append("    and nvl(isaccountcorp, 'N') = 'Y' ");
		sf.append("    and nvl(isdatacorp, 'N') = 'N' ");
		sf.append("    and nvl(isseal, 'N') = 'N' ");
		sf.append("    and a.pk_corp in (select pk_corp from t) ");
		
		// Each row becomes a stub holding only the key and the three values, which is enough
		// because updateAry below writes only those columns.
		List<AccountVO> accountList = (List<AccountVO>)singleObjectBO.executeQuery(sf.toString(), sp, new ResultSetProcessor() {
			@Override
			public Object handleResultSet(ResultSet rs) throws SQLException {
				List<AccountVO> list = new ArrayList<AccountVO>();
				String pk_corp = null;
				AccountVO accvo = null;
				while (rs.next()) {
					pk_corp = rs.getString("pk_corp");
					accvo = new AccountVO();
					accvo.setPk_corp(pk_corp);
					accvo.setForeignname(xsdb);
					accvo.setForeignid(foreignid);
					accvo.setCusttype(custtype);
					list.add(accvo);
				}
				return list;
			}
		});
		
		if(accountList!=null && accountList.size() > 0){
			singleObjectBO.updateAry(accountList.toArray(new AccountVO[]{}),new String[]{"foreignname","foreignid","custtype"});
		}
		
		// The same walk is repeated over bd_corp, since the two tables hold separate copies of the
		// hierarchy and of these fields.
		sf = new StringBuffer();
		sf.append(" with t(pk_corp) as ( select pk_corp from bd_corp where pk_corp = ? ");
		sf.append("   union all select c.pk_corp from bd_corp c join t on c.fathercorp = t.pk_corp ) ");
		sf.append(" select * ");
		sf.append("   from bd_corp a ");
		sf.append("  where nvl(dr, 0) = 0 ");
		sf.append("    and nvl(isaccountcorp, 'N') = 'Y' ");
		sf.append("    and nvl(isdatacorp, 'N') = 'N' ");
		sf.append("    and nvl(isseal, 'N') = 'N' ");
		sf.append("    and a.pk_corp in (select pk_corp from t) ");
		
		List<CorpVO> corpList = (List<CorpVO>)singleObjectBO.executeQuery(sf.toString(), sp, new ResultSetProcessor() {
			@Override
			public Object handleResultSet(ResultSet rs) throws SQLException {
				List<CorpVO> list = new ArrayList<CorpVO>();
				String pk_corp = null;
				CorpVO cvo = null;
				while (rs.next()) {
					pk_corp = rs.getString("pk_corp");
					cvo = new CorpVO();
					cvo.setPk_corp(pk_corp);
					cvo.setForeignname(xsdb);
					cvo.setForeignid(foreignid);
					cvo.setCusttype(custtype);
					list.add(cvo);
				}
				return list;
			}
		});
		
		if(corpList!=null && corpList.size() > 0){
			singleObjectBO.updateAry(corpList.toArray(new CorpVO[]{}),new String[]{"foreignname","foreignid","custtype"});
			
			// Both cache entries are dropped for every updated bd_corp row, so later reads see the
			// new values.
			for(CorpVO cov : corpList){
				CorpCache.getInstance().remove(cov.getPk_corp());
				AccountCache.getInstance().remove(cov.getPk_corp());
			}
			
		}
	}

	/**
	 * Loads the account by key. When its accbooks corp is in CorpCache, that corp's unit name is
	 * set as booksname. A missing account returns null.
	 */
	@Override
	public AccountVO queryCorpPk(QueryParamVO queryvo) throws DZFWarpException {
		AccountVO vo = (AccountVO)singleObjectBO.queryByPrimaryKey(AccountVO.class, queryvo.getPk_corp());
		
		CorpVO corpvo = vo == null ? null : CorpCache.getInstance().get(null, vo.getAccbooks());
		if(corpvo!=null){
			vo.setBooksname(corpvo.getUnitname());
		}
		return vo;
	}

	/**
	 * Lists live accounts directly under "000001" whose unitname contains the given text, loading
	 * only the key, unitcode, innercode and unitname columns.
	 */
	@Override
	public List<AccountVO> queryCorpByDZFUser(String name) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam("000001");
		sp.addParam("%"+name+"%");
		
		StringBuffer sf = new StringBuffer();
		sf.append(" select pk_corp,unitcode,innercode,unitname from bd_account where fathercorp = ? and unitname like ? "
				+ " and nvl(dr,0) = 0 ");
		
		List<AccountVO> list = (List<AccountVO>)singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(AccountVO.class));
		
		return list;
	}

	/**
	 * Applies three document change sets from sendData under the keys "adddocvos", "deldocvos" and
	 * "upddocvos", each reassigned to this corp first.
	 */
	@Override
	public void fjmgupdate(CorpVO corpVO, HashMap sendData,File[] files,String uploadPath) throws DZFWarpException {
		String pk_corp = corpVO.getPk_corp();
		
		CorpDocVO[] adddocvos = (CorpDocVO[]) sendData.get("adddocvos");
		if (adddocvos != null && adddocvos.length > 0) {
			for (CorpDocVO docvo : adddocvos) {
				docvo.setPk_corp(pk_corp);
			}
			singleObjectBO.insertVOArr(pk_corp, adddocvos);
			
			// files is paired with adddocvos by index: files[i] is copied into uploadPath under
			// the name from getDocTemp of the i-th document, creating missing parent folders.
			for(int i =0;i<adddocvos.length;i++){
				InputStream is = null;
				OutputStream os = null;
				try {
					is = new FileInputStream(files[i]);
					File toFile = new File(uploadPath, adddocvos[i].getDocTemp());
					if (!toFile.getParentFile().exists())
					toFile.getParentFile().mkdirs();
					os = new FileOutputStream(toFile);
					byte[] buffer = new byte[1024];
					int length = 0;
					while ((length = is.read(buffer)) > 0) {
						os.write(buffer, 0, length);
					}
				} catch (Exception e) {
					// Any I/O failure is wrapped in WiseRunException; the finally block closes
					// both streams, and a failure while closing is wrapped the same way.
					throw new WiseRunException(e);
				} finally {
					try {
						if (is != null) {
							is.close();
						}
						if (os != null) {
							os.close();
						}
					} catch (Exception e) {
						throw new WiseRunException(e);
					}
				}
			}
			
		}
		
		CorpDocVO[] deldocvos = (CorpDocVO[]) sendData.get("deldocvos");
		if (deldocvos != null && deldocvos.length > 0) {
			for (CorpDocVO docvo : deldocvos) {
				docvo.setPk_corp(pk_corp);
			}
			singleObjectBO.deleteVOArray(deldocvos);
			
			for (CorpDocVO vo : deldocvos) {
				// Only the last segment of vfilepath is used, so the file deleted is the one with
				// that name directly inside uploadPath.
				File file = new File(uploadPath, new File(vo.getVfilepath()).getName());
				file.delete();
			}
			
		}
		// Updated documents change only the vurllink and sys_type columns.
		CorpDocVO[] upddocvos = (CorpDocVO[]) sendData.get("upddocvos");
		if (upddocvos != null && upddocvos.length > 0) {
			for (CorpDocVO updvo: upddocvos) {
				updvo.setPk_corp(pk_corp);
			}
			singleObjectBO.updateAry(upddocvos,new String[]{"vurllink","sys_type"});
		}
		
	}

	/**
	 * Returns live documents of the corp; with a null or empty pk_corp there is no corp filter and
	 * every live document is returned.
	 */
	@Override
	public CorpDocVO[] queryFJChild(CorpVO corpVO) throws DZFWarpException {
		StringBuffer sql = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		sql.append("nvl(dr,0) = 0 ");
		if(corpVO.getPk_corp() != null && !"".equals(corpVO.getPk_corp())){
			sql.append(" and pk_corp = ?");
			sp.addParam(corpVO.getPk_corp());
		}
		return  (CorpDocVO[]) singleObjectBO.queryByCondition(CorpDocVO.class, sql.toString(),sp);
		
	}
	
	/**
	 * Hard-deletes the corp and its preset data. Rows are removed, not flagged through dr, and the
	 * refusal in checkDelete is the only guard.
	 */
	@Override
	public void deleteCorpVO(AccountVO accountvo) throws DZFWarpException {
		
		checkDelete(accountvo);
		
		String pk_corp = accountvo.getPk_corp();
		SQLParameter params = new SQLParameter();
		params.addParam(pk_corp);
		
		// The params object holding pk_corp is reused by every statement and query below.
		String delSql = "delete from bd_account where pk_corp = ?";
		singleObjectBO.executeUpdate(delSql, params);
		
		delSql = "delete from bd_corp where pk_corp = ?";
		singleObjectBO.executeUpdate(delSql, params);
		
		
		String condition = " nvl(dr,0) = 0 and pk_corp = ?";
		CorpDocVO[] docvos = (CorpDocVO[]) singleObjectBO.queryByCondition(CorpDocVO.class, condition, params);
		if(docvos != null && docvos.length > 0){
			
			String uploadPath ="" ;
			// Document files are looked for under imageBasePath + "adfile" + separator + unitcode
			// and removed when their name equals a document's docTemp value.
			uploadPath = (Common.imageBasePath)+"adfile"+ File.separator +accountvo.getUnitcode();
			
			singleObjectBO.deleteVOArray(docvos);
			for(CorpDocVO vo : docvos){

				File folder = new File(uploadPath);
				File[] delfiles = folder.listFiles();
				if(delfiles != null && delfiles.length > 0){
					for(File file : delfiles){
						if(file.getName().equals(vo.getDocTemp()))
							file.delete();
					}
				}
			}
		}
		
		delSql = "delete from ynt_feetype where pk_corp = ?";
		singleObjectBO.executeUpdate(delSql, params);
		
		delSql = "delete from ynt_kfiledoc where pk_corp = ?";
		singleObjectBO.executeUpdate(delSql, params);
		
		delSql = "delete from ynt_product where pk_corp = ?";
		singleObjectBO.executeUpdate(delSql, params);
		
		// Data files are deleted through a subquery on ynt_busitype, so they must go before the
		// business types they point to.
		delSql = "delete from ynt_datafile where pk_busitype in (select pk_busitype from ynt_busitype where pk_corp = ?)";
		singleObjectBO.executeUpdate(delSql, params);
		
		delSql = "delete from ynt_busitype where pk_corp = ?";
		singleObjectBO.executeUpdate(delSql, params);
		
		delSql = "delete from ynt_department where pk_corp = ?";
		singleObjectBO.executeUpdate(delSql, params);
		
		AccountCache.getInstance().remove(pk_corp);
		CorpCache.getInstance().remove(pk_corp);
	}
	
	/**
	 * Refuses deletion while any live bd_corp row names this corp as its father.
	 */
	private void checkDelete(AccountVO accountvo) throws DZFWarpException {
		
		String sql = "select 1 from bd_corp where fathercorp=? and nvl(dr, 0) = 0";
		SQLParameter sp = new SQLParameter();
		sp.addParam(accountvo.getPk_corp());
		boolean b = singleObjectBO.isExists(accountvo.getPk_corp(), sql,sp);
		if(b)
			throw new BusinessException("已存在客户，不允许删除。");
		
	}

	/**
	 * Links data-center corps to accounting corps. An empty or null list is rejected, and an
	 * existing link stops the whole batch before anything is inserted.
	 */
	@Override
	public void saveDataCorp(List<DataAccRelationVO> list) throws DZFWarpException {
		
		if(list == null || list.size() == 0)
			throw new BusinessException("关联公司参数为空，请检查");
		
		checkBeforeSaveData(list);
		
		DataAccRelationVO[] vos = list.toArray(new DataAccRelationVO[]{});
		// The whole array is inserted under the first item's pk_datacorp.
		singleObjectBO.insertVOArr(list.get(0).getPk_datacorp(), vos);
	}
	
	/**
	 * Builds one EXISTS-style probe covering every pair. For two items the WHERE clause reads
	 * "(pair) or (pair)" with four bound values, so a match on any pair throws.
	 */
	private void checkBeforeSaveData(List<DataAccRelationVO> list){
		StringBuffer sf = new StringBuffer();
		sf.append(" select 1 from sm_datacc sm where ");
        SQLParameter sp = new SQLParameter();
        
        DataAccRelationVO vo = null;
        for(int i=0;i<list.size();i++){
        	vo = list.get(i);
        	sf.append(" ( sm.pk_datacorp = ? and sm.pk_acccorp = ? ) ");
        	sp.addParam(vo.getPk_datacorp());
            sp.addParam(vo.getPk_acccorp());
            
            if(i!=list.size()-1){
            	sf.append(" or ");
            }
        }
        
        // The corp passed to isExists is the last item's pk_datacorp, since vo holds the last
        // element after the loop.
        boolean flag = singleObjectBO.isExists(vo.getPk_datacorp(), sf.toString(), sp);
        if(flag)
        	throw new BusinessException("已关联数据中心，无需再次关联");
        
	}
	
	/**
	 * Draws 4-character codes and recurses until one is not a key of the map; with 32 characters
	 * there are 32^4 = 1,048,576 possible codes.
	 */
	private String getRandString(HashMap<String,AccountVO> map){
		String str = getRandomString(4);
		if(map.containsKey(str)){
			str = getRandString(map);
		}
		return str;
	}
	
	/**
	 * Maps each def12 already used by an accounting corp to the first account found with it, for
	 * the collision test in getRandString.
	 */
	private HashMap<String,AccountVO> queryRandomCorp(){
		String condition = " def12 is not null and nvl(isaccountcorp,'N') = 'Y'";
		AccountVO[] vos = (AccountVO[]) singleObjectBO.queryByCondition(AccountVO.class, condition,new SQLParameter());
		HashMap<String,AccountVO> map = new HashMap<String,AccountVO>();
		if(vos != null && vos.length > 0){
			for(AccountVO vo: vos){
				if(!map.containsKey(vo.getDef12())){
					map.put(vo.getDef12(), vo);
				}
			}
			return map;
		}
		return map;
	}
	
	public static String getRandomString(int length){
        String base = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();   
        for (int i = 0; i < length; i++) {   
            int number = random.nextInt(base.length());   
            sb.append(base.charAt(number));   
        }   
      return sb.toString();   
     }
	

	/**
	 * Returns the live GondlsVO rows of corp "000001"; the pk_corp argument is not used in the
	 * query.
	 */
	@Override
	public GondlsVO[] queryGondlsVOs(String pk_corp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam("000001");
		GondlsVO[] vos = (GondlsVO[]) singleObjectBO.queryByCondition(GondlsVO.class, " nvl(dr,0) = 0 and pk_corp = ? ", sp);
		return vos;
	}
	
	@Override
	public void updateInvInfo(AccountVO avo) throws DZFWarpException {
		
		
		// Phone1 is encoded before the copy, so both records store the encoded form.
		avo.setPhone1(CodeUtils1.enCode(avo.getPhone1()));
		
		CorpVO corpVO = new CorpVO();
		String[] fields = BeanHelper.getInstance().getPropertiesAry(corpVO);
		for (int i = 0; i < fields.length; i++) {
			if (BeanHelper.getProperty(avo, fields[i]) != null)
				BeanHelper.setProperty(corpVO, fields[i], BeanHelper.getProperty(avo, fields[i]));
		}
		
		// The same eight invoice and contact columns are written to both the CorpVO and the
		// AccountVO.
		String[] updateFields = { "invtype", "postaddr", "taxcode", "vbankcode", "vbankname", "email1","phone1","linkman2" };
		singleObjectBO.update(corpVO, updateFields);
		singleObjectBO.update(avo, updateFields);
		
		CorpCache.getInstance().remove(corpVO.getPk_corp());
	}
	
	/**
	 * Seals the corp and every live non-data accounting descendant in both tables, stamping today
	 * as sealeddate; rows already sealed are included.
	 */
	@Override
	public void updateSeal(AccountVO avo) throws DZFWarpException {
		List<AccountVO> list = queryAllAccounts(avo.getPk_corp());
		if(list!=null && list.size() > 0){
			CorpVO cvo = null;
			List<CorpVO> listCorp = new ArrayList<>();
			for(AccountVO vo : list){
				cvo = new CorpVO();
				
				vo.setIsseal(DZFBoolean.TRUE);
				vo.setSealeddate(new DZFDate());
				
				cvo.setIsseal(DZFBoolean.TRUE);
				cvo.setSealeddate(new DZFDate());
				cvo.setPk_corp(vo.getPk_corp());
				listCorp.add(cvo);
			}
			// Only isseal and sealeddate are written, so other fields on the loaded accounts are
			// not saved back.
			singleObjectBO.updateAry(list.toArray(new AccountVO[]{}),new String[]{"isseal","sealeddate"});
			singleObjectBO.updateAry(listCorp.toArray(new CorpVO[]{}),new String[]{"isseal","sealeddate"});
		
			for(CorpVO vo : listCorp){
				CorpCache.getInstance().remove(vo.getPk_corp());
			}
		}
	}

	/**
	 * Reverses a seal over the same subtree: isseal becomes false, and sealeddate, drelievedate
	 * and idelayuse are cleared in both tables.
	 */
	@Override
	public void updateEnable(AccountVO avo) throws DZFWarpException {
		List<AccountVO> list = queryAllAccounts(avo.getPk_corp());
		if(list!=null && list.size() > 0){
			CorpVO cvo = null;
			List<CorpVO> listCorp = new ArrayList<>();
			for(AccountVO vo : list){
				cvo = new CorpVO();
				
				vo.setIsseal(DZFBoolean.FALSE);
				vo.setSealeddate(null);
				vo.setDrelievedate(null);
				vo.setIdelayuse(null);
				
				cvo.setIsseal(DZFBoolean.FALSE);
				cvo.setSealeddate(null);
				cvo.setDrelievedate(null);
				cvo.setIdelayuse(null);
				
				cvo.setPk_corp(vo.getPk_corp());
				listCorp.add(cvo);
			}
			singleObjectBO.updateAry(list.toArray(new AccountVO[]{}),new String[]{"isseal","sealeddate","drelievedate","idelayuse"});
			singleObjectBO.updateAry(listCorp.toArray(new CorpVO[]{}),new String[]{"isseal","sealeddate","drelievedate","idelayuse"});
		
			for(CorpVO vo : listCorp){
				CorpCache.getInstance().remove(vo.getPk_corp());
			}
		}
	}

	/**
	 * Returns the corp and all descendants through the same recursive walk as cascadeUpdateXxdb,
	 * but without excluding sealed rows.
	 */
	private List<AccountVO> queryAllAccounts(String pk_corp){
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		
		StringBuffer sf = new StringBuffer();
		sf.append(" with t(pk_corp) as ( select pk_corp from bd_account where pk_corp = ? ");
		sf.append("   union all select c.pk_corp from bd_account c join t on c.fathercorp = t.pk_corp ) ");
		sf.append(" select * ");
		sf.append("   from bd_account a ");
		sf.append("  where nvl(dr, 0) = 0 ");
		sf.append("    and nvl(isaccountcorp, 'N') = 'Y' ");
		sf.append("    and nvl(isdatacorp, 'N') = 'N' ");
		sf.append("    and a.pk_corp in (select pk_corp from t) ");
		
		List<AccountVO> list = (List<AccountVO>) singleObjectBO.executeQuery(sf.toString(), sp, new BeanListProcessor(AccountVO.class));
		
		return list;
	}
	
	/**
	 * Derives the seal date from drelievedate and idelayuse. Without a relief date, idelayuse is
	 * cleared and the seal fields are left as given.
	 */
	private void exeSealDate(AccountVO avo) throws DZFWarpException {
		if(avo.getDrelievedate()!=null){
			
			// A null idelayuse counts as 1. The day offsets are 1 = 60, 3 = 30, 4 = 90 and 5 =
			// 120; for example, code 4 seals 90 days after the relief date.
			int idelayuse = (avo.getIdelayuse()==null ? 1 : avo.getIdelayuse());
			if(idelayuse==1){
				avo.setSealeddate(avo.getDrelievedate().getDateAfter(60));
				avo.setIsseal(DZFBoolean.TRUE);
			}else if(idelayuse==3){
				avo.setSealeddate(avo.getDrelievedate().getDateAfter(30));
				avo.setIsseal(DZFBoolean.TRUE);
			}else if(idelayuse==4){
				avo.setSealeddate(avo.getDrelievedate().getDateAfter(90));
				avo.setIsseal(DZFBoolean.TRUE);
			}else if(idelayuse==5){
				avo.setSealeddate(avo.getDrelievedate().getDateAfter(120));
				avo.setIsseal(DZFBoolean.TRUE);
			}else if(idelayuse==2){
				// Code 2 takes the date from the contract. isseal is still set when no contract is
				// found and the date is null; codes outside 1 to 5 change nothing.
				avo.setSealeddate(queryCont(avo));
				avo.setIsseal(DZFBoolean.TRUE);
			}
			
		}else{
			avo.setIdelayuse(null);
		}
		
	}
	
	/**
	 * Finds the latest vendperiod among live contracts of this corp with vstatus 1 and
	 * icontracttype 2; null when the query yields no value.
	 */
	private DZFDate queryCont(AccountVO avo){
		StringBuffer str = new StringBuffer();
		str.append("select max(vendperiod) as period from ynt_contract");
		str.append(" where nvl(dr,0) = 0 and vstatus = 1");
		str.append(" and icontracttype = 2 and pk_corp = ?");
		SQLParameter parmas = new SQLParameter();
		parmas.addParam(avo.getPk_corp());
		Object obj = singleObjectBO.executeQuery(str.toString(), parmas, new ColumnProcessor());
		if(obj!=null){
			// The period is turned into its last day by DateUtils.getPeriodEndDate, and the day
			// after that is returned as the seal date.
			DZFDate sealdate = DateUtils.getPeriodEndDate(obj.toString()).getDateAfter(1);
			return sealdate;
		}
		return null;
	}
	
}
