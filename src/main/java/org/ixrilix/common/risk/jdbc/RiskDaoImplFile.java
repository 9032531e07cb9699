/*
 * Implements RiskDao by building SQL text and passing it to several backends: JDBCVoUtil and
 * JDBCUtil for relational reads, updates and the dashboard alert insert; the HBase connection from
 * Config for collected documents and their sentences; FileExportDataStore for the master, alarm,
 * follow-up, response department and sensing VOC inserts; and ApiClient messages for writes to the
 * monthly risk counter. Method arguments placed inside single-quoted SQL literals go through
 * quote, and the category used inside a backtick column name goes through quoteIdentifier. The
 * class has no fields, so each call stands alone, except that getRiskSequence can call itself to
 * start over.
 */
package org.ixrilix.common.risk.jdbc;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.file.FileExportDataStore;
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
import org.ixrilix.open.api.client.ApiClient;

public class RiskDaoImplFile implements RiskDao {

    /**
     * Neither threshold lookup passes any SQL, only the VO class, so which rows come back is
     * decided inside JDBCVoUtil.getResultList.
     */
    @Override
    public List<RiskThresholdVo> getRiskThreshold() {
        return JDBCVoUtil.getResultList(RiskThresholdVo.class);
    }

    @Override
    public List<RiskThresholdChannelVo> getRiskThresholdChannel() {
        return JDBCVoUtil.getResultList(RiskThresholdChannelVo.class);
    }

    /**
     * 기간 내 수집 건수의 백분위 값과 건수를 반환한다.
     * @param percentile 백분위
     * @param startDate 시작시간
     * @param endDate 종료시간
     * @param categoryCode 카테고리코드
     * @param collectCode 채널코드
     * @param tableName 테이블명
     * @return RiskPercentileVo
     */
    @Override
    public RiskPercentileVo getRiskPercentile(String percentile, String startDate, String endDate, 
                                              String categoryCode, String collectCode, String tableName) {
        
        // The inner query yields one sample per row: each 6-hour block in the range, plus one
        // extra sample for the hours after the last such block. The outer query takes the
        // percentile of those samples and counts them.
        String sql = "";
        sql += " SELECT                                                  ";
        // The percentile text is appended after "0.", so "95" becomes 0.95 and "9" becomes 0.9;
        // the caller must pass digits only.
        sql += " PERCENTILE_DISC(0."+percentile+")                                   ";
        sql += " WITHIN GROUP (ORDER BY CNT_COLLECT) AS CNT_PERCENTILE , ";
        // COUNT skips NULLs, so CNT_RISK is the number of non-null samples, not the number of
        // inner rows.
        sql += " COUNT(CNT_COLLECT) CNT_RISK                               ";
        sql += " FROM (                                                    ";
        sql += " 	SELECT CNT_COLLECT                                       ";
        sql += " 	FROM "+tableName+"                               ";
        sql += " 	WHERE TP_DATE = '6H'                                     ";
        sql += " 	AND CD_COLLECT = '"+quote(collectCode)+"'                                   ";
        sql += " 	AND CD_CATEGORY2 = '"+quote(categoryCode)+"'                          ";
        sql += " 	AND DT_START_YMD >= '"+quote(startDate)+"'                          ";
        sql += " 	AND DT_END_YMD <= '"+quote(endDate)+"'                            ";
        // This branch returns exactly one row because SUM without GROUP BY always yields one. It
        // adds up hourly rows that start after the latest 6-hour block ends, so trailing hours
        // count as a single extra sample.
        sql += " 	UNION ALL                                                ";
        sql += " 	SELECT SUM(CNT_COLLECT) CNT_COLLECT                      ";
        sql += " 	FROM "+tableName+"                               ";
        sql += " 	WHERE TP_DATE = 'H'                                      ";
        sql += " 	AND CD_COLLECT = '"+quote(collectCode)+"'                                   ";
        sql += " 	AND CD_CATEGORY2 = '"+quote(categoryCode)+"'                          ";
    	sql += " 	AND DT_START_YMD >                                       ";
        sql += " 	(                                                        ";
        // If the range has no 6-hour rows, MAX returns NULL, the comparison matches no hourly
        // rows, SUM is NULL, and that sample is left out of both the percentile and CNT_RISK.
        sql += " 	    SELECT MAX(DT_END_YMD)                               ";
        sql += " 	    FROM "+tableName+"                           ";
        sql += " 	    WHERE TP_DATE = '6H'                                 ";
        sql += " 	    AND CD_COLLECT = '"+quote(collectCode)+"'                               ";
        sql += " 	    AND CD_CATEGORY2 = '"+quote(categoryCode)+"'                      ";
        sql += " 	    AND DT_START_YMD >= '"+quote(startDate)+"'                      ";
        sql += " 	    AND DT_END_YMD <= '"+quote(endDate)+"'                        ";
        sql += " 	)                                                        ";
        sql += " )                                                         ";

        // The outer query aggregates without GROUP BY, so it yields one row even when no rows
        // match. Taking element 0 relies on that.
        return JDBCVoUtil.getSqlResultList(RiskPercentileVo.class, sql).get(0);
    }
    
