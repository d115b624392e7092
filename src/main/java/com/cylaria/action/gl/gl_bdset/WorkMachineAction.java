/*
 * Struts action under /gl that lets the logged-in company maintain work-machine rules: a header
 * with a validity period, and child rows that each carry an IP or MAC address. save, which update
 * also calls, parses header and body JSON from request parameters, checks the dates and company
 * ownership, fills defaults, and hands the header with its children to IWorkMachineService. query,
 * queryB, delete and queryRole read or remove data for the login company; queryB and delete first
 * load the header and reject data owned by another company. Each endpoint catches exceptions into
 * its result object through printErrorLog, then writes that object with writeJson1.
 */
package com.cylaria.action.gl.gl_bdset;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.gl.gl_bdset.WorkmachineBVO;
import com.cylaria.model.gl.gl_bdset.WorkmachineHVO;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.RoleVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.Field.FieldMapping;
import com.cylaria.pub.Field.FieldMappingCache;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.util.JSONConvtoJAVA;
import com.cylaria.service.gl.gl_bdset.IWorkMachineService;
import com.cylaria.service.pub.LogRecordEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 工作机器设置
 *
 */
@Namespace("/gl")
@ParentPackage("basePackage")
@Action(value = "gl_workmachine")
public class WorkMachineAction extends BaseAction<WorkmachineHVO> {

	private Logger log = Logger.getLogger(this.getClass());
	private IWorkMachineService workmachineService = null;

	/**
	 * 保存
	 */
	public void save() {
		Json json = new Json();
		try {
			// If the body parameter is missing, replace throws, and the catch block reports the
			// exception as 保存失败.
			String head = getRequest().getParameter("head");
			String body = getRequest().getParameter("body");
			// The body arrives as concatenated JSON objects, so commas are inserted and the whole
			// is wrapped in brackets to form an array; for example {"a":1}{"a":2} becomes
			// [{"a":1},{"a":2}].
			body = body.replace("}{", "},{");
			body = "[".concat(body).concat("]");

			JSON headjs = (JSON) JSON.parse(head);
			JSONArray array = JSON.parseArray(body);

			// The field mapping of each VO decides how JSON keys are cast onto the header and body
			// objects.
			Map<String, String> headmaping = FieldMapping.getFieldMapping(new WorkmachineHVO());
			Map<String, String> bodymapping = FieldMapping.getFieldMapping(new WorkmachineBVO());
			WorkmachineHVO headvo = DzfTypeUtils.cast(headjs, headmaping, WorkmachineHVO.class,
					JSONConvtoJAVA.getParserConfig());
			WorkmachineBVO[] bodyvos = DzfTypeUtils.cast(array, bodymapping, WorkmachineBVO[].class,
					JSONConvtoJAVA.getParserConfig());

			// Only a begin date strictly later than the end date is rejected, so equal dates pass;
			// a null date throws here and ends in the catch block.
			if (headvo.getBegindate().after(headvo.getEnddate())) {
				throw new BusinessException("有效期开始不能大于有效期结束");
			}
			// 修改时校验数据是否存在及所属公司
			if (headvo.getPrimaryKey() != null && !"".equals(headvo.getPrimaryKey())) {
				WorkmachineHVO vo = workmachineService.queryById(headvo.getPrimaryKey());
				if (vo == null) {
					throw new BusinessException("该数据不存在或已删除，请核对!");
				}
				// The company compared is the stored record's, not the submitted header's;
				// setDefaultInfo later overwrites the header's pk_corp with the session company in
				// any case.
				if (!vo.getPk_corp().equals(getLoginCorpInfo().getPk_corp())) {
					throw new BusinessException("只能操作当前登录公司权限内的数据");
				}
			}

			// Defaults and the per-row IP/MAC check run only after the ownership check, and the
			// rows are attached afterwards so the service receives the header together with its
			// children.
			setDefaultInfo(headvo, bodyvos);
			headvo.setChildren(bodyvos);

			WorkmachineHVO savevo = workmachineService.save(headvo);

			// Children are detached from the returned header so that the head and the rows go out
			// as separate parts of the response, with the rows wrapped in a Grid.
			WorkmachineBVO[] savebody = (WorkmachineBVO[]) savevo.getChildren();
			savevo.setChildren(null);

			json.setSuccess(true);
			json.setMsg("保存成功!");
			json.setHead(savevo);
			json.setChilds(setGrid(savebody));
			// Chooses between the add and modify log texts by whether headvo's pk_workmachine is
			// empty at this point; both texts carry the saved record's code.
			if (StringUtil.isEmpty(headvo.getPk_workmachine())) {
				writeLogRecord(LogRecordEnum.OPE_ADMIN_GZJQSZ.getValue(),
						"新增工作机器规则:" + "规则编码" + savevo.getCode(), 1);
			} else {
				writeLogRecord(LogRecordEnum.OPE_ADMIN_GZJQSZ.getValue(),
						"修改工作机器规则:" + "规则编码" + savevo.getCode(), 1);
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "保存失败");
		}
		writeJson1(json);
	}

