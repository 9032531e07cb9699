/*
 * Reads the active counsel-type codes of one company from ORAOWN.T_CNSL_TYP_CD and shapes them
 * into a four-level category tree for the batch in OKBankInfoService. getCounselVoList builds one
 * SQL string. In it, an inner query yields a row per stored code combination plus a root row per
 * business type, and an outer query derives each row's parent code, order within its level,
 * display name and full path. deleteCounsel empties TB_CQM_COUNSEL_CATEGORY, and the batch calls
 * it only after the read has finished.
 */
package org.ixrilix.support.okbank.info.jdbc;

import java.util.List;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.support.okbank.info.dao.OKBankCounselDao;
import org.ixrilix.support.okbank.info.vo.OKBankPreCounselVo;

public class OKBankCounselDaoImpl implements OKBankCounselDao{

	/**
	 * Returns one OKBankPreCounselVo per category node, mapped by JDBCVoUtil from the result
	 * columns. The company code is read from the configuration key support.okbank.comp.code each
	 * time the query is built, and it is placed once into each half of the union.
	 */
	@Override
	public List<OKBankPreCounselVo> getCounselVoList() {

		StringBuilder sql = new StringBuilder();
		
		// The outer select takes its columns from the union below, so the names, codes and level
		// it tests are already computed for each row.
		sql.append(" SELECT                                                                                                                                                 \n");
		sql.append(" BIZ_TYP_NM,                                                                                                                                            \n");
		sql.append(" CNSL_TYP_LRGCLAS_NM ,                                                                                                                                  \n");
		sql.append(" CNSL_TYP_MEDCLAS_NM ,                                                                                                                                  \n");
		sql.append(" CNSL_TYP_SMLCLAS_NM ,                                                                                                                                  \n");
		sql.append(" BIZ_COUNSEL_CD ,                                                                                                                                       \n");
		
		// These fragments end without a newline, but each starts with a space, so the words stay
		// apart in the joined string.
		sql.append(" CASE                                                                                                                                                   ");
		// The parent code is the row's own code with its last segment removed, which is the code
		// of the row one level up. For business type A, large B, medium C and small D, the level-4
		// row has code ABCD and parent ABC, and the level-2 row AB has parent A, the business-type
		// root row.
		sql.append("     WHEN BIZ_COUNSEL_LV = 4 THEN BIZ_TYP_CD || CNSL_TYP_LRGCLAS_CD || CNSL_TYP_MEDCLAS_CD                                                              ");
		sql.append("     WHEN BIZ_COUNSEL_LV = 3 THEN BIZ_TYP_CD || CNSL_TYP_LRGCLAS_CD                                                                                     ");
		sql.append("     WHEN BIZ_COUNSEL_LV = 2 THEN BIZ_TYP_CD                                                                                                            ");
		// Root rows point at the literal ROOT, which marks the top of the tree.
		sql.append("     WHEN BIZ_COUNSEL_LV = 1 THEN 'ROOT'                                                                                                                ");

		sql.append(" END BIZ_COUNSEL_UP_CD,                                                                                                                                 ");

		// The SEQ of the inner query is replaced by a fresh 1..n count within each level, ordered
		// by the stored SEQ and then by code as a tie-break, so the order value is unique per
		// level even when stored values repeat.
		sql.append(" ROW_NUMBER()OVER (PARTITION BY BIZ_COUNSEL_LV ORDER BY SEQ , BIZ_COUNSEL_CD )SEQ ,                                                                     \n");
		sql.append(" BIZ_COUNSEL_LV ,                                                                                                                                       \n");
		// The display name is the name of the deepest level the row has, as looked up in the inner
		// query.
		sql.append(" CASE                                                                                                                                                   \n");
		sql.append("     WHEN BIZ_COUNSEL_LV = 4 THEN CNSL_TYP_SMLCLAS_NM                                                                                                   \n");
		sql.append("     WHEN BIZ_COUNSEL_LV = 3 THEN CNSL_TYP_MEDCLAS_NM                                                                                                   \n");
		sql.append("     WHEN BIZ_COUNSEL_LV = 2 THEN CNSL_TYP_LRGCLAS_NM                                                                                                   \n");
		sql.append("     WHEN BIZ_COUNSEL_LV = 1 THEN BIZ_TYP_NM                                                                                                            \n");
		sql.append(" END BIZ_COUNSEL_NM,                                                                                                                                    \n");
		// The full path joins the names from the business type down with ' > ', so a level-3 row
		// reads business type > large > medium.
		sql.append(" CASE                                                                                                                                                   \n");
		sql.append("     WHEN BIZ_COUNSEL_LV = 4 THEN BIZ_TYP_NM || ' > ' || CNSL_TYP_LRGCLAS_NM || ' > ' || CNSL_TYP_MEDCLAS_NM || ' > ' || CNSL_TYP_SMLCLAS_NM            \n");
		sql.append("     WHEN BIZ_COUNSEL_LV = 3 THEN BIZ_TYP_NM || ' > ' || CNSL_TYP_LRGCLAS_NM || ' > ' || CNSL_TYP_MEDCLAS_NM                                            \n");
		sql.append("     WHEN BIZ_COUNSEL_LV = 2 THEN BIZ_TYP_NM || ' > ' || CNSL_TYP_LRGCLAS_NM                                                                            \n");
		sql.append("     WHEN BIZ_COUNSEL_LV = 1 THEN BIZ_TYP_NM                                                                                                            \n");
		sql.append(" END BIZ_COUNSEL_FULL_NM                                                                                                                                \n");		
		sql.append(" FROM (                                                                                                                                                 \n");
		sql.append(" SELECT                                                                                                                                                 \n");
		sql.append(" BIZ_TYP_CD ,                                                                                                                                           \n");
		sql.append(" CNSL_TYP_LRGCLAS_CD,                                                                                                                                   \n");
		sql.append(" CNSL_TYP_MEDCLAS_CD,                                                                                                                                   \n");
		sql.append(" CNSL_TYP_SMLCLAS_CD,                                                                                                                                   \n");
		// Each name is a scalar lookup in the common code table, where LRGCLAS_CD holds the source
		// column name and SMLCLAS_CD the code. A code with no entry gives a null name rather than
		// dropping the row.
		sql.append(" ( SELECT SMLCLAS_CD_NM FROM ORAOWN.T_COM_CD_SMLCLAS B WHERE B.LRGCLAS_CD='BIZ_TYP_CD' AND B.SMLCLAS_CD = A.BIZ_TYP_CD) BIZ_TYP_NM,                            \n");
		sql.append(" ( SELECT SMLCLAS_CD_NM FROM ORAOWN.T_COM_CD_SMLCLAS B WHERE B.LRGCLAS_CD='CNSL_TYP_LRGCLAS_CD' AND B.SMLCLAS_CD = A.CNSL_TYP_LRGCLAS_CD) CNSL_TYP_LRGCLAS_NM, \n");
		sql.append(" ( SELECT SMLCLAS_CD_NM FROM ORAOWN.T_COM_CD_SMLCLAS B WHERE B.LRGCLAS_CD='CNSL_TYP_MEDCLAS_CD' AND B.SMLCLAS_CD = A.CNSL_TYP_MEDCLAS_CD) CNSL_TYP_MEDCLAS_NM, \n");
		sql.append(" ( SELECT SMLCLAS_CD_NM FROM ORAOWN.T_COM_CD_SMLCLAS B WHERE B.LRGCLAS_CD='CNSL_TYP_SMLCLAS_CD' AND B.SMLCLAS_CD = A.CNSL_TYP_SMLCLAS_CD) CNSL_TYP_SMLCLAS_NM, \n");
		// In Oracle a null operand of || counts as an empty string, so a row whose lower codes are
		// null gets a shorter code; business type A with large B and null medium and small gives
		// AB.
		sql.append(" BIZ_TYP_CD || CNSL_TYP_LRGCLAS_CD ||CNSL_TYP_MEDCLAS_CD || CNSL_TYP_SMLCLAS_CD BIZ_COUNSEL_CD,                                                         \n");
		sql.append(" SEQ,                                                                                                                                                   \n");
		// The level is chosen by testing the lowest codes for null first. Nulls in small, medium
		// and large give 1; nulls in small and medium give 2; a null in small only gives 3;
		// otherwise the level is 4.
		sql.append(" CASE                                                                                                                                                   \n");
		sql.append("     WHEN CNSL_TYP_SMLCLAS_CD IS NULL AND CNSL_TYP_MEDCLAS_CD IS NULL AND CNSL_TYP_LRGCLAS_CD IS NULL THEN 1                                            \n");
		sql.append("     WHEN CNSL_TYP_SMLCLAS_CD IS NULL AND CNSL_TYP_MEDCLAS_CD IS NULL THEN 2                                                                            \n");
		sql.append("     WHEN CNSL_TYP_SMLCLAS_CD IS NULL THEN 3                                                                                                            \n");
		sql.append(" ELSE 4 END BIZ_COUNSEL_LV                                                                                                                              \n");
		sql.append(" FROM ORAOWN.T_CNSL_TYP_CD A                                                                                                                                   \n");
		// Only rows marked in use and not deleted for the configured company are read.
		sql.append(" WHERE USE_YN = 'Y' AND DEL_YN = 'N' AND INST_CRPN_CD='"+Config.getConfig("support.okbank.comp.code")+"'                                                                                                                   \n");
		// The UNION adds one level-1 root row per business type, with SEQ 1 and a code equal to
		// the business type code. UNION also removes rows that match in every column, so a stored
		// row with only a business type and SEQ 1 merges with its generated root row.
		sql.append(" UNION                                                                                                                                                  \n");
		sql.append(" SELECT DISTINCT                                                                                                                                        \n");
		sql.append(" BIZ_TYP_CD ,                                                                                                                                           \n");
		// In Oracle an empty string is null, so these NVL calls yield null and keep the column
		// count and positions of the first half.
		sql.append(" NVL('',''),                                                                                                                                            \n");
		sql.append(" NVL('',''),                                                                                                                                            \n");
		sql.append(" NVL('',''),                                                                                                                                            \n");
		sql.append(" ( SELECT SMLCLAS_CD_NM FROM ORAOWN.T_COM_CD_SMLCLAS B WHERE B.LRGCLAS_CD='BIZ_TYP_CD' AND B.SMLCLAS_CD = A.BIZ_TYP_CD) BIZ_TYP_NM,                            \n");
		sql.append(" NVL('','') CNSL_TYP_LRGCLAS_NM,                                                                                                                        \n");
		sql.append(" NVL('','') CNSL_TYP_MEDCLAS_NM,                                                                                                                        \n");
		sql.append(" NVL('','') CNSL_TYP_SMLCLAS_NM,                                                                                                                        \n");
		sql.append(" BIZ_TYP_CD  BIZ_COUNSEL_CD,                                                                                                                            \n");
		sql.append(" 1 SEQ,                                                                                                                                                 \n");
		sql.append(" 1 BIZ_COUNSEL_LV                                                                                                                                       \n");
		sql.append(" FROM ORAOWN.T_CNSL_TYP_CD A                                                                                                                                   \n");
		sql.append(" WHERE USE_YN = 'Y' AND DEL_YN = 'N'  AND INST_CRPN_CD='"+Config.getConfig("support.okbank.comp.code")+"'                                                                                                                  \n");
		sql.append(" )                                                                                                                                                      \n");

		
		// The outer query has no ORDER BY, so rows come back in whatever order the database
		// returns them.
		return JDBCVoUtil.getSqlResultList(OKBankPreCounselVo.class, sql.toString());
	}

    /**
     * Removes every row of the target table with no condition. The batch inserts the new list
     * right after, so the table holds no categories between the two calls.
     */
    @Override
    public void deleteCounsel() {
        
        JDBCUtil.execute("TRUNCATE TABLE TB_CQM_COUNSEL_CATEGORY");
        
    }

	
}