    /**
     * RiskReputationResultVo 정보를 반환한다.
     * @param collectCode 채널코드
     * @param startDate 시작시간
     * @param endDate 종료시간
     * @param categoryCode 카테고리코드
     * @param tableName 테이블명
     * @return RiskReputationResultVo
     */
    @Override
    public RiskReputationResultVo getRiskReputationResult(String collectCode, String startDate, String endDate, 
                                                                      String categoryCode, String tableName) {
        
        // Unlike getRiskCollectResult, this query filters on the fixed channel code 'ALL'. Both
        // date bounds apply to DT_START_YMD and are inclusive.
        String sql = "";
        sql += " SELECT                                                     ";
        sql += " CD_COLLECT ,                                               ";
        // The reputation is the negative share as a rounded percentage. With 10 negative and 30
        // positive it is 10/40*100 = 25. The small constant keeps the divisor non-zero, so with
        // both sums at 0 the result is 1*100 = 100.
        sql += " ROUND(((SUM(PT_NEGATIVE) + 0.0000001) /                            ";
        sql += " ( SUM(PT_POSITIVE) + SUM(PT_NEGATIVE) + 0.0000001 ))*100) PT_REPUTATION ";
        sql += " FROM "+tableName+"                                         ";
        sql += " WHERE TP_DATE = 'H'                                          ";
        sql += " AND CD_COLLECT = 'ALL'                                       ";
        sql += " AND CD_CATEGORY2 = '"+quote(categoryCode)+"'    ";
        sql += " AND DT_START_YMD >= '"+quote(startDate)+"' ";
        sql += " AND DT_START_YMD <= '"+quote(endDate)+"' ";
        sql += " GROUP BY CD_COLLECT                                          ";

        List<RiskReputationResultVo> result = JDBCVoUtil.getSqlResultList(RiskReputationResultVo.class, sql);
        // When no rows match, an empty VO is returned instead of null, so callers can read its
        // fields without a null check.
        if(result.size() == 0)return new RiskReputationResultVo();
        else return result.get(0);
    }
    
    /**
     * RiskCollectResultVo 정보를 반환한다.
     * @param collectCode 채널코드
     * @param startDate 시작시간
     * @param endDate 종료시간
     * @param categoryCode 카테고리코드
     * @param tableName 테이블명
     * @return RiskCollectResultVo
     */
    @Override
    public RiskCollectResultVo getRiskCollectResult(String collectCode, String startDate, String endDate, 
                                                    String categoryCode, String tableName) {
        
        // Adds up the hourly counts for one channel and category. Because both filters are fixed
        // values, GROUP BY CD_COLLECT gives at most one row.
        String sql = "";
        sql += " SELECT                                                     ";
        sql += " CD_COLLECT ,                                               ";
        sql += " SUM(CNT_COLLECT) CNT_COLLECT ";
        sql += " FROM "+tableName+"                                         ";
        sql += " WHERE TP_DATE = 'H'                                          ";
        sql += " AND CD_COLLECT = '"+quote(collectCode)+"'                          ";
        sql += " AND CD_CATEGORY2 = '"+quote(categoryCode)+"'    ";
        sql += " AND DT_START_YMD >=  '"+quote(startDate)+"' ";
        sql += " AND DT_START_YMD <= '"+quote(endDate)+"' ";
        sql += " GROUP BY CD_COLLECT                                          ";

    	List<RiskCollectResultVo> result = JDBCVoUtil.getSqlResultList(RiskCollectResultVo.class, sql);
        // As in getRiskReputationResult, no matching rows yields a fresh empty VO rather than
        // null.
        if(result.size() == 0)return new RiskCollectResultVo();
        else return result.get(0);
    }