	/**
	 * 返回前台数据
	 * 
	 * @param savebody
	 * @return
	 */
	public Grid setGrid(WorkmachineBVO[] savebody) {
		Grid gr = new Grid();
		// Reads length directly, so the array must not be null; total equals the row count.
		gr.setTotal((long) savebody.length);
		gr.setSuccess(true);
		// Copies the rows into a new ArrayList so the grid holds a modifiable list rather than the
		// fixed-size Arrays.asList view.
		gr.setRows(new ArrayList<WorkmachineBVO>(Arrays.asList(savebody)));
		return gr;
	}

	/**
	 * 设置默认值
	 * 
	 * @param headvo
	 * @param bodyvos
	 */
	public void setDefaultInfo(WorkmachineHVO headvo, WorkmachineBVO[] bodyvos) {
		if (headvo == null) {
			return;
		}
		// The company comes from the session's LOGIN_CORP attribute and the operator from the
		// login user, replacing whatever the client sent; dr is reset to 0 on the header and on
		// each row.
		String corpid = (String) getSession().getAttribute(LOGIN_CORP);
		UserVO uservo = getLoginUserInfo();
		headvo.setPk_corp(corpid);
		headvo.setCoperatorid(uservo.getCuserid());
		headvo.setDoperatedate(new DZFDate(new Date()));
		headvo.setDr(0);
		// A null body array skips the loop. The first row with both IP and MAC empty aborts the
		// whole save.
		for (int i = 0; bodyvos != null && i < bodyvos.length; i++) {
			if (StringUtil.isEmpty(bodyvos[i].getIpaddress()) && StringUtil.isEmpty(bodyvos[i].getMacaddress())) {
				throw new BusinessException("IP地址和MAC地址二者必输一个");
			}
			bodyvos[i].setDr(0);
		}
	}

