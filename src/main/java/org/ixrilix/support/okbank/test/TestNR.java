/*
 * Builds one OKBSTTInfoVo filled with fixed string values and passes it, wrapped in a list, to
 * JDBCVoUtil.insert.
 */
package org.ixrilix.support.okbank.test;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.support.okbank.analysis.vo.OKBSTTInfoVo;

public class TestNR {

    public static void main ( String[] args ) {
        OKBSTTInfoVo vo;
        // Insert receives only the one new row
        // built below.
        List<OKBSTTInfoVo> volist = new ArrayList<OKBSTTInfoVo>();
        vo = new OKBSTTInfoVo();
                
        // Every field is a constant, so each run tries to insert a row with the same STT_RSLT_ID
        // and CALL_ID.
        vo.setSTT_RSLT_ID( "1122" );
        vo.setCALL_ID( "123" );
        vo.setCO_DV_CD( "123" );
        vo.setCNSL_ORG_DV( "1" );
        vo.setCNSLR_EMPNO( "1" );
        vo.setORGZ_1_LVL_ID( "1" );
        vo.setORGZ_2_LVL_ID( "1" );
        vo.setORGZ_3_LVL_ID( "1" );
        vo.setORGZ_4_LVL_ID( "1" );
        vo.setBIZ_TYP_CD( "1" );
        vo.setCNSL_TYP_LRGCLAS_CD("1");
        vo.setCNSL_TYP_MEDCLAS_CD("1");
        vo.setCNSL_TYP_SMLCLAS_CD("1");
        vo.setLON_NO( "1" );
        vo.setCUST_NO( "1" );
        volist.add( vo );
        // Any return value from the insert is discarded, and nothing is printed on success.
        JDBCVoUtil.insert( volist );
    }

}
