/*
 * Implements RiskDao over JDBC: each method builds one SQL string from its arguments and passes it
 * to JDBCUtil or JDBCVoUtil, which run it and map the result to strings or to VO classes.
 * getSentenceList and getImportantSentenceList pass Config.getHbaseConnection() and use a
 * different dialect (CONVERT_FROM, FLATTEN, backtick column names), while the other methods call
 * the helpers without a connection argument. The read methods compute threshold statistics over a
 * count table whose name the caller supplies, and getRiskSequence keeps a monthly counter row in
 * TB_RISK_SEQ, advancing it with a conditional update and retrying when another caller advanced it
 * first.
 */
package org.ixrilix.common.risk.jdbc;

import java.util.List;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.risk.dao.RiskDao;
import org.ixrilix.common.risk.vo.RiskAlarmEmpVo;
import org.ixrilix.common.risk.vo.RiskAlarmVo;
import org.ixrilix.common.risk.vo.RiskCollectResultVo;
import org.ixrilix.common.risk.vo.RiskDashAlertVo;
import org.ixrilix.common.risk.vo.RiskFollowUpVo;
import org.ixrilix.common.risk.vo.RiskMstVo;
import org.ixrilix.common.risk.vo.RiskPercentileVo;
import org.ixrilix.common.risk.vo.RiskReputationResultVo;
import org.ixrilix.common.risk.vo.RiskResponseEmpVo;
import org.ixrilix.common.risk.vo.RiskSensingVocInsertVo;
import org.ixrilix.common.risk.vo.RiskSensingVocVo;
import org.ixrilix.common.risk.vo.RiskSequence;
import org.ixrilix.common.risk.vo.RiskThresholdChannelVo;
import org.ixrilix.common.risk.vo.RiskThresholdVo;

/**
 * Has no fields, so every call builds its SQL from scratch and calls share no state in this class.
 */
public class RiskDaoImpl implements RiskDao {

    @Override
    public List<RiskThresholdVo> getRiskThreshold() {
        // No SQL is passed here; which rows are read is decided by JDBCVoUtil from the class
        // given.
        return JDBCVoUtil.getResultList(RiskThresholdVo.class);
    }

    @Override
    public List<RiskThresholdChannelVo> getRiskThresholdChannel() {
        return JDBCVoUtil.getResultList(RiskThresholdChannelVo.class);
    }

