/*
 * Manages customer companies in bd_corp that hang under an accounting company through fathercorp,
 * together with their credentials, shareholders, user roles and attachment documents. Values in
 * ENCODE_FIELDS are stored encoded, so read paths decode them with QueryDeCodeUtils and name
 * searches encode the search text before matching. Every method that updates or deletes an
 * existing bd_corp row removes that corp from CorpCache afterwards. In updateCorp, changes and
 * deletions of child rows are limited to rows stored under the same corp.
 */
package com.cylaria.service.sys.sys_set.impl;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FileUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.dao.jdbc.framework.processor.ColumnListProcessor;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.CorpCredenVO;
import com.cylaria.model.sys.sys_power.CorpDocVO;
import com.cylaria.model.sys.sys_power.CorpRoleVO;
import com.cylaria.model.sys.sys_power.CorpSholderVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.IcCostStyle;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.WiseRunException;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDouble;
import com.cylaria.pub.util.SqlUtil;
import com.cylaria.service.sys.sys_set.IBDCorpService;

/**
 * 客户档案：会计公司(fathercorp)的客户，名称、电话按 CodeUtils1 编码存放
 */
@Service("sys_corpserv")
public class BDCorpServiceImpl implements IBDCorpService {

	// 编码存放的字段
	private static final String[] ENCODE_FIELDS = { "legalbodycode", "phone1", "phone2", "unitname", "unitshortname",
			"vcorporatephone", "unitdistinction", "pcountname", "wqcountname" };

	// 客户信息修改时更新的字段
	private static final String[] UPDATE_FIELDS = { "innercode", "unitname", "unitshortname", "isformal", "ispersonal",
			"icompanytype", "vtradecode", "vbusinescope", "legalbodycode", "vcorporationid", "vcorporatephone",
			"linkman1", "linkman2", "phone1", "phone2", "email1", "postaddr", "vprovince", "vcity", "varea",
			"citycounty", "vbankname", "vbankcode", "vsoccrecode", "taxcode", "destablishdate", "dapprovaldate",
			"vcustothertel", "vregistorgans", "isukey", "vtaxtype", "isdsbsjg", "taxlevytype", "ikjzc",
			"chargedeptname", "industry", "indusname", "icostforwardstyle", "isworkingunit", "foreignname",
			"foreignid", "vcustsource", "vsourcenote", "unitdistinction", "memo", "briefintro", "def9", "def16",
			"def18", "lastmodifytime" };

	// 建账时更新的字段
	private static final String[] ACCOUNT_FIELDS = { "begindate", "corptype", "icostforwardstyle", "def4", "industry",
			"indusname", "chargedeptname", "def20", "bbuildic", "ibuildicstyle", "icbegindate", "holdflag",
			"busibegindate" };

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public CorpVO saveCorp(CorpVO corpvo, File[] files, String uploadPath) throws DZFWarpException {
		// A caller-supplied unitcode is kept; otherwise one is generated from the accounting
		// company's code.
		if (StringUtil.isEmpty(corpvo.getUnitcode())) {
			corpvo.setUnitcode(createUnitcode(corpvo.getFathercorp()));
		}
		// New customers start without an account, unsealed, with dr 0. insertVO returns the new
		// pk_corp, which the child inserts below use as their parent key.
		corpvo.setIshasaccount(DZFBoolean.FALSE);
		corpvo.setIsseal(DZFBoolean.FALSE);
		corpvo.setDr(0);
		String pk_corp = singleObjectBO.insertVO(corpvo.getFathercorp(), corpvo);
		insertChildren(pk_corp, corpvo.getCorpCredenVos());
		insertChildren(pk_corp, corpvo.getCorpSholderVos());
		insertChildren(pk_corp, corpvo.getCorpRoleVos());
		saveDocs(pk_corp, corpvo.getCorpDocVos(), files, uploadPath);
		return corpvo;
	}