    /**
     * 리스크 감지 문장(VOC)의 시퀀스를 반환한다.
     * @return 리스크 감지 문장(VOC) 시퀀스 문자열
     */
    @Override
    public String getRiskSensingSequence() {
        // Each call advances the database sequence, so every call returns a new number as a
        // string, even if the caller never uses it.
        return JDBCUtil.getResultOne("SELECT SEQ_RISK_SENSING_VOC.NEXTVAL FROM DUAL");
    }
    
    /**
     * 리스크 알람 시퀀스를 반환한다.
     * @return 리스크 알람 시퀀스 문자열
     */
    @Override
    public String getRiskAlarmSequence() {
        // Same pattern as getRiskSensingSequence, on the alarm sequence. Numbers taken here are
        // consumed whether or not an alarm is stored.
        return JDBCUtil.getResultOne("SELECT SEQ_RISK_ALARM.NEXTVAL FROM DUAL");
    }
    
    /**
     * 리스크 이슈 시퀀스를 반환한다.
     * @return 리스크 이슈 시퀀스 문자열
     */
    @Override
    public String getRiskFollowUpSequence() {
        return JDBCUtil.getResultOne("SELECT SEQ_RISK_FOLLOWUP.NEXTVAL FROM DUAL");
    }

    /**
     * 새로운 리스크 시퀀스를 반환한다.
     * @return 새로운 리스크 시퀀스
     */
    @Override
    public RiskSequence getRiskSequence() {
        String sql = "";
        // Builds IDs from the month row: with NO_SEQ 41, NO_SEQ is "000041", NEXT_NO_SEQ is
        // "000042", and NOW_ID_RISK is "R" followed by YM without its first two characters, then
        // "_000041".
        sql += " SELECT YM                                                                         ";
        sql += " 			 , LPAD(NO_SEQ, 6, '0') AS NO_SEQ                                            ";
        sql += " 			 , 'R' || SUBSTR(YM, 3) || '_' || LPAD(NO_SEQ, 6, '0') AS NOW_ID_RISK        ";
        sql += " 			 , LPAD(NO_SEQ + 1, 6, '0') AS NEXT_NO_SEQ                                   ";
        sql += " 		     , 'R' || SUBSTR(YM, 3) || '_' || LPAD(NO_SEQ + 1, 6, '0') AS NEXT_ID_RISK ";
        sql += " 		  FROM TB_RISK_SEQ                                                               ";
        sql += " 		 WHERE YM = TO_CHAR(SYSDATE, 'YYYYMM')                                           ";

        List<RiskSequence> resultList = JDBCVoUtil.getSqlResultList(RiskSequence.class, sql);
        // When the current month has no row yet, the row is created with NO_SEQ 1. That freshly
        // read row then goes through the same counter advance as an existing row.
        if (resultList.size() < 1) {
            sql = "INSERT INTO TB_RISK_SEQ SELECT TO_CHAR(SYSDATE, 'YYYYMM') YM, '1' NO_SEQ FROM DUAL";
            
            // The insert goes through ApiClient rather than JDBCUtil. The statement is prefixed
            // with "DB000001", and a reply starting with "DB500001SUCCESS" counts as success.
            ApiClient apiClient = new ApiClient();
            // A failed connection or a non-success reply returns null at once, so callers must
            // handle a null sequence.
            if (!apiClient.connect()) {
                return null;
            }
            String message = apiClient.sendToReceiveMessage("DB000001"+sql);
            apiClient.disConnect();
            if (!message.startsWith("DB500001SUCCESS")) {
                return null;
            }
            
            sql = "";
            sql += " SELECT YM                                                                         ";
            sql += " 			 , LPAD(NO_SEQ, 6, '0') AS NO_SEQ                                            ";
            sql += " 			 , 'R' || SUBSTR(YM, 3) || '_' || LPAD(NO_SEQ, 6, '0') AS NOW_ID_RISK        ";
            sql += " 			 , LPAD(NO_SEQ + 1, 6, '0') AS NEXT_NO_SEQ                                   ";
            sql += " 		     , 'R' || SUBSTR(YM, 3) || '_' || LPAD(NO_SEQ + 1, 6, '0') AS NEXT_ID_RISK ";
            sql += " 		  FROM TB_RISK_SEQ                                                               ";
            sql += " 		 WHERE YM = TO_CHAR(SYSDATE, 'YYYYMM')                                           ";
            // The month row is read again so the counter step below works on the row just created.
            resultList = JDBCVoUtil.getSqlResultList(RiskSequence.class, sql);
        }
        
        RiskSequence sequence = resultList.get(0);
        // parseInt strips the zero padding, so a NEXT_NO_SEQ of "000042" is written as '42'.
        sql = "UPDATE TB_RISK_SEQ SET NO_SEQ = '"+(Integer.parseInt(sequence.getNEXT_NO_SEQ()))+"' ";
        // Matching on the NO_SEQ value read earlier makes the update apply only if no other call
        // has moved the counter since the read.
        sql += " WHERE YM = '" + sequence.getYM() + "' AND NO_SEQ = '" + Integer.parseInt(sequence.getNO_SEQ()) + "'";
        
        // A second ApiClient is opened for the update, with the same null-on-failure rules as the
        // insert above.
        ApiClient apiClient = new ApiClient();
        if (!apiClient.connect()) {
            return null;
        }
        String message = apiClient.sendToReceiveMessage("DB000001"+sql);
        apiClient.disConnect();
        if (!message.startsWith("DB500001SUCCESS")) {
            return null;
        }
        // The exact reply "DB500001SUCCESS0" starts the whole method over: the row is read again
        // and the step is attempted against the fresher value.
        if (message.equals("DB500001SUCCESS0")) {
            return getRiskSequence();
        }
        // The returned object holds the values read before the update, so its NEXT_NO_SEQ and
        // NEXT_ID_RISK equal what the table now stores.
        return sequence;
    }

