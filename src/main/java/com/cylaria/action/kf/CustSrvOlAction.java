/*
 * Struts action under /kf that stores instant-message records and pages through a conversation.
 * msgSave binds a message from request parameters, stamps it with the server time, and saves it
 * under the login company through ICustSrvOl. msgHisQuery returns a page of messages between two
 * ids, but only when the login user is one of them. Both methods reply with a Json result and
 * report exceptions through printErrorLog.
 */
package com.cylaria.action.kf;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.hxim.HxImAccountVO;
import com.cylaria.model.sys.hxim.HximMsgRecVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.service.kf.ICustSrvOl;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@ParentPackage("basePackage")
@Namespace("/kf")
@Action(value = "kfzx_act")
public class CustSrvOlAction extends BaseAction<HxImAccountVO> {

	private Logger log = Logger.getLogger(CustSrvOlAction.class);

	private ICustSrvOl isrv;

	@Autowired
	public void setIsrv(ICustSrvOl isrv) {
		this.isrv = isrv;
	}

	public ICustSrvOl getIsrv() {
		return isrv;
	}

	public void msgSave() {
		Json json = new Json();
		try {
			HximMsgRecVO msgvo = new HximMsgRecVO();
			msgvo = DzfTypeUtils.cast(getRequest(), msgvo);
			if (msgvo == null) {
				json.setSuccess(false);
				json.setMsg("消息为空!");
			} else {
				String pk_corp = getLoginCorpInfo().getPk_corp();
				// The message time is set on the server and replaces any msgtime the request
				// carried.
				msgvo.setMsgtime(new DZFDateTime().toString());
				getIsrv().saveHxMsgRecVO(pk_corp, msgvo);
				json.setSuccess(true);
				json.setMsg("保存成功");
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "保存失败");
		}
		writeJson(json);
	}

	public void msgHisQuery() {
		Json j = new Json();
		try {
			String fromid = getRequest().getParameter("fromid");
			String toid = getRequest().getParameter("toid");
			// The login user must be either the sender or the receiver id, otherwise the query is
			// refused.
			if (!getLoginUserid().equals(fromid) && !getLoginUserid().equals(toid)) {
				throw new BusinessException("只能查询本人参与的消息");
			}
			String maxindexParam = getRequest().getParameter("maxindex");
			// maxindex is optional and passed as null when absent. page and counts are required: a
			// missing or non-numeric value throws, and the catch block reports it as 查询失败.
			Integer maxindex = StringUtil.isEmpty(maxindexParam) ? null
					: Integer.valueOf(maxindexParam);
			int page = Integer.parseInt(getRequest().getParameter("page"));
			int counts = Integer.parseInt(getRequest().getParameter("counts"));
			HximMsgRecVO[] recvos = getIsrv().queryHxMsgRecVO(fromid, toid, page, counts, maxindex);
			// Finding no records still counts as success, with null rows.
			if (recvos != null && recvos.length > 0) {
				j.setSuccess(true);
				j.setRows(recvos);
			} else {
				j.setSuccess(true);
				j.setRows(null);
			}
		} catch (Exception e) {
			printErrorLog(j, log, e, "查询失败");
		}
		writeJson(j);
	}

}