	// 公司编码：会计公司编码 + 4位流水
	private String createUnitcode(String fathercorp) {
		// Counting starts after the number of existing children, deleted ones included, and steps
		// up until the code is free. For example, prefix P with 12 children tries P0013, then
		// P0014 if P0013 exists. An absent father gives an empty prefix, and past 9999 %04d yields
		// five digits.
		CorpVO father = (CorpVO) singleObjectBO.queryByPrimaryKey(CorpVO.class, fathercorp);
		String prefix = father == null || father.getUnitcode() == null ? "" : father.getUnitcode();
		SQLParameter sp = new SQLParameter();
		sp.addParam(fathercorp);
		int num = ((BigDecimal) singleObjectBO.executeQuery("select count(1) from bd_corp where fathercorp = ? ", sp,
				new ColumnProcessor())).intValue();
		String code = null;
		boolean exists = true;
		while (exists) {
			code = prefix + String.format("%04d", ++num);
			sp = new SQLParameter();
			sp.addParam(code);
			exists = singleObjectBO.isExists(fathercorp, "select 1 from bd_corp where unitcode = ? ", sp);
		}
		return code;
	}

	/**
	 * Each row gets this corp as pk_corp and a null primary key before the batch insert; null or
	 * empty arrays do nothing.
	 */
	private void insertChildren(String pk_corp, SuperVO[] vos) {
		if (vos == null || vos.length == 0) {
			return;
		}
		for (SuperVO vo : vos) {
			vo.setAttributeValue("pk_corp", pk_corp);
			vo.setPrimaryKey(null);
		}
		singleObjectBO.insertVOArr(pk_corp, vos);
	}

	// 附件：第i个文件对应第i个附件行，存到上传目录
	private void saveDocs(String pk_corp, CorpDocVO[] docvos, File[] files, String uploadPath) {
		// Files pair with rows by index, so the upload order must match docvos. Extra files are
		// ignored, and too few files stop the save before anything is copied. Only the base name
		// of docTemp is used, so any directory part is dropped, and FileUtils overwrites a
		// same-named file in uploadPath. The stored path is set before the rows are inserted.
		if (docvos == null || docvos.length == 0) {
			return;
		}
		if (files == null || files.length < docvos.length) {
			throw new BusinessException("请选择需要上传的附件");
		}
		File dir = new File(uploadPath);
		dir.mkdirs();
		for (int i = 0; i < docvos.length; i++) {
			File target = new File(dir, new File(docvos[i].getDocTemp()).getName());
			try {
				FileUtils.copyFile(files[i], target);
			} catch (IOException e) {
				throw new WiseRunException("附件保存失败", e);
			}
			docvos[i].setVfilepath(target.getPath());
		}
		insertChildren(pk_corp, docvos);
	}

	@Override
	public CorpVO updateCorp(CorpVO corpvo, HashMap<String, SuperVO[]> sendData, File[] files, String uploadPath)
			throws DZFWarpException {
		String pk_corp = corpvo.getPk_corp();
		// Only UPDATE_FIELDS are written, so begindate, ishasaccount, isseal and similar columns
		// stay as stored.
		singleObjectBO.update(corpvo, UPDATE_FIELDS);
		// 提醒信息
		insertChildren(pk_corp, sendData.get("addvos"));
		// Rows not stored under this corp are dropped, and the rest get pk_corp reset before
		// saving.
		SuperVO[] updvos = ownRows(pk_corp, sendData.get("updvos"));
		if (updvos != null) {
			for (SuperVO vo : updvos) {
				vo.setAttributeValue("pk_corp", pk_corp);
			}
			singleObjectBO.updateAry(updvos);
		}
		if (sendData.get("delvos") != null) {
			// delvos pass through the same ownership filter before deletion.
			singleObjectBO.deleteVOArray(ownRows(pk_corp, sendData.get("delvos")));
		}
		// 股东信息
		insertChildren(pk_corp, sendData.get("addSholder"));
		// 附件
		saveDocs(pk_corp, (CorpDocVO[]) sendData.get("adddocvos"), files, uploadPath);
		if (sendData.get("upddocvos") != null) {
			// Existing documents only get their docName rewritten.
			singleObjectBO.updateAry(ownRows(pk_corp, sendData.get("upddocvos")), new String[] { "docName" });
		}
		if (sendData.get("deldocvos") != null) {
			for (SuperVO vo : sendData.get("deldocvos")) {
				// Each document is reloaded and must belong to this corp. Its row is deleted
				// first, then the stored file, whose delete result is not checked.
				CorpDocVO docvo = (CorpDocVO) singleObjectBO.queryByPrimaryKey(CorpDocVO.class, vo.getPrimaryKey());
				if (docvo != null && pk_corp.equals(docvo.getPk_corp())) {
					singleObjectBO.deleteObject(docvo);
					if (docvo.getVfilepath() != null) {
						new File(docvo.getVfilepath()).delete();
					}
				}
			}
		}
		// Dropping the entry makes the next CorpCache read load the saved values.
		CorpCache.getInstance().remove(pk_corp);
		return corpvo;
	}