    /**
     * 리스크 마스터(TB_RISK_MST) 테이블 정보를 추가한다.
     * @param riskMstVo 리스크 마스터(TB_RISK_MST) 테이블 VO
     * @return 처리 결과
     */
    @Override
    public int insertRiskMst(RiskMstVo riskMstVo) {
    	// The single VO is wrapped in a one-element list and passed to the list form of add; the
    	// store's int result is returned unchanged.
    	List<RiskMstVo> voList= new ArrayList<>();
    	voList.add(riskMstVo);
    	return FileExportDataStore.getInstance().add(voList);
    }

    /**
     * 알람(TB_RISK_ALARM) 테이블 정보를 추가한다.
     * @param riskAlarmVo 리스크 알람(TB_RISK_ALARM) 테이블 VO
     * @return 처리 결과
     */
    @Override
    public int insertRiskAlarm(RiskAlarmVo riskAlarmVo) {
        // Unlike insertRiskMst, the VO goes to the single-object form of add without a list.
        return FileExportDataStore.getInstance().add(riskAlarmVo);
    }

    /**
     * 추적이슈(TB_RISK_FOLLOWUP) 테이블 정보를 추가한다.
     * @param riskFollowUpVo 리스크 추적이슈(TB_RISK_FOLLOWUP) 테이블 VO
     * @return 처리 결과
     */
    @Override
    public int insertRiskFollowUp(RiskFollowUpVo riskFollowUpVo) {
        return FileExportDataStore.getInstance().add(riskFollowUpVo);
    }

    /**
     * 대응부서 정보를 추가한다.
     * @param riskResponseEmpVo 대응부서 VO
     * @return 처리 결과
     */
    @Override
    public int insertRiskResponseEmp(RiskResponseEmpVo riskResponseEmpVo) {
    	
    	// Wrapped in a one-element list, the same way as in insertRiskMst.
    	List<RiskResponseEmpVo> voList= new ArrayList<>();
    	voList.add(riskResponseEmpVo);
    	return FileExportDataStore.getInstance().add(voList);
    }

