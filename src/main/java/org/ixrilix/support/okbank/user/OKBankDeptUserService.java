/*
 * Scheduled job that rebuilds the system department table from the source table
 * ORAOWN.T_EBSP_DEPT. scheduleWork runs deptInsert, which reads the rows for the configured
 * company code and turns each one into a SysDeptVo. It then derives each department's level from
 * its parent over repeated passes and renumbers the order of siblings under each parent. Last, it
 * deletes all departments through the DAO and inserts the new list. Two job-log entries from
 * OKBJobLogUtil bracket the read phase and the load phase.
 */
package org.ixrilix.support.okbank.user;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.service.IxrilixScheduleService;
import org.ixrilix.support.okbank.log.OKBJobLogUtil;
import org.ixrilix.support.okbank.log.vo.OKBJobLogVo;
import org.ixrilix.support.okbank.user.dao.OKBankDeptUserDao;
import org.ixrilix.support.okbank.user.vo.OKBankDeptVo;
import org.ixrilix.support.okbank.user.vo.SysDeptVo;
import org.slf4j.Logger;

public class OKBankDeptUserService extends IxrilixScheduleService {

    private static Logger logger = IxrilixLogger.getLogger( OKBankDeptUserService.class );
    
    /**
     * One DAO instance from the factory is shared by every service object.
     */
    private static final OKBankDeptUserDao dao = JDBCDaoFactory.getDao( OKBankDeptUserDao.class );
    private static final String DEF_ENC_PS = Config.getConfig( "support.call.wfms.default.pw" );
    
    public OKBankDeptUserService ( String serviceId ) {
        super( serviceId );
    }

    public static void main ( String[] args ) {
        
        OKBankDeptUserService s = new OKBankDeptUserService( "OKBankDeptUserService" );
        // Runs one load directly, outside any scheduler.
        s.scheduleWork();
                
    }

    @Override
    public void scheduleWork () {
        deptInsert();
    }