	// 只留库中属于该客户的行
	private SuperVO[] ownRows(String pk_corp, SuperVO[] vos) {
		// Each row is looked up by its class and key, and rows that are missing or stored under
		// another corp are left out; three rows with one foreign row yield two. A null input
		// returns null, while no matches give an empty array.
		if (vos == null) {
			return null;
		}
		List<SuperVO> list = new ArrayList<SuperVO>();
		for (SuperVO vo : vos) {
			SuperVO stored = singleObjectBO.queryByPrimaryKey(vo.getClass(), vo.getPrimaryKey());
			if (stored != null && pk_corp.equals(stored.getAttributeValue("pk_corp"))) {
				list.add(vo);
			}
		}
		return list.toArray(new SuperVO[0]);
	}

	@Override
	public CorpVO queryByID(String pk_corp) throws DZFWarpException {
		CorpVO vo = (CorpVO) singleObjectBO.queryByPrimaryKey(CorpVO.class, pk_corp);
		// dr 1 is treated as deleted and gives null, the same as a missing row.
		if (vo != null && vo.getDr() != null && vo.getDr() == 1) {
			return null;
		}
		return vo;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<CorpVO> queryByPk(String[] pk_corps) throws DZFWarpException {
		// A null or empty key array yields the (1=2) clause and so an empty list; SqlUtil splits
		// long key lists into several in groups.
		String sql = getCorpSql() + " and " + SqlUtil.buildSqlForIn("c.pk_corp", pk_corps) + " order by c.innercode";
		return (List<CorpVO>) singleObjectBO.executeQuery(sql, new SQLParameter(), new BeanListProcessor(CorpVO.class));
	}

	// 客户及其记账会计的名称
	private String getCorpSql() {
		// Adds the bookkeeper's user name as pcountname and skips deleted customers.
		return "select c.*, u.user_name as pcountname from bd_corp c left join sm_user u on u.cuserid = c.vsuperaccount where nvl(c.dr,0) = 0 ";
	}

	@Override
	public CorpVO queryHBodys(CorpVO corpvo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(corpvo.getPk_corp());
		@SuppressWarnings("unchecked")
		List<CorpVO> list = (List<CorpVO>) singleObjectBO.executeQuery(getCorpSql() + " and c.pk_corp = ? ", sp,
				new BeanListProcessor(CorpVO.class));
		if (list == null || list.isEmpty()) {
			throw new BusinessException("该数据不存在，或已被删除！");
		}
		CorpVO vo = list.get(0);
		// Decoding happens before the check, so the error message shows the readable name.
		QueryDeCodeUtils.decKeyUtil(ENCODE_FIELDS, vo, 1);
		// The caller's fathercorp must be the record's accounting company or the record itself;
		// anything else is refused.
		if (!corpvo.getFathercorp().equals(vo.getFathercorp()) && !corpvo.getFathercorp().equals(vo.getPk_corp())) {
			throw new BusinessException("没有" + vo.getUnitname() + "的权限！");
		}
		// Child data is loaded only after the permission check passes.
		vo.setCorpCredenVos(queryCorpCreden(vo));
		vo.setCorpSholderVos(queryChildren(CorpSholderVO.class, vo.getPk_corp()));
		vo.setCorpDocVos((CorpDocVO[]) queryChildren(CorpDocVO.class, vo.getPk_corp()));
		vo.setCorpRoleVos(queryCorpRoles(vo.getPk_corp()));
		return vo;
	}

	private SuperVO[] queryChildren(Class<?> clazz, String pk_corp) {
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		// Child rows with dr 1 are left out.
		return singleObjectBO.queryByCondition(clazz, " nvl(dr,0) = 0 and pk_corp = ? ", sp);
	}

	// 客户的用户及角色
	@SuppressWarnings("unchecked")
	private CorpRoleVO[] queryCorpRoles(String pk_corp) {
		String sql = "select ur.*, u.user_code, u.user_name, r.role_code, r.role_name from sm_user_role ur "
				+ " left join sm_user u on u.cuserid = ur.cuserid left join sm_role r on r.pk_role = ur.pk_role "
				+ " where nvl(ur.dr,0) = 0 and ur.pk_corp = ? ";
		SQLParameter sp = new SQLParameter();
		sp.addParam(pk_corp);
		List<CorpRoleVO> list = (List<CorpRoleVO>) singleObjectBO.executeQuery(sql, sp,
				new BeanListProcessor(CorpRoleVO.class));
		// Only user_name is decoded in these rows.
		QueryDeCodeUtils.decKeyUtils(new String[] { "user_name" }, list, 1);
		return list.toArray(new CorpRoleVO[0]);
	}

	@Override
	public CorpCredenVO[] queryCorpCreden(CorpVO corpvo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(corpvo.getPk_corp());
		return (CorpCredenVO[]) singleObjectBO.queryByCondition(CorpCredenVO.class,
				" nvl(dr,0) = 0 and pk_corp = ? order by denddate", sp);
	}

	@Override
	public CorpDocVO queryCorpDocByID(String pk_doc) throws DZFWarpException {
		CorpDocVO vo = (CorpDocVO) singleObjectBO.queryByPrimaryKey(CorpDocVO.class, pk_doc);
		// A missing or deleted document raises an error instead of returning null.
		if (vo == null || (vo.getDr() != null && vo.getDr() == 1)) {
			throw new BusinessException("文件不存在，或已被删除！");
		}
		return vo;
	}

	@Override
	public CorpVO[] queryCorp(QueryParamVO paramvo, UserVO uservo) throws DZFWarpException {
		CorpVO[] vos = queryCustomers(paramvo, null);
		return QueryDeCodeUtils.decKeyUtils(ENCODE_FIELDS, vos, 1);
	}

	// 会计公司的客户，按名称、编码过滤；userid 不为空时只取该用户记账的客户
	@SuppressWarnings("unchecked")
	private CorpVO[] queryCustomers(QueryParamVO paramvo, String userid) {
		// Only non-accounting companies under paramvo's pk_corp are listed. The name filter is
		// encoded with CodeUtils1 before the like match because unitname and unitshortname are
		// stored encoded.
		StringBuilder sql = new StringBuilder(getCorpSql());
		SQLParameter sp = new SQLParameter();
		sql.append(" and c.fathercorp = ? and nvl(c.isaccountcorp,'N') = 'N' ");
		sp.addParam(paramvo.getPk_corp());
		if (!StringUtil.isEmpty(paramvo.getCorpname())) {
			sql.append(" and (c.unitname like ? or c.unitshortname like ?) ");
			String name = "%" + CodeUtils1.enCode(paramvo.getCorpname()) + "%";
			sp.addParam(name);
			sp.addParam(name);
		}
		if (!StringUtil.isEmpty(paramvo.getCorpcode())) {
			sql.append(" and c.innercode like ? ");
			sp.addParam("%" + paramvo.getCorpcode() + "%");
		}
		if (userid != null) {
			sql.append(" and c.vsuperaccount = ? ");
			sp.addParam(userid);
		}
		sql.append(" order by c.innercode");
		List<CorpVO> list = (List<CorpVO>) singleObjectBO.executeQuery(sql.toString(), sp,
				new BeanListProcessor(CorpVO.class));
		return list.toArray(new CorpVO[0]);
	}

	@Override
	public CorpVO[] queryCorpAndSelf(QueryParamVO paramvo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(paramvo.getPk_corp());
		sp.addParam(paramvo.getPk_corp());
		// Unlike the customer list, the accounting company itself is included, and no fields are
		// decoded.
		return (CorpVO[]) singleObjectBO.queryByCondition(CorpVO.class,
				" nvl(dr,0) = 0 and (fathercorp = ? or pk_corp = ?) order by innercode", sp);
	}

	@Override
	public CorpVO[] queryCorpRef(QueryParamVO paramvo, UserVO uservo) throws DZFWarpException {
		return QueryDeCodeUtils.decKeyUtils(ENCODE_FIELDS, queryCustomers(paramvo, null), 1);
	}

	@Override
	public CorpVO[] queryCorpRefByYS(QueryParamVO paramvo, UserVO uservo) throws DZFWarpException {
		// 勾选“本人”时只取该用户记账的客户
		String userid = paramvo.getXswyewfs() != null && paramvo.getXswyewfs().booleanValue() ? uservo.getCuserid() : null;
		return QueryDeCodeUtils.decKeyUtils(ENCODE_FIELDS, queryCustomers(paramvo, userid), 1);
	}

	@Override
	public CorpVO queryCorpByName(String fathercorp, String unitname) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(fathercorp);
		sp.addParam(unitname);
		CorpVO[] vos = (CorpVO[]) singleObjectBO.queryByCondition(CorpVO.class,
				" nvl(dr,0) = 0 and fathercorp = ? and unitname = ? ", sp);
		// Only the first match is returned.
		return vos == null || vos.length == 0 ? null : vos[0];
	}

