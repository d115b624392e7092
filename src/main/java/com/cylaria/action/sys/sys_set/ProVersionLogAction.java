/*
 * Struts2 action mapped to /sys/proVersionLog that returns version log entries for the system code
 * given in the "syscode" parameter. An optional "islock" parameter adds a lock filter. The system
 * type sent to the service is 1 by default and 2 when the login company is flagged as a channel
 * company. Without a syscode, the action reports failure and does not query.
 */
package com.cylaria.action.sys.sys_set;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.basedata.ProVersionLogVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.service.sys.sys_set.IProVersionLogService;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("serial")
@Action(value = "proVersionLog")
@Namespace(value = "/sys")
@ParentPackage(value = "basePackage")
public class ProVersionLogAction extends BaseAction<ProVersionLogVO> {

    private static final long serialVersionUID = 1L;
    @Autowired
    private IProVersionLogService versionLogImpl;
    private Logger log = Logger.getLogger(this.getClass());

    public void query() {
        Json json = new Json();
        String vsyscode = getRequest().getParameter("syscode");
        String islock = getRequest().getParameter("islock");
        // An empty syscode skips the query and returns a failure message.
        if (!StringUtil.isEmpty(vsyscode)) {
            try {
                ProVersionLogVO qvo = new ProVersionLogVO();
                qvo.setVsyscode(vsyscode);
                // The lock filter is set only when islock is given; otherwise it stays unset on
                // the query object.
                if (!StringUtil.isEmpty(islock)) {
                    qvo.setIslock(new DZFBoolean(islock));
                }
                // 1 is the default system type. It becomes 2 only when the login company exists
                // and its channel flag is true; a null flag counts as false.
                int systype = 1;
                CorpVO cvo = getLoginCorpInfo();
                if (cvo != null && cvo.getIschannel() != null && cvo.getIschannel().booleanValue()) {
                    systype = 2;
                }
                ProVersionLogVO[] list = versionLogImpl.query(qvo, systype);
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
}
