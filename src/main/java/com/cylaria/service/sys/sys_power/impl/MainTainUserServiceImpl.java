/*
 * Reads and updates a user's profile, which spans the sm_user row and an optional ynt_user_ext
 * row, through the injected SingleObjectBO. queryUser loads both, joined into one UserExtVO. The
 * update methods either create the extension row when it has no primary key yet or update a single
 * extension column; updateBaseInfo also writes phone and mail to sm_user first.
 */
package com.cylaria.service.sys.sys_power.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanProcessor;
import com.cylaria.model.sys.sys_power.UserExtVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_power.IMainTainUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sys_maintainuseract")
public class MainTainUserServiceImpl implements IMainTainUserService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	@Override
	public UserExtVO queryUser(UserVO uservo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		// Parameters bind in order to the two placeholders: the user id first, then its company.
		sp.addParam(uservo.getPrimaryKey());
		sp.addParam(uservo.getPk_corp());

		StringBuffer sf = new StringBuffer();
		sf.append(" Select * ");
		sf.append("   From sm_user sm ");
		// The left join still returns the user when no extension row exists, leaving the extension
		// fields empty.
		sf.append("   left join ynt_user_ext e ");
		sf.append("     on sm.cuserid = e.cuserid ");
		sf.append("  Where sm.cuserid = ? ");
		sf.append("     and sm.pk_corp = ? ");
		sf.append("     and nvl(sm.dr,0) = 0 ");
		UserExtVO ext = (UserExtVO) singleObjectBO.executeQuery(sf.toString(), sp, new BeanProcessor(UserExtVO.class));
		return ext;
	}

	@Override
	public UserExtVO updateBaseInfo(UserExtVO extvo) throws DZFWarpException {
		StringBuffer sf = new StringBuffer();
		sf.append(" update sm_user sm set phone = ?, user_mail = ? Where sm.cuserid = ? ");

		SQLParameter sp = new SQLParameter();
		sp.addParam(extvo.getPhone());
		sp.addParam(extvo.getUser_mail());
		sp.addParam(extvo.getCuserid());
		// Phone and mail are written to sm_user by cuserid whether or not the extension row
		// exists.
		singleObjectBO.executeUpdate(sf.toString(), sp);

		// A blank primary key means no extension row yet, so the whole object is saved under its
		// company and the returned object replaces extvo; otherwise only usersign is updated, and
		// only when it is non-blank.
		if (StringUtil.isEmptyWithTrim(extvo.getPrimaryKey())) {
			extvo = (UserExtVO) singleObjectBO.saveObject(extvo.getPk_corp(), extvo);
		} else {
			if (!StringUtil.isEmptyWithTrim(extvo.getUsersign())) {
				singleObjectBO.update(extvo, new String[] { "usersign" });
			}
		}
		return extvo;
	}

	@Override
	public UserExtVO updateImgInfo(UserExtVO extvo) throws DZFWarpException {

		if (StringUtil.isEmptyWithTrim(extvo.getPrimaryKey())) {
			extvo = (UserExtVO) singleObjectBO.saveObject(extvo.getPk_corp(), extvo);
		} else {
			// An existing row gets only imagepath updated, and a blank path leaves it untouched.
			if (!StringUtil.isEmptyWithTrim(extvo.getImagepath())) {
				singleObjectBO.update(extvo, new String[] { "imagepath" });
			}
		}

		return extvo;
	}

}