	@Override
	public void updateHasaccountSer(CorpVO corpvo) throws DZFWarpException {
		// Only non-null ACCOUNT_FIELDS values from the caller are copied onto the stored record,
		// so fields left null keep their stored values, and begindate defaults to today. The
		// caller's object then gets the flag and begin date, so it matches what was written.
		CorpVO vo = queryByID(corpvo.getPk_corp());
		for (String field : ACCOUNT_FIELDS) {
			Object value = corpvo.getAttributeValue(field);
			if (value != null) {
				vo.setAttributeValue(field, value);
			}
		}
		if (vo.getBegindate() == null) {
			vo.setBegindate(new DZFDate());
		}
		vo.setIshasaccount(DZFBoolean.TRUE);
		// ishasaccount is appended for this write only, leaving ACCOUNT_FIELDS unchanged.
		String[] fields = Arrays.copyOf(ACCOUNT_FIELDS, ACCOUNT_FIELDS.length + 1);
		fields[ACCOUNT_FIELDS.length] = "ishasaccount";
		singleObjectBO.update(vo, fields);
		corpvo.setIshasaccount(DZFBoolean.TRUE);
		corpvo.setBegindate(vo.getBegindate());
		CorpCache.getInstance().remove(vo.getPk_corp());
	}

	@Override
	public void updateJzCancel(CorpVO corpvo, String pk_buycorp) throws DZFWarpException {
		// Cancelling clears the begin date along with the flag.
		corpvo.setIshasaccount(DZFBoolean.FALSE);
		corpvo.setBegindate(null);
		updateFields(corpvo, "ishasaccount", "begindate");
	}

