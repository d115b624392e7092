/*
 * Serves the customer-company screens of the login corp as a Struts action mapped to sys_corpact
 * in the /sys namespace. Each public method answers one request and writes a Json or Grid reply
 * through writeJson instead of returning a view. Input arrives three ways: in the CorpVO data
 * bound by BaseAction, in JSON-string parameters that are cast to VO arrays, and in multipart
 * uploads. The action fills defaults, checks that each target company's fathercorp equals the
 * login corp, and passes the VOs to IBDCorpService. Batch methods handle each company in its own
 * try block and join the per-company failures into one HTML message, and exports and downloads
 * stream straight to the servlet response.
 */
package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.cache.CorpRefCache;
import com.cylaria.comparator.CorpComparator;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.CorpCredenVO;
import com.cylaria.model.sys.sys_power.CorpDocVO;
import com.cylaria.model.sys.sys_power.CorpRoleVO;
import com.cylaria.model.sys.sys_power.CorpSholderVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.DatatruansVO;
import com.cylaria.model.sys.sys_power.IcCostStyle;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.model.sys.sys_set.ResponAreaVO;
import com.cylaria.model.sys.sys_set.YntArea;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.Field.FieldMapping;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.cache.AreaCache;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.cache.UserCache;
import com.cylaria.pub.excel.ExportArrayExcel;
import com.cylaria.pub.framework.uti.DZFBooleanConvertor;
import com.cylaria.pub.image.ImageCommonPath;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.util.DateUtils;
import com.cylaria.pub.util.JSONConvtoJAVA;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_set.IAreaSearch;
import com.cylaria.service.sys.sys_set.IBDCorpService;
import com.cylaria.service.sys.sys_set.ICorpAccountService;
import com.cylaria.service.sys.sys_set.ICorpExtraService;
import com.cylaria.service.sys.sys_set.IParameterSetService;
import com.cylaria.spring.SpringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 基础档案-公司
 */
@Action("sys_corpact")
@ParentPackage("basePackage")
@Namespace("/sys")
public class BDCorpAction extends BaseAction<CorpVO> {

	private static final long serialVersionUID = 1L;
	/**
	 * Main company service. Every ownership check in this action compares the login corp with the
	 * fathercorp of a record returned by its queryByID.
	 */
	@Autowired
	private IBDCorpService sys_corpserv;
	/**
	 * Per-instance logger named after the runtime class. Unexpected exceptions are logged here,
	 * while BusinessException messages are shown to the user instead.
	 */
	private Logger log = Logger.getLogger(this.getClass());
	
	/**
	 * Area lookup service. It is handed to AreaCache to load the region tree, and it is called
	 * directly for the first-level area names used in exports.
	 */
	@Autowired
	private IAreaSearch areaService;

	/**
	 * Account service. It supplies the login firm's purchase record, the account quota check
	 * during account building, and the voucher purchase flag.
	 */
	@Autowired
	private ICorpAccountService corpAccountServiceImpl;

	/**
	 * Parameter service. Only sendActiveMsg reads from it, looking up parameter dzf014 for a
	 * company's parent corp.
	 */
	@Autowired
	private IParameterSetService sys_parameteract;