    @Override
    public RiskPercentileVo getRiskPercentile(String percentile,
                                              String startDate,
                                              String endDate,
                                              String categoryCode,
                                              String collectCode,
                                              String tableName) {
        // The percentile argument is appended after "0.", so "95" gives 0.95 and "5" gives 0.5,
        // not 0.05; callers must pass only the digits after the decimal point.
        String sql = "";
        sql += " SELECT                                                  ";
        sql += " PERCENTILE_DISC(0." + percentile + ") " + "                                  ";
        sql += " WITHIN GROUP (ORDER BY CNT_COLLECT) AS CNT_PERCENTILE , ";
        sql += " COUNT(CNT_COLLECT) CNT_RISK                              "; 
        // The inner query yields one count per '6H' row lying wholly inside the start and end
        // bounds, plus one extra row from the UNION ALL below.
        sql += " FROM (                                                   ";
        sql += " 	SELECT CNT_COLLECT                                       ";
        sql += " 	FROM " + tableName + "                              ";
        sql += " 	WHERE TP_DATE = '6H'                                     ";
        sql += " 	AND CD_COLLECT = '" + collectCode + "'                                  ";
        sql += " 	AND CD_CATEGORY2 = '" + categoryCode + "'                         ";
        sql += " 	AND DT_START_YMD >= '" + startDate + "'                         ";
        sql += " 	AND DT_END_YMD <= '" + endDate + "'                           ";
        // Adds the sum of the 'H' rows that start after the latest '6H' end before endDate, so the
        // period not yet covered by a '6H' row still counts as one sample.
        sql += " 	UNION ALL                                                ";
        sql += " 	SELECT SUM(CNT_COLLECT) CNT_COLLECT                      ";
        sql += " 	FROM " + tableName + "                              ";
        sql += " 	WHERE TP_DATE = 'H'                                      ";
        sql += " 	AND CD_COLLECT = '" + collectCode + "'                                  ";
        sql += " 	AND CD_CATEGORY2 = '" + categoryCode + "'                         ";
        // If no '6H' row matches, MAX returns NULL, no 'H' row passes this test, and SUM yields a
        // single NULL row, which COUNT and PERCENTILE_DISC both ignore.
        sql += " 	AND DT_START_YMD >                                       ";
        sql += " 	(                                                        ";
        sql += " 	    SELECT MAX(DT_END_YMD)                               ";
        sql += " 	    FROM " + tableName + "                          ";
        sql += " 	    WHERE TP_DATE = '6H'                                 ";
        sql += " 	    AND CD_COLLECT = '" + collectCode + "'                               ";
        sql += " 	    AND CD_CATEGORY2 = '" + categoryCode + "'                      ";
        sql += " 	    AND DT_START_YMD >= '" + startDate + "'                      ";
        sql += " 	    AND DT_END_YMD < '" + endDate + "'                        ";
        sql += " 	)                                                        ";
        sql += " ) ";

        // An aggregate without GROUP BY always returns exactly one row, so get(0) is reached even
        // when no data matches; CNT_RISK is then 0.
        return JDBCVoUtil.getSqlResultList(RiskPercentileVo.class, sql).get(0);
    }

    @Override
    public RiskReputationResultVo getRiskReputationResult(String collectCode,
                                                          String startDate,
                                                          String endDate,
                                                          String categoryCode,
                                                          String tableName) {

        String sql = "";
        sql += " SELECT                                                     ";
        sql += " CD_COLLECT ,                                               ";
        // The 0.0000001 added to both sides keeps the division defined: positive 30 and negative
        // 10 give 10/40*100 = 25, while both sums at zero give 100.
        sql += " ROUND(((SUM(PT_NEGATIVE) + 0.0000001) /                            ";
        sql += " ( SUM(PT_POSITIVE) + SUM(PT_NEGATIVE) + 0.0000001 ))*100) PT_REPUTATION ";
        sql += " FROM " + tableName + "                                         ";
        sql += " WHERE TP_DATE = 'H'                                          ";
        // Only rows whose CD_COLLECT is 'ALL' are summed, so the grouped result holds at most one
        // row.
        sql += " AND CD_COLLECT = 'ALL'                                       "; 
        sql += " AND CD_CATEGORY2 = '" + categoryCode + "'    ";
        // The range is half-open on DT_START_YMD and compared as text, so both bounds must use the
        // same sortable format as the column.
        sql += " AND DT_START_YMD >=  '" + startDate + "' ";
        sql += " AND DT_START_YMD < '" + endDate + "' ";
        sql += " GROUP BY CD_COLLECT                                          ";
        List<RiskReputationResultVo> result = JDBCVoUtil.getSqlResultList(RiskReputationResultVo.class, sql);
        // An empty result yields a VO with default fields, so callers never receive null.
        if (result.size() == 0) {
            return new RiskReputationResultVo();
        }
        return result.get(0);
    }

