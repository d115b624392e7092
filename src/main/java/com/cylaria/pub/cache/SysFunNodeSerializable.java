/*
 * Writes and reads a SysFunNodeVO's twelve fields, eleven strings plus the integer show order, to
 * and from a network object stream. Values are read back in sequence, so getSerializable must
 * follow setSerializable field for field. Changing the order on one side only shifts every later
 * value.
 */
package com.cylaria.pub.cache;

import com.cylaria.framework.comn.NetObjectInputStream;
import com.cylaria.framework.comn.NetObjectOutputStream;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;

import java.io.IOException;

public class SysFunNodeSerializable extends AbstractSerializable<SysFunNodeVO> {

	@Override
	public void setSerializable(SysFunNodeVO svo, NetObjectOutputStream nos) throws IOException {
		write(nos, svo.getPk_funnode());
		write(nos, svo.getPk_parent());
		write(nos, svo.getFile_dir());
		write(nos, svo.getFun_code());
		write(nos, svo.getPk_power());
		write(nos, svo.getFun_name());
		write(nos, svo.getPcode());
		// The show order sits eighth, between pcode and nodeurl, and is read back with readToInt
		// at that same place.
		writeInt(nos, svo.getShow_order());
		write(nos, svo.getNodeurl());
		write(nos, svo.getModule());
		write(nos, svo.getModulename());
		write(nos, svo.getShortname());
	}

	@Override
	public SysFunNodeVO getSerializable(NetObjectInputStream nos) throws IOException {
		SysFunNodeVO svo = new SysFunNodeVO();
		svo.setPk_funnode(readerString(nos, -1));
		svo.setPk_parent(readerString(nos, -1));
		svo.setFile_dir(readerString(nos, -1));
		svo.setFun_code(readerString(nos, -1));
		svo.setPk_power(readerString(nos, -1));
		svo.setFun_name(readerString(nos, -1));
		svo.setPcode(readerString(nos, -1));
		svo.setShow_order(readToInt(nos, -1));
		svo.setNodeurl(readerString(nos, -1));
		svo.setModule(readerString(nos, -1));
		svo.setModulename(readerString(nos, -1));
		svo.setShortname(readerString(nos, -1));
		return svo;
	}

}
