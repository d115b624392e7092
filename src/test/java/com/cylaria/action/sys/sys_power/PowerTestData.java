/*
 * Inserts accounting firms, their customers and users directly through SingleObjectBO, without
 * going through the actions. Tests use it to set up permission data and then log in as one of the
 * users. Names are stored after CodeUtils1.enCode, and the actions return them as plain text.
 * Every user gets the password PWD.
 */
package com.cylaria.action.sys.sys_power;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.MD516;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.lang.DZFBoolean;

/**
 * 权限测试的公司与用户(名称按库中方式编码存放)
 */
class PowerTestData {

	/**
	 * Plain password used at login. The stored value is MD516.Md5 of it.
	 */
	static final String PWD = "pwd123";

	private final SingleObjectBO bo;

	PowerTestData(SingleObjectBO bo) {
		this.bo = bo;
	}

	/** 会计公司(bd_corp 与 bd_account)，上级为集团 */
	String firm(String code, String name) {
		// The firm's parent is "000001". The account row reuses the corp pk through
		// insertVOWithPK, so both rows share one key.
		CorpVO c = corp(code, name, "000001", true, null);
		AccountVO a = new AccountVO();
		a.setPk_corp(c.getPk_corp());
		a.setUnitcode(code);
		a.setInnercode(code);
		a.setUnitname(CodeUtils1.enCode(name));
		a.setIsaccountcorp(DZFBoolean.TRUE);
		a.setFathercorp("000001");
		bo.insertVOWithPK(a);
		return c.getPk_corp();
	}

	/** 会计公司的客户 */
	String customer(String code, String name, String firm, String def4) {
		// The customer's parent is the firm's pk. def4 is stored as given and may be null.
		return corp(code, name, firm, false, def4).getPk_corp();
	}

	/**
	 * father is also the corp argument of insertVO. The pk is read back from c after the insert.
	 */
	private CorpVO corp(String code, String name, String father, boolean account, String def4) {
		CorpVO c = new CorpVO();
		c.setUnitcode(code);
		c.setInnercode(code);
		c.setUnitname(CodeUtils1.enCode(name));
		c.setFathercorp(father);
		c.setIsaccountcorp(new DZFBoolean(account));
		c.setDef4(def4);
		bo.insertVO(father, c);
		return c;
	}

	/**
	 * The user belongs to and is created by pk_corp and starts unlocked. manager sets ismanager,
	 * and the cuserid is read from u after the insert.
	 */
	String user(String code, String name, String pk_corp, boolean manager) {
		UserVO u = new UserVO();
		u.setUser_code(code);
		u.setUser_name(CodeUtils1.enCode(name));
		u.setUser_password(MD516.Md5(PWD));
		u.setPk_corp(pk_corp);
		u.setPk_creatcorp(pk_corp);
		u.setIsmanager(new DZFBoolean(manager));
		u.setLocked_tag(DZFBoolean.FALSE);
		bo.insertVO(pk_corp, u);
		return u.getCuserid();
	}
}