	/**
	 * Writes only the named columns with corpvo's values as passed, then evicts the corp from
	 * CorpCache.
	 */
	private void updateFields(CorpVO corpvo, String... fields) {
		singleObjectBO.update(corpvo, fields);
		CorpCache.getInstance().remove(corpvo.getPk_corp());
	}

	@Override
	public void updateHflagSer(CorpVO corpvo) throws DZFWarpException {
		corpvo.setHoldflag(DZFBoolean.TRUE);
		// busibegindate is written as passed, with holdflag forced to TRUE; updateHflagTy writes
		// both as given.
		updateFields(corpvo, "holdflag", "busibegindate");
	}

	@Override
	public void updateHflagTy(CorpVO corpvo) throws DZFWarpException {
		updateFields(corpvo, "holdflag", "busibegindate");
	}

	@Override
	public void updateBuildicSer(CorpVO corpvo) throws DZFWarpException {
		// Sets inventory on (IC_ON) and writes icbegindate with it.
		corpvo.setBbuildic(IcCostStyle.IC_ON);
		updateFields(corpvo, "bbuildic", "icbegindate");
	}

	@Override
	public void updateBuildicTy(CorpVO corpvo) throws DZFWarpException {
		updateFields(corpvo, "bbuildic", "icbegindate");
	}