    /**
     * 감지문장(TB_RISK_SENSING_VOC) 테이블 정보를 추가한다.
     * @param riskSensingVocInsertVo 리스크 감지문장(TB_RISK_SENSING_VOC) 테이블 VO
     * @return 처리 결과
     */
    @Override
    public int insertRiskSensingVoc(RiskSensingVocInsertVo riskSensingVocInsertVo) {
    	// Passed straight to the single-object add, the same way as in insertRiskAlarm.
    	return FileExportDataStore.getInstance().add(riskSensingVocInsertVo);
    }
    
    /**
     * 해당 카테고리 코드의 카테고리 명을 반환한다.
     * @param categoryCode 카테고리 코드
     * @return 카테고리 명
     */
    @Override
    public String getCategoryName(String categoryCode) {
        // Returns the single value produced by JDBCUtil.getResultOne for this code.
        String sql = "SELECT NM_CATEGORY FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY = '" + quote(categoryCode) + "'";
        return JDBCUtil.getResultOne(sql);
    }
    
    /**
     * 해당 온톨로지 코드의 카테고리 코드를 반환한다.
     * @param ontologyCode 온톨로지 코드
     * @return 카테고리 코드
     */
    @Override
    public String getCategoryCode(String ontologyCode) {
        // Maps an ontology code to its category through the mapping table, as one value from
        // getResultOne.
        return JDBCUtil.getResultOne("SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY_VF_MAP WHERE CD_ONTOLOGY = '" + quote(ontologyCode) + "'");
    }
    
    /**
     * 해당 카테고리의 대응부서 List를 반환한다.
     * @param categoryCode 카테고리 코드
     * @return 대응부서 List
     */
    @Override
    public List<RiskAlarmEmpVo> getResponseEmpList(String categoryCode) {
    	// Joins the category's threshold master to its alarm staff on ID_THRESHOLD_MST, so a
    	// category with several masters can return staff from each. Rows are sorted by department
    	// type.
    	String sql = "";
    	sql += " SELECT                                        ";
    	sql += " B.ID_THRESHOLD_MST,                           ";
    	sql += " B.ID_EMP_ALARM ,                              ";
    	sql += " B.TP_DEPT_ALARM,                              ";
    	sql += " B.ID_DEPT_ALARM                               ";
    	sql += " FROM TB_IXRILIX_CATEGORY_THRESHOLD A            ";
    	sql += " ,TB_IXRILIX_ALARM_EMP B                         ";
    	sql += " WHERE A.ID_THRESHOLD_MST = B.ID_THRESHOLD_MST ";
    	sql += " AND A.CD_CATEGORY = '" + quote(categoryCode) + "' ORDER BY B.TP_DEPT_ALARM  ";
    	
    	return JDBCVoUtil.getSqlResultList(RiskAlarmEmpVo.class, sql);
    }
    
    /**
     * 알람 대상 담당자(ROLE_ID 100) List를 반환한다.
     * @param categoryCode 카테고리 코드
     * @return 알람 대상 담당자 List
     */
    @Override
    public List<RiskAlarmEmpVo> getAlarmEmpList(String categoryCode) {
    	// The column aliases copy the layout of getResponseEmpList so the same RiskAlarmEmpVo can
    	// hold both. ID_THRESHOLD_MST is a constant because these users are picked by role, not by
    	// threshold.
    	String sql = "";
    	sql += " SELECT                                                ";
    	sql += " '' AS ID_THRESHOLD_MST ,                              ";
    	sql += " EMP_NO ID_EMP_ALARM ,                                 ";
    	sql += " EMP_TP TP_DEPT_ALARM ,                                ";
    	sql += " DEPT_ID ID_DEPT_ALARM                                 ";
    	sql += " FROM SYS_USER                                         ";
    	sql += " WHERE EMP_NO IN                                       ";
    	sql += " (                                                     ";
    	sql += " SELECT ROLE_COMPOSITION_CODE FROM AP_ROLE_COMPOSITION ";
    	// Selects users whose employee number is listed as a composition code under role '100'.
    	sql += " WHERE ROLE_ID = '100' ";
    	sql += " )                     ";
    	
    	return JDBCVoUtil.getSqlResultList(RiskAlarmEmpVo.class, sql);
    }

