/*
 * Serves currency requests under /sys as the sys_currentact action: list, save and delete. Each
 * one calls the injected currency service and writes a JSON result back. Save and delete first
 * load the stored record by key. They refuse with a business error unless the login corp matches
 * the submitted record's corp and, when one is found, the stored record's corp too. Exceptions are
 * caught in each method and turned into an error result by printErrorLog, so writeJson runs on
 * every path. After a successful save or delete by login corp 000001, an operation log entry
 * naming the currency code and name is written.
 */
package com.cylaria.action.sys.sys_set;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_set.BdCurrencyVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.Field.FieldValidateUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_set.IBDCurrencyService;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@ParentPackage("basePackage")
@Namespace("/sys")
@Action("sys_currentact")
public class BdCurrencyAction extends BaseAction<BdCurrencyVO> {
	// 日志记录
	private Logger log = Logger.getLogger(this.getClass());
	/**
	 * Injected by Spring through the autowired setter below; all three action methods call it.
	 */
	private IBDCurrencyService sys_currentserv;

	public IBDCurrencyService getSys_currentserv() {
		return sys_currentserv;
	}
	@Autowired
	public void setSys_currentserv(IBDCurrencyService sys_currentserv) {
		this.sys_currentserv = sys_currentserv;
	}

	public void queryCurrency() {
		Grid grid = new Grid();
		try {
			BdCurrencyVO[] currencyvos = sys_currentserv.queryCurrency();
			// Arrays.asList wraps the returned array as a fixed-size list; a null array throws
			// here and the catch reports a query failure.
			List<BdCurrencyVO> currencylist = Arrays.asList(currencyvos);
			grid.setRows(currencylist);
			grid.setSuccess(true);
		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败");
		}
		writeJson(grid);
	}

	public void save() {
		// data is the request-bound VO from the base class, and the log lines after the try read
		// this same object.
		BdCurrencyVO vo = data;
		Json json = new Json();
		boolean isadd = false;
		try {
			if (vo != null) {
				// The ownership check runs only when a pk_currency was sent. The request is
				// refused if the submitted pk_corp differs from the login corp, or if a stored
				// record exists whose pk_corp differs.
				if(!StringUtil.isEmpty(vo.getPk_currency())){
					BdCurrencyVO old = sys_currentserv.queryByID(vo.getPk_currency());
					if(!getLoginCorpInfo().getPk_corp().equals(vo.getPk_corp())
							|| old != null && !getLoginCorpInfo().getPk_corp().equals(old.getPk_corp()))
						throw new BusinessException("无权操作！");
				}
				// Decided from the key the client sent, before saving; it only picks the add or
				// edit wording of the log entry.
				if (StringUtil.isEmpty(vo.getPrimaryKey()))
					isadd = true;
				// 统一字段校验类
				FieldValidateUtils.Validate(vo);
				vo.setDoperatedate(new DZFDate());
				// The record is stored under corp 000001 and dr 0 whatever the client submitted,
				// so the ownership check above sees the client's value, not this one.
				vo.setPk_corp("000001");
				vo.setDr(0);
				sys_currentserv.save(vo);
				json.setSuccess(true);
				json.setRows(vo);
				json.setMsg("保存成功");
			} else {
				json.setSuccess(false);
				json.setMsg("保存数据为空");
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "保存失败");
		}
		// An exception thrown before setSuccess(true) leaves the result unsuccessful, so nothing
		// is logged; success by any corp other than 000001 is not logged either.
		if("000001".equals(getLogincorppk()) && json.isSuccess()){
			if (isadd){
				writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(),"新增币种:" + data.getCurrencycode()+","+data.getCurrencyname(), 0);
			}else{
				writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(),"修改币种:" + data.getCurrencycode()+","+data.getCurrencyname(), 0);
			}
		}
		writeJson(json);
	}

	public void delete() {
		// The VO to delete is built from the request by getActionVO.
		BdCurrencyVO vo = super.getActionVO(BdCurrencyVO.class);
		Json json = new Json();
		try {
			if (vo != null) {
				// Same ownership check as save, but always applied: the stored record is looked up
				// by whatever key was submitted.
				BdCurrencyVO old = sys_currentserv.queryByID(vo.getPk_currency());
				if(!getLoginCorpInfo().getPk_corp().equals(vo.getPk_corp())
						|| old != null && !getLoginCorpInfo().getPk_corp().equals(old.getPk_corp()))
					throw new BusinessException("无权操作！");
				// A delete whose key equals this fixed primary key is refused with the RMB
				// message. It comes after the ownership check, so a request from the wrong corp
				// gets the permission error first.
				String rmb = "00000100AA10000000000BKT";
				if (vo.getPk_currency().equals(rmb))
					throw new BusinessException("人民币不允许删除。");
				sys_currentserv.delete(vo);
				json.setSuccess(true);
				json.setRows(vo);
				json.setMsg("删除成功");
			} else {
				json.setSuccess(false);
				json.setMsg("删除失败");
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "删除失败");
		}
		if("000001".equals(getLogincorppk()) && json.isSuccess()){
			writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(),"删除币种:" + data.getCurrencycode()+","+data.getCurrencyname(), 0);
		}
		writeJson(json);
	}
}