	/**
	 * Creates one customer from the bound data plus optional child rows and attachments. The order
	 * matters: defaults are filled first, then the mode-0 field conversion runs, then child rows
	 * and attachment metadata are attached before saveCorp, and the mode-1 conversion runs after
	 * the save so the reply carries converted values. Any exception, such as a missing upload or
	 * malformed child JSON, becomes a '保存失败' reply through printErrorLog.
	 */
	public void save() {

		Json json = new Json();
		if (data != null) {
			try {
				// Fields passed to QueryDeCodeUtils. The same array is used for mode 0 and mode 1,
				// so every field touched before the save is touched again before the reply.
				String[] str = { "legalbodycode", "phone1", "phone2", "unitname", "unitshortname", "vcorporatephone", "unitdistinction" };
				// setDefaultValue replaces fathercorp with the session's LOGIN_CORP and sets the
				// creator to the login user, whatever the client sent. It also turns off the
				// data-corp and account-corp flags, defaults the create date to today, and
				// generates a four-digit def11 when none was given.
				setDefaultValue(data);

				// 如果选择了成本核算方式且不为空，则勾选核算企业
				if (data.getIcostforwardstyle() != null) {
					// Any non-null cost-forward style forces the working-unit flag on, even when
					// the client left it unchecked.
					data.setIsworkingunit(DZFBoolean.TRUE);
				}

				QueryDeCodeUtils.decKeyUtil(str, data, 0);

				// A non-empty adddoc means the client declared attachments, so the request must
				// then be multipart and carry files.
				String adddoc = getRequest().getParameter("adddoc");
				// corpkey is always null here, so the upload folder depends on the unit code
				// alone.
				String corpkey = null;
				String uploadPath = ImageCommonPath.getCorpFilePath(data.getUnitcode(), corpkey);
				File[] files = null;
				if (!StringUtil.isEmpty(adddoc)) {
					// The cast needs the Struts multipart wrapper. A plain request throws
					// ClassCastException, which the catch below reports as a save failure.
					files = ((MultiPartRequestWrapper) getRequest()).getFiles("file");
					if (files == null) {
						throw new BusinessException("请选择需要上传的附件");
					}
				}
				// Attaches reminder, role, shareholder and attachment rows to data. This must
				// happen before saveCorp, which receives only data, the files and the path.
				setSaveBodys(data);
				sys_corpserv.saveCorp(data, files, uploadPath);
				QueryDeCodeUtils.decKeyUtil(str, data, 1);
				json.setRows(data);
				json.setSuccess(true);
				json.setMsg("保存成功");
				//记录日志
				writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"新增客户。客户编码："+data.getInnercode()+",客户名称："+data.getUnitname(),1);
			} catch (Exception e) {
				// printErrorLog fills in the failure reply. The log record above is written only
				// when the whole save succeeded.
				printErrorLog(json, log, e, "保存失败");
			}
		} else {
			// No bound data at all: the reply is a failure and the service is never called.
			json.setSuccess(false);
			json.setMsg("保存失败");
		}
		writeJson(json);
	}
	
	
	
	/**
	 * Sends an activation message for a customer, but only when the parent corp's parameter dzf014
	 * equals '是'. The service bean is fetched from Spring by name on every call. Every exception
	 * it throws is logged and swallowed, so an account build that reaches this call still reports
	 * success when the message fails.
	 */
	private void sendActiveMsg(CorpVO cvo){
		String value = sys_parameteract.queryParamterValueByCode(cvo.getFathercorp(), "dzf014");
		// The isEmpty guard comes first so that a null parameter value never reaches equals.
		if(!StringUtil.isEmpty(value) && value.equals("是")){
			ICorpExtraService sys_corpextraser = (ICorpExtraService)SpringUtils.getBean("sys_corpextraser");
			// When the bean is missing, the message is simply skipped.
			if(sys_corpextraser != null){
				try{
					sys_corpextraser.sendActiveMsg(cvo.getPk_corp());
				}catch(BusinessException e){
					log.error(e, e);
				}catch(Exception e){
					log.error(e, e);
				}
			}
		}
	}

	/**
	 * Turns four optional parameters into child arrays on cvo: addchild becomes CorpCredenVO rows,
	 * addRole role rows, addSholder shareholder rows and adddoc CorpDocVO rows. Each parameter
	 * arrives as back-to-back JSON objects such as '{a}{b}'. Replacing '}{' with '},{' and
	 * wrapping the text in brackets yields '[{a},{b}]' for fastjson. An empty or missing parameter
	 * leaves the matching array on cvo untouched.
	 */
	private void setSaveBodys(CorpVO cvo) {
		String addchild = getRequest().getParameter("addchild");
		if (!StringUtil.isEmpty(addchild)) {
			addchild = addchild.replace("}{", "},{");
			addchild = "[" + addchild + "]";
			JSONArray addchilds = JSON.parseArray(addchild);
			// The field mapping is built from an empty CorpCredenVO. DzfTypeUtils.cast uses it,
			// with the shared parser config, to turn each JSON object into one array element.
			Map<String, String> childmapping = FieldMapping.getFieldMapping(new CorpCredenVO());
			CorpCredenVO[] credenBVos = DzfTypeUtils.cast(addchilds, childmapping, CorpCredenVO[].class, JSONConvtoJAVA.getParserConfig());
			cvo.setCorpCredenVos(credenBVos);
		}
		// 公司主体--用户信息
		String roleBvo = getRequest().getParameter("addRole");
		if (!StringUtil.isEmpty(roleBvo)) {
			roleBvo = roleBvo.replace("}{", "},{");
			roleBvo = "[" + roleBvo + "]";
			JSONArray roleBvos = JSON.parseArray(roleBvo);
			Map<String, String> roleMapping = FieldMapping.getFieldMapping(new CorpRoleVO());
			CorpRoleVO[] roleBVos = DzfTypeUtils.cast(roleBvos, roleMapping, CorpRoleVO[].class, JSONConvtoJAVA.getParserConfig());
			cvo.setCorpRoleVos(roleBVos);
		}

		// 公司主体--股东信息
		String sholderBvo = getRequest().getParameter("addSholder");
		if (!StringUtil.isEmpty(sholderBvo)) {
			sholderBvo = sholderBvo.replace("}{", "},{");
			sholderBvo = "[" + sholderBvo + "]";
			JSONArray sholderBvos = JSON.parseArray(sholderBvo);
			Map<String, String> sholderMapping = FieldMapping.getFieldMapping(new CorpSholderVO());
			CorpSholderVO[] sholderBVos = DzfTypeUtils.cast(sholderBvos, sholderMapping, CorpSholderVO[].class, JSONConvtoJAVA.getParserConfig());
			cvo.setCorpSholderVos(sholderBVos);
		}

		//企业附件信息
		String adddoc = getRequest().getParameter("adddoc");
		if (!StringUtil.isEmpty(adddoc)) {
			// Uploaded file names are matched to docvos by index. The client must list the adddoc
			// entries in upload order, and there must be at least as many files as entries; fewer
			// names throw ArrayIndexOutOfBoundsException, which the caller reports as a failure.
			String[] filenames = ((MultiPartRequestWrapper) getRequest()).getFileNames("file");
			adddoc = adddoc.replace("}{", "},{");
			adddoc = "[" + adddoc + "]";
			JSONArray docarray = JSON.parseArray(adddoc);
			Map<String, String> docmapping = FieldMapping.getFieldMapping(new CorpDocVO());
			CorpDocVO[] docvos = DzfTypeUtils.cast(docarray, docmapping, CorpDocVO[].class, JSONConvtoJAVA.getParserConfig());
			if (docvos != null && docvos.length > 0) {
				for (int i = 0; i < docvos.length; i++) {
					// The clock is read inside the loop and offset by i, so stored names within
					// one request stay distinct even when the clock has not ticked between
					// iterations.
					long t = System.currentTimeMillis();
					// The stored name keeps everything from the first dot. For example, t=1000,
					// i=2 and 'a.b.pdf' give '1002.b.pdf'. A name with no dot has indexOf -1,
					// which Math.max clamps to 0, so 'report' gives '1002report'.
					String temp = String.valueOf(t + i) + filenames[i].substring(Math.max(filenames[i].indexOf("."), 0));
					// Owner, time and original name are set on the server and override whatever
					// the client put in those JSON fields.
					docvos[i].setDocOwner(getLoginUserInfo().getUser_name());
					docvos[i].setDocTime(new DZFDateTime(new Date()));
					docvos[i].setDocName(filenames[i]);
					docvos[i].setDocTemp(temp);
				}
			}
			cvo.setCorpDocVos(docvos);
		}
	}

	/**
	 * 客户录入（快速）方法
	 */
	public void saveQuick() {
		// Follows the same path as save with less input. Only addRole rows are read, no
		// attachments are accepted (saveCorp gets null files and path), and unitdistinction is
		// left out of the converted fields. The role rows are parsed before setDefaultValue, which
		// does not touch them.
		Json json = new Json();
		if (data != null) {
			try {
				
				
				   // 公司主体--用户信息
					String roleBvo = getRequest().getParameter("addRole");
					if (!StringUtil.isEmpty(roleBvo)) {
						roleBvo = roleBvo.replace("}{", "},{");
						roleBvo = "[" + roleBvo + "]";
						JSONArray roleBvos = JSON.parseArray(roleBvo);
						Map<String, String> roleMapping = FieldMapping.getFieldMapping(new CorpRoleVO());
						CorpRoleVO[] roleBVos = DzfTypeUtils.cast(roleBvos, roleMapping, CorpRoleVO[].class, JSONConvtoJAVA.getParserConfig());
						data.setCorpRoleVos(roleBVos);
						
					}
					
				// Unlike the lists in save and update, this one has no unitdistinction, so that
				// field is saved and returned without conversion.
				String[] str = { "legalbodycode", "phone1", "phone2", "unitname", "unitshortname", "vcorporatephone" };
				setDefaultValue(data);

				// 如果选择了成本核算方式且不为空，则勾选核算企业
				if (data.getIcostforwardstyle() != null) {
					data.setIsworkingunit(DZFBoolean.TRUE);
				}
				QueryDeCodeUtils.decKeyUtil(str, data, 0);
				// Null files and upload path: quick entry never stores attachments.
				sys_corpserv.saveCorp(data, null, null);
				QueryDeCodeUtils.decKeyUtil(str, data, 1);
				json.setRows(data);
				json.setSuccess(true);
				json.setMsg("保存成功");
				//记录日志
				writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"新增客户。客户编码："+data.getInnercode()+"，客户名称："+data.getUnitname(),1);
			} catch (Exception e) {
				printErrorLog(json, log, e, "保存失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("保存失败");
		}

		writeJson(json);

	}

	/**
	 * 保存前设置初始值
	 *
	 * @param accountvo
	 */
	public void setDefaultValue(CorpVO accountvo) {
		// 设置是否数据公司 默认否
		accountvo.setIsdatacorp(DZFBoolean.FALSE);

		// 设置是否为账套类型 默认否
		accountvo.setIsaccountcorp(DZFBoolean.FALSE);

		// 设置上级公司
		accountvo.setFathercorp((String) getSession().getAttribute(LOGIN_CORP));

		// 设置公司开始
		if (accountvo.getCreatedate() == null) {
			// Only a missing create date is defaulted to today; a date supplied by the client is
			// kept.
			accountvo.setCreatedate(new DZFDate());
		}

		// 设置OPERATORID;
		accountvo.setCoperatorid(getLoginUserid());
		
		// 未填写激活码时生成4位随机数字
		if(StringUtil.isEmpty(accountvo.getDef11())) {
			// Four digits from getRandomString, for example '0472'. Leading zeros survive because
			// the code is a string, which gives 10,000 possible codes.
			accountvo.setDef11(getRandomString(4));
		}
	}
	
	/**
     * 返回一个定长的随机字符串(只包含数字)
     * 
     * @param length
     *            随机字符串长度
     * @return 随机字符串
     */
    public String getRandomString(int length) {
        // Each position is drawn independently from these ten digits with SecureRandom, so length
        // n gives 10^n equally likely strings. A length of zero or less skips the loop and returns
        // an empty string.
        String base = "0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

	/**
	 * Edits an existing customer together with its reminders, shareholders and attachments. Two
	 * ownership checks guard it: both the submitted fathercorp and the stored record's fathercorp
	 * must equal the login corp. Each child parameter (addchild, updchild, delchild, addSholder,
	 * adddoc, deldoc, upddoc) must be present in the request, even if empty, because replace is
	 * called on each one. The request must also be multipart for the file lookups.
	 */
	public void update() {
		Json json = new Json();
		if (data != null) {
			try {
				String pk_corp = getLoginCorpInfo().getPk_corp();
				// The first check uses the submitted value and runs before any database read.
				if (!pk_corp.equals(data.getFathercorp())) {
					json.setMsg("对不起，您无操作权限！");
					json.setSuccess(false);
				} else {
					
					// Re-reads the stored record so that the second check uses the saved parent
					// rather than the client's copy.
					CorpVO corp = sys_corpserv.queryByID(data.getPk_corp());
					if (corp == null) {
						json.setMsg("该数据不存在，或已被删除！");
						json.setSuccess(false);
						// Early returns write the reply themselves because they skip the final
						// writeJson.
						writeJson(json);
						return;
					}
					if (!pk_corp.equals(corp.getFathercorp())) {
						json.setMsg("对不起，您无操作权限！");
						json.setSuccess(false);
						writeJson(json);
						return;
					}
					// 如果选择了成本核算方式且不为空，则勾选核算企业
					if (data.getIcostforwardstyle() != null) {
						data.setIsworkingunit(DZFBoolean.TRUE);
					}
					
					
					// def18 gets the acting user, and the modify time comes from the server clock,
					// not from the client.
					data.setDef18(getLoginUserid());//经办人
					data.setLastmodifytime(new DZFDateTime());
					//修改已有信息客户编码不能修改
					data.setUnitcode(corp.getUnitcode());
					
					// Bundle of child changes for updateCorp. Only non-empty arrays are added, so
					// an absent key means that kind of change had no rows. Keys used here: addvos,
					// updvos, delvos, addSholder, adddocvos, deldocvos, upddocvos.
					HashMap<String, SuperVO[]> sendData = new HashMap<String, SuperVO[]>();
					String[] str = { "legalbodycode", "phone1", "phone2", "unitname", "unitshortname", "vcorporatephone", "unitdistinction" };
					QueryDeCodeUtils.decKeyUtil(str, data, 0);
					
					// initRemindinfo adds the reminder add, update and delete arrays;
					// initSholderInfo then adds only new shareholders.
					initRemindinfo(sendData);
					initSholderInfo(sendData);

					// 附件上传信息
					File[] files = ((MultiPartRequestWrapper) getRequest()).getFiles("file");
					String[] filenames = ((MultiPartRequestWrapper) getRequest()).getFileNames("file");

					// 新增附件
					String adddoc = getRequest().getParameter("adddoc");
					adddoc = adddoc.replace("}{", "},{");
					adddoc = "[" + adddoc + "]";
					JSONArray adddocArray = JSON.parseArray(adddoc);
					Map<String, String> adddocMapping = FieldMapping.getFieldMapping(new CorpDocVO());
					CorpDocVO[] adddocvos = DzfTypeUtils.cast(adddocArray, adddocMapping, CorpDocVO[].class, JSONConvtoJAVA.getParserConfig());
					if (adddocvos != null && adddocvos.length > 0) {
						sendData.put("adddocvos", adddocvos);
					}

					// Declaring new attachment rows without uploading files is refused. Uploaded
					// files without declared rows are still passed on to the service.
					if (files == null && (adddocvos != null && adddocvos.length > 0)) {
						throw new BusinessException("请选择需要上传的附件");
					}
					// 企业附件上传路径
					String uploadPath = ImageCommonPath.getCorpFilePath(data.getUnitcode(), null);
					if (adddocvos != null && adddocvos.length > 0) {
						for (int i = 0; i < adddocvos.length; i++) {
							long t = System.currentTimeMillis();
							// Same naming rule as in setSaveBodys: t=1000, i=0 and 'x.png' give
							// '1000.png'.
							String temp = String.valueOf(t + i) + filenames[i].substring(Math.max(filenames[i].indexOf("."), 0));
							adddocvos[i].setDocOwner(getLoginUserInfo().getUser_name());
							adddocvos[i].setDocTime(new DZFDateTime(new Date()));
							adddocvos[i].setDocName(filenames[i]);
							adddocvos[i].setDocTemp(temp);
						}
					}

					// 删除附件
					String deldoc = getRequest().getParameter("deldoc");
					deldoc = deldoc.replace("}{", "},{");
					deldoc = "[" + deldoc + "]";
					JSONArray deldocArray = JSON.parseArray(deldoc);
					Map<String, String> deldocMapping = FieldMapping.getFieldMapping(new CorpDocVO());
					CorpDocVO[] deldocvos = DzfTypeUtils.cast(deldocArray, deldocMapping, CorpDocVO[].class, JSONConvtoJAVA.getParserConfig());
					if (deldocvos != null && deldocvos.length > 0) {
						sendData.put("deldocvos", deldocvos);
					}

					// 更新附件
					String uptdoc = getRequest().getParameter("upddoc");
					uptdoc = uptdoc.replace("}{", "},{");
					uptdoc = "[" + uptdoc + "]";
					JSONArray uptdocArray = JSON.parseArray(uptdoc);
					Map<String, String> uptdocMapping = FieldMapping.getFieldMapping(new CorpDocVO());
					CorpDocVO[] uptdocvos = DzfTypeUtils.cast(uptdocArray, uptdocMapping, CorpDocVO[].class, JSONConvtoJAVA.getParserConfig());
					if (uptdocvos != null && uptdocvos.length > 0) {
						sendData.put("upddocvos", uptdocvos);
					}

					// Receives the converted data, the change bundle and the raw files. The mode-1
					// conversion right after it prepares the reply fields.
					sys_corpserv.updateCorp(data, sendData, files, uploadPath);

					QueryDeCodeUtils.decKeyUtil(str, data, 1);
					json.setSuccess(true);
					json.setRows(data);
					// New attachment rows are sent back as childs so the client sees the owner,
					// time and stored names set on the server.
					json.setChilds(adddocvos);
					json.setMsg("更新成功");
					//记录日志
					writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"修改客户。客户编码："+data.getInnercode()+",客户名称："+data.getUnitname(),1);
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "更新失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("更新失败");
		}

		writeJson(json);
	}

	/**
	 * 提醒信息
	 *
	 * @param sendData
	 */
	private void initRemindinfo(HashMap<String, SuperVO[]> sendData) {
		// 新增提醒
		String addchild = getRequest().getParameter("addchild");
		// addchild must be present. An empty value becomes '[]', yields no rows and adds no key.
		addchild = addchild.replace("}{", "},{");
		addchild = "[" + addchild + "]";
		JSONArray addchilds = JSON.parseArray(addchild);
		Map<String, String> addmapping = FieldMapping.getFieldMapping(new CorpCredenVO());
		CorpCredenVO[] addvos = DzfTypeUtils.cast(addchilds, addmapping, CorpCredenVO[].class, JSONConvtoJAVA.getParserConfig());
		if (addvos != null && addvos.length > 0) {
			// Only non-empty arrays are stored, so a missing key in sendData means no reminder
			// rows of that kind were sent.
			sendData.put("addvos", addvos);
		}

		// 修改提醒
		String updchild = getRequest().getParameter("updchild");
		// Rows for reminders that already exist, in the same back-to-back object format as
		// addchild.
		updchild = updchild.replace("}{", "},{");
		updchild = "[" + updchild + "]";
		JSONArray updchilds = JSON.parseArray(updchild);
		Map<String, String> updmapping = FieldMapping.getFieldMapping(new CorpCredenVO());
		CorpCredenVO[] updvos = DzfTypeUtils.cast(updchilds, updmapping, CorpCredenVO[].class, JSONConvtoJAVA.getParserConfig());
		if (updvos != null && updvos.length > 0) {
			sendData.put("updvos", updvos);
		}

		// 删除提醒
		String delchild = getRequest().getParameter("delchild");
		// Delete rows are parsed the same way, and whatever fields they carry are passed to the
		// service unchanged.
		delchild = delchild.replace("}{", "},{");
		delchild = "[" + delchild + "]";
		JSONArray delchilds = JSON.parseArray(delchild);
		Map<String, String> delmapping = FieldMapping.getFieldMapping(new CorpCredenVO());
		CorpCredenVO[] delvos = DzfTypeUtils.cast(delchilds, delmapping, CorpCredenVO[].class, JSONConvtoJAVA.getParserConfig());
		if (delvos != null && delvos.length > 0) {
			sendData.put("delvos", delvos);
		}
	}

	/**
	 * Parses addRole, updRole and delRole in the same back-to-back format into role arrays stored
	 * under addRoleVos, updRoleVos and delRoleVos. Each parameter must be present, since replace
	 * is called without a null check, and empty arrays add no key.
	 */
	private void initRoleUserinfo(HashMap<String, SuperVO[]> sendData) {
		String addRole = getRequest().getParameter("addRole");
		addRole = addRole.replace("}{", "},{");
		addRole = "[" + addRole + "]";
		JSONArray addRoles = JSON.parseArray(addRole);
		Map<String, String> addmapping = FieldMapping.getFieldMapping(new CorpRoleVO());
		CorpRoleVO[] addvos = DzfTypeUtils.cast(addRoles, addmapping, CorpRoleVO[].class, JSONConvtoJAVA.getParserConfig());
		if (addvos != null && addvos.length > 0) {
			sendData.put("addRoleVos", addvos);
		}
		// 修改角色信息
		String updRole = getRequest().getParameter("updRole");
		updRole = updRole.replace("}{", "},{");
		updRole = "[" + updRole + "]";
		JSONArray updchilds = JSON.parseArray(updRole);
		Map<String, String> updmapping = FieldMapping.getFieldMapping(new CorpRoleVO());
		CorpRoleVO[] updvos = DzfTypeUtils.cast(updchilds, updmapping, CorpRoleVO[].class, JSONConvtoJAVA.getParserConfig());
		if (updvos != null && updvos.length > 0) {
			sendData.put("updRoleVos", updvos);
		}
		// 删除角色信息
		String delRole = getRequest().getParameter("delRole");
		delRole = delRole.replace("}{", "},{");
		delRole = "[" + delRole + "]";
		JSONArray delchilds = JSON.parseArray(delRole);
		Map<String, String> delmapping = FieldMapping.getFieldMapping(new CorpRoleVO());
		CorpRoleVO[] delvos = DzfTypeUtils.cast(delchilds, delmapping, CorpRoleVO[].class, JSONConvtoJAVA.getParserConfig());
		if (delvos != null && delvos.length > 0) {
			sendData.put("delRoleVos", delvos);
		}
	}

	/**
	 * 股东信息
	 *
	 * @param sendData
	 */
	private void initSholderInfo(HashMap<String, SuperVO[]> sendData) {
		// 新增股东信息
		String sholderBvo = getRequest().getParameter("addSholder");
		// Only shareholder additions are collected. addSholder must be present, and an empty value
		// adds nothing to sendData.
		sholderBvo = sholderBvo.replace("}{", "},{");
		sholderBvo = "[" + sholderBvo + "]";
		JSONArray sholderBvos = JSON.parseArray(sholderBvo);
		Map<String, String> sholderMapping = FieldMapping.getFieldMapping(new CorpSholderVO());
		CorpSholderVO[] sholderBVos = DzfTypeUtils.cast(sholderBvos, sholderMapping, CorpSholderVO[].class, JSONConvtoJAVA.getParserConfig());
		if (sholderBVos != null && sholderBVos.length > 0) {
			sendData.put("addSholder", sholderBVos);
		}
	}

	/**
	 * 启用固定资产
	 */
	public void updateHflag() {
		// Enables fixed assets for each company in the corps parameter. Each company runs in its
		// own try block: a missing record, a foreign company or a service error adds a line to
		// statusMsg instead of stopping the batch. Any collected line turns the whole reply into a
		// failure carrying every message. An empty corps list skips the loop and reports success.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		try {
			String pk_corp = getLogincorppk();
			// Collects one HTML line per failed company, each ending in <br> for display.
			StringBuilder statusMsg = new StringBuilder();
			for (CorpVO corpVO : corpVOs) {
				try{
					CorpVO corp = sys_corpserv.queryByID(corpVO.getPk_corp());
					if (corp == null) {
						statusMsg.append(corpVO.getUnitname()).append("不存在，或已被删除！<br>");
					} else if (!pk_corp.equals(corp.getFathercorp())) {
						statusMsg.append("没有").append(corpVO.getUnitname())
								.append("的权限<br>");
					} else {
						if(corpVO.getBusibegindate() == null){
							// When the client sends no begin date, it defaults to the session's
							// login date rather than the server's current date.
							corpVO.setBusibegindate(new DZFDate(getLoginDate()));
						}
						sys_corpserv.updateHflagSer(corpVO);
						//记录日志
						writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"启用固定资产成功。客户编码："+corpVO.getInnercode()+",客户名称："+corpVO.getUnitname(),1);
					}
				}catch(Exception e){
					// Business errors show their own message after the company name; any other
					// exception is logged and shown as a generic failure line.
					if(e instanceof BusinessException){
						statusMsg.append(corpVO.getUnitname()).append(e.getMessage()).append("<br>");
					}else{
						log.error("固定资产启用失败", e);
						statusMsg.append(corpVO.getUnitname()).append("固定资产启用失败<br>");
					}
					
				}
			}
			json.setSuccess(true);
			String msg = statusMsg.toString();
			if(msg.length() > 0){
				json.setSuccess(false);
				json.setMsg(msg);
			}else{
				json.setSuccess(true);
				json.setMsg("固定资产启用成功");
			}
			// Only a single-company request echoes its VO back, including the begin date filled in
			// above.
			if(corpVOs.length == 1){
				json.setRows(corpVOs[0]);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "启用失败");
		}

		writeJson(json);

	}

	/**
	 * Reads the corps parameter, which is a real JSON array (unlike the back-to-back child
	 * parameters), and casts it to CorpVO[]. A missing or empty parameter returns a zero-length
	 * array, so callers can loop without a null check.
	 */
	private CorpVO[] getCorpArrayFromParam(){
		String corpsStr = getRequest().getParameter("corps");
		if (StringUtil.isEmpty(corpsStr)) {
			return new CorpVO[0];
		}
		JSONArray jsonArray = JSON.parseArray(corpsStr);
		Map<String, String> mapping = FieldMapping
				.getFieldMapping(new CorpVO());
		CorpVO[] corpVOs = DzfTypeUtils.cast(jsonArray, mapping,
				CorpVO[].class, JSONConvtoJAVA.getParserConfig());
		return corpVOs;
	}

	/**
	 * 建账功能
	 */
	public void updateHasaccount() {
		// Builds accounts for a batch of companies. For each company it checks existence,
		// ownership, that no account exists yet and that the company is formal. It then copies the
		// shared setup fields from data and, when the top corp is not a channel, runs the account
		// quota check. A quota failure appends its message and breaks out of the loop, so later
		// companies are left unprocessed; other failures skip only their own company.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		String pk_corp = getLogincorppk();
		
		try {
			// Purchase record of the login firm. Its pk_corp selects the top corp used for the
			// channel test and the quota check.
			DatatruansVO dvo = corpAccountServiceImpl.queryBuyRecords(getLogincorppk());
			StringBuilder statusMsg = new StringBuilder();
			for (CorpVO corpVO : corpVOs) {
					try {
						CorpVO corp = sys_corpserv.queryByID(corpVO
								.getPk_corp());
						if (corp == null) {
							statusMsg.append(corpVO.getUnitname()).append("不存在，或已被删除！<br>");
							
						} else if (!pk_corp.equals(corp.getFathercorp())) {
							statusMsg.append("没有").append(corpVO.getUnitname())
									.append("的权限！<br>");
							
						} else if (corp.getIshasaccount() != null
								&& corp.getIshasaccount().booleanValue()) {
							statusMsg.append(corpVO.getUnitname())
									.append("已建账，不能重复建账<br>");
						} else {
							// A null formal flag counts as not formal, so such companies are
							// refused.
							DZFBoolean isformal = corp.getIsformal() == null ? DZFBoolean.FALSE : corp.getIsformal();
							if(!isformal.booleanValue()){
								statusMsg.append(corpVO.getUnitname())
								.append("为非正式客户，不允许建账<br>");
								continue;
							}
							// data carries setup values chosen once for the whole batch, so every
							// company gets the same begin date, type, industry, cost style and so
							// on.
							if(data != null){
								corpVO.setBegindate(data.getBegindate());
								corpVO.setCorptype(data.getCorptype());
								corpVO.setIcostforwardstyle(data.getIcostforwardstyle());
								corpVO.setDef4(data.getDef4());//主营业务调整
								corpVO.setIndustry(data.getIndustry());
								corpVO.setIndusname(data.getIndusname());
								corpVO.setChargedeptname(data.getChargedeptname());
								corpVO.setDef20(data.getDef20());
								corpVO.setBbuildic(data.getBbuildic());
								// Inventory details are copied only when bbuildic equals IC_ON,
								// and a missing inventory begin date defaults to today.
								if(data.getBbuildic() != null && IcCostStyle.IC_ON.equals(data.getBbuildic())){
									corpVO.setBbuildic(data.getBbuildic());
									corpVO.setIbuildicstyle(data.getIbuildicstyle());
									corpVO.setIcbegindate(data.getIcbegindate() == null ? new DZFDate():data.getIcbegindate());
								}
								// The fixed-asset begin date is copied only when holdflag is true,
								// defaulting to today.
								if(data.getHoldflag() != null && data.getHoldflag().booleanValue()){
									corpVO.setHoldflag(data.getHoldflag());
									corpVO.setBusibegindate(data.getBusibegindate() == null ? new DZFDate():data.getBusibegindate());
								}
							}
							
							// Top corp comes from CorpCache using the purchase record's corp. A
							// null result skips the quota check.
							CorpVO topCorpVO = CorpCache.getInstance().get(null, dvo.getPk_corp());
							if(topCorpVO != null && (topCorpVO.getIschannel() == null || !topCorpVO.getIschannel().booleanValue())){
								// A non-empty message means the quota check failed for the firm as
								// a whole, so the loop stops instead of trying the remaining
								// companies.
								String msg = corpAccountServiceImpl.checkCorpAccount(dvo.getPk_corp(),dvo.getUsercount(),true,null);
								if(!StringUtil.isEmpty(msg)){
									statusMsg.append(msg).append("<br>");
									break;
								}
							}
							
							// Set after the copy from data, so the service always receives 1 no
							// matter what ibuildicstyle data held.
							corpVO.setIbuildicstyle(1);
							// The activation message is attempted only after this call returns. It
							// is given the stored record, whose fathercorp selects the parameter
							// to read.
							sys_corpserv.updateHasaccountSer(corpVO);

							//按参数设置发送激活消息
							sendActiveMsg(corp);
							//记录日志
							writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"建账成功。客户编码："+corpVO.getInnercode()+",客户名称："+corpVO.getUnitname(),1);
						}
					} catch (Exception e) {
						// Resets the request VO so that a single-company echo shows no account and
						// no begin dates after a failure.
						corpVO.setIshasaccount(DZFBoolean.FALSE);
						corpVO.setIcbegindate(null);
						corpVO.setBusibegindate(null);
						corpVO.setBegindate(null);
						if(e instanceof BusinessException){
							statusMsg.append(corpVO.getUnitname()).append(e.getMessage()).append("<br>");
						}else{
							log.error("建账失败", e);
							statusMsg.append(corpVO.getUnitname()).append("建账失败<br>");
						}
						
				}

			}
			String msg = statusMsg.toString();
			if(msg.length() > 0){
				json.setSuccess(false);
				json.setMsg(msg);
			}else{
				json.setSuccess(true);
				json.setMsg("建账成功");
			}
			// The echo also happens on failure and then carries the values reset in the catch
			// block.
			if(corpVOs.length == 1){
				json.setRows(corpVOs[0]);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "建账失败");
		}

		writeJson(json);
	}

	/**
	 * 库存启用功能
	 */
	public void updateBuildic() {
		// Enables inventory per company, following the updateHflag pattern but refusing an empty
		// corps list up front. unitname is updated at the top of each iteration so the catch block
		// names the company that failed.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		if (corpVOs.length > 0) {
			try {
				String pk_corp = getLogincorppk();
				StringBuilder statusMsg = new StringBuilder();
				String unitname = "";
				

				for (CorpVO corpVO : corpVOs) {
						try {
							unitname = corpVO.getUnitname();
							CorpVO corp = sys_corpserv.queryByID(corpVO
									.getPk_corp());
							if (corp == null) {
								statusMsg.append(unitname).append("不存在，或已被删除！<br>");
							} else if (!pk_corp.equals(corp.getFathercorp())) {
								statusMsg.append("没有").append(unitname)
										.append("的权限<br>");
							} else {
								
								if(corpVO.getIcbegindate() == null){
									// A missing inventory begin date defaults to the login date.
									corpVO.setIcbegindate(new DZFDate(getLoginDate()));
								}
								
								sys_corpserv.updateBuildicSer(corpVO);
								//记录日志
								writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"启用库存成功。客户编码："+corpVO.getInnercode()+",客户名称："+unitname,1);

							}
						} catch (Exception e) {
							if(e instanceof BusinessException){
								statusMsg.append(unitname).append(e.getMessage()).append("<br>");
							}else{
								log.error("库存启用失败", e);
								statusMsg.append(unitname).append("库存启用失败<br>");
							}
							
					}
				}
				String msg = statusMsg.toString();
				if(msg.length() > 0){
					json.setSuccess(false);
					json.setMsg(msg);
				}else{
					json.setSuccess(true);
					json.setMsg("库存启用成功");
				}
				if(corpVOs.length == 1){
					json.setRows(corpVOs[0]);
				}
				
			} catch (Exception e) {
				printErrorLog(json, log, e, "库存启用失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("库存启用失败");
		}

		writeJson(json);

	}

	/**
	 * 停止服务
	 */
	public void updateService() {
		// Stops service for one company. Both the submitted and the stored fathercorp must equal
		// the login corp. The sealed date is set to the login date and the approver to the login
		// user.
		Json json = new Json();
		if (data != null) {
			try {
				String pk_corp = getLoginCorpInfo().getPk_corp();
				if (!pk_corp.equals(data.getFathercorp())) {
					json.setMsg("对不起，您无操作权限！");
					json.setSuccess(false);
				} else {
					
					CorpVO corp = sys_corpserv.queryByID(data.getPk_corp());
					if (corp == null) {
						json.setMsg("该数据不存在，或已被删除！");
						json.setSuccess(false);
						writeJson(json);
						return;
					}
					if (!pk_corp.equals(corp.getFathercorp())) {
						json.setMsg("对不起，您无操作权限！");
						json.setSuccess(false);
						writeJson(json);
						return;
					}
					data.setSealeddate(new DZFDate(getLoginDate()));
					data.setApprove_user(getLoginUserid());
					// Captured before the service call, so the log uses the name as it was before
					// updateService and the mode-1 conversion ran.
					String unitname = data.getUnitname();
					sys_corpserv.updateService(data);
					String[] str = { "legalbodycode", "phone1", "phone2", "unitname", "unitshortname", "vcorporatephone" };
					// Only mode 1 is applied here, after updateService and before data goes into
					// the reply.
					QueryDeCodeUtils.decKeyUtil(str, data, 1);
					json.setSuccess(true);
					json.setRows(data);
					json.setMsg("停止服务成功。");
					//记录日志
					writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"停止服务成功。客户编码："+data.getInnercode()+",客户名称："+unitname,1);
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "停止服务失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("停止服务失败");
		}

		writeJson(json);
	}

	/**
	 * 删除公司
	 */
	public void deleteCore() {
		// Deletes one customer after checking that the key is present, the record exists and its
		// fathercorp is the login corp. deleteCorp receives the stored record, not the request
		// data, together with the login corp.
		Json json = new Json();
		if (data != null) {
			try {
				String pk_corp = getLoginCorpInfo().getPk_corp();
				// An empty key is answered like a missing record, without a database read.
				if (StringUtil.isEmpty(data.getPk_corp())) {
					json.setMsg("该数据不存在，或已被删除！");
					json.setSuccess(false);
					writeJson(json);
					return;
				}
				CorpVO corp = sys_corpserv.queryByID(data.getPk_corp());
				if (corp == null) {
					json.setMsg("该数据不存在，或已被删除！");
					json.setSuccess(false);
					writeJson(json);
					return;
				}
				if (!pk_corp.equals(corp.getFathercorp())) {
					json.setMsg("对不起，您无操作权限！");
					json.setSuccess(false);
					writeJson(json);
					return;
				}
				sys_corpserv.deleteCorp(corp, pk_corp);
				json.setSuccess(true);
				json.setRows(data);
				json.setMsg("删除成功");
				//记录日志
				writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"删除客户。客户编码："+corp.getInnercode()+",客户名称："+CodeUtils1.deCode(corp.getUnitname()),1);
			} catch (Exception e) {
				printErrorLog(json, log, e, "删除失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("删除失败");
		}
		// Early returns above write their own reply; this call covers success, caught failures and
		// missing data.
		writeJson(json);
	}

	/**
	 * 执行查询，返回 Vo
	 */
	public void query() {
		// Works in two modes. With corpArrays[] present, it reloads those companies, drops any
		// whose fathercorp is not the login corp, applies the mode-1 conversion and returns them
		// unsorted. Otherwise it runs queryCorp with the request's query parameters and the login
		// user, then sorts the result with CorpComparator.
		Grid grid = new Grid();
		try {
			// 客户编辑页面，根据公司id 获取新的公司列表
			String[] newCorpArray = getRequest().getParameterValues("corpArrays[]");
			if(newCorpArray != null){
				List<CorpVO> listVos = sys_corpserv.queryByPk(newCorpArray);
				// 只取本会计公司的客户
				for (Iterator<CorpVO> it = listVos.iterator(); it.hasNext();) {
					if (!getLogincorppk().equals(it.next().getFathercorp()))
						it.remove();
				}
				grid.setTotal((long) (listVos == null ? 0 : listVos.size()));
				CorpVO[] corpvos = listVos.toArray(new CorpVO[0]);
				corpvos = QueryDeCodeUtils.decKeyUtils(new String[]{"legalbodycode","phone1","phone2","unitname","unitshortname","pcountname","wqcountname","vcorporatephone","unitdistinction"}, 
						corpvos, 1);
				grid.setRows(Arrays.asList(corpvos));
				grid.setSuccess(true);
				grid.setMsg("查询成功!");
			}else{
				QueryParamVO paramvo = getQueryParamVO();

				UserVO uservo = getLoginUserInfo();
				CorpVO[] corpvos = sys_corpserv.queryCorp(paramvo, uservo);

				int len = corpvos == null ? 0 : corpvos.length;
				if (len > 0) {
					grid.setTotal((long) len);
					// Arrays.asList wraps the array itself, so sorting the list also reorders
					// corpvos in place.
					List<CorpVO> list = Arrays.asList(corpvos);
					Collections.sort(list, new CorpComparator());
					grid.setRows(list);
					grid.setSuccess(true);
					grid.setMsg("查询成功！");
				} else {
					grid.setTotal((long) 0);
					grid.setSuccess(true);
					grid.setMsg("查询结果为空！");
				}
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
	
	/**
	 * Returns one page of cvos using 1-based page numbers. Page 2 with 10 rows over 15 items gives
	 * begin 10 and end 20, clamped to 15, so items 10 to 14 are returned. Callers pass the full
	 * array and set the grid total before paging.
	 */
	private CorpVO[] getPagedVOs(CorpVO[] cvos, int page, int rows) {
		int beginIndex = rows * (page - 1);
		int endIndex = rows * page;
		if (endIndex >= cvos.length) {
			endIndex = cvos.length;
		}
		cvos = Arrays.copyOfRange(cvos, beginIndex, endIndex);
		return cvos;
	}

	/**
	 * Reference lookup without paging: every company from queryCorpAndSelf is converted with mode
	 * 1 and returned in one grid.
	 */
	public void queryRef() {
		Grid grid = new Grid();
		try {
			
			QueryParamVO paramvo = getQueryParamVO();
			CorpVO[] corpvos = sys_corpserv.queryCorpAndSelf(paramvo);
			corpvos = QueryDeCodeUtils.decKeyUtils(new String[]{"legalbodycode","phone1","phone2",
					"unitname","unitshortname","vcorporatephone"}, 
					corpvos, 1);
			
			grid.setTotal((long) (corpvos == null ? 0 : corpvos.length));
			grid.setRows(Arrays.asList(corpvos));
			grid.setSuccess(true);
			grid.setMsg("查询成功!");
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
	
	public void queryKhRef(){
		// Customer reference with in-memory paging. The service returns every match, the total is
		// set from the full count, and getPagedVOs cuts out the requested page. With no query
		// object the defaults are page 1 and 100000 rows, which returns everything in one page.
		Grid grid = new Grid();
		try {
			QueryParamVO paramvo = getQueryParamVO();
			UserVO uservo = getLoginUserInfo();

			int page = paramvo == null ? 1 : paramvo.getPage();
			int rows = paramvo == null ? 100000 : paramvo.getRows();

			CorpVO[] corpvos = sys_corpserv.queryCorpRef(paramvo, uservo);

			int len = corpvos == null ? 0 : corpvos.length;
			if (len > 0) {
				grid.setTotal((long) len);
				
				// The parent firm is taken from the first row, and its name is written into def1
				// of every row. When the cache has no entry, def1 is left as it was.
				CorpVO accountVO = CorpCache.getInstance().get(null, corpvos[0].getFathercorp());
				if(accountVO != null){
					for(CorpVO corpvo:corpvos){
						corpvo.setDef1(accountVO.getUnitname());
					}
				}

				corpvos = this.getPagedVOs(corpvos, page, rows);
				grid.setRows(Arrays.asList(corpvos));
				grid.setSuccess(true);
				grid.setMsg("查询成功！");
			} else {
				grid.setTotal((long) 0);
				grid.setSuccess(true);
				grid.setMsg("查询结果为空！");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}

		writeJson(grid);
	}
	
	/**
	 * 获取参数VO
	 * @return
	 */
	public QueryParamVO getQueryParamVO(){
		// Binds request parameters onto a new QueryParamVO. An ismantax of '-1' clears
		// ismaintainedtax to null, and an empty pk_corp is replaced by the login corp, so every
		// query is scoped to a corp.
		QueryParamVO paramvo = new QueryParamVO();
		paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
		if ("-1".equals(getRequest().getParameter("ismantax"))) {
			paramvo.setIsmaintainedtax(null);
		}
		if (StringUtil.isEmpty(paramvo.getPk_corp())) {
			paramvo.setPk_corp(getLoginCorpInfo().getPk_corp());
		}
		return paramvo;
	}
	

	/**
	 * 点击公司查询公司基本信息
	 */
	public void queryChild() {
		// Loads one company with its child rows for the detail view; the bound data only acts as a
		// gate. The key comes from the request and defaults to the login corp, and fathercorp is
		// always set to the login corp before queryHBodys.
		Json json = new Json();
		if (data != null) {
			try {
				CorpVO corp = new CorpVO();
				corp = DzfTypeUtils.cast(getRequest(), corp);
				CorpDocVO vo = new CorpDocVO();
				vo.setPk_corp(corp.getPk_corp());
				if (StringUtil.isEmptyWithTrim(corp.getPk_corp())) {
					corp.setPk_corp(getLogincorppk());
				}
				corp.setFathercorp(getLogincorppk());
				corp = sys_corpserv.queryHBodys(corp);
				// 提醒信息
				if (corp.getCorpCredenVos() != null && corp.getCorpCredenVos().length > 0) {
					CorpCredenVO[] vos = (CorpCredenVO[]) corp.getCorpCredenVos();
					for (CorpCredenVO corpCredenVO : vos) {
						if (!StringUtil.isEmpty(corpCredenVO.getVdealman())) {
							// Reminder rows store the handler's user id. The display name is
							// looked up in UserCache and written to t_vdealman.
							UserVO uvo = UserCache.getInstance().get(corpCredenVO.getVdealman(), null);
							corpCredenVO.setT_vdealman(uvo.getUser_name());
						}
					}
				}
				json.setSuccess(true);
				json.setRows(corp);
				json.setMsg("查询成功");
			} catch (Exception e) {
				printErrorLog(json, log, e, "查询失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("查询失败");
		}

		writeJson(json);
	}

	/**
	 * 点击时间查询公司到期提醒
	 */
	public void queryCreden() {
		// Returns expiry reminders for one company. The test passes when either the record's
		// fathercorp or its own pk_corp equals the login corp, so the login corp can read its
		// children and itself.
		Json json = new Json();
		if (data != null) {
			try {
				CorpVO corpvo = new CorpVO();
				corpvo = DzfTypeUtils.cast(getRequest(), corpvo);
				CorpVO corp = sys_corpserv.queryByID(corpvo.getPk_corp());
				// A missing record gets the same permission message as a foreign one.
				if (corp == null || (!getLogincorppk().equals(corp.getFathercorp()) && !getLogincorppk().equals(corp.getPk_corp())))
					throw new BusinessException("对不起，您无操作权限！");
				CorpCredenVO[] list = sys_corpserv.queryCorpCreden(corpvo);
				json.setSuccess(true);
				json.setRows(list);
				json.setMsg("查询成功");
			} catch (Exception e) {
				printErrorLog(json, log, e, "查询失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("查询失败");
		}
		writeJson(json);
	}

	public void queryAera() {
		// Returns the child regions of parenter_id. The region tree comes from AreaCache, loaded
		// through areaService. When no node matches, the reply is a success with rows set to 0
		// rather than an empty list.
		Json json = new Json();
		String parenter_id = getRequest().getParameter("parenter_id");
		try {
			
			
			// The root node's children are the top-level regions that getAreas searches.
			YntArea vo = AreaCache.getInstance().get(areaService);
			YntArea[] vos = (YntArea[]) vo.getChildren();

			vos = getAreas(vos, parenter_id);
			if (vos != null && vos.length > 0) {
				json.setMsg("查询成功");
				json.setSuccess(true);
				json.setRows(Arrays.asList(vos));
			} else {
				json.setSuccess(true);
				json.setRows(0);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "查询失败");
		}
		writeJson(json);
	}

	/**
	 * Searches at most three levels, and only below the first element vos[0]. It checks vos[0],
	 * then each child of vos[0], then each grandchild, and returns the children of the first node
	 * whose region_id equals parenter_id. For example, with A = vos[0], B a child of A and C a
	 * child of B, an id of C returns C's children; deeper nodes and anything under vos[1] are
	 * never found, giving null.
	 */
	private YntArea[] getAreas(YntArea[] vos, String parenter_id) {
		if (vos != null && vos.length > 0) {
			// equals is called on the stored id, so a null parenter_id matches nothing.
			if (vos[0].getRegion_id().equals(parenter_id)) {
				return (YntArea[]) vos[0].getChildren();
			} else {
				YntArea[] vos_1 = (YntArea[]) vos[0].getChildren();
				if (vos_1 != null && vos_1.length > 0) {
					for (YntArea vo_1 : vos_1) {
						if (vo_1.getRegion_id().equals(parenter_id)) {
							// Returning inside the loop means a later sibling is checked only
							// after the earlier sibling and its children failed to match.
							return (YntArea[]) vo_1.getChildren();
						} else {
							YntArea[] vos_2 = (YntArea[]) vo_1.getChildren();
							if (vos_2 != null && vos_2.length > 0) {
								for (YntArea vo_2 : vos_2) {
									if (vo_2.getRegion_id().equals(parenter_id)) {
										return (YntArea[]) vo_2.getChildren();
									}
								}
							}
						}
					}
				} else {
					return null;
				}
			}
		} else {
			return null;
		}

		return null;
	}

	/**
	 * 文件下载
	 */
	public void downFile() {
		// Streams one attachment as a download after checking that its company's fathercorp is the
		// login corp. Errors are logged, and both streams are closed in finally.
		FileInputStream fileis = null;
		Json json = new Json();
		ServletOutputStream out = null;
		try {
			String pk_doc = getRequest().getParameter("pk_doc");
			// The attachment row holds the company key and the stored server path; the file opened
			// is that stored path, not a client value.
			CorpDocVO docvo = sys_corpserv.queryCorpDocByID(pk_doc);
			CorpVO corp = sys_corpserv.queryByID(docvo.getPk_corp());
			if (corp == null || !getLogincorppk().equals(corp.getFathercorp()))
				throw new BusinessException("对不起，您无操作权限！");
			fileis = new FileInputStream(docvo.getVfilepath());
			getResponse().setContentType("application/octet-stream");
			// Two name forms go into the header: filename carries the UTF-8 bytes re-read as
			// ISO8859-1, and filename* carries the percent-encoded UTF-8 name in the extended
			// form.
			String formattedName = URLEncoder.encode(docvo.getDocName(), "UTF-8");
			getResponse().addHeader("Content-Disposition",
					"attachment;filename=" + new String(docvo.getDocName().getBytes("UTF-8"), "ISO8859-1") + ";filename*=UTF-8''" + formattedName);
			out = getResponse().getOutputStream();
			// Copies in 4096-byte chunks. read returns -1 only at end of file, and each write uses
			// bytesRead, so a short last chunk is written without padding.
			byte[] buf = new byte[4096];
			int bytesRead;
			while ((bytesRead = fileis.read(buf)) != -1) {
				out.write(buf, 0, bytesRead);
			}
			out.flush();
		} catch (Exception e) {
			if (e instanceof BusinessException) {
				json.setMsg(e.getMessage());
			} else {
				json.setMsg("文件下载失败");
			}
			log.error("文件下载失败", e);
			json.setSuccess(false);
		} finally {
			if (fileis != null) {
				try {
					fileis.close();
				} catch (IOException e) {
					log.error("关闭流失败", e);
				}
			}
			if (out != null) {
				try {
					// Close errors on the response stream are ignored; a failure closing the file
					// stream is logged above.
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 反建账处理操作
	 */
	public void jzCancel() {
		// Reverses account building for each company in corps whose stored ishasaccount is true;
		// other companies get an explanatory line. The login firm's purchase record is read once,
		// and its pk_corp, or null when there is no record, is passed to updateJzCancel.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		try {
			StringBuilder statusMsg = new StringBuilder();
			String fathercorpid = getLogincorppk();
			
			//查询购买记录
			DatatruansVO dvo = corpAccountServiceImpl.queryBuyRecords(getLogincorppk());
			
			String unitname = "";
			for (CorpVO corpVO : corpVOs) {
					try {
						unitname = corpVO.getUnitname();
						CorpVO corp = sys_corpserv.queryByID(corpVO
								.getPk_corp());
						// A record that queryByID cannot find fails inside this try and is
						// reported as '反建账失败' for that company.
						if(!fathercorpid.equals(corp.getFathercorp())){
							statusMsg.append("没有").append(unitname).append("的权限！<br>");
						}else if(corp.getIshasaccount() != null && corp.getIshasaccount().booleanValue()){
							
							sys_corpserv.updateJzCancel(corp,dvo==null?null:dvo.getPk_corp());
							//记录日志
							writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"反建账成功。客户编码："+corp.getInnercode()+",客户名称："+unitname,1);
						}else{
							statusMsg.append(unitname).append("未建账，不能反建账！<br>");
						}
					} catch (Exception e) {
						if(e instanceof BusinessException){
							statusMsg.append(unitname).append(e.getMessage()).append("<br>");
						}else{
							log.error("反建账", e);
							statusMsg.append(unitname).append("反建账失败<br>");
						}
				}

			}
			String msg = statusMsg.toString();
			if(msg.length() > 0){
				json.setSuccess(false);
				json.setMsg(msg);
			}else{
				json.setSuccess(true);
				json.setMsg("反建账成功");
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "反建账失败");
		}
		writeJson(json);

	}

	/**
	 * 数据导出
	 */
	public void exportExcel() {

		// Exports the rows the client sends in strlist, a JSON array of companies, as an .xls file
		// named after today's date. Column order and headers come from getExpFieldMap, and
		// getExpArrayMap supplies fixed value lists for some columns.
		String strlist = getRequest().getParameter("strlist");
		JSONArray exparray = JSON.parseArray(strlist);
		Map<String, String> mapping = FieldMapping.getFieldMapping(new CorpVO());
		CorpVO[] corpVOs = DzfTypeUtils.cast(exparray, mapping, CorpVO[].class, JSONConvtoJAVA.getParserConfig());

		ArrayList<CorpVO> explist = new ArrayList<CorpVO>();
		for (CorpVO vo : corpVOs) {
			explist.add(vo);
		}
		if (strlist == null) {
			return;
		}
		HttpServletResponse response = getResponse();
		ExportArrayExcel<CorpVO> ex = new ExportArrayExcel<CorpVO>();
		Map<String, String> map = getExpFieldMap();
		// Parallel arrays filled from the ordered map: enFields[i] is the CorpVO field and
		// cnFields[i] its header, so index 0 is innercode with '客户编码'.
		String[] enFields = new String[map.size()];
		String[] cnFields = new String[map.size()];
		int count = 0;
		for (Iterator<Entry<String, String>> iterator = map.entrySet().iterator(); iterator.hasNext();) {
			Entry<String, String> entry = iterator.next();
			enFields[count] = entry.getKey();
			cnFields[count] = entry.getValue();
			count++;
		}

		// 处理级联字段
		Map<String, String[]> arrayMap = getExpArrayMap();

		// Names of the fields that have a value list, in the map's insertion order.
		List<String> arrayList = new ArrayList<String>();
		if (arrayMap != null && !arrayMap.isEmpty()) {
			Set<String> set = arrayMap.keySet();
			Iterator<String> its = set.iterator();
			while (its.hasNext()) {
				arrayList.add(its.next());
			}
		}

		OutputStream toClient = null;
		ServletOutputStream servletOutputStream = null;
		try {
			// reset clears any headers and buffered output before the file headers are added.
			response.reset();
			String date = DateUtils.getDate(new Date());
			response.addHeader("Content-Disposition", "attachment;filename=" + new String((date + ".xls").toString()));
			servletOutputStream = response.getOutputStream();
			toClient = new BufferedOutputStream(servletOutputStream);
			response.setContentType("application/vnd.ms-excel;charset=gb2312");

			// ExportArrayExcel writes the workbook to toClient. The bytes it returns are decoded
			// as UTF-8, and that text becomes the Content-Length header value.
			byte[] length = ex.exportExcel("我的客户", cnFields, enFields, explist, toClient, arrayList, arrayMap);
			String srt2 = new String(length, "UTF-8");
			response.addHeader("Content-Length", srt2);
			toClient.flush();
			servletOutputStream.flush();
		} catch (Exception e) {
			// Failures are only logged; no Json reply is written because the response is a file
			// stream.
			log.error("导出失败", e);
		} finally {
			if (toClient != null) {
				try {
					toClient.close();
				} catch (IOException e) {
					log.error("导出失败", e);
				}
			}
			if (servletOutputStream != null) {
				try {
					servletOutputStream.close();
				} catch (IOException e) {
					log.error("导出失败", e);
				}
			}
		}

	}

	/**
	 * 级联的导出数据map
	 *
	 * @return
	 */
	private Map<String, String[]> getExpArrayMap() {
		// Insertion-ordered map from CorpVO field name to the fixed list of values offered for
		// that column. vprovince is added only when the first-level area list is non-empty.
		Map<String, String[]> map = new LinkedHashMap<String, String[]>();
		map.put("icompanytype", new String[] { "有限责任公司", "个人独资企业", "有限合伙企业", "有限责任公司(自然人独资)", " 有限责任公司(国内合资)", "自然人有限责任公司", "有限责任公司(自然人投资或控股)", "有限责任公司(外商投资企业法人独资)", "有限责任公司(台港澳法人独资)", "有限责任公司(中外合资)", "有限责任公司(国有独资)", "有限责任公司(非自然人投资或控股的法人独资)", "其他股份有限公司(非上市)", "其他股份有限公司分公司(非上市)", " 一人有限责任公司", "其他有限责任公司", "其他有限责任公司(分公司)", "全民所有制", "其他", "个体工商户", "承包、承租经营者", "普通合伙企业", "集体经营单位(非法人)" });
		map.put("isformal", new String[] { "是", "否" });
		map.put("ispersonal", new String[] { "是", "否" });
		map.put("isukey", new String[] { "有", "无" });
		map.put("vtaxtype", new String[] { "是", "否" });
		map.put("isdsbsjg", new String[] { "国税局", "地税局" });
		map.put("taxlevytype", new String[] { "核定征收", "查账征收" });
		map.put("def16", new String[] { "CFCA证书", "法人一证通", "用户名密码" });
		map.put("ikjzc", new String[] { "企业会计准则", "小企业会计准则", "企业会计制度", "事业单位会计准则", "民间非营利组织会计制度", "企业会计准则商业银行", "企业会计准则保险", "企业会计准则证券" });
		// 设置级联
		List<String> arealist = queryAreaList();
		if (arealist != null && arealist.size() > 0) {
			map.put("vprovince", arealist.toArray(new String[0]));
		}
		return map;
	}

	/**
	 * Collects region names from areaService.queryArea called with '1'. It returns an empty list,
	 * never null, when the service returns nothing.
	 */
	private List<String> queryAreaList() {
		List<String> list = new ArrayList<>();
		List<ResponAreaVO> arealist = areaService.queryArea("1");
		if (arealist != null && arealist.size() > 0) {
			for (ResponAreaVO vo : arealist) {
				list.add(vo.getRegion_name());
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * LinkedHashMap keeps insertion order, which becomes the column order of the export. Adding a
	 * column means one more put with a CorpVO field name and its header.
	 */
	public Map<String, String> getExpFieldMap() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("innercode", "客户编码");
		map.put("unitname", "客户名称");
		map.put("icompanytype", "公司类型");
		map.put("vtradecode", "国家标准行业");
		map.put("vbusinescope", "经营范围");
		map.put("isformal", "是否正式客户");
		map.put("ispersonal", "是否个人客户");
		map.put("legalbodycode", "法定代表人");
		map.put("vcorporationid", "法人身份证号");
		map.put("vcorporatephone", "法人电话");
		map.put("linkman2", "联系人");
		map.put("phone1", "联系人手机");
		map.put("phone2", "老板手机号");
		map.put("linkman1", "财务负责人");
		map.put("postaddr", "办公地址");
		map.put("vprovince", "地区");
		map.put("vbankname", "开户银行");
		map.put("vbankcode", "银行账号");
		map.put("email1", "电子邮件");
		map.put("def9", "注册资本");
		map.put("vsoccrecode", "统一社会信用代码");
		map.put("destablishdate", "成立日期");
		map.put("dapprovaldate", "核准日期");
		map.put("def16", "登录方式");
		map.put("vcustothertel", "客户其他联系方式");
		map.put("vregistorgans", "登记机关");
		return map;
	}
	
	/**
	 * 停用固定资产
	 */
	public void updateTyHflag(){
		// Disables fixed assets per company. After the existence and ownership checks it clears
		// busibegindate and sets holdflag to false on the request VO before updateHflagTy, so a
		// single-company echo shows the cleared state.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		if (corpVOs.length > 0) {
			try {
				String pk_corp = getLogincorppk();
				StringBuilder statusMsg = new StringBuilder();
				String unitname = "";
				
				for (CorpVO corpVO : corpVOs) {
						try {
							unitname = corpVO.getUnitname();
							CorpVO corp = sys_corpserv.queryByID(corpVO
									.getPk_corp());
							if (corp == null) {
								statusMsg.append(unitname).append("不存在，或已被删除！<br>");
							} else if (!pk_corp.equals(corp.getFathercorp())) {
								statusMsg.append("没有").append(unitname)
										.append("的权限！<br>");
							}else{
								corpVO.setBusibegindate(null);
								corpVO.setHoldflag(DZFBoolean.FALSE);
								sys_corpserv.updateHflagTy(corpVO);
								//记录日志
								writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"停止固定资产成功。客户编码："+corpVO.getInnercode()+",客户名称："+unitname,1);
							}
						} catch (Exception e) {
							if(e instanceof BusinessException){
								statusMsg.append(unitname).append(e.getMessage()).append("<br>");
							}else{
								log.error("固定资产停用失败", e);
								statusMsg.append(unitname).append("固定资产停用失败<br>");
							}
							
						}
				}
				String msg = statusMsg.toString();
				if(msg.length() > 0){
					json.setSuccess(false);
					json.setMsg(msg);
				}else{
					json.setSuccess(true);
					json.setMsg("固定资产停用成功");
				}
				if(corpVOs.length == 1){
					json.setRows(corpVOs[0]);
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "停用失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("停用失败");
		}

		writeJson(json);
	}

	/**
	 * 停用库存
	 */
	public void updateTyBuildic(){
		// Inventory counterpart of updateTyHflag: it clears icbegindate and sets bbuildic to
		// IC_OFF before updateBuildicTy, and collects failures per company like the other batch
		// methods.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		if (corpVOs.length > 0) {
			try {
				String pk_corp = getLogincorppk();
				StringBuilder statusMsg = new StringBuilder();
				String unitname = "";
				for (CorpVO corpVO : corpVOs) {
						try {
							unitname = corpVO.getUnitname();
							CorpVO corp = sys_corpserv.queryByID(corpVO
									.getPk_corp());
							if (corp == null) {
								statusMsg.append(unitname).append("不存在，或已被删除！<br>");
							} else if (!pk_corp.equals(corp.getFathercorp())) {
								statusMsg.append("没有").append(unitname)
										.append("的权限！<br>");
							}else{
								corpVO.setIcbegindate(null);
								corpVO.setBbuildic(IcCostStyle.IC_OFF);
								sys_corpserv.updateBuildicTy(corpVO);
								//记录日志
								writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"停止库存成功:客户编码" +corpVO.getInnercode()+",客户名名称："+unitname,1);
							}
						} catch (Exception e) {
							if(e instanceof BusinessException){
								statusMsg.append(unitname).append(e.getMessage()).append("<br>");
							}else{
								log.error("库存停用失败", e);
								statusMsg.append(unitname).append("库存停用失败<br>");
							}
							
						}
				}
				String msg = statusMsg.toString();
				if(msg.length() > 0){
					json.setSuccess(false);
					json.setMsg(msg);
				}else{
					json.setSuccess(true);
					json.setMsg("库存停用成功");
				}
				if(corpVOs.length == 1){
					json.setRows(corpVOs[0]);
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "库存停用失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("库存停用失败");
		}
		writeJson(json);
	}
	
	/**
	 * 财务负责人客户列表
	 */
	public void queryYSKhRef(){
		// Customer list for the finance lead, backed by a per-user cache. Page 1 runs
		// queryCorpRefByYS and stores the full result in CorpRefCache under the user id, replacing
		// any earlier entry. Later pages read that entry and slice it with getPagedVOs. A later
		// page with no cached entry gives an empty result, so clients must request page 1 first.
		Grid grid = new Grid();
		try {
			
			String person = getRequest().getParameter("person");
			// DZFBooleanConvertor turns the person parameter into a DZFBoolean. An absent, empty
			// or 'null' value is then forced to null, so xswyewfs stays unset.
			DZFBoolean btype_person = (DZFBoolean) new DZFBooleanConvertor().convert(DZFBoolean.class, person);
			if(person == null || "".equals(person) || "null".equals(person))
				btype_person = null;
			
			QueryParamVO paramvo = getQueryParamVO();
			paramvo.setXswyewfs(btype_person);
			UserVO uservo = getLoginUserInfo();
			String cuserid = uservo.getCuserid();

			int page = paramvo == null ? 1 : paramvo.getPage();
			int rows = paramvo == null ? 100000 : paramvo.getRows();

			CorpVO[] corpvos = null;
			
			if(page == 1){
				corpvos = sys_corpserv.queryCorpRefByYS(paramvo, uservo);
				CorpRefCache.getInstance().remove(cuserid);
				CorpRefCache.getInstance().put(cuserid, corpvos);
			}else{
				corpvos = CorpRefCache.getInstance().get(cuserid);
				log.info("缓存查询成功！");
			}
			
			if(corpvos != null && corpvos.length > 0 ){
				// The total is the full result count, taken before the page is cut out.
				grid.setTotal((long)(corpvos == null ? 0 : corpvos.length));
				corpvos = this.getPagedVOs(corpvos, page, rows);
				grid.setRows(Arrays.asList(corpvos));
				grid.setSuccess(true);
				grid.setMsg("查询成功！");
			}else{
				grid.setTotal((long) 0);
				grid.setSuccess(true);
				grid.setMsg("查询结果为空！");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}

		writeJson(grid);
	}
	
	
	/**
	 * 修改科目方案
	 */
	public void updateAccountType(){
		// Changes the account scheme per company. Companies that already have an account are
		// refused with a message, and the rest go to updateAccountType. An empty corps list
		// replies '参数为空！'.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		if(corpVOs.length > 0){
			try {
				String pk_corp = getLogincorppk();
				StringBuilder statusMsg = new StringBuilder();
				String unitname = "";
				for (CorpVO corpVO : corpVOs) {
						try {
							unitname = corpVO.getUnitname();
							CorpVO corp = sys_corpserv.queryByID(corpVO.getPk_corp());
							if (corp == null) {
								statusMsg.append(unitname).append("不存在，或已被删除！<br>");
							} else if (!pk_corp.equals(corp.getFathercorp())) {
								statusMsg.append("没有").append(unitname).append("的权限！<br>");
							} else if (corp.getIshasaccount() != null && corp.getIshasaccount().booleanValue()) {
								statusMsg.append(unitname).append("已建账，不能修改科目方案<br>");
							} else {
								sys_corpserv.updateAccountType(corpVO);
							}
						} catch (Exception e) {
							if(e instanceof BusinessException){
								statusMsg.append(unitname).append(e.getMessage()).append("<br>");
							}else{
								log.error("修改科目方案失败", e);
								statusMsg.append(unitname).append("修改科目方案失败<br>");
							}	
						}
				}
				String msg = statusMsg.toString();
				if(msg.length() > 0){
					json.setSuccess(false);
					json.setMsg(msg);
				}else{
					json.setSuccess(true);
					json.setMsg("修改科目方案成功");
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "修改科目方案失败！");
			}
		}else{
			json.setSuccess(false);
			json.setMsg("参数为空！");
		}
		writeJson(json);
	}
	
	/**
	 * 输出附件文件流
	 */
	public void scanFile() {
		// Uses the same ownership check as downFile but copies the raw bytes with IOUtils.copy. It
		// sets no content type or attachment header, so the client decides how to show the file.
		FileInputStream fileis = null;
		Json json = new Json();
		ServletOutputStream out = null;
		try {
			String pk_doc = getRequest().getParameter("pk_doc");
			CorpDocVO docvo = sys_corpserv.queryCorpDocByID(pk_doc);
			CorpVO corp = sys_corpserv.queryByID(docvo.getPk_corp());
			if (corp == null || !getLogincorppk().equals(corp.getFathercorp()))
				throw new BusinessException("对不起，您无操作权限！");
			fileis = new FileInputStream(docvo.getVfilepath());
			out = getResponse().getOutputStream();
			IOUtils.copy(fileis, out);
			out.flush();
		} catch (Exception e) {
			if (e instanceof BusinessException) {
				json.setMsg(e.getMessage());
			} else {
				json.setMsg("文件下载失败");
			}
			log.error("文件下载失败", e);
			json.setSuccess(false);
		} finally {
			if (fileis != null) {
				try {
					fileis.close();
				} catch (IOException e) {
					log.error("关闭流失败", e);
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * 停止服务 原因查询
	 */
	public void queryStopReason() {
		// Lists stop-service reasons for the login corp. Each string is wrapped in a new CorpVO as
		// def17 so the grid can show it in a company column.
		Grid grid = new Grid();
		try {
			List<String> res = sys_corpserv.queryStopReason(getLogincorppk());

			int len = res == null ? 0 : res.size();
			if (len > 0) {
				List<CorpVO> relist = new ArrayList<>();
				CorpVO vo = null;
				for (String str : res) {
					vo = new CorpVO();
					vo.setDef17(str);
					relist.add(vo);
				}
				grid.setTotal((long) len);
				grid.setRows(relist);
				grid.setSuccess(true);
				grid.setMsg("查询成功！");
			} else {
				grid.setTotal((long) 0);
				grid.setSuccess(true);
				grid.setMsg("查询结果为空！");
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}
	
	/**
	 * 更新记帐会计
	 */
	public void updateChargeAccount(){
		// Assigns a bookkeeper to the companies in corpArrays[]. Only companies owned by the login
		// corp are passed on, and the failure count is the number requested minus the number
		// updated. For example, 5 keys with 1 foreign and 4 reported updated give '成功：4条,失败1条'.
		Grid grid = new Grid();
		try {
			String[] corpArray = getRequest().getParameterValues("corpArrays[]");
			String chargeAcount = getRequest().getParameter("chargeAcount");
			// 只更新本会计公司的客户，其余计为失败
			List<String> owncorps = new ArrayList<String>();
			// The null test in the loop condition makes a missing parameter run zero iterations.
			for (int i = 0; corpArray != null && i < corpArray.length; i++) {
				CorpVO corp = sys_corpserv.queryByID(corpArray[i]);
				if (corp != null && getLogincorppk().equals(corp.getFathercorp()))
					owncorps.add(corpArray[i]);
			}
			int success = sys_corpserv.updateChargeAccount(owncorps.toArray(new String[0]),chargeAcount);
			long total = corpArray == null ? 0 : corpArray.length;
			
			grid.setSuccess(true);
			grid.setMsg("成功："+success+"条,失败"+(total-success)+"条");
			
		} catch (Exception e) {
			printErrorLog(grid, log, e, "更新失败");
		}
		writeJson(grid);
	}
	
	/**
	 * 更新激活码
	 */
	public void updateActiveCode(){
		// Sets activation code d11 for company pk_gs after the usual existence and ownership
		// checks. rows is set to 0 because the reply carries no data.
		String pk_gs = getRequest().getParameter("pk_gs");
		String code = getRequest().getParameter("d11");
		Json json = new Json();
		if(StringUtil.isEmpty(pk_gs)){
			json.setMsg("该数据不存在，或已被删除！");
			json.setSuccess(false);
			writeJson(json);
			return;
		}
		try {
			String pk_corp = getLoginCorpInfo().getPk_corp();
			CorpVO corp = sys_corpserv.queryByID(pk_gs);
			if (corp == null) {
				json.setMsg("该数据不存在，或已被删除！");
				json.setSuccess(false);
				writeJson(json);
				return;
			}
			if (!pk_corp.equals(corp.getFathercorp())) {
				json.setMsg("对不起，您无操作权限！");
				json.setSuccess(false);
				writeJson(json);
				return;
			}
			sys_corpserv.updateActiveCode(pk_gs,code);
			json.setSuccess(true);
			json.setRows(0);
			json.setMsg("更新成功");
			//记录日志
			writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"重新生成激活码。客户编码："+corp.getInnercode()+",客户名称："+CodeUtils1.deCode(corp.getUnitname()),1);
		} catch (Exception e) {
			printErrorLog(json, log, e, "更新失败");
		}
		writeJson(json);
	}
	
	
	/**
	 * 更新税务预警线
	 */
	public void updateTaxwarnning(){
		// Updates the tax warning rate of the login corp itself. corpid must name the login corp's
		// own record, not a child, and the update uses pk_corp from the session. An empty taxrate
		// is answered with the not-found message.
		String taxrate = getRequest().getParameter("taxrate");
		String corpid = getRequest().getParameter("corpid");
		Json json = new Json();
		if(StringUtil.isEmpty(taxrate)){
			json.setMsg("该数据不存在，或已被删除！");
			json.setSuccess(false);
			writeJson(json);
			return;
		}
		try {
			String pk_corp = getLoginCorpInfo().getPk_corp();
			CorpVO corp = sys_corpserv.queryByID(corpid);
			if (corp == null) {
				json.setMsg("该数据不存在，或已被删除！");
				json.setSuccess(false);
				writeJson(json);
				return;
			}
			if (!pk_corp.equals(corp.getPk_corp())) {
				json.setMsg("对不起，您无操作权限！");
				json.setSuccess(false);
				writeJson(json);
				return;
			}
			sys_corpserv.updateTaxradio(pk_corp,taxrate);
			json.setSuccess(true);
			json.setRows(0);
			json.setMsg("更新成功");
			//记录日志
			writeLogRecord(LogRecordEnum.OPE_KJ_SYS.getValue(),"修改税负预警线:客户编码" +corp.getInnercode(),2);
		} catch (Exception e) {
			printErrorLog(json, log, e, "更新失败");
		}
		writeJson(json);
	}
	
	public void processPicMode(){
		// Applies the document handling mode from data to a batch of companies as one unit. Every
		// company is checked first, and processPicMode runs only when no message was collected, so
		// one foreign or missing company blocks the whole batch. The rejection at the top fires
		// only when data is null and companies were sent.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		if(data == null && corpVOs != null && corpVOs.length != 0){
			json.setSuccess(false);
			json.setMsg("单据处理方式处理失败");
		}else{
			try{
				String pk_corp = getLogincorppk();
				StringBuffer msg = new StringBuffer();
				CorpVO corp = null;
				List<String> unitList = new ArrayList<String>();
				for(CorpVO vo : corpVOs){
					corp = sys_corpserv.queryByID(vo.getPk_corp());
					if (corp == null) {
						msg.append(vo.getUnitname())
								.append("公司不存在，或已被删除！<br>");
					} else if (!pk_corp.equals(corp.getFathercorp())) {
						msg.append(new StringBuilder().append("没有")
								.append(vo.getUnitname()).append("的权限<br>")
								.toString());
						// continue keeps a foreign company's unit code out of unitList; a missing
						// company falls through and is listed. unitList only feeds the log text.
						continue;
					}
					unitList.add(vo.getUnitcode());
				}
				
				String strmsg = msg.toString();
				if(StringUtil.isEmpty(strmsg)){
					sys_corpserv.processPicMode(corpVOs,data);
					json.setSuccess(true);
					json.setMsg("单据处理方式处理成功");
					//记录日志
					writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"单据处理方式处理成功:客户编码" + unitList.toString() ,1);
				}else{
					json.setSuccess(false);
					json.setMsg(strmsg);
					//记录日志
					writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"单据处理方式处理失败:客户编码" + unitList.toString() ,1);
				}
			}catch(Exception e){
				printErrorLog(json, log, e, "单据处理方式处理失败");
			}
		}
		writeJson(json);
	}
	
	public void checkRepeat(){
		// Checks for a duplicate customer name before creation. It runs only when a name is given
		// and no corpid is. The name is encoded with CodeUtils1.enCode before the lookup, and the
		// match's name is decoded for the message. With no match or on any exception, the reply
		// carries no message.
		Json json = new Json();
		String uname = getRequest().getParameter("uname");
		String corpid = getRequest().getParameter("corpid");
		if(!StringUtil.isEmpty(uname) && StringUtil.isEmpty(corpid)){
			try{
				uname = CodeUtils1.enCode(uname);
				CorpVO vo = sys_corpserv.queryCorpByName(getLogincorppk(),uname);
				json.setSuccess(true);
				json.setRows(0);
				if(vo != null){
					json.setMsg("客户重复："+vo.getInnercode()+"  "+CodeUtils1.deCode(vo.getUnitname()));
				}
			}catch(Exception e){
			}
		}
		writeJson(json);
	}
	
	/**
	 * 判断公司账户是否已购买凭证
	 */
	public void hasBuyVoucher(){
		// Reports through the success flag whether the login firm has bought vouchers. Exceptions
		// are swallowed and the default Json is written.
		Json json = new Json();
		try {
			DZFBoolean ret = corpAccountServiceImpl.hasBuyVoucher(getLogincorppk());
			if(ret.booleanValue()){
				json.setSuccess(true);
				json.setMsg("已购买");
			}else{
				json.setSuccess(false);
				json.setMsg("未购买");
			}
		} catch (Exception e) {
		}
		
		writeJson(json);
	}
	
	
	/**
	 * 启用总账存货
	 */
	public void updateStGenledic(){
		// Enables general-ledger inventory per company. Besides the existence and ownership
		// checks, a company with isseal true is refused. The stored record, not the request VO, is
		// passed to the service.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		if (corpVOs.length > 0) {
			try {
				String pk_corp = getLogincorppk();
				StringBuilder statusMsg = new StringBuilder();
				String unitname = "";
				for (CorpVO corpVO : corpVOs) {
						try {
							unitname = corpVO.getUnitname();
							CorpVO corp = sys_corpserv.queryByID(corpVO
									.getPk_corp());
							if (corp == null) {
								statusMsg.append(corpVO.getUnitname()).append("不存在，或已被删除！<br>");
							} else if (!pk_corp.equals(corp.getFathercorp())) {
								statusMsg.append("没有").append(unitname).append("的权限<br>");
							} else if (corp.getIsseal() != null && corp.getIsseal().booleanValue()) {
								statusMsg.append(unitname).append("已停止服务，不允许此操作！<br>");
							} else {
								sys_corpserv.updateStGenledic(corp);
								writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"启用总账存货成功。客户编码："+corpVO.getInnercode()+",客户名称："+unitname,1);
							}
						} catch (Exception e) {
							if(e instanceof BusinessException){
								statusMsg.append(unitname).append(e.getMessage()).append("<br>");
							}else{
								log.error("总账存货启用失败", e);
								statusMsg.append(unitname).append("总账存货启用失败<br>");
							}
							
					}
				}
				String msg = statusMsg.toString();
				if(msg.length() > 0){
					json.setSuccess(false);
					json.setMsg(msg);
				}else{
					json.setSuccess(true);
					json.setMsg("总账存货启用成功");
				}
				if(corpVOs.length == 1){
					json.setRows(corpVOs[0]);
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "总账存货启用失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("总账存货启用失败");
		}
		writeJson(json);
	}
	
	/**
	 * 停用总账存货
	 */
	public void updateSpGenledic(){
		// Disables general-ledger inventory with the same checks as updateStGenledic, including
		// the isseal refusal, and passes the stored record to updateSpGenledic.
		Json json = new Json();
		CorpVO[] corpVOs = getCorpArrayFromParam();
		if (corpVOs.length > 0) {
			try {
				String pk_corp = getLogincorppk();
				StringBuilder statusMsg = new StringBuilder();
				String unitname = "";
				for (CorpVO corpVO : corpVOs) {
						try {
							unitname = corpVO.getUnitname();
							CorpVO corp = sys_corpserv.queryByID(corpVO
									.getPk_corp());
							if (corp == null) {
								statusMsg.append(unitname).append("不存在，或已被删除！<br>");
							} else if (!pk_corp.equals(corp.getFathercorp())) {
								statusMsg.append("没有").append(unitname).append("的权限！<br>");
							} else if (corp.getIsseal() != null && corp.getIsseal().booleanValue()) {
								statusMsg.append(unitname).append("已停止服务，不允许此操作！<br>");
							} else {
								sys_corpserv.updateSpGenledic(corp);
								writeLogRecord(LogRecordEnum.OPE_ADMIN_WDKH.getValue(),"停用总账存货。客户编码："+corpVO.getInnercode()+",客户名称："+unitname,1);
							}
						} catch (Exception e) {
							if(e instanceof BusinessException){
								statusMsg.append(unitname).append(e.getMessage()).append("<br>");
							}else{
								log.error("总账存货停用失败", e);
								statusMsg.append(unitname).append("总账存货停用失败<br>");
							}
							
						}
				}
				String msg = statusMsg.toString();
				if(msg.length() > 0){
					json.setSuccess(false);
					json.setMsg(msg);
				}else{
					json.setSuccess(true);
					json.setMsg("总账存货停用成功");
				}
				if(corpVOs.length == 1){
					json.setRows(corpVOs[0]);
				}
			} catch (Exception e) {
				printErrorLog(json, log, e, "总账存货停用失败");
			}
		} else {
			json.setSuccess(false);
			json.setMsg("总账存货停用失败");
		}
		writeJson(json);
	}
	

}