    @Override
    public RiskCollectResultVo getRiskCollectResult(String collectCode,
                                                    String startDate,
                                                    String endDate,
                                                    String categoryCode,
                                                    String tableName) {

        String sql = "";
        sql += " SELECT                                                     ";
        sql += " CD_COLLECT ,                                               ";
        sql += " SUM(CNT_COLLECT) CNT_COLLECT ";
        sql += " FROM " + tableName + "                                         ";
        sql += " WHERE TP_DATE = 'H'                                          ";
        sql += " AND CD_COLLECT = '" + collectCode + "'                                       ";
        sql += " AND CD_CATEGORY2 = '" + categoryCode + "'    ";
        // Same half-open text range as the reputation query; the grouping by the single collect
        // code leaves at most one row.
        sql += " AND DT_START_YMD >=  '" + startDate + "' ";
        sql += " AND DT_START_YMD < '" + endDate + "' ";
        sql += " GROUP BY CD_COLLECT                                          ";
        List<RiskCollectResultVo> result = JDBCVoUtil.getSqlResultList(RiskCollectResultVo.class, sql);
        // No matching rows gives a default-constructed VO instead of null.
        if (result.size() == 0) {
            return new RiskCollectResultVo();
        }
        return result.get(0);
    }

    @Override
    public String getRiskSensingSequence() {
        // Each call consumes one value of the sequence, whether or not the caller uses it.
        return JDBCUtil.getResultOne("SELECT SEQ_RISK_SENSING_VOC.NEXTVAL FROM DUAL");
    }

    @Override
    public String getRiskAlarmSequence() {
        return JDBCUtil.getResultOne("SELECT SEQ_RISK_ALARM.NEXTVAL FROM DUAL");
    }

    @Override
    public String getRiskFollowUpSequence() {
        return JDBCUtil.getResultOne("SELECT SEQ_RISK_FOLLOWUP.NEXTVAL FROM DUAL");
    }

    @Override
    public RiskSequence getRiskSequence() {
        // NO_SEQ is padded to six digits and the ID joins 'R', YM without its first two digits,
        // '_' and that number; for a YYYYMM row with NO_SEQ 7 it ends in '_000007', and
        // NEXT_NO_SEQ is '000008'.
        String sql = "";
        sql += " SELECT YM                                                                         \n";
        sql += " 			 , LPAD(NO_SEQ, 6, '0') AS NO_SEQ                                            \n";
        sql += " 			 , 'R' || SUBSTR(YM, 3) || '_' || LPAD(NO_SEQ, 6, '0') AS NOW_ID_RISK        \n";
        sql += " 			 , LPAD(NO_SEQ + 1, 6, '0') AS NEXT_NO_SEQ                                   \n";
        sql += "      , 'R' || SUBSTR(YM, 3) || '_' || LPAD(NO_SEQ + 1, 6, '0') AS NEXT_ID_RISK \n";
        sql += " 		  FROM TB_RISK_SEQ                                                               \n";
        sql += " 		WHERE YM = TO_CHAR(SYSDATE, 'YYYYMM')                                           \n";
        List<RiskSequence> resultList = JDBCVoUtil.getSqlResultList(RiskSequence.class, sql);
        // With no row for the current month, a row starting at 1 is inserted and then claimed like
        // any other.
        if (resultList.size() < 1) { // 이번 달 시퀀스가 없으면 새로 만든다
            sql = "INSERT INTO TB_RISK_SEQ SELECT TO_CHAR(SYSDATE, 'YYYYMM') YM, '1' NO_SEQ FROM DUAL";
            JDBCUtil.execute(sql);

            sql = "";
            sql += " SELECT YM                                                                         \n";
            sql += " 			 , LPAD(NO_SEQ, 6, '0') AS NO_SEQ                                            \n";
            sql += " 			 , 'R' || SUBSTR(YM, 3) || '_' || LPAD(NO_SEQ, 6, '0') AS NOW_ID_RISK        \n";
            sql += " 			 , LPAD(NO_SEQ + 1, 6, '0') AS NEXT_NO_SEQ                                   \n";
            sql += "      , 'R' || SUBSTR(YM, 3) || '_' || LPAD(NO_SEQ + 1, 6, '0') AS NEXT_ID_RISK \n";
            sql += " 		  FROM TB_RISK_SEQ                                                               \n";
            sql += " 		WHERE YM = TO_CHAR(SYSDATE, 'YYYYMM')                                           \n";
            // Re-reads the new row so the claimed value and the next value come from the table.
            RiskSequence first = JDBCVoUtil.getSqlResultList(RiskSequence.class, sql).get(0);
            // Integer.parseInt drops the padding, so '000002' is written as '2'; matching the old
            // NO_SEQ makes the update apply only if no other caller advanced the counter in
            // between.
            sql = "UPDATE TB_RISK_SEQ SET NO_SEQ = '" + Integer.parseInt(first.getNEXT_NO_SEQ()) + "' ";
            sql += " WHERE YM = '" + first.getYM() + "' AND NO_SEQ = '" + Integer.parseInt(first.getNO_SEQ()) + "'";
            // Zero rows updated means another caller claimed this number, so the method starts
            // over and reads the counter again.
            if (JDBCUtil.execute(sql) < 1) {
                return getRiskSequence();
            }
            // Returns the state before the increment: NOW_ID_RISK is the ID claimed by this call,
            // while the table already holds the next number.
            return first;
        } else { // 시퀀스 +=1
            RiskSequence seq = resultList.get(0);
            // Same conditional increment as the first-of-month path, applied to the row already
            // present.
            sql = "UPDATE TB_RISK_SEQ SET NO_SEQ = '" + Integer.parseInt(seq.getNEXT_NO_SEQ()) + "' ";
            sql += " WHERE YM = '" + seq.getYM() + "' AND NO_SEQ = '" + Integer.parseInt(seq.getNO_SEQ()) + "'";
            // A lost race re-runs the whole method, so the call repeats until its update changes a
            // row.
            if (JDBCUtil.execute(sql) < 1) {
                return getRiskSequence();
            }
            return seq;
        }
    }

