package com.cylaria.pub.cache;

import com.cylaria.framework.comn.NetObjectInputStream;
import com.cylaria.framework.comn.NetObjectOutputStream;
import com.cylaria.model.sys.sys_set.BdCurrencyVO;

import java.io.IOException;

/**获取缓存的对象时使用此方法*/
public class CurrencySerializable extends AbstractSerializable<BdCurrencyVO>{
	/**
	 * Field order is the wire format and must match getSerializable exactly. The operate date uses
	 * writeDate/readDate, precision is an int, and the rest are strings.
	 */
	@Override
	public void setSerializable(BdCurrencyVO svo, NetObjectOutputStream nos) throws IOException {
		this.write(nos, svo.getPk_corp());
		this.write(nos, svo.getCurrencysymbol());
		this.write(nos, svo.getCoperatorid());
		this.writeDate(nos, svo.getDoperatedate());
		this.write(nos, svo.getPk_currency());	
		this.write(nos, svo.getCurrencycode());
		this.write(nos, svo.getCurrencyname());
		this.writeInt(nos, svo.getPrecision());
	}

	@Override
	public BdCurrencyVO getSerializable(
			NetObjectInputStream nos) throws IOException {
		BdCurrencyVO svo = new BdCurrencyVO();
		svo.setPk_corp(this.readerString(nos, -1));
		svo.setCurrencysymbol(this.readerString(nos, -1));
		svo.setCoperatorid(this.readerString(nos, -1));
		svo.setDoperatedate(this.readDate(nos));
		svo.setPk_currency(this.readerString(nos, -1));
		svo.setCurrencycode(this.readerString(nos, -1));
		svo.setCurrencyname(this.readerString(nos, -1));
		svo.setPrecision(this.readToInt(nos, -1));
		return svo;
	}

}