	/**
	 * 查询当前登录公司的所有设置
	 */
	public void query() {
		Grid grid = new Grid();
		CorpVO corpVo = getLoginCorpInfo();
		try {
			if (corpVo == null) {
				grid.setMsg("请先登录!");
				grid.setTotal(0L);
				grid.setSuccess(false);
			} else {
				List<WorkmachineHVO> list = workmachineService.query(corpVo.getPk_corp());
				// A null list and an empty list both give a total of 0; rows receive the list
				// exactly as returned, null included.
				if (list == null || list.size() == 0) {
					grid.setTotal(0L);
				} else {
					grid.setTotal((long) list.size());
				}
				grid.setRows(list);
				// 记录业务日志
				writeLogRecord(LogRecordEnum.OPE_ADMIN_GZJQSZ.getValue(), "查询工作机器设置", 1);
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson1(grid);
	}

	/**
	 * 查询子表
	 */
	public void queryB() {
		Grid grid = new Grid();
		// Starts as an empty, unsuccessful grid; success becomes true only when child rows are
		// found, so a header with no rows returns success false.
		grid.setTotal(0L);
		grid.setSuccess(false);
		try {
			// The primary key of the bound model data selects the header; it must exist and belong
			// to the login company before its children are read.
			WorkmachineHVO vo = workmachineService.queryById(data.getPrimaryKey());
			if (vo == null) {
				throw new BusinessException("该数据不存在或已删除，请核对!");
			}
			if (!vo.getPk_corp().equals(getLoginCorpInfo().getPk_corp())) {
				throw new BusinessException("只能操作当前登录公司权限内的数据");
			}
			List<WorkmachineBVO> list = workmachineService.queryB(data.getPrimaryKey());
			if (list != null && list.size() > 0) {
				grid.setTotal((long) list.size());
				grid.setSuccess(true);
				grid.setRows(list);
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询子表失败");
		}

		writeJson1(grid);
	}

	/**
	 * 删除
	 * 
	 * @throws BusinessException
	 */
	public void delete() throws BusinessException {
		Json json = new Json();
		try {
			WorkmachineHVO vo = workmachineService.queryById(data.getPrimaryKey());
			if (vo == null) {
				throw new BusinessException("该数据不存在或已删除，请核对!");
			}
			if (!vo.getPk_corp().equals(getLoginCorpInfo().getPk_corp())) {
				throw new BusinessException("只能操作当前登录公司权限内的数据");
			}
			// Runs only after the existence and ownership checks pass; the log uses data.getName()
			// from the request, not the stored record's name.
			workmachineService.delete(data.getPrimaryKey());
			json.setSuccess(true);
			json.setMsg("删除成功!");
			writeLogRecord(LogRecordEnum.OPE_ADMIN_GZJQSZ.getValue(), "删除工作机器规则:" + "规则名称" + data.getName(), 1);
		} catch (Exception e) {
			printErrorLog(json, log, e, "删除失败");
		}
		writeJson1(json);
	}

	/**
	 * 按主子表字段映射输出json
	 * 
	 * @param o
	 */
	public void writeJson1(Object o) {
		String headvoname = WorkmachineHVO.class.getName();
		String bodyname = WorkmachineBVO.class.getName();
		String key = headvoname.concat(",").concat(bodyname);
		// The cache key joins the two VO class names with a comma; on a missing or empty entry,
		// the mapping is built from fresh instances of both VOs under the same key.
		Map<String, String> m = FieldMappingCache.getInstance().get(key);
		if (m == null || m.size() == 0) {
			WorkmachineHVO hevo = new WorkmachineHVO();
			WorkmachineBVO bvo = new WorkmachineBVO();
			m = FieldMapping.getFieldMapping(key, new SuperVO[] { hevo, bvo });
		}
		writeJsonByFilter(o, m);
	}
	public void update() {
		// Shares save's whole path; save treats the request as a modification when the header
		// carries a primary key.
		save();
	}
	public IWorkMachineService getWorkmachineService() {
		return workmachineService;
	}

	@Autowired
	public void setWorkmachineService(IWorkMachineService workmachineService) {
		this.workmachineService = workmachineService;
	}

	/**
	 * Uses the same login check and total rules as query, but lists the company's roles and writes
	 * no business log.
	 */
	public void queryRole() {
		Grid grid = new Grid();
		CorpVO corpVo = getLoginCorpInfo();
		try {
			if (corpVo == null) {
				grid.setMsg("请先登录!");
				grid.setTotal(0L);
				grid.setSuccess(false);
			} else {
				List<RoleVO> list = workmachineService.queryRole(corpVo.getPk_corp());
				if (list == null || list.size() == 0) {
					grid.setTotal(0L);
				} else {
					grid.setTotal((long) list.size());
				}
				grid.setRows(list);
			}
		} catch (Exception e) {
			printErrorLog(grid, log, e, "操作失败");
		}
		writeJson1(grid);
	}

}