    @Override
    public int insertRiskMst(RiskMstVo vo) {
        // Returns the int from JDBCVoUtil.insert; the target table comes from the VO mapping
        // there.
        return JDBCVoUtil.insert(vo);
    }
    
    @Override
    public int insertRiskAlarm(RiskAlarmVo vo) {
        return JDBCVoUtil.insert(vo);
    }
    
    @Override
    public int insertRiskFollowUp(RiskFollowUpVo vo) {
        return JDBCVoUtil.insert(vo);
    }
    
    @Override
    public int insertRiskSensingVoc(RiskSensingVocInsertVo vo) {
        return JDBCVoUtil.insert(vo);
    }
    
    @Override
    public int insertRiskResponseEmp(RiskResponseEmpVo vo) {
        return JDBCVoUtil.insert(vo);
    }
    
    @Override
    public String getCategoryCode(String ontologyCode) {
        // Maps an ontology code to a category code; a missing mapping is reported however
        // JDBCUtil.getResultOne reports an empty result.
        return JDBCUtil.getResultOne("SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY_VF_MAP WHERE CD_ONTOLOGY = '" + ontologyCode + "'");
    }

    @Override
    public String getCategoryName(String categoryCode) {
        String sql = "SELECT NM_CATEGORY FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY = '" + categoryCode + "'";
        return JDBCUtil.getResultOne(sql);
    }

    @Override
    public List<RiskAlarmEmpVo> getResponseEmpList(String categoryCode) {
        // Joins the category's threshold rows to their alarm recipients, ordered by TP_DEPT_ALARM
        // so rows of the same type come together.
        String sql = "";
        sql += " SELECT                                        ";
        sql += " B.ID_THRESHOLD_MST,                           ";
        sql += " B.ID_EMP_ALARM ,                              ";
        sql += " B.TP_DEPT_ALARM,                              ";
        sql += " B.ID_DEPT_ALARM                               ";
        sql += " FROM TB_IXRILIX_CATEGORY_THRESHOLD A            ";
        sql += " ,TB_IXRILIX_ALARM_EMP B                         ";
        sql += " WHERE A.ID_THRESHOLD_MST = B.ID_THRESHOLD_MST ";
        sql += " AND A.CD_CATEGORY = '" + categoryCode + "' ORDER BY B.TP_DEPT_ALARM  ";
        return JDBCVoUtil.getSqlResultList(RiskAlarmEmpVo.class, sql);
    }

