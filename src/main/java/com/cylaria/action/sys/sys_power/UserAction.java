/*
 * Struts action under the /sys namespace that serves user administration: create, update, delete,
 * query, single and batch lock or unlock, department assignment, Excel import, import-error lookup
 * and existence checks. Request data arrives through the bound `data` UserVO, the `qct` condition
 * or the `list` of ids, then goes to IUserService, and the outcome is written back as a Json or
 * Grid with writeJson. Endpoints that act on existing or target users first call corpCheck, which
 * throws unless the target company is the login company or its direct child; a login company of
 * "000001" skips that check. The user_name, corpnm and crtcorp fields go through
 * QueryDeCodeUtils.decKeyUtils in mode 0 before a write and in mode 1 after it. Successful
 * operations add an operation log whose type and flag depend on the login system code.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.ImpErrorVO;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.SysPowerConditVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.Field.FieldMapping;
import com.cylaria.pub.Field.FieldValidateUtils;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.cache.UserCache;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.util.JSONConvtoJAVA;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.smsnotice.ISMSNotice;
import com.cylaria.service.sys.sys_power.IUserService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("all")
@ParentPackage("basePackage")
@Namespace("/sys")
@Action(value = "/sys_useract")
public class UserAction extends BaseAction<UserVO> {

	private static final long serialVersionUID = 1L;
	/**
	 * Per-instance logger passed to printErrorLog and used when an SMS send fails.
	 */
	private Logger log = Logger.getLogger(this.getClass());
	private IUserService userService = null;
	
	/**
	 * Ids of the users for batch lock or unlock, bound from the request through setList.
	 */
	private List<String> list;

	public List<String> getList() {
		return list;
	}

	public void setList(List<String> list) {
		this.list = list;
	}

	public SysPowerConditVO getQct() {
		return qct;
	}

	public void setQct(SysPowerConditVO qct) {
		this.qct = qct;
	}

	/**
	 * Query condition bound from the request. When it is present, the query methods use and modify
	 * this same object rather than a copy.
	 */
	private SysPowerConditVO qct;

	public IUserService getUserService() {
		return userService;
	}

	@Autowired
	public void setUserService(IUserService userService) {
		this.userService = userService;
	}

	/**
	 * Used only by save, to notify the first user created for a company.
	 */
	private ISMSNotice smsNotice = null;

	public ISMSNotice getSmsNotice() {
		return smsNotice;
	}

	@Autowired
	public void setSmsNotice(ISMSNotice smsNotice) {
		this.smsNotice = smsNotice;
	}
	
	/**
	 * Creates a user from `data`. The password is kept aside, the creating company is stamped, the
	 * company is checked, and the record is saved. The SMS outcome only changes the message, never
	 * the success flag.
	 */
	public void save() {
		String corpid = getRequest().getParameter("corp_id");
		Json json = new Json();
		if( null != data ){
			try {
				int status = 0;
				UserVO vo = data;
				// 保存密码
				String pwd = vo.getUser_password();
				String loginCorp = getLoginCorpInfo().getPk_corp();
				// The creating company is always the login company, whatever the client sent.
				vo.setPk_creatcorp(loginCorp);

				// 判断所属公司是否存在
				if (vo.getPk_corp() == null) {
					throw new BusinessException("所属公司不能为空");
				}

				// Throws BusinessException("公司错误！") when the new user's company is neither the
				// login company nor its direct child.
				corpCheck(loginCorp,vo.getPk_corp());
				// Mode-0 pass over the three name fields before saving. The saved object then gets
				// a mode-1 pass, and that result is what the response returns.
				UserVO[] datas = QueryDeCodeUtils.decKeyUtils(new String[] { "user_name", "corpnm",
	 					"crtcorp" }, new UserVO[] { data }, 0);
				userService.save(datas[0]);
				
				UserVO[] decdatas = QueryDeCodeUtils.decKeyUtils(new String[] { "user_name", "corpnm",
	 					"crtcorp" }, new UserVO[] { datas[0] }, 1);
				
				// 根据所属公司查询企业信息--发送短信信息--新用户
				if(getLoginCorpInfo().getPk_corp().equals("000001")){
					List<UserVO> vos = userService.query(vo.getPk_corp(), new SysPowerConditVO());
					// The SMS is sent only when the company's query returns exactly one user. For
					// example, when two users come back, nothing is sent and the message is plain
					// success.
					if (vos != null && vos.size() == 1) {
						CorpVO corp = CorpCache.getInstance().get(null, vo.getPk_corp());
						vo.setUser_password(pwd);
						try {
							// A send failure is caught, not rethrown, so the save already done
							// stands. Status becomes -1.
							status = smsNotice.sendMessage(vo, corp);
						} catch (Exception e) {
							log.error(e.getMessage(), e);
							status = -1;
						}
					}
				}
				
				json.setSuccess(true);
				json.setRows(decdatas[0]);
				// Any nonzero status, whether returned by sendMessage or set to -1, keeps success
				// true but sets status 500 and a message saying the SMS failed.
				if(status != 0){
					json.setStatus(500);
					json.setMsg("保存成功。短信发送失败。");
				}else {
					json.setMsg("保存成功");
				}
				
				// Log type and flag follow the login system code: sys_dzf gives 0 and admin_kj
				// gives 1. Any other code writes no log.
				if ("sys_dzf".equals(getLoginSysCode())) {
					writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
							"新增用户:用户编码" + vo.getUser_code(), 0);
				} else if ("admin_kj".equals(getLoginSysCode())) {
					writeLogRecord(LogRecordEnum.OPE_ADMIN_YHGL.getValue(),
							"新增用户:用户编码" + vo.getUser_code(), 1);
				}

			} catch (Exception e) {
				printErrorLog(json, log, e, "保存失败");
			}
			
		}else{
			json.setSuccess(false);
			json.setMsg("保存失败:数据为空。");
		}
		writeJson(json);
	}

	// 修改用户
	public void update() {
		Json json = new Json();
		if( null != data ){
			try {
				// 非空校验
				FieldValidateUtils.Validate(data);
				UserVO vo = data;
				String loginCorp = getLoginCorpInfo().getPk_corp();
				// Looks up the user in the cache by the submitted id and company. A miss means the
				// user is missing or deleted.
				UserVO user = UserCache.getInstance().get(vo.getCuserid(), vo.getPk_corp());
				
				if(null == user){
					throw new BusinessException("该数据不存在或已删除！");
				}
				
				// The check uses the stored record's company, not the one submitted in `data`.
				corpCheck(loginCorp,user.getPk_corp());
				UserVO[] datas = QueryDeCodeUtils.decKeyUtils(new String[] { "user_name", "corpnm",
	 					"crtcorp" }, new UserVO[] { data }, 0);
				userService.update(datas[0]);
				
				UserVO[] decdatas = QueryDeCodeUtils.decKeyUtils(new String[] { "user_name", "corpnm",
	 					"crtcorp" }, new UserVO[] { datas[0] }, 1); 
					
				json.setSuccess(true);
				json.setRows(decdatas[0]);
				json.setMsg("更新成功");
				

				if ("sys_dzf".equals(getLoginSysCode())) {
					writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
							"修改用户:用户编码" + vo.getUser_code(), 0);
				} else if ("admin_kj".equals(getLoginSysCode())) {
					writeLogRecord(LogRecordEnum.OPE_ADMIN_YHGL.getValue(),
							"修改用户:用户编码" + vo.getUser_code(), 1);
				}

			} catch (Exception e) {
				printErrorLog(json, log, e, "更新失败");
			}
			
		}else{
			json.setSuccess(false);
			json.setMsg("更新失败:数据为空。");
		}
		writeJson(json);
	}

	// 查询用户
	public void query() throws Exception {

		Grid grid = new Grid();

		String loginCorp = (String) this.getSession().getAttribute(LOGIN_CORP);
		try {
			SysPowerConditVO qryVO = new SysPowerConditVO();

			if (qct != null) {// 不为空说明前台传值
				qryVO = qct;
			} else {// 为空则进行赋值
				qryVO.setIlock(getRequest().getParameter("ilock"));// 锁定状态
			}
			String pk_corp = loginCorp;
			// An empty corp_id keeps the login company as the target.
			if(qct != null && !StringUtil.isEmpty(qct.getCorp_id())) {
					pk_corp = qct.getCorp_id();
			}
			
			corpCheck(loginCorp,pk_corp);
			// The creating-company filter is always the login company, even when another corp_id
			// is queried.
			qryVO.setCrtcorp_id(loginCorp);
			// 加密用户名称
			if (qryVO != null && qryVO.getUname() != null) {
				String uname = qryVO.getUname();
				// The plain name from the client is encoded before the service query. The stored
				// names are decoded back in the mode-1 pass below.
				qryVO.setUname(CodeUtils1.enCode(uname));
			}
			List<UserVO> list = userService.query(pk_corp, qryVO);
			if (list != null && list.size() > 0) {
				// 解密用户名称
				UserVO[] array = list.toArray(new UserVO[0]);
				array = QueryDeCodeUtils.decKeyUtils(new String[] { "user_name"}, array, 1);
				
				grid.setSuccess(true);
				grid.setMsg("查询成功");
				// The total is the size of the returned list, so the grid reports all rows in one
				// page.
				grid.setTotal((long) list.size());
				grid.setRows(list);

				// 日志登记
				if ("sys_dzf".equals(getLoginSysCode())) {
					writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
							"查询用户管理", 0);
				} else if ("admin_kj".equals(getLoginSysCode())) {
					writeLogRecord(LogRecordEnum.OPE_ADMIN_YHGL.getValue(),
							"查询用户管理", 1);
				}
			} else {
				// An empty or null result still sends an empty row list, with success false.
				grid.setRows(new ArrayList<UserVO>());
				grid.setSuccess(false);
				grid.setMsg("查询数据为空");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);

	}

	/**
	 * Deletes the user in `data` once the stored record passes corpCheck. Deleting the logged-in
	 * user is refused with a failure message, and no exception is raised.
	 */
	public void delete() {
		Json json = new Json();
		if( null != data ){
			try {
				UserVO loginUservo = getLoginUserInfo();
				
				String loginCorp = getLoginCorpInfo().getPk_corp();
				UserVO user = UserCache.getInstance().get(data.getCuserid(), data.getPk_corp());
				
				if(null == user){
					throw new BusinessException("该数据不存在或已删除！");
				}
				
				corpCheck(loginCorp,user.getPk_corp());
				// The jcuid request parameter is attached to the record before the service delete.
				String jcuid = getRequest().getParameter("jcuid");
				// 移除时不能移除当前登录用户
				if (loginUservo.getCuserid().equals(data.getCuserid())) {
					json.setSuccess(false);
					json.setRows(data);
					json.setMsg("当前登录用户，不允许删除。");
				} else {
					data.setJcuid(jcuid);
					userService.delete(data);
					json.setSuccess(true);
					json.setRows(data);
					json.setMsg("删除成功。");

					if ("sys_dzf".equals(getLoginSysCode())) {
						writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
								"删除用户:用户编码" + user.getUser_code(), 0);
					} else if ("admin_kj".equals(getLoginSysCode())) {
						writeLogRecord(LogRecordEnum.OPE_ADMIN_YHGL.getValue(),
								"删除用户:用户编码" + user.getUser_code(), 1);
					} else if ("dzf_channel".equals(getLoginSysCode())) {
						// Channel logins record flag 3, with both code and name in the text.
						writeLogRecord(LogRecordEnum.OPE_CHANNEL_YHGL.getValue(),
								"删除用户:"+user.getUser_code()+" "+user.getUser_name(), 3);
					}
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "删除失败");
			}
			
		}else{
			json.setSuccess(false);
			json.setMsg("删除失败:数据为空。");
		}
		writeJson(json);
	}

	// 校验该用户是否存在
	public void check() {
		Json json = new Json();
		json.setSuccess(true);
		if( null != data ){
			try {
				boolean exist = userService.exist(data);
				if (exist) {
					json.setSuccess(false);
					json.setMsg("已存在");
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "校验失败");
			}
		}
		writeJson(json);
	}

	// 锁定用户
	public void updateLock() throws Exception {
		updateUserVO(DZFBoolean.TRUE);
	}

	// 解锁用户
	public void updateUnLock() throws Exception {
		updateUserVO(DZFBoolean.FALSE);
	}
	
	// 批量锁定用户
	public void updateLockByBatch() throws Exception {
		updateUserVOByBatch(list,DZFBoolean.TRUE);
	}

	// 批量解锁用户
	public void updateUnLockByBatch() throws Exception {
		updateUserVOByBatch(list,DZFBoolean.FALSE);
	}

	/**
	 * Shared by the lock and unlock endpoints: TRUE locks and FALSE unlocks. The flag is set on
	 * the submitted `data` after the cached record passes corpCheck.
	 */
	public void updateUserVO(DZFBoolean islocked) throws Exception {
		Json json = new Json();
		if( null != data ){
			try {
				UserVO vo = data;
				
				String loginCorp = getLoginCorpInfo().getPk_corp();
				UserVO user = UserCache.getInstance().get(vo.getCuserid(), vo.getPk_corp());
				
				if(null == user){
					throw new BusinessException("该数据不存在或已删除！");
				}
				corpCheck(loginCorp,user.getPk_corp());
				
				// The service receives the submitted object, not the cached one, so its other
				// fields come from the request.
				vo.setLocked_tag(islocked);
				userService.updateLock(vo);
				json.setSuccess(true);
				json.setRows(data);
				if (islocked.booleanValue()) {
					json.setMsg("锁定成功");

					// 锁定用户
					if ("sys_dzf".equals(getLoginSysCode())) {
						writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
								"锁定用户:用户编码" + user.getUser_code(), 0);
					} else if ("admin_kj".equals(getLoginSysCode())) {
						writeLogRecord(LogRecordEnum.OPE_ADMIN_YHGL.getValue(),
								"锁定用户:用户编码" + user.getUser_code(), 1);
					} else if ("dzf_channel".equals(getLoginSysCode())) {
						writeLogRecord(LogRecordEnum.OPE_CHANNEL_YHGL.getValue(),
								"锁定用户:"+user.getUser_code()+" "+user.getUser_name(), 3);
					}
				} else {
					json.setMsg("解锁成功");
					// 解锁用户
					if ("sys_dzf".equals(getLoginSysCode())) {
						writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
								"解锁用户:用户编码" + user.getUser_code(), 0);
					} else if ("admin_kj".equals(getLoginSysCode())) {
						writeLogRecord(LogRecordEnum.OPE_ADMIN_YHGL.getValue(),
								"解锁用户:用户编码" + user.getUser_code(), 1);
					} else if ("dzf_channel".equals(getLoginSysCode())) {
						writeLogRecord(LogRecordEnum.OPE_CHANNEL_YHGL.getValue(),
								"解锁用户:"+user.getUser_code()+" "+user.getUser_name(), 3);
					}
				}

			} catch (Exception e) {
				printErrorLog(json, log, e, "操作失败");
			}
			
		}else{
			json.setSuccess(false);
			if (islocked.booleanValue()) {
				json.setMsg("锁定失败:数据为空。");
			} else {
				json.setMsg("解锁失败:数据为空。");
			}
		}
		writeJson(json);
	}

	/**
	 * Runs in two phases. Every id is loaded and checked first, and only then is updateLock called
	 * for each collected user. For example, with ids [u1, u2] where u2 is missing, the
	 * BusinessException comes before any update.
	 */
	public void updateUserVOByBatch(List<String> list,DZFBoolean islocked) throws Exception{
		Json json = new Json();
		// A null list gives a failure message. An empty list skips both loops, so no success
		// message is set.
		if( null != list ){
			try {
				// 全部校验通过后再更新
				List<UserVO> users = new ArrayList<UserVO>();
				for (String id : list) {
					String loginCorp = getLoginCorpInfo().getPk_corp();
					UserVO user = userService.queryById(id);
					
					if(null != user){
						corpCheck(loginCorp,user.getPk_corp());
						user.setLocked_tag(islocked);
						users.add(user);
						// Success and message are set again on each valid id. An exception later
						// replaces them through printErrorLog.
						json.setSuccess(true);
						json.setRows(data);
						if (islocked.booleanValue()) {
							json.setMsg("锁定成功");
						} else {
							json.setMsg("解锁成功");
						}
					}else{
						throw new BusinessException("该数据不存在或已删除！");
					}
				}
				for (UserVO user : users) {
					userService.updateLock(user);
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "操作失败");
			}
			
		}else{
			json.setSuccess(false);
			if (islocked.booleanValue()) {
				json.setMsg("锁定失败:数据为空。");
			} else {
				json.setMsg("解锁失败:数据为空。");
			}
		}
		writeJson(json);
	}
	

	//判断user所属公司是否为当前登录用户所属公司或子公司
	private void corpCheck(String loginCorp,String checkCorp){
		if (!loginCorp.equals("000001")) {
			CorpVO corp = userService.querypowercorpById(checkCorp);
			if(null == corp || (!loginCorp.equals(corp.getPk_corp()) && !loginCorp.equals(corp.getFathercorp()))){
				throw new BusinessException("公司错误！");
			}
		}
	}
	
	
	//带条件查询用户
	public void queryOwner() throws Exception {

	 
		Grid grid = new Grid();

		String loginCorp = (String) this.getSession().getAttribute(LOGIN_CORP);
		try {
			SysPowerConditVO qryVO = new SysPowerConditVO();

			if (qct != null) {// 不为空说明前台传值
				qryVO = qct;
			} 
			
			String pk_corp = loginCorp;
			if (qct != null && qct.getCorp_id() != null && !qct.getCorp_id().equals("")) {
				
				pk_corp = qct.getCorp_id();
			}
			
			corpCheck(loginCorp,pk_corp);
			qryVO.setCrtcorp_id(loginCorp);

			// 加密用户名称
			if (qryVO != null && qryVO.getUname() != null) {
				String uname = qryVO.getUname();
				qryVO.setUname(CodeUtils1.enCode(uname));
			}
			List<UserVO> list = userService.queryOwner(pk_corp, qryVO);

			// 解密用户名称
			UserVO[] array = list.toArray(new UserVO[0]);
			array = QueryDeCodeUtils.decKeyUtils(new String[] { "user_name"}, array, 1);


			if (list != null && list.size() > 0) {
				grid.setSuccess(true);
				grid.setMsg("查询成功");
				grid.setTotal((long) list.size());
				grid.setRows(list);
			} else {
				grid.setRows(new ArrayList<UserVO>());
				grid.setSuccess(false);
				grid.setMsg("查询数据为空");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);

	}
	
	//部门指定
	public void updateDept() {
		Json json = new Json();
		String user = getRequest().getParameter("updata");
		// Turns the objects into an array, for example {"a":1}{"a":2} becomes [{"a":1},{"a":2}].
		// This parsing runs before the try block, so its exceptions are not turned into a Json
		// failure here.
		user = user.replace("}{", "},{");
		user = "[" + user + "]";
		JSONArray array = JSON.parseArray(user);
		// The field mapping lets DzfTypeUtils.cast map the JSON keys onto UserVO fields.
		Map<String, String> bodymapping=FieldMapping.getFieldMapping(new UserVO());
		UserVO[] uvos = DzfTypeUtils.cast(array, bodymapping,  UserVO[].class, JSONConvtoJAVA.getParserConfig());
		try {
			String loginCorp = getLoginCorpInfo().getPk_corp();
			// Every user must exist and pass corpCheck before the single updateDept call on the
			// whole array.
			for (UserVO uvo : uvos) {
				UserVO stored = userService.queryById(uvo.getCuserid());
				if (null == stored) {
					throw new BusinessException("该数据不存在或已删除！");
				}
				corpCheck(loginCorp, stored.getPk_corp());
			}
			userService.updateDept(uvos);
			json.setSuccess(true);
			json.setRows(data);
			json.setMsg("部门指定成功");
		} catch (Exception e) {
			printErrorLog(json, log, e, "操作失败");
		}
		writeJson(json);
	}
	
	//点击新手导航取消标志更新
	public void updateLoginFlag() {
		Json json = new Json();
		UserVO uvo = getLoginUserInfo();
		
		try {
			userService.updateLoginFlag(uvo);
			json.setSuccess(true);
			json.setRows(uvo);
			json.setMsg("新手导航成功");
		} catch (Exception e) {
			printErrorLog(json, log, e, "操作失败");
		}
		writeJson(json);
	}

	/**
	 * Queries only when corp_id is non-empty and not "000001". Otherwise the list stays null and
	 * the response is an empty failure. Unlike query, it never falls back to the login company.
	 */
	public void queryAccCorpUser() {

		Grid grid = new Grid();

		String loginCorp = (String) this.getSession().getAttribute(LOGIN_CORP);
		try {
			SysPowerConditVO qryVO = new SysPowerConditVO();

			if (qct != null) {// 不为空说明前台传值
				qryVO = qct;
			} 
			String pk_corp = qryVO.getCorp_id();
			List<UserVO> list = null ;
			if(!StringUtil.isEmpty(pk_corp) && !"000001".equals(pk_corp)){
				corpCheck(loginCorp, pk_corp) ;
				qryVO.setCrtcorp_id(loginCorp);
				// 加密用户名称
				if (qryVO != null && qryVO.getUname() != null) {
					String uname = qryVO.getUname();
					qryVO.setUname(CodeUtils1.enCode(uname));
				}
				list = userService.query(pk_corp, qryVO);

				// 解密用户名称
				UserVO[] array = list.toArray(new UserVO[0]);
				array = QueryDeCodeUtils.decKeyUtils(new String[] { "user_name"}, array, 1);
			}
			if (list != null && list.size() > 0) {
				grid.setSuccess(true);
				grid.setMsg("查询成功");
				grid.setTotal((long) list.size());
				grid.setRows(list);

				// 日志登记
				if ("sys_dzf".equals(getLoginSysCode())) {
					writeLogRecord(LogRecordEnum.OPE_JITUAN_QXGL.getValue(),
							"查询会计公司用户管理", 0);
				} else if ("admin_kj".equals(getLoginSysCode())) {
					writeLogRecord(LogRecordEnum.OPE_ADMIN_YHGL.getValue(),
							"查询会计公司用户管理", 1);
				}
			} else {
				grid.setRows(new ArrayList<UserVO>());
				grid.setSuccess(false);
				grid.setMsg("查询数据为空");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);

	}
	
	//------------------------  用户导入 ----------------------------
	
	public void onImportSave() {
		Json json = new Json();
		try {
			@SuppressWarnings("unused")
			Map<String, String[]> maps = ((MultiPartRequestWrapper) getRequest()).getParameterMap();
			File[] infiles = ((MultiPartRequestWrapper) getRequest()).getFiles("file");
			String[] filenames = ((MultiPartRequestWrapper) getRequest()).getFileNames("file");

			if (infiles == null) {
				throw new BusinessException("导入文件为空");
			}else {
				// Only the first uploaded file is used, and the extension check is case-sensitive.
				File infile = infiles[0];
				String filename = filenames[0];
				
				if(!filename.endsWith(".xlsx")) {
					throw new BusinessException("导入文件格式不正确");
				}
				// 执行导入操作
				UserTransImport<UserAction> importUtil = new UserTransImport<UserAction>();
				UserVO[] uvos = importUtil.onBoImp(infile);
				List<UserVO> list = new ArrayList<UserVO>();
				if(uvos != null && uvos.length > 0) {
					uvos = QueryDeCodeUtils.decKeyUtils(new String[] { "user_name", "corpnm", "crtcorp" }, uvos, 0);
					// The service returns only the rows it saved. For example, 10 parsed rows with
					// 8 saved give "导入成功8条，失败2条".
					list = userService.onImportSave(uvos, getLoginCorpInfo(), getLoginUserid());
					QueryDeCodeUtils.decKeyUtils(new String[] { "user_name", "corpnm", "crtcorp" }, list, 1);
				}

				json.setRows(list);
				json.setSuccess(true);
				if(list.size() != uvos.length) {
					json.setMsg("导入成功"+list.size()+"条，失败"+(uvos.length - list.size())+"条，详情请查看导入日志");
				} else {
					json.setMsg("导入成功");
				}
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "导入失败");
		}
		writeJson(json);
	}
	
	/**
	 * Returns the import error records kept for the login company.
	 */
	public void queryErrorInfo() throws Exception {

		Json grid = new Json();
		try {
			ImpErrorVO[] vos = userService.queryErrorInfo(getLogincorppk());
			grid.setSuccess(true);
			grid.setMsg("查询成功");
			grid.setRows(vos);
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
	
	//校验是否存在业务数据
	public void checkBusiness() {
		Json json = new Json();
		json.setSuccess(true);
		String cuid = getRequest().getParameter("uid");
		if (!StringUtil.isEmpty(cuid)) {
			try {
				boolean exist = userService.checkBusiness(cuid,getLogincorppk());
				if (exist) {
					json.setSuccess(false);
					json.setMsg("已存在");
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "校验失败");
			}
		}
		writeJson(json);
	}
}