	@Override
	public void updateStGenledic(CorpVO corpvo) throws DZFWarpException {
		// IC_INVTENTORY and IC_OFF change only bbuildic, and the inventory start date is not
		// touched.
		corpvo.setBbuildic(IcCostStyle.IC_INVTENTORY);
		updateFields(corpvo, "bbuildic");
	}

	@Override
	public void updateSpGenledic(CorpVO corpvo) throws DZFWarpException {
		corpvo.setBbuildic(IcCostStyle.IC_OFF);
		updateFields(corpvo, "bbuildic");
	}

	@Override
	public void updateService(CorpVO corpvo) throws DZFWarpException {
		// Sealing writes the date, approver and def17 as passed; queryStopReason reads def17 from
		// sealed customers.
		corpvo.setIsseal(DZFBoolean.TRUE);
		updateFields(corpvo, "isseal", "sealeddate", "approve_user", "def17");
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> queryStopReason(String fathercorp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(fathercorp);
		// Returns each non-null reason once, sorted.
		return (List<String>) singleObjectBO.executeQuery("select distinct def17 from bd_corp where fathercorp = ? "
				+ " and isseal = 'Y' and def17 is not null and nvl(dr,0) = 0 order by def17", sp, new ColumnListProcessor());
	}

	@Override
	public void deleteCorp(CorpVO corpvo, String fathercorp) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		sp.addParam(corpvo.getPk_corp());
		sp.addParam(fathercorp);
		// This is a soft delete, and the fathercorp condition means a key from another accounting
		// company changes no row.
		singleObjectBO.executeUpdate("update bd_corp set dr = 1 where pk_corp = ? and fathercorp = ? ", sp);
		CorpCache.getInstance().remove(corpvo.getPk_corp());
	}

	@Override
	public void updateAccountType(CorpVO corpvo) throws DZFWarpException {
		updateFields(corpvo, "corptype");
	}

	@Override
	public int updateChargeAccount(String[] pk_corps, String chargeAccount) throws DZFWarpException {
		int count = 0;
		if (pk_corps == null) {
			return count;
		}
		for (String pk_corp : pk_corps) {
			SQLParameter sp = new SQLParameter();
			sp.addParam(chargeAccount);
			sp.addParam(pk_corp);
			count += singleObjectBO.executeUpdate("update bd_corp set vsuperaccount = ? where pk_corp = ? and nvl(dr,0) = 0 ", sp);
			CorpCache.getInstance().remove(pk_corp);
		}
		return count;
	}

	@Override
	public void updateActiveCode(String pk_corp, String code) throws DZFWarpException {
		if (StringUtil.isEmpty(code)) {
			// 未指定时重新生成4位数字激活码
			Random random = new SecureRandom();
			// For example, nextInt returning 7 gives 0007; results range from 0000 to 9999.
			code = String.format("%04d", random.nextInt(10000));
		}
		CorpVO vo = new CorpVO();
		vo.setPk_corp(pk_corp);
		vo.setDef11(code);
		updateFields(vo, "def11");
	}

	@Override
	public void updateTaxradio(String pk_corp, String taxrate) throws DZFWarpException {
		// A bare CorpVO holding only the key and the value makes the write touch only taxradio;
		// the taxrate text goes straight to DZFDouble.
		CorpVO vo = new CorpVO();
		vo.setPk_corp(pk_corp);
		vo.setTaxradio(new DZFDouble(taxrate));
		updateFields(vo, "taxradio");
	}

	@Override
	public void processPicMode(CorpVO[] corpvos, CorpVO modevo) throws DZFWarpException {
		// Bare VOs with just the key and ipicmode keep the batch update from touching other
		// columns, and the cache is cleared only after the batch.
		List<CorpVO> list = new ArrayList<CorpVO>();
		for (CorpVO corpvo : corpvos) {
			CorpVO vo = new CorpVO();
			vo.setPk_corp(corpvo.getPk_corp());
			vo.setIpicmode(modevo.getIpicmode());
			list.add(vo);
		}
		singleObjectBO.updateAry(list.toArray(new CorpVO[0]), new String[] { "ipicmode" });
		for (CorpVO vo : list) {
			CorpCache.getInstance().remove(vo.getPk_corp());
		}
	}
}