    /**
     * 해당 카테고리의 감지문장 수를 업데이트한다.
     * @param categoryCode 카테고리 코드
     * @param count 감지문장 수
     * @return 처리 결과
     */
    @Override
    public int updateRiskThresholdCount(String categoryCode, int count) {
        String sql = "";
        sql += " UPDATE TB_IXRILIX_CATEGORY_THRESHOLD ";
        // The count is an int and is appended as a bare number, so it needs no quoting.
        sql += " SET CNT_SENSING = " + count +"                ";
        sql += " WHERE CD_CATEGORY = '" + quote(categoryCode) +"'   ";
        
        // Returns whatever JDBCUtil.execute reports for the statement.
        return JDBCUtil.execute(sql);
    }

    /**
     * 해당 카테고리, 채널의 감지문장 수를 업데이트한다.
     * @param categoryCode 카테고리 코드
     * @param collectCode 채널 코드
     * @param count 감지문장 수
     * @return 처리 결과
     */
    @Override
    public int updateRiskThresholdCountChannel(String categoryCode, String collectCode, int count) {
        String sql = "";
        // Same update as updateRiskThresholdCount, but on the per-channel table and limited to one
        // channel code.
        sql += " UPDATE TB_IXRILIX_CATE_TRSHLD_CHNL ";
        sql += " SET CNT_SENSING = " + count +"              ";
        sql += " WHERE CD_CATEGORY = '" + quote(categoryCode) +"' ";
        sql += " AND CD_COLLECT = '" + quote(collectCode) +"'       ";
        
        return JDBCUtil.execute(sql);
    }

    /**
     * 이미 리스크 VOC로 등록된 문서(게시글, 댓글)인지 확인한다.
     * @param docKey 문서 키 ID_COLLECT_DATA
     * @return 리스크 VOC 등록 된 문서 : true, 등록되지 않은 문서 : false
     */
    @Override
    public boolean isAlreadyInserted(String docKey) {
        String cnt = JDBCUtil.getResultOne("SELECT COUNT(ID_COLLECT_DATA) FROM TB_RISK_SENSING_VOC WHERE ID_COLLECT_DATA = '" + quote(docKey) + "'");
        // Only the exact string "0" means not yet stored. Any other count, such as "1" or "2",
        // returns true.
        if (cnt.equals("0")) return false;
        return true;
    }

    /**
     * 기간 내 해당 카테고리의 수집 문서 리스트를 반환한다.
     * @param category 카테고리
     * @param startDate 수집 시작 날짜
     * @param endDate 수집 종료 날짜
     * @return RiskSensingVocVo 리스트
     */
    @Override
    public List<RiskSensingVocVo> getSentenceList(String category, String startDate, String endDate) {

    	// Reads one row per collected document from the HBase store. ID_SENSING_VOC and ID_RISK
    	// are blank placeholders, and TP_COLLECT_DOC is the fixed '01'.
    	String sql = "";
    	sql+=" SELECT                                                                                            ";
    	sql+=" ' ' AS ID_SENSING_VOC,                                                                            ";
    	sql+=" ' ' AS ID_RISK ,                                                                                  ";
    	// A missing subject is replaced with a fixed no-title label before conversion from bytes.
    	sql+=" CONVERT_FROM( CASE WHEN T.MN.SUBJECT IS NULL THEN _UTF16'제목 없음' ELSE T.MN.SUBJECT END ,'UTF8') SUBJECT_VOC ,                                                   ";
    	sql+=" CONVERT_FROM(T.MN.CD_COLLECT,'UTF8') CD_COLLECT ,                                                 ";
    	sql+=" CONVERT_FROM(T.MN.ID_COLLECT_DATA_MST,'UTF8') ID_COLLECT_DATA,                                    ";
    	sql+=" '01' TP_COLLECT_DOC,                                                                              ";
    	sql+=" CONVERT_FROM(ROW_KEY,'UTF8') ROW_KEY ,                                                 ";
    	// When DATA_URL is missing, the row key is used as the URL, so the field is filled
    	// whenever the row key is.
    	sql+=" CONVERT_FROM( CASE WHEN T.MN.DATA_URL IS NULL THEN ROW_KEY ELSE T.MN.DATA_URL END ,'UTF8') ORGINAL_URL ";
    	sql+=" FROM                                                                                                ";
    	sql+=" (SELECT * FROM IXRILIX.TB_ARA_MST_FACT T                                                              ";
    	// Row keys are compared as strings with strict bounds, so keys equal to startDate or
    	// endDate are excluded. Only keys containing "C001" are kept.
    	sql+=" WHERE ROW_KEY > '"+quote(startDate)+"' AND ROW_KEY < '"+quote(endDate)+"' AND ROW_KEY LIKE '%C001%'               ";
    	// A row must have a non-blank value in the U215001001 category column as well as in the
    	// requested category's column.
    	sql+=" AND T.DM.`CD_CATEGORY:U215001001` > ' '                                                             ";
    	// The category becomes part of a backtick-quoted column name, so quoteIdentifier is used
    	// instead of quote.
    	sql+=" AND T.DM.`CD_CATEGORY:"+quoteIdentifier(category)+"` > ' '                                                             ";
    	sql+=" OFFSET 0 ) T                                                                                        ";
    	
        // Runs on the HBase connection from Config, not the default JDBC connection used by most
        // other methods.
        return JDBCVoUtil.getSqlResultList(Config.getHbaseConnection(), RiskSensingVocVo.class, sql);
    }