    @Override
    public List<RiskAlarmEmpVo> getAlarmEmpList(String categoryCode) {
        // Aliases SYS_USER columns to the names RiskAlarmEmpVo expects, so this list maps the same
        // way as getResponseEmpList; ID_THRESHOLD_MST is always empty here.
        String sql = "";
        sql += " SELECT                                                ";
        sql += " '' AS ID_THRESHOLD_MST ,                              ";
        sql += " EMP_NO ID_EMP_ALARM ,                                 ";
        sql += " EMP_TP TP_DEPT_ALARM ,                                ";
        sql += " DEPT_ID ID_DEPT_ALARM                                 ";
        sql += " FROM SYS_USER                                         ";
        // Recipients are the users listed for role '100' in AP_ROLE_COMPOSITION.
        sql += " WHERE EMP_NO IN                                       ";
        sql += " (                                                     ";
        sql += " SELECT ROLE_COMPOSITION_CODE FROM AP_ROLE_COMPOSITION ";
        sql += " WHERE ROLE_ID = '100' ";
        sql += " )                     ";
        return JDBCVoUtil.getSqlResultList(RiskAlarmEmpVo.class, sql);
    }

    public static void main(String[] args) {

    }

    /**
     * 상한선 카운트 업데이트
     */
    @Override
    public int updateRiskThresholdCount(String categoryCode, int count) {
        // Sets the same count on every threshold row of the category and returns the number of
        // rows changed.
        String sql = "";
        sql += " UPDATE TB_IXRILIX_CATEGORY_THRESHOLD ";
        sql += " SET CNT_SENSING = " + count + "                ";
        sql += " WHERE CD_CATEGORY = '" + categoryCode + "'   ";
        return JDBCUtil.execute(sql);
    }

    /**
     * 상한선 카운트 업데이트
     */
    @Override
    public int updateRiskThresholdCountChannel(String categoryCode, String collectCode, int count) {
        // Like updateRiskThresholdCount but limited to one collect channel of the category.
        String sql = "";
        sql += " UPDATE TB_IXRILIX_CATE_TRSHLD_CHNL ";
        sql += " SET CNT_SENSING = " + count + "              ";
        sql += " WHERE CD_CATEGORY = '" + categoryCode + "' ";
        sql += " AND CD_COLLECT = '" + collectCode + "'       ";
        return JDBCUtil.execute(sql);
    }
    
    @Override
    public boolean isAlreadyInserted(String docId) {
        // Doubling single quotes keeps the ID inside its SQL literal; a null docId throws
        // NullPointerException at replace.
        String cnt = JDBCUtil.getResultOne("SELECT COUNT(ID_COLLECT_DATA) FROM TB_RISK_SENSING_VOC WHERE ID_COLLECT_DATA = '" + docId.replace("'", "''") + "'");
        // COUNT always returns one row; any value other than "0", duplicates included, counts as
        // already inserted.
        if (cnt.equals("0")) {
            return false;
        }
        return true;
    }
    

