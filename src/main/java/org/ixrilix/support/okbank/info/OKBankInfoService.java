/*
 * Rebuilds the counsel category table in one scheduled batch pass. It reads the category rows
 * through OKBankCounselDao and copies each into an OKBankCounselVo, parsing the level and order to
 * int. It then empties the table and inserts the new list. A job log is opened before the read and
 * is closed with the row count only after the insert.
 */
package org.ixrilix.support.okbank.info;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.service.IxrilixScheduleService;
import org.ixrilix.support.okbank.info.dao.OKBankCounselDao;
import org.ixrilix.support.okbank.info.vo.OKBankCounselVo;
import org.ixrilix.support.okbank.info.vo.OKBankPreCounselVo;
import org.ixrilix.support.okbank.log.OKBJobLogUtil;
import org.ixrilix.support.okbank.log.vo.OKBJobLogVo;

public class OKBankInfoService extends IxrilixScheduleService{

    /**
     * Static, so every instance and main share one DAO, which the factory looks up by its
     * interface.
     */
    private static OKBankCounselDao dao = JDBCDaoFactory.getDao(OKBankCounselDao.class) ;
    
    
    public OKBankInfoService(String serviceId) {
        super(serviceId);
    }

    @Override
    public void scheduleWork() {
        OKBJobLogVo logVo = OKBJobLogUtil.makeNewJobLog("INFO", "상담유형배치", "상담유형정보 조회중..");
        
        List<OKBankPreCounselVo> counselVoList = dao.getCounselVoList();
        
        List<OKBankCounselVo> resultList = new ArrayList<OKBankCounselVo>();
        
        for(OKBankPreCounselVo counselVo : counselVoList) {
            
            OKBankCounselVo result = new OKBankCounselVo();
            
            result.setCD_COUNSEL(counselVo.getBIZ_COUNSEL_CD());
            result.setNM_COUNSEL(counselVo.getBIZ_COUNSEL_NM());
            result.setCD_COUNSEL_UP(counselVo.getBIZ_COUNSEL_UP_CD());
            // parseInt throws NumberFormatException on a null or non-numeric string. The query
            // yields only levels 1 to 4 and row numbers here. A throw still happens before the
            // truncate, so the table is untouched and the job log is never ended.
            result.setLV_COUNSEL(Integer.parseInt(counselVo.getBIZ_COUNSEL_LV()));
            
            // The node code and the parent code are copied a second time into the PRE columns,
            // unchanged.
            result.setCD_PRE_COUNSEL(counselVo.getBIZ_COUNSEL_CD());
            result.setCD_PRE_COUNSEL_UP(counselVo.getBIZ_COUNSEL_UP_CD());
            result.setSEQ_ORD(Integer.parseInt(counselVo.getSEQ()));
            
            resultList.add(result);
        }
        
        // The truncate runs only once every row is read and converted, so a failed read leaves
        // the table as it was.
        dao.deleteCounsel();
        
        JDBCVoUtil.insert(resultList);
        
        OKBJobLogUtil.endLog(logVo, "상담유형정보 적재 완료", resultList.size());
    }

    public static void main(String args[]) {

        OKBankInfoService service = new OKBankInfoService("OKBankInfoService");
        service.scheduleWork();
        
        
    }

}