    /**
     * 중요 문장 리스트 반환
     * @param rowKey row key
     * @return 중요 문장 리스트
     */
    @Override
    public List<String> getImportantSentenceList(String rowKey) {
    	
        // Decodes the row's sentence column as JSON, flattens its LIST array into one row per
        // element, keeps elements flagged 'Y', and returns their SENTENCE values in NB_LINE order.
        String sql = "";
        sql += " SELECT T.F.SENTENCE AS SENTENCE FROM (                                                     ";
        sql += " SELECT FLATTEN ( T.J.LIST ) F FROM (                                                       ";
        sql += " SELECT CONVERT_FROM(T.FT.TB_ARA_MST_SENTENCE,'JSON') J FROM ( SELECT * FROM IXRILIX.TB_ARA_MST_FACT T        ";
        sql += " WHERE ROW_KEY =                                                                            ";
        sql += " '"+quote(rowKey)+"' OFFSET 0 ) T ) T ) T ";
        sql += " WHERE T.F.FG_IMPORTANT = 'Y'                                                                 ";
        sql += " ORDER BY T.F.NB_LINE                                                                         ";
        return JDBCUtil.getList(Config.getHbaseConnection(), sql);
    }

    /**
     * DashBoard-Alert(실시간 알람) VO 저장
     * @param dashAlertVo DashBoard-Alert VO
     * @return 처리 결과
     */
    @Override
    public int insertRiskDashAlert(RiskDashAlertVo dashAlertVo) {
        // Unlike the other inserts, this one writes straight through JDBCVoUtil.insert instead of
        // FileExportDataStore.
        return JDBCVoUtil.insert(dashAlertVo);
    }

	/**
	 * 최근 8시간 내에 생성 된 DashAlert List 반환. [패턴:생성일시 + 리스크 이슈 원인 코드]
	 * */
	@Override
	public List<String> getAlreadyAlertList() {
		 String sql = "";
	        // Each entry is DT_START_YMD followed directly by CD_RISK_REASON2 with no separator,
	        // so callers must build the same concatenation to test membership.
	        sql += " SELECT DT_START_YMD || CD_RISK_REASON2 FROM TB_RISK_DASH_ALERT ";
	        // SYSDATE minus 8/24 of a day is eight hours ago. DT_START_YMD must parse as 12 digits
	        // of year, month, day, hour and minute.
	        sql += "  WHERE TO_DATE(DT_START_YMD , 'YYYYMMDDHH24MI' ) > SYSDATE - 8/24  ";
	        return JDBCUtil.getList(sql);
	}

    /**
     * Doubles each single quote so the value stays inside one SQL literal; "O'Neil" becomes
     * "O''Neil". A null argument returns null, which string concatenation renders as the text
     * null.
     */
    private static String quote(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Doubles each backtick so the value stays inside one backtick-quoted name; null returns null.
     */
    private static String quoteIdentifier(String value) {
        return value == null ? null : value.replace("`", "``");
    }
}
