/*
 * Issues daily serial numbers built from a constant, the date digits and a four-digit counter,
 * kept per constant and date in the fct_serialnumber table. getNextSerialNumber reads today's row
 * and derives the next value. It then writes the incremented count back, or inserts a first row
 * with 1, before formatting. One shared instance, created lazily by getInstance, holds a lazily
 * built SingleObjectBO. The synchronized entry method serializes the read-increment-write within
 * that instance.
 */
package com.cylaria.service.serialnumber;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.DataSourceFactory;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.model.serialnumber.SerialnumberVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFDate;

import java.text.DecimalFormat;
import java.util.List;

/**
 *  流水号
 *  返回流水号
 */
public class SerialNumber {
    private static SerialNumber primaryGenerater =null;
    // 单表业务操作接口
	private SingleObjectBO singleObjectBO=null;
	
	/**
	 * Builds the data access object on first use from DataSourceFactory.getDataSource(null, null)
	 * and reuses it afterwards.
	 */
	public SingleObjectBO getSingleObjectBO() {
		if(singleObjectBO == null) 
			singleObjectBO = new SingleObjectBO(DataSourceFactory.getDataSource(null,null));
		return singleObjectBO;
	}
	
	private SerialNumber(){}
	
	public static SerialNumber getInstance() {
	        if (primaryGenerater == null) {
	            synchronized (SerialNumber.class) {
	                // Checked again under the class lock so two threads that both saw null do not
	                // each create an instance.
	                if (primaryGenerater == null) {
	                	primaryGenerater = new SerialNumber();
	                }
	            }

	        }
	        return primaryGenerater;
	    }
	/**
	 * 获取流水号
	 * @param constant
	 * @return
	 * @throws DZFWarpException
	 */
	public synchronized String getNextSerialNumber(String constant) throws DZFWarpException {
		String returnSerialNumber = "";
		if(StringUtil.isEmpty(constant))
			throw new BusinessException("常量不能为空..");
		String curDate = getCurDate();
		Integer serialNumber = getNumber(constant,curDate);
		// A counter below 10000 is left-padded to four digits: constant "X" and counter 7 give "X"
		// + yyyyMMdd + "0007". From 10000 on the pattern prints all digits, so the length grows.
		DecimalFormat dfNumber = new DecimalFormat("0000");  
		returnSerialNumber = String.valueOf(constant)+curDate.replaceAll("-", "")+dfNumber.format(serialNumber);
		return returnSerialNumber;
	}
	/**
	 *获取流水号的整数部分
	 * @param constant
	 * @param curDate
	 * @return
	 * @throws DZFWarpException
	 */
	private Integer getNumber(String constant,String curDate) throws DZFWarpException {
		Integer returnNumber = null;
		String sql = "select * from fct_serialnumber where nvl(dr,0)=0 and constant=? and serialdate=? ";
		SQLParameter sp = new SQLParameter();
		sp.addParam(constant);
		sp.addParam(curDate);
		@SuppressWarnings("unchecked")
		List<SerialnumberVO> list = (List<SerialnumberVO>) getSingleObjectBO().executeQuery(sql, sp, new BeanListProcessor(SerialnumberVO.class));
		// Only the first matching row is used. Its stored count plus one is returned, and the same
		// increment is written back, so the returned value equals what the table holds afterwards.
		if(list!=null && list.size()>0) {
			SerialnumberVO vo = list.get(0);
			returnNumber = vo.getSerialnumber().intValue()+1;
			updateSerialnumber(constant,curDate,vo);
		} else {
			updateSerialnumber(constant,curDate,null);
			returnNumber = 1;
		}
		return returnNumber;
	}
	
	/**
	 * 更新
	 * @param constant
	 * @param curDate
	 * @param vo
	 * @throws DZFWarpException
	 */
	private void updateSerialnumber(String constant,String curDate,SerialnumberVO vo) throws DZFWarpException {
		if(vo==null) {
			vo = new  SerialnumberVO();
			vo.setConstant(constant);
			vo.setDr(0);
			vo.setSerialdate(new DZFDate(curDate));
			vo.setSerialnumber(1);
			getSingleObjectBO().saveObject("000001", vo);
		} else {
			vo.setSerialnumber(vo.getSerialnumber().intValue()+1);
			getSingleObjectBO().update(vo);
		}
	}
	/**
	 * 获取系统日期，格式为：yyyy-MM-dd
	 * @return
	 */
	private String getCurDate() {
		String strDate = new DZFDate().toString().substring(0, 10);
		return strDate;
	}
}
