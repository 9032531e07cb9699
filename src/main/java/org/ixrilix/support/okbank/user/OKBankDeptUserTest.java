/*
 * Loads departments from a pipe-delimited EUC-KR text file and replaces the department table with
 * them. Each line becomes a SysDeptVo whose parent code is derived from its own code. Siblings are
 * renumbered by file order. After all departments are deleted through the DAO, each one is
 * inserted, its full name is fetched with the database function FN_GET_DEPT_FULL_NAME, and that
 * name is written to DEPT_NM_FULL. main runs this on one fixed file path.
 */
package org.ixrilix.support.okbank.user;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.support.okbank.user.dao.OKBankDeptUserDao;
import org.ixrilix.support.okbank.user.vo.SysDeptVo;
import org.slf4j.Logger;

public class OKBankDeptUserTest {

    private static final OKBankDeptUserDao dao = JDBCDaoFactory.getDao( OKBankDeptUserDao.class );
    
    private Logger logger = IxrilixLogger.getLogger( OKBankDeptUserTest.class );
    private String CHAR_SET = "EUC-KR";
    private static final String DEF_ENC_PS = Config.getConfig( "support.call.wfms.default.pw" );
    
    public void deptInsert (String fileName) {
        // split takes a regular expression, so the pipe must be escaped; a bare "|" would split
        // between every character.
        String seperator = "\\|";
        
        String deptContents = FileUtil.getFileContents( new File( fileName ), CHAR_SET );
        
        // A missing or empty file is logged, and the method returns without touching the table.
        if(deptContents == null || deptContents.length() == 0) {
            logger.info("DEPARTMENT FILE IS WRONG.");
            return;
        }
                
        // Lines are split on "\n" only, so with CRLF line endings the "\r" stays on each line's
        // last field.
        String[] lineList = deptContents.split( "\n" );
        
        String[] deptItemList;
        
        List<SysDeptVo> deptVoList = new ArrayList<SysDeptVo>();
        
        int insertCount = 0;
        
        String deptCode;
        String deptName;
        String deptUpCode;
        String compCode;
        String level;
        
        Map<String,List<SysDeptVo>> orderDeptListMap = new HashMap<String,List<SysDeptVo>>();
        
        SysDeptVo deptVo;
        List<SysDeptVo> sysDeptVoList;
        
        for(String line : lineList) {
            
            // Each line needs at least six fields, since indices 0, 2, 3 and 5 are read; a shorter
            // line throws and stops the load before any delete.
            deptItemList = line.split ( seperator );
        
            deptCode = deptItemList[0];
            deptName = deptItemList[2];
            // The parent code is the department code minus its last character, e.g. "1234" gives
            // "123".
            deptUpCode = deptCode.substring( 0, deptCode.length() - 1 );
            compCode = deptItemList[5];
            level = deptItemList[3];
            
            // A file level of "0" marks a root, whose parent becomes "TOP".
            if(level.equals( "0" )) {
                deptUpCode = "TOP";
            }

            
            deptVo = new SysDeptVo();
            
            deptVo.setDEPT_ID( deptCode );
            deptVo.setDEPT_NM( deptName );
            deptVo.setDEPT_ID_UP( deptUpCode );
            
            sysDeptVoList = orderDeptListMap.get( deptUpCode );
            
            deptVo.setCOMPANY_CD( compCode );
            // Stored levels are the file level plus one, so a root at file level 0 is stored as 1.
            deptVo.setLEVEL_DS( Integer.parseInt(level) + 1 );
            deptVo.setSTATUS( "A" );
            deptVo.setORDER_DS( insertCount );
            
            deptVoList.add( deptVo );
            
            if(sysDeptVoList == null) {
                sysDeptVoList = new ArrayList<SysDeptVo>();
            }
            
            sysDeptVoList.add( deptVo );
            
            orderDeptListMap.put( deptUpCode, sysDeptVoList );
            
            insertCount++;
        }
        
 
        // Same sibling renumbering as the service: sort by read index, then number from 1.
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

        // Existing rows are deleted only when at least one line was parsed.
        if(insertCount > 0) {
            
            dao.deleteAllDept();
            
            for(SysDeptVo deptVo2 : deptVoList) {
                dao.insertDept( deptVo2 );
                
                // 조직 정보의 FULL 이름 조회 
                deptCode = deptVo2.getDEPT_ID();
                // Each department's full-name lookup runs right after its own insert, before later
                // lines of the file are inserted.
                String fullName = JDBCUtil.getResultOne( "SELECT FN_GET_DEPT_FULL_NAME('"+escapeSql( deptCode )+"') FROM DUAL" );
                JDBCUtil.execute( "UPDATE SYS_DEPARTMENT SET DEPT_NM_FULL = '"+escapeSql( fullName )+"' WHERE DEPT_ID = '"+escapeSql( deptCode )+"'" );
            }
        }
    }
    
    // SQL 문자열 리터럴 안에 넣을 값의 작은따옴표 이스케이프
    private static String escapeSql ( String value ) {
        // For example, O'Neil becomes O''Neil; null is returned unchanged.
        return value == null ? null : value.replace( "'", "''" );
    }
    
    public static void main ( String[] args ) {
        // The input path is fixed, and DONE!!!! is printed once the load returns.
        new OKBankDeptUserTest().deptInsert( "D:\\wcard\\20190711-WFM_DEPT_SND.DAT" );
        System.out.println("DONE!!!!");
    }

}
