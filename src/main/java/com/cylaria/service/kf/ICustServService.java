/*
 * Declares a lookup of the CustServVO for one company key.
 */
package com.cylaria.service.kf;

import com.cylaria.model.chat.CustServVO;
import com.cylaria.pub.DZFWarpException;

public interface ICustServService {
	public CustServVO query(String pk_corp) throws DZFWarpException;
}
