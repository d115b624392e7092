/*
 * Shared helpers for the user tests: a DAO looked up from the Spring context, a factory for child
 * companies under group 000001, and a user save that runs as the group admin.
 */
package com.cylaria.action.sys.sys_power;

import com.alibaba.fastjson.JSONObject;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.spring.SpringUtils;
import com.cylaria.test.ActionTestBase;

/**
 * 用户类测试的公共部分：建公司、集团新增用户
 */
public abstract class UserTestSupport extends ActionTestBase {

	protected SingleObjectBO dao() {
		return (SingleObjectBO) SpringUtils.getBean("singleObjectBO");
	}

	/** 新建一个会计公司，电话按加密存放 */
	protected String newCorp(String name, String phone) {
		CorpVO corp = new CorpVO();
		// unitcode comes from the nanosecond clock, so repeated calls get distinct codes.
		corp.setUnitcode("T" + System.nanoTime());
		// The name is encoded the same way as the phone, and an empty phone string is encoded too.
		corp.setUnitname(CodeUtils1.enCode(name));
		corp.setFathercorp("000001");
		corp.setPhone1(CodeUtils1.enCode(phone));
		// The pk_corp returned here is what the tests pass as pk_corp to the user actions.
		return dao().insertVO("000001", corp);
	}

	/** 以集团管理员新增用户，返回应答 */
	protected JSONObject addUser(String pk_corp, String code, String name, String pwd) throws Exception {
		// This logs in on every call, so a caller that needs another identity logs in after its
		// last addUser.
		login("admin", "admin123");
		return call("/sys/sys_useract!save.action", "pk_corp", pk_corp, "user_code", code, "user_name", name,
				"user_password", pwd, "able_time", "2026-01-01");
	}

}
