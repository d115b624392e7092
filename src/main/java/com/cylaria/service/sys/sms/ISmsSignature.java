/*
 * Looks up a custom SMS signature by domain, company key or unit code.
 */
package com.cylaria.service.sys.sms;

import com.cylaria.model.sys.sms.SmsSignatureVO;
import com.cylaria.pub.DZFWarpException;

public interface ISmsSignature {
	public SmsSignatureVO querySignature(String vdomain,String pk_corp,String unitcode) throws DZFWarpException;
}
