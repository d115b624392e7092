/*
 * Implements the tax message operations as thin calls onto the injected SingleObjectBO, which does
 * all database access. Status changes build or reuse a VO and pass only the vbillstatus field name
 * to update. Lookups use a caller-supplied condition, a primary key, or a parameterised SQL query.
 */
package com.cylaria.service.gl.taxrpt.imp;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.gl.taxrpt.TaxReportEntVO;
import com.cylaria.model.gl.taxrpt.TaxReportVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.service.gl.taxrpt.ITaxMessageServer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("taxservice")
public class TaxMessageSrv implements ITaxMessageServer {
    @Autowired
    private SingleObjectBO singleObjectBO;

    @Override
    public void insertTaxMessageVO(TaxReportEntVO reportvo) throws DZFWarpException {
        singleObjectBO.insertVOWithPK(reportvo);
    }

    @Override
    public void updateTaxMessageVO(String pkrortent, String pk_report, int status) throws DZFWarpException {
        // Only the key and the new status are set on this VO, and vbillstatus is the one field
        // named for the update.
        TaxReportEntVO  entvo=new TaxReportEntVO();
        entvo.setPk_taxreportent(pkrortent);
        entvo.setVbillstatus(status);
        singleObjectBO.update(entvo, new String[]{"vbillstatus"});
        
        // The report with key pk_report gets the same status, written after the entry.
        TaxReportVO  reportvo=new TaxReportVO();
        reportvo.setPk_taxreport(pk_report);
        reportvo.setVbillstatus(status);
        singleObjectBO.update(reportvo, new String[]{"vbillstatus"});
    }

    @Override
    public TaxReportEntVO[] queryTaxMessageVO(String conditon) throws DZFWarpException {
        SQLParameter params=new SQLParameter();
        // The condition is passed with an empty parameter list, so it must carry its values inline
        // and not as ? placeholders.
        return (TaxReportEntVO[]) singleObjectBO.queryByCondition(TaxReportEntVO.class, conditon, params);
    }

    @Override
    public TaxReportVO getReporVOByKey(String pk_taxreport) throws DZFWarpException {
        return (TaxReportVO) singleObjectBO.queryByPrimaryKey(TaxReportVO.class, pk_taxreport);
    }

    @Override
    public void updateReprotStatus(TaxReportVO vo, int status) throws DZFWarpException {
        // This changes the caller's VO, so the caller sees the new status after the call.
        vo.setVbillstatus(status);
        singleObjectBO.update(vo, new String[]{"vbillstatus"});
    }

    @Override
    public String getManageUserid(String pk_corp) throws DZFWarpException{
        StringBuffer qryCorp = new StringBuffer();
        // Matches manager rows of the company whose dr is null or 0, with pk_corp bound as the
        // single parameter.
        qryCorp.append("select pk_user From ynt_corp_user where  nvl(dr,0)=0 and ismanage='Y'  and pk_corp=? ");
        SQLParameter sp=new SQLParameter();
        sp.addParam(pk_corp);
        String cuserid=(String) singleObjectBO.executeQuery(qryCorp.toString(), sp, new ColumnProcessor());
        // A null result and an empty string both come back as null.
        if(null!=cuserid && cuserid.length()>0){
            return cuserid;
        }
        return null;
    }
}
