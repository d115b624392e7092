/*
 * Writes a YntCpaccountVO to a NetObjectOutputStream and rebuilds one from a NetObjectInputStream,
 * field by field, through helpers inherited from AbstractSerializable. The two methods define one
 * wire format with no field names. The read order must match the write order exactly, or each
 * value lands in the wrong setter. Strings, ints and booleans each have their own writer and
 * reader, so a new field must be added at the same position, with the matching pair, in both
 * methods.
 */
package com.cylaria.pub.cache;

import com.cylaria.framework.comn.NetObjectInputStream;
import com.cylaria.framework.comn.NetObjectOutputStream;
import com.cylaria.model.gl.gl_bdset.YntCpaccountVO;

import java.io.IOException;

/**获取缓存的对象时使用此方法*/
public class AccountSerializable extends AbstractSerializable<YntCpaccountVO>{

	@Override
	public void setSerializable(YntCpaccountVO svo, NetObjectOutputStream nos) throws IOException {
		this.write(nos, svo.getPk_corp_account());
		this.write(nos, svo.getPk_corp_accountschema());
		this.write(nos, svo.getPk_corp());
		this.write(nos, svo.getCoperatorid());
		this.write(nos, svo.getDoperatedate());
		this.write(nos, svo.getAccountcode());
		this.write(nos, svo.getAccountname());
		// Level, kind and direction go through the int writer and must be read back with readToInt
		// at the same three positions.
		this.writeInt(nos, svo.getAccountlevel());
		this.writeInt(nos, svo.getAccountkind());
		this.writeInt(nos, svo.getDirection());
		this.writeBoolean(nos, svo.getIsleaf());
		this.write(nos, svo.getFullname());
		this.writeBoolean(nos, svo.getBisseal());
		this.write(nos, svo.getPk_currency());
		this.write(nos, svo.getCurrname());
		this.writeBoolean(nos, svo.getIsnum());
		this.writeBoolean(nos, svo.getIsadjust());
		this.writeBoolean(nos, svo.getIssyscode());
		this.writeBoolean(nos, svo.getIswhhs());
		this.write(nos, svo.getExc_pk_currency());
		this.write(nos, svo.getExc_crycode());
		this.write(nos, svo.getExc_cryname());
		// getIsfzhs is written with the string writer, unlike the other is-prefixed fields, so it
		// is read back with readerString as the last value.
		this.write(nos, svo.getIsfzhs());
	}

	@Override
	public YntCpaccountVO getSerializable(
			NetObjectInputStream nos) throws IOException {
		// Each read takes the next value in stream order. There are 23 reads here, matching the 23
		// writes in setSerializable one for one.
		YntCpaccountVO svo = new YntCpaccountVO();
		svo.setPk_corp_account(this.readerString(nos, -1));
		svo.setPk_corp_accountschema(this.readerString(nos, -1));
		svo.setPk_corp(this.readerString(nos, -1));
		svo.setCoperatorid(this.readerString(nos, -1));
		svo.setDoperatedate(this.readerString(nos, -1));
		svo.setAccountcode(this.readerString(nos, -1));
		svo.setAccountname(this.readerString(nos, -1));
		svo.setAccountlevel(this.readToInt(nos, -1));
		svo.setAccountkind(this.readToInt(nos, -1));
		svo.setDirection(this.readToInt(nos, -1));
		svo.setIsleaf(this.readerDZFBoolean(nos));
		svo.setFullname(this.readerString(nos, -1));
		svo.setBisseal(this.readerDZFBoolean(nos));
		svo.setPk_currency(this.readerString(nos, -1));
		svo.setCurrname(this.readerString(nos, -1));
		svo.setIsnum(this.readerDZFBoolean(nos));
		svo.setIsadjust(this.readerDZFBoolean(nos));
		svo.setIssyscode(this.readerDZFBoolean(nos));
		svo.setIswhhs(this.readerDZFBoolean(nos));
		svo.setExc_pk_currency(this.readerString(nos, -1));
		svo.setExc_crycode(this.readerString(nos, -1));
		svo.setExc_cryname(this.readerString(nos, -1));
		svo.setIsfzhs(this.readerString(nos, -1));
		return svo;
	}

}