    /**
     * 카테고리와 row key 범위(start date, end date)로 특이문장을 추출한다.
     */
    @Override
    public List<RiskSensingVocVo> getSentenceList(String category, String startDate, String endDate) {
        // ID_SENSING_VOC and ID_RISK come back as a single space and TP_COLLECT_DOC is fixed at
        // '01'; a null subject is replaced by a fixed literal, and a null DATA_URL falls back to
        // the row key.
        String sql = "";
        sql += " SELECT                                                                                            ";
        sql += " ' ' AS ID_SENSING_VOC,                                                                            ";
        sql += " ' ' AS ID_RISK ,                                                                                  ";
        sql += " CONVERT_FROM( CASE WHEN T.MN.SUBJECT IS NULL THEN _UTF16'제목 없음' ELSE T.MN.SUBJECT END ,'UTF8') SUBJECT_VOC ,   ";
        sql += " CONVERT_FROM(T.MN.CD_COLLECT,'UTF8') CD_COLLECT ,                                                 ";
        sql += " CONVERT_FROM(T.MN.ID_COLLECT_DATA_MST,'UTF8') ID_COLLECT_DATA,                                    ";
        sql += " '01' TP_COLLECT_DOC,                                                                              ";
        sql += " CONVERT_FROM(ROW_KEY,'UTF8') ROW_KEY ,                                                 ";
        sql += " CONVERT_FROM( CASE WHEN T.MN.DATA_URL IS NULL THEN ROW_KEY ELSE T.MN.DATA_URL END ,'UTF8') ORGINAL_URL ";
        sql += " FROM                                                                                                ";
        sql += " (SELECT * FROM IXRILIX.TB_ARA_MST_FACT T                                                              ";
        // Both row key bounds are exclusive and compared as text, and the key must also contain
        // 'C001'.
        sql += " WHERE ROW_KEY > '" + startDate + "' AND ROW_KEY < '" + endDate + "' AND ROW_KEY LIKE '%C001%'               ";
        // A row must carry a non-empty value both in the fixed category column and in the column
        // named by the category argument.
        sql += " AND T.DM.`CD_CATEGORY:U215001001` > ' '                                                             ";
        sql += " AND T.DM.`CD_CATEGORY:" + category + "` > ' '                                                             ";
        sql += " OFFSET 0 ) T                                                                                        ";

        // Runs against the HBase connection, since TB_ARA_MST_FACT is read through that dialect.
        return JDBCVoUtil.getSqlResultList(Config.getHbaseConnection(), RiskSensingVocVo.class, sql);
    }

    @Override
    public List<String> getImportantSentenceList(String rowKey) {

        // Reads the single row with this key, parses its sentence column as JSON, and FLATTEN
        // turns each LIST element into its own row.
        String sql = "";
        sql += " SELECT T.F.SENTENCE AS SENTENCE FROM (                                                     ";
        sql += " SELECT FLATTEN ( T.J.LIST ) F FROM (                                                       ";
        sql += " SELECT CONVERT_FROM(T.FT.TB_ARA_MST_SENTENCE,'JSON') J FROM ( SELECT * FROM IXRILIX.TB_ARA_MST_FACT T        ";
        sql += " WHERE ROW_KEY =                                                                            ";
        sql += " '" + rowKey + "' OFFSET 0 ) T ) T ) T ";
        // Keeps only elements flagged 'Y' and orders them by NB_LINE, so sentences come back in
        // line order.
        sql += " WHERE T.F.FG_IMPORTANT = 'Y'                                                                 ";
        sql += " ORDER BY T.F.NB_LINE                                                                         ";
        return JDBCUtil.getList(Config.getHbaseConnection(), sql);
    }
    
    
    @Override
    public int insertRiskDashAlert(RiskDashAlertVo vo) {
        // Inserts one dashboard alert and returns JDBCVoUtil.insert's result.
        return JDBCVoUtil.insert(vo);
    }
    
    @Override
    public List<String> getAlreadyAlertList() {
        String sql = "";
        // Each entry joins start time and reason code, so a caller can test for an existing alert
        // by building the same string.
        sql += " SELECT DT_START_YMD || CD_RISK_REASON2 FROM TB_RISK_DASH_ALERT ";
        // DT_START_YMD must parse with YYYYMMDDHH24MI; SYSDATE - 8/24 is eight hours ago, so only
        // alerts starting in that window are returned.
        sql += "  WHERE TO_DATE(DT_START_YMD , 'YYYYMMDDHH24MI' ) > SYSDATE - 8/24  ";
        return JDBCUtil.getList(sql);
    }
    
}
