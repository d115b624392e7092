/*
 * Declares persistence for tax reports: inserting and querying TaxReportEntVO entries, loading a
 * TaxReportVO by key, setting a status on one or both record kinds, and finding a company's
 * managing user id.
 */
package com.cylaria.service.gl.taxrpt;

import com.cylaria.model.gl.taxrpt.TaxReportEntVO;
import com.cylaria.model.gl.taxrpt.TaxReportVO;
import com.cylaria.pub.DZFWarpException;

public interface ITaxMessageServer {

    void insertTaxMessageVO(TaxReportEntVO reportvo) throws DZFWarpException;
    
    void updateTaxMessageVO(String pkrortent,String pk_report,int status) throws DZFWarpException;

    TaxReportEntVO[] queryTaxMessageVO(String conditon)throws DZFWarpException;

    TaxReportVO getReporVOByKey(String pk_taxreport)throws DZFWarpException;

    void updateReprotStatus(TaxReportVO vo, int status)throws DZFWarpException;

    String getManageUserid(String pk_corp)throws DZFWarpException;
}
