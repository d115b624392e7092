/*
 * Declares two lookups that each return a ScanCorpInfoVO, one keyed by actssityuid and one by
 * pkcorp.
 */
package com.cylaria.service.app;

import com.cylaria.model.app.ScanCorpInfoVO;
import com.cylaria.pub.DZFWarpException;

public interface IScanCorpInfo {
    public ScanCorpInfoVO scanPermit(String actssityuid)throws DZFWarpException;
        
    public ScanCorpInfoVO pickEnterpriseData(String pkcorp)throws DZFWarpException;
}