    /**
     * 부서정보 이관
     */
    public void deptInsert () {
        
        OKBJobLogVo logVo = OKBJobLogUtil.makeNewJobLog( "DEPT", "부서배치", "부서배치정보 조회중.." );
        // Every row comes back with DEPT_LV as the literal '-1', meaning the level is unknown
        // until the passes below derive it. The company codes are compared as numbers, so a
        // configured '1' matches a stored '001'.
        List<OKBankDeptVo> okbDeptVoList = JDBCVoUtil.getSqlResultList( OKBankDeptVo.class, "SELECT HGRK_DEPT_CD , DEPT_CD , DEPT_NM , '-1' DEPT_LV FROM ORAOWN.T_EBSP_DEPT WHERE TO_NUMBER(INST_CRPN_CD) = TO_NUMBER('" + Config.getConfig( "support.okbank.comp.code" ) + "')" );
        
        List<SysDeptVo> deptVoList = new ArrayList<SysDeptVo>();
        OKBankDeptVo okbDeptVo;
        
        String deptCode;
        String deptName;
        String deptUpCode;
        String level;
        int insertCount = 0;
        
        // Maps each parent code to its child departments in read order; it drives both level
        // derivation and sibling numbering.
        Map<String,List<SysDeptVo>> orderDeptListMap = new HashMap<String,List<SysDeptVo>>();
        
        SysDeptVo deptVo;
        List<SysDeptVo> sysDeptVoList;
        
        // The first log entry is closed with the number of rows read before any loading begins.
        OKBJobLogUtil.endLog( logVo, "부서정보 조회 완료", okbDeptVoList.size() );
        
        logVo = OKBJobLogUtil.makeNewJobLog( "DEPT", "부서배치", "부서정보 적재 작업 진행중" );
        
        // Maps each department code to its object, so the level passes can find a parent's current
        // level.
        Map<String,SysDeptVo> deptMap = new HashMap<String,SysDeptVo>();
        
        for(int i = 0; i<okbDeptVoList.size(); i++) {            
            okbDeptVo = okbDeptVoList.get( i );
             
            deptCode = okbDeptVo.getDEPT_CD();
            deptName = okbDeptVo.getDEPT_NM();
            deptUpCode = okbDeptVo.getHGRK_DEPT_CD();
            level = okbDeptVo.getDEPT_LV();
            
            // A parent code of "@@@" marks a root: its parent becomes "Top" and its level is fixed
            // at 1.
            if(deptUpCode.equals( "@@@" )) {
                deptUpCode = "Top";
                level = "1";
            } else {
                // Other parent codes are zero-padded to three digits, e.g. "7" becomes "007". A
                // non-numeric code throws NumberFormatException and stops the job before anything
                // is deleted. DEPT_CD is not padded, so a child finds its parent in deptMap only
                // if the parent's own code already has that form.
                deptUpCode = String.format( "%03d", Integer.parseInt( deptUpCode ) );
            }
            
            deptVo = new SysDeptVo();
            
            deptVo.setDEPT_ID( deptCode );
            deptVo.setDEPT_NM( deptName );
            deptVo.setDEPT_ID_UP( deptUpCode );
            
            sysDeptVoList = orderDeptListMap.get( deptUpCode );
            
            // COMPANY_CD holds the department's own code, not the configured company code.
            deptVo.setCOMPANY_CD( deptCode );
            deptVo.setLEVEL_DS( Integer.parseInt(level) );
            deptVo.setSTATUS( "A" );
            // ORDER_DS holds the read index for now; the sibling renumbering below sorts on it and
            // then replaces it.
            deptVo.setORDER_DS( insertCount );
            
            deptVoList.add( deptVo );
            
            if(sysDeptVoList == null) {
                sysDeptVoList = new ArrayList<SysDeptVo>();
            }
            
            sysDeptVoList.add( deptVo );
            
            // Putting the list back stores it for a parent's first child; for later children it
            // re-puts the same list.
            orderDeptListMap.put( deptUpCode, sysDeptVoList );
            
            deptMap.put( deptCode, deptVo );
            
            insertCount++;
        }
        
        
        boolean isWorked;
        
        // 순차적으로 계속 처리 하고, 작업할 대상이 없을때 까지 반복
        do {
            
            isWorked = false;
            
            for(String deptUpCode2 : orderDeptListMap.keySet()) {
                sysDeptVoList = orderDeptListMap.get( deptUpCode2 );
                deptVo = deptMap.get( deptUpCode2 );
                
                if(deptUpCode2.equals( "Top" ) || deptVo == null) continue;
                
                int levelDs = deptVo.getLEVEL_DS();
                
                if(levelDs == -1) continue;
                
                for(SysDeptVo sysDeptVo2 : sysDeptVoList) {
                    if(sysDeptVo2.getLEVEL_DS().equals( -1 )) {
                        sysDeptVo2.setLEVEL_DS( levelDs + 1 );
                        deptMap.put( sysDeptVo2.getDEPT_ID(), sysDeptVo2 );
                        isWorked = true;
                    }
                }
            }
            
        } while(isWorked);
        
        
        // Siblings are sorted by read index and numbered from 1. Example: children read at indices
        // 4, 9 and 2 get ORDER_DS 2, 3 and 1.
        for(String deptUpCode2 : orderDeptListMap.keySet()) {
            sysDeptVoList = orderDeptListMap.get( deptUpCode2 );
            
            Collections.sort( sysDeptVoList, new Comparator<SysDeptVo>() {
                @Override
                public int compare ( SysDeptVo o1, SysDeptVo o2 ) {
                    Integer o1Code = o1.getORDER_DS();
                    Integer o2Code = o2.getORDER_DS();
                    return o1Code.compareTo( o2Code );
                }
            });
            
            int i = 1;
            for(SysDeptVo sysDeptVo2 : sysDeptVoList) {
                sysDeptVo2.setORDER_DS(i++);
            }
            
        }

        // Delete and reinsert happen only if the source returned rows, so an empty read leaves the
        // existing table as it was.
        if(insertCount > 0) {
            
            dao.deleteAllDept();
            
            insertCount = 0;
            
            for(SysDeptVo deptVo2 : deptVoList) {
                dao.insertDept( deptVo2 );
                
                insertCount++;
            }
        }
        
        // The count in the closing log entry is the number of rows read, not the number of
        // inserts.
        OKBJobLogUtil.endLog( logVo, "부서정보 적재 완료", okbDeptVoList.size() );
    }
    
}
