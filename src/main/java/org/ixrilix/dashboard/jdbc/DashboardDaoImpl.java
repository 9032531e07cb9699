/*
 * Builds the SQL for the dashboard's fact tables and runs it, returning rows mapped into
 * value-object classes or a status code from a delete. Three screen methods (getDSH0001,
 * getSIT0003, getDSH0013) assemble Oracle queries inline. Those queries add up positive and
 * negative taxonomy points per document inside a date window, then roll them up per collect code,
 * and for DSH0013 also per domain category. The delete and getList methods instead pass a named
 * template and a parameter map to SQLMapper.getQuery, then run the resulting text through JDBCUtil
 * or JDBCVoUtil. Caller-supplied date and type strings go through escapeSql before they reach SQL
 * text. Failures are reported to the caller only as -1 or null, with a stack trace printed to
 * standard error.
 */
package org.ixrilix.dashboard.jdbc;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.dashboard.SQLMapper;
import org.ixrilix.dashboard.dao.DashboardDao;
import org.ixrilix.dashboard.vo.IbkDashMT_CLASSIFY_CATEGORYVo;
import org.ixrilix.dashboard.vo.IbkDashMT_CLASSIFY_COLLECTVo;
import org.ixrilix.dashboard.vo.IbkDashMT_CLASSIFY_WORDVo;
import org.ixrilix.dashboard.vo.IbkDashMT_CLASSIFY_WORD_RELVo;
import org.ixrilix.dashboard.vo.IbkDashMT_COLLECT_STATEVo;
import org.ixrilix.dashboard.vo.IbkDashMT_COLLECT_STATE_WORDVo;
import org.ixrilix.dashboard.vo.IbkDashMT_COLLECT_STATE_WORD_RELVo;
import org.ixrilix.dashboard.vo.IbkDashMT_DICTIONARY_REGVo;
import org.ixrilix.dashboard.vo.IbkDashMT_DICTIONARY_UPTVo;
import org.ixrilix.dashboard.vo.IbkDashMT_DICTIONARY_WORD_REGVo;
import org.ixrilix.dashboard.vo.IbkDashMT_DICTIONARY_WORD_UPTVo;
import org.ixrilix.dashboard.vo.IbkDashMT_ONTOLOGY_ANAL_OUTVo;
import org.ixrilix.dashboard.vo.TB_FT_COLL;
import org.ixrilix.dashboard.vo.TB_FT_COLL_CATE1;
import org.ixrilix.dashboard.vo.TB_FT_RISK_COLL_CATE2;

/**
 * Keeps no fields, so calls share no state and the order of calls does not matter to this class;
 * each method builds and runs its own statement.
 */
public class DashboardDaoImpl implements DashboardDao {

  // doubles single quotes so a value stays inside its SQL string literal
  private static String escapeSql(String value) {
    // A null argument comes back as null rather than an empty string; when a caller then
    // concatenates it into a literal, Java writes the four letters null between the quotes. As an
    // example of the doubling, the input a'b becomes a''b, which Oracle reads back as a'b.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Returns one row per seven-character collect-code prefix. It carries the document count in the
   * window and the positive and negative shares of the taxonomy points, both as percentages, plus
   * fixed labels for the DSH0001 screen and the COLLCATE1 mart.
   */
  @Override
  public List<TB_FT_COLL_CATE1> getDSH0001(String dateType, String factDateStr, String startYmd, String endYmd) {
    // All four values are reassigned to their escaped form first, because every later append
    // splices them straight into quoted literals. Escaping after building would miss the copies
    // already written.
    dateType = escapeSql(dateType);
    factDateStr = escapeSql(factDateStr);
    startYmd = escapeSql(startYmd);
    endYmd = escapeSql(endYmd);
    StringBuilder sql = new StringBuilder();
    // Each append adds a padded fragment with a leading space, so adjacent fragments never run
    // together into one token when the builder is flattened.
    sql.append(" SELECT                                                                                                      ");
    // Oracle advances a sequence once per returned row, so every output row gets its own plan and
    // batch identifier even though the statement names the sequences only once.
    sql.append(" SEQ_DASH_BATCH_PLAN.NEXTVAL ID_PLAN,                                                                        ");
    sql.append(" SEQ_DASH_BATCH_JOB.NEXTVAL ID_BATCH,                                                                        ");
    sql.append(" 'DSH0001' ID_DASH_SCREEN ,                                                                                  ");
    // The date type and fact-date string are echoed back as text columns only; they play no part
    // in filtering or grouping.
    sql.append(" '"+dateType+"' TP_DATE ,                                                                                               ");
    sql.append(" '"+factDateStr+"' DT_FT ,                                                                                     ");
    sql.append(" '"+startYmd+"' DT_START_YMD ,                                                                                 ");
    // TO_DATE expects twelve digits, four for the year followed by two each for month, day, hour
    // and minute. A shorter or non-numeric value makes the whole statement fail instead of
    // returning rows.
    sql.append(" TO_DATE('"+startYmd+"','YYYYMMDDHH24MI') DT_START ,                                                             ");
    sql.append(" '"+endYmd+"' DT_END_YMD ,                                                                                   ");
    sql.append(" TO_DATE('"+endYmd+"','YYYYMMDDHH24MI') DT_END ,                                                               ");
    sql.append(" 'div_reputation_coll' NM_PLAN_URL ,                                                                         ");
    sql.append(" 'COLLCATE1' TP_MART ,                                                                                       ");
    sql.append(" CD_COLLECT ,                                                                                                ");
    // Oracle stores a zero-length string literal as NULL, so the name columns reach the value
    // objects empty.
    sql.append(" '' NM_COLLECT ,                                                                                             ");
    sql.append(" 'C001' CD_KEYWORD_CATEGORY ,                                                                                ");
    sql.append(" '' NM_KEYWORD_CATEGORY ,                                                                                    ");
    sql.append(" 'U215001001' CD_CATEGORY1 ,                                                                                 ");
    sql.append(" '' NM_CATEGORY1  ,                                                                                          ");
    sql.append(" PT_POSITIVE,                                                                                                ");
    sql.append(" PT_NEGATIVE ,                                                                                               ");
    sql.append(" PT_REPUTATION ,                                                                                             ");
    // The risk level is the constant 1 on every row; nothing in the data changes it.
    sql.append(" 1 LV_RISK,                                                                                                  ");
    sql.append(" CNT_COLLECT                                                                                                 ");
    sql.append(" FROM                                                                                                        ");
    sql.append(" (                                                                                                           ");
    sql.append(" SELECT CD_COLLECT ,  CNT_COLLECT ,                                                                          ");
    // The reputation is the positive share of all scored points as a percentage, cut to one
    // decimal place. With 30 positive and 10 negative it gives 30 / 40 * 100 = 75.0. When both
    // sums are 0, NULLIF turns the divisor into NULL, the division yields NULL, and NVL turns that
    // into 0.
    sql.append(" TRUNC(NVL( PT_POSITIVE / NULLIF( PT_POSITIVE + PT_NEGATIVE, 0 ), 0 ) * 100 , 1 ) AS PT_REPUTATION ,         ");
    // This column replaces the raw positive sum with the same percentage as PT_REPUTATION, so the
    // two columns always hold equal values in this screen's output.
    sql.append(" TRUNC(NVL( PT_POSITIVE / NULLIF( PT_POSITIVE + PT_NEGATIVE, 0 ), 0 ) * 100 , 1 ) AS PT_POSITIVE ,           ");
    // This is the negative share, worked out the same way. In the 30 and 10 example it gives 10 /
    // 40 * 100 = 25.0, and positive plus negative then comes to 100 except where truncation trims
    // a fraction.
    sql.append(" TRUNC(NVL( PT_NEGATIVE / NULLIF( PT_POSITIVE + PT_NEGATIVE, 0 ), 0 ) * 100 , 1 ) AS PT_NEGATIVE             ");
    sql.append(" FROM (                                                                                                      ");
    // The grouping keeps only the first seven characters of CD_COLLECT, so longer codes that share
    // a prefix merge into one row. COUNT(DISTINCT ...) counts each document once per prefix.
    sql.append(" SELECT SUBSTR(CD_COLLECT,1,7) CD_COLLECT , COUNT(DISTINCT ID_COLLECT_DATA_MST ) CNT_COLLECT ,               ");
    sql.append(" SUM(PT_POSITIVE) PT_POSITIVE , SUM(PT_NEGATIVE) PT_NEGATIVE                                                 ");
    sql.append("  FROM (                                                                                                     ");
    sql.append(" SELECT                                                                                                      ");
    sql.append(" MST.ID_COLLECT_DATA_MST , MST.CD_COLLECT ,                                                                  ");
    // This inner level sums points per document. A document with no matching taxonomy row gets
    // NULL from the outer join, and the CASE turns that into 0.
    sql.append(" SUM(CASE WHEN TAX.PT_POSITIVE IS NULL THEN 0 ELSE TAX.PT_POSITIVE END) PT_POSITIVE,                         ");
    sql.append(" SUM(CASE WHEN TAX.PT_NEGATIVE IS NULL THEN 0 ELSE TAX.PT_NEGATIVE END) PT_NEGATIVE                          ");
    sql.append(" FROM                                                                                                        ");
    // A LEFT OUTER JOIN keeps documents that have no positive or negative taxonomy row. They still
    // raise CNT_COLLECT but add no points.
    sql.append(" TB_MOA_COLLECT_DATA_MST MST LEFT OUTER JOIN                                                                 ");
    sql.append(" (                                                                                                           ");
    sql.append(" SELECT ID_COLLECT_DATA_MST ,                                                                                ");
    // Each taxonomy row fills only one of the two columns, by its code, and leaves the other NULL.
    // The SUM above then adds the two kinds separately.
    sql.append(" CASE WHEN CD_TAXONOMY = '82' THEN  PT_TAXONOMY END PT_POSITIVE  ,                                           ");
    sql.append(" CASE WHEN CD_TAXONOMY = '83' THEN  PT_TAXONOMY END PT_NEGATIVE                                              ");
    sql.append("   FROM TB_ARA_MST_TAX_POINT                                                                                 ");
    // This restricts the taxonomy rows read to documents registered inside the same window. The
    // outer filter repeats the window on the master table itself.
    sql.append(" WHERE ID_COLLECT_DATA_MST IN                                                                                ");
    sql.append(" (                                                                                                           ");
    sql.append("  SELECT ID_COLLECT_DATA_MST                                                                                 ");
    sql.append("  FROM TB_MOA_COLLECT_DATA_MST                                                                               ");
    // BETWEEN includes both bounds, so a document registered exactly at the start or end minute is
    // counted.
    sql.append(" WHERE DT_DATA_REG BETWEEN TO_DATE('"+startYmd+"','YYYYMMDDHH24MI') AND TO_DATE('"+endYmd+"','YYYYMMDDHH24MI')                 ");
    sql.append(" )                                                                                                           ");
    sql.append(" AND CD_TAXONOMY IN                                                                                          ");
    sql.append(" (                                                                                                           ");    
    sql.append(" '82' , '83'                                                                                                 ");
    sql.append(" ) ) TAX                                                                                                     ");
    sql.append(" ON( MST.ID_COLLECT_DATA_MST = TAX.ID_COLLECT_DATA_MST)                                                      ");
    // The outer window is what decides which documents are counted. The inner IN list only narrows
    // the taxonomy rows that get joined.
    sql.append(" WHERE DT_DATA_REG BETWEEN TO_DATE('"+startYmd+"','YYYYMMDDHH24MI') AND TO_DATE('"+endYmd+"','YYYYMMDDHH24MI')                 ");
    // Grouping by document and collect code yields one row per document with its point totals,
    // which the next level then counts and sums by code prefix.
    sql.append(" GROUP BY MST.ID_COLLECT_DATA_MST , MST.CD_COLLECT                                                           ");
    sql.append(" ) GROUP BY SUBSTR(CD_COLLECT,1,7) )                                                                         ");
    sql.append(" )                                                                                                           ");
    
    // The full statement, with the substituted date values, goes to standard output on every call.
    System.out.println(sql.toString());
    // JDBCVoUtil runs the text and turns each result row into a TB_FT_COLL_CATE1 instance.
    return JDBCVoUtil.getSqlResultList(TB_FT_COLL_CATE1.class, sql.toString());
  }

  /**
   * Runs the same document and prefix aggregation as getDSH0001, but labels the rows SIT0003 with
   * a different plan URL. It returns TB_FT_COLL rows that have no category columns, and its
   * positive and negative columns hold whole-number point totals instead of percentages.
   */
  @Override
  public List<TB_FT_COLL> getSIT0003(String dateType, String factDateStr, String startYmd, String endYmd) {
    // Escaping happens here for the same reason as in getDSH0001: each value lands inside a quoted
    // literal further down.
    dateType = escapeSql(dateType);
    factDateStr = escapeSql(factDateStr);
    startYmd = escapeSql(startYmd);
    endYmd = escapeSql(endYmd);
    StringBuilder sql = new StringBuilder();
    sql.append(" SELECT                                                                                                      ");
    sql.append(" SEQ_DASH_BATCH_PLAN.NEXTVAL ID_PLAN,                                                                        ");
    sql.append(" SEQ_DASH_BATCH_JOB.NEXTVAL ID_BATCH,                                                                        ");
    sql.append(" 'SIT0003' ID_DASH_SCREEN ,                                                                                  ");
    // The date type and fact-date string only label the output rows; the window below is driven by
    // startYmd and endYmd alone.
    sql.append(" '"+dateType+"' TP_DATE ,                                                                                               ");
    sql.append(" '"+factDateStr+"' DT_FT ,                                                                                     ");
    sql.append(" '"+startYmd+"' DT_START_YMD ,                                                                                 ");
    sql.append(" TO_DATE('"+startYmd+"','YYYYMMDDHH24MI') DT_START ,                                                             ");
    sql.append(" '"+endYmd+"' DT_END_YMD ,                                                                                   ");
    sql.append(" TO_DATE('"+endYmd+"','YYYYMMDDHH24MI') DT_END ,                                                               ");
    // The only constant that differs from getDSH0001 apart from the screen id; the mart stays
    // COLLCATE1.
    sql.append(" 'div_coll' NM_PLAN_URL ,                                                                                     ");
    sql.append(" 'COLLCATE1' TP_MART ,                                                                                       ");
    sql.append(" CD_COLLECT ,                                                                                                ");
    sql.append(" '' NM_COLLECT ,                                                                                             ");
    sql.append(" 'C001' CD_KEYWORD_CATEGORY ,                                                                                ");
    sql.append(" '' NM_KEYWORD_CATEGORY ,                                                                                    ");
    // No CD_CATEGORY1 or NM_CATEGORY1 columns are selected here, which matches the narrower
    // TB_FT_COLL target.
    sql.append(" PT_POSITIVE,                                                                                                ");
    sql.append(" PT_NEGATIVE ,                                                                                               ");
    sql.append(" PT_REPUTATION ,                                                                                             ");
    sql.append(" 1 LV_RISK,                                                                                                  ");
    sql.append(" CNT_COLLECT                                                                                                 ");
    sql.append(" FROM                                                                                                        ");
    sql.append(" (                                                                                                           ");
    sql.append(" SELECT CD_COLLECT ,  CNT_COLLECT ,                                                                          ");
    // The reputation percentage is computed exactly as in getDSH0001 and truncated to one decimal
    // place. For example, 2 positive and 1 negative gives 66.6.
    sql.append(" TRUNC(NVL( PT_POSITIVE / NULLIF( PT_POSITIVE + PT_NEGATIVE, 0 ), 0 ) * 100 , 1 ) AS PT_REPUTATION ,         ");
    // Unlike getDSH0001, these are the raw summed points with the fraction cut off, so a total of
    // 12.7 becomes 12. They are not shares.
    sql.append(" TRUNC(PT_POSITIVE,0) PT_POSITIVE,                                                                           ");
    sql.append(" TRUNC(PT_NEGATIVE ,0) PT_NEGATIVE                                                                           ");
    sql.append(" FROM (                                                                                                      ");
    // Documents are counted and points summed per seven-character collect-code prefix, the same
    // way as in getDSH0001.
    sql.append(" SELECT SUBSTR(CD_COLLECT,1,7) CD_COLLECT , COUNT(DISTINCT ID_COLLECT_DATA_MST ) CNT_COLLECT ,               ");
    sql.append(" SUM(PT_POSITIVE) PT_POSITIVE , SUM(PT_NEGATIVE) PT_NEGATIVE                                                 ");
    sql.append("  FROM (                                                                                                     ");
    sql.append(" SELECT                                                                                                      ");
    sql.append(" MST.ID_COLLECT_DATA_MST , MST.CD_COLLECT ,                                                                  ");
    // Per-document sums replace the NULLs from the outer join with 0, so documents without scores
    // still count but add nothing.
    sql.append(" SUM(CASE WHEN TAX.PT_POSITIVE IS NULL THEN 0 ELSE TAX.PT_POSITIVE END) PT_POSITIVE,                         ");
    sql.append(" SUM(CASE WHEN TAX.PT_NEGATIVE IS NULL THEN 0 ELSE TAX.PT_NEGATIVE END) PT_NEGATIVE                          ");
    sql.append(" FROM                                                                                                        ");
    sql.append(" TB_MOA_COLLECT_DATA_MST MST LEFT OUTER JOIN                                                                 ");
    sql.append(" (                                                                                                           ");
    sql.append(" SELECT ID_COLLECT_DATA_MST ,                                                                                ");
    sql.append(" CASE WHEN CD_TAXONOMY = '82' THEN  PT_TAXONOMY END PT_POSITIVE  ,                                           ");
    sql.append(" CASE WHEN CD_TAXONOMY = '83' THEN  PT_TAXONOMY END PT_NEGATIVE                                              ");
    sql.append("   FROM TB_ARA_MST_TAX_POINT                                                                                 ");
    sql.append(" WHERE ID_COLLECT_DATA_MST IN                                                                                ");
    sql.append(" (                                                                                                           ");
    sql.append("  SELECT ID_COLLECT_DATA_MST                                                                                 ");
    sql.append("  FROM TB_MOA_COLLECT_DATA_MST                                                                               ");
    // This inner window limits which taxonomy rows are joined. It has to match the outer window
    // for the counts and sums to describe the same documents.
    sql.append(" WHERE DT_DATA_REG BETWEEN TO_DATE('"+startYmd+"','YYYYMMDDHH24MI') AND TO_DATE('"+endYmd+"','YYYYMMDDHH24MI')                 ");
    sql.append(" )                                                                                                           ");
    sql.append(" AND CD_TAXONOMY IN                                                                                          ");
    sql.append(" (                                                                                                           ");    
    sql.append(" '82' , '83'                                                                                                 ");
    sql.append(" ) ) TAX                                                                                                     ");
    sql.append(" ON( MST.ID_COLLECT_DATA_MST = TAX.ID_COLLECT_DATA_MST)                                                      ");
    // The outer window on the master table decides which documents appear in CNT_COLLECT.
    sql.append(" WHERE DT_DATA_REG BETWEEN TO_DATE('"+startYmd+"','YYYYMMDDHH24MI') AND TO_DATE('"+endYmd+"','YYYYMMDDHH24MI')                 ");
    sql.append(" GROUP BY MST.ID_COLLECT_DATA_MST , MST.CD_COLLECT                                                           ");
    sql.append(" ) GROUP BY SUBSTR(CD_COLLECT,1,7) )                                                                         ");
    sql.append(" )                                                                                                           ");
    
    // Like getDSH0001, this prints the assembled statement to standard output before running it.
    System.out.println(sql.toString());
    // Rows come back mapped to TB_FT_COLL instances through JDBCVoUtil.
    return JDBCVoUtil.getSqlResultList(TB_FT_COLL.class, sql.toString());
  }

  /**
   * Returns per-category rows for DSH0013. There is one row for each pair of domain category
   * (codes starting U112) and full collect code, plus one extra 'ALL' row per category that adds
   * up its collect codes.
   */
  @Override
  public List<TB_FT_RISK_COLL_CATE2> getDSH0013(String dateType, String factDateStr, String startYmd, String endYmd) {
    // Each value is escaped once here, and the escaped copies then appear several times in the
    // WITH clauses and the select list.
    dateType = escapeSql(dateType);
    factDateStr = escapeSql(factDateStr);
    startYmd = escapeSql(startYmd);
    endYmd = escapeSql(endYmd);
    StringBuilder sql = new StringBuilder();
    // The MST subquery holds the same per-document positive and negative point sums that the other
    // two screens build as nested subqueries.
    sql.append(" WITH MST AS (                                                                                                                                                                                ");
    sql.append("   SELECT MST.ID_COLLECT_DATA_MST,                                                                                                                                                            ");
    sql.append("                                    MST.CD_COLLECT,                                                                                                                                           ");
    sql.append("                                    SUM (                                                                                                                                                     ");
    sql.append("                                       CASE                                                                                                                                                   ");
    sql.append("                                          WHEN TAX.PT_POSITIVE IS NULL THEN 0                                                                                                                 ");
    sql.append("                                          ELSE TAX.PT_POSITIVE                                                                                                                                ");
    sql.append("                                       END)                                                                                                                                                   ");
    sql.append("                                       PT_POSITIVE,                                                                                                                                           ");
    sql.append("                                    SUM (                                                                                                                                                     ");
    sql.append("                                       CASE                                                                                                                                                   ");
    sql.append("                                          WHEN TAX.PT_NEGATIVE IS NULL THEN 0                                                                                                                 ");
    sql.append("                                          ELSE TAX.PT_NEGATIVE                                                                                                                                ");
    sql.append("                                       END)                                                                                                                                                   ");
    sql.append("                                       PT_NEGATIVE                                                                                                                                            ");
    // The outer join keeps every document in the window, including those with no positive or
    // negative taxonomy rows, which get zero sums.
    sql.append("                               FROM TB_MOA_COLLECT_DATA_MST MST                                                                                                                               ");
    sql.append("                                    LEFT OUTER JOIN                                                                                                                                           ");
    sql.append("                                    (SELECT ID_COLLECT_DATA_MST,                                                                                                                              ");
    sql.append("                                            CASE                                                                                                                                              ");
    sql.append("                                               WHEN CD_TAXONOMY = '82'                                                                                                                        ");
    sql.append("                                               THEN                                                                                                                                           ");
    sql.append("                                                  PT_TAXONOMY                                                                                                                                 ");
    sql.append("                                            END                                                                                                                                               ");
    sql.append("                                               PT_POSITIVE,                                                                                                                                   ");
    sql.append("                                            CASE                                                                                                                                              ");
    sql.append("                                               WHEN CD_TAXONOMY = '83'                                                                                                                        ");
    sql.append("                                               THEN                                                                                                                                           ");
    sql.append("                                                  PT_TAXONOMY                                                                                                                                 ");
    sql.append("                                            END                                                                                                                                               ");
    sql.append("                                               PT_NEGATIVE                                                                                                                                    ");
    sql.append("                                       FROM TB_ARA_MST_TAX_POINT                                                                                                                              ");
    // The taxonomy rows are limited to documents registered inside the window before they are
    // joined.
    sql.append("                                      WHERE     ID_COLLECT_DATA_MST IN                                                                                                                        ");
    sql.append("                                                   (SELECT ID_COLLECT_DATA_MST                                                                                                                ");
    sql.append("                                                      FROM TB_MOA_COLLECT_DATA_MST                                                                                                            ");
    sql.append("                                                     WHERE DT_DATA_REG BETWEEN TO_DATE (                                                                                                      ");
    sql.append("                                                                                  '"+startYmd+"',                                                                                             ");
    sql.append("                                                                                  'YYYYMMDDHH24MI')                                                                                           ");
    sql.append("                                                                           AND TO_DATE (                                                                                                      ");
    sql.append("                                                                                  '"+endYmd+"',                                                                                             ");
    sql.append("                                                                                  'YYYYMMDDHH24MI'))                                                                                          ");
    // Only the two taxonomy codes that feed the positive and negative columns are read; other
    // codes never reach the sums.
    sql.append("                                            AND CD_TAXONOMY IN ('82', '83')) TAX                                                                                                              ");
    sql.append("                                       ON (MST.ID_COLLECT_DATA_MST =                                                                                                                          ");
    sql.append("                                              TAX.ID_COLLECT_DATA_MST)                                                                                                                        ");
    // The window on the master table decides which documents enter MST at all.
    sql.append("                              WHERE DT_DATA_REG BETWEEN TO_DATE ('"+startYmd+"',                                                                                                              ");
    sql.append("                                                                 'YYYYMMDDHH24MI')                                                                                                            ");
    sql.append("                                                    AND TO_DATE ('"+endYmd+"',                                                                                                              ");
    sql.append("                                                                 'YYYYMMDDHH24MI')                                                                                                            ");
    sql.append("                           GROUP BY MST.ID_COLLECT_DATA_MST, MST.CD_COLLECT                                                                                                                   ");
    sql.append("                           )                                                                                                                                                                  ");
    // CATE is an inner join, so documents with no domain category matching U112% drop out here. A
    // document with several matching categories appears once per category.
    sql.append(" , CATE AS                                                                                                                                                                                    ");
    sql.append(" (                                                                                                                                                                                            ");
    sql.append(" SELECT A.* , B.CD_CATEGORY FROM MST A , TB_ARA_MST_DOMAIN_CATEGORY B                                                                                                                         ");
    sql.append(" WHERE A.ID_COLLECT_DATA_MST = B.ID_COLLECT_DATA_MST                                                                                                                                          ");
    sql.append(" AND B.CD_CATEGORY LIKE 'U112%') ,                                                                                                                                                            ");
    sql.append(" CATE_FACT AS                                                                                                                                                                                 ");
    sql.append(" (                                                                                                                                                                                            ");
    // CATE_FACT groups by category and the full CD_COLLECT value. Unlike the other two screens, it
    // does not cut the code to seven characters.
    sql.append(" SELECT CD_CATEGORY , CD_COLLECT , COUNT(DISTINCT ID_COLLECT_DATA_MST ) CNT_COLLECT , SUM(PT_POSITIVE) PT_POSITIVE , SUM(PT_NEGATIVE) PT_NEGATIVE FROM CATE GROUP BY CD_CATEGORY , CD_COLLECT ");
    sql.append(" )                                                                                                                                                                                            ");
    sql.append(" SELECT                                                                                                                                                                                       ");
    // Each output row, including the 'ALL' rows, takes fresh values from both sequences.
    sql.append("  SEQ_DASH_BATCH_PLAN.NEXTVAL ID_PLAN,                                                                                                                                                        ");
    sql.append("  SEQ_DASH_BATCH_JOB.NEXTVAL ID_BATCH,                                                                                                                                                        ");
    sql.append("  'DSH0013' ID_DASH_SCREEN ,                                                                                                                                                                  ");
    // These four values are echoed into every row just as in the other screens; the category data
    // does not depend on dateType or factDateStr.
    sql.append(" '"+dateType+"' TP_DATE ,                                                                                               ");
    sql.append(" '"+factDateStr+"' DT_FT ,                                                                                     ");
    sql.append(" '"+startYmd+"' DT_START_YMD ,                                                                                 ");
    sql.append(" TO_DATE('"+startYmd+"','YYYYMMDDHH24MI') DT_START ,                                                             ");
    sql.append(" '"+endYmd+"' DT_END_YMD ,                                                                                   ");
    sql.append(" TO_DATE('"+endYmd+"','YYYYMMDDHH24MI') DT_END ,                                                               ");
    sql.append("  'div_risk_monitering_reputation_collection' NM_PLAN_URL,                                                                                                                                    ");
    // COLLCATE2 and the 'ALL' keyword category set these rows apart from the COLLCATE1 rows of the
    // other screens.
    sql.append("  'COLLCATE2' TP_MART ,                                                                                                                                                                       ");
    sql.append("  CD_COLLECT ,                                                                                                                                                                                ");
    sql.append("  '' NM_COLLECT ,                                                                                                                                                                             ");
    sql.append("  'ALL' CD_KEYWORD_CATEGORY ,                                                                                                                                                                 ");
    sql.append("  '' NM_KEYWORD_CATEGORY ,                                                                                                                                                                    ");
    // The first-level category is fixed, and the second-level category comes from the data in the
    // next column.
    sql.append("  'U215001001' CD_CATEGORY1 ,                                                                                                                                                                 ");
    sql.append("  '' NM_CATEGORY1,                                                                                                                                                                            ");
    // The matched U112 category code fills the second-level category column.
    sql.append("  CD_CATEGORY CD_CATEGORY2,                                                                                                                                                                   ");
    sql.append("  '' NM_CATEGORY2,                                                                                                                                                                            ");
    // Raw point totals are truncated to whole numbers here, as in getSIT0003, and not turned into
    // shares.
    sql.append("  TRUNC(PT_POSITIVE,0) PT_POSITIVE,                                                                                                                                                           ");
    sql.append("  TRUNC(PT_NEGATIVE,0) PT_NEGATIVE,                                                                                                                                                           ");
    // DECODE turns a zero total into NULL, so the division gives NULL and NVL gives 0. Otherwise
    // the share times 100 is cut to a whole number, so 2 positive and 1 negative gives 66.
    sql.append("  TRUNC( NVL(PT_POSITIVE /DECODE( PT_POSITIVE + PT_NEGATIVE, 0, null,  PT_POSITIVE + PT_NEGATIVE)*100,0),0) PT_REPUTATION,                                                                    ");
    sql.append("  1 LV_RISK ,                                                                                                                                                                                 ");
    sql.append("  CNT_COLLECT                                                                                                                                                                                 ");
    // UNION ALL appends one 'ALL' row per category that adds up counts and points across its
    // collect codes. For example, collect A with 3 documents, 10 positive and 5 negative, plus
    // collect B with 2 documents, 4 positive and 1 negative, gives 5 documents and 14 and 6
    // points, so the reputation is 70.
    sql.append(" FROM (SELECT * FROM CATE_FACT UNION ALL SELECT CD_CATEGORY , 'ALL' CD_COLLECT , SUM(CNT_COLLECT) CNT_COLLECT , SUM(PT_POSITIVE) PT_POSITIVE , SUM(PT_NEGATIVE) PT_NEGATIVE FROM CATE_FACT GROUP BY CD_CATEGORY )                                                                                                                                                                               ");
    // This screen runs the statement without printing it and maps the rows to
    // TB_FT_RISK_COLL_CATE2.
    return JDBCVoUtil.getSqlResultList(TB_FT_RISK_COLL_CATE2.class, sql.toString());
  }

  /**
   * Removes rows from the table named on the value-object class, using the "deleteIBK" template
   * with the date range and date type. It returns whatever JDBCUtil.execute reports.
   */
  @Override
  public int deleteIBK(Class<?> voClass, String startDate, String endDate, String dateType) {
    Map<String, String> params = new HashMap<String,String>();
    // The table name is read from the class's @Table annotation. A class without that annotation
    // makes getAnnotation return null, and the name() call then throws NullPointerException before
    // any SQL is built.
    params.put("tableName",voClass.getAnnotation(Table.class).name());
    // The three caller strings are escaped before they go into the map. The template receives the
    // escaped text and substitutes it as given.
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    params.put("dateType",escapeSql(dateType));
    // SQLMapper turns the named template and the parameter map into the final statement text; the
    // keys must match the placeholders it expects.
    String sql = SQLMapper.getQuery("deleteIBK",params);
    // A result of -1 is the only value this method treats as failure. Any other integer is
    // returned without being checked.
    int result = JDBCUtil.execute(sql);
    // On -1 the exception is thrown and caught in the same block, so the only effect is a printed
    // stack trace. The caller still has to check for -1 itself.
    if(result==-1) {
      try {
        throw new SQLException("deleteIBK Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    // The raw result from execute is passed back unchanged, whether it signals success or failure.
    return result;
  }
  @Override
  public int deleteIBKWord(Class<?> voClass, String startDate, String endDate, String dateType) {
    Map<String, String> params = new HashMap<String,String>();
    // A value class without @Table throws NullPointerException here, as in deleteIBK.
    params.put("tableName",voClass.getAnnotation(Table.class).name());
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    params.put("dateType",escapeSql(dateType));
    // Only the template name differs from deleteIBK; the parameter keys are the same four.
    String sql = SQLMapper.getQuery("deleteIBKWord",params);
    int result = JDBCUtil.execute(sql);
    // The failure is reported only as a printed stack trace; -1 still reaches the caller.
    if(result==-1) {
      try {
        throw new SQLException("deleteIBKWord Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * Loads IbkDashMT_CLASSIFY_COLLECTVo rows from the "getListIBK_M_0081_01_MT_CLASSIFY_COLLECT"
   * template. This method and every getList method below follow the same pattern: escape the two
   * dates, fetch the template, map the rows, and return null after printing a trace when the query
   * fails.
   */
  @Override
  public List<IbkDashMT_CLASSIFY_COLLECTVo> getListIBK_M_0081_01_MT_CLASSIFY_COLLECT(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    // Only startDate and endDate go into the parameter map; the template gets nothing from
    // dateType or factDateStr.
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0081_01_MT_CLASSIFY_COLLECT",params);
    // Calling toString on a String returns the same text. JDBCVoUtil maps each row to the value
    // class and reports failure as null.
    List<IbkDashMT_CLASSIFY_COLLECTVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_CLASSIFY_COLLECTVo.class, sql.toString());
    // A null list means the query failed, not that it found nothing. The local throw and catch
    // just prints a trace and lets the null reach the caller.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0081_01_MT_CLASSIFY_COLLECT Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This is the same query path as the M variant above, but it reads the
   * "getListIBK_W_0081_01_MT_CLASSIFY_COLLECT" template and returns the same value class.
   */
  @Override
  public List<IbkDashMT_CLASSIFY_COLLECTVo> getListIBK_W_0081_01_MT_CLASSIFY_COLLECT(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0081_01_MT_CLASSIFY_COLLECT",params);
    List<IbkDashMT_CLASSIFY_COLLECTVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_CLASSIFY_COLLECTVo.class, sql.toString());
    // As above, callers receive null on failure and must check for it before iterating.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0081_01_MT_CLASSIFY_COLLECT Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * Fetches IbkDashMT_COLLECT_STATEVo rows from the "getListIBK_M_0081_01_MT_COLLECT_STATE"
   * template, bounded by the escaped start and end dates.
   */
  @Override
  public List<IbkDashMT_COLLECT_STATEVo> getListIBK_M_0081_01_MT_COLLECT_STATE(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0081_01_MT_COLLECT_STATE",params);
    List<IbkDashMT_COLLECT_STATEVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_COLLECT_STATEVo.class, sql.toString());
    // On a failed query the caller gets null, with only a stack trace as a side effect.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0081_01_MT_COLLECT_STATE Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This is the W counterpart of the COLLECT_STATE loader; only the template name differs.
   */
  @Override
  public List<IbkDashMT_COLLECT_STATEVo> getListIBK_W_0081_01_MT_COLLECT_STATE(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0081_01_MT_COLLECT_STATE",params);
    List<IbkDashMT_COLLECT_STATEVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_COLLECT_STATEVo.class, sql.toString());
    // A null result is passed up unchanged after the trace is printed.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0081_01_MT_COLLECT_STATE Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * Fetches IbkDashMT_COLLECT_STATE_WORDVo rows from the "getListIBK_M_0081_02" template.
   */
  @Override
  public List<IbkDashMT_COLLECT_STATE_WORDVo> getListIBK_M_0081_02(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    // The map keys must match the placeholders in the named template; here they are startDate and
    // endDate only.
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0081_02",params);
    List<IbkDashMT_COLLECT_STATE_WORDVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_COLLECT_STATE_WORDVo.class, sql.toString());
    // Null signals failure; an empty list, if JDBCVoUtil returns one, is passed through as a
    // normal result.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0081_02 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This is the W counterpart of getListIBK_M_0081_02, built and mapped the same way.
   */
  @Override
  public List<IbkDashMT_COLLECT_STATE_WORDVo> getListIBK_W_0081_02(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0081_02",params);
    List<IbkDashMT_COLLECT_STATE_WORDVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_COLLECT_STATE_WORDVo.class, sql.toString());
    // The failure path prints a trace and returns null rather than throwing.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0081_02 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * Fetches IbkDashMT_COLLECT_STATE_WORD_RELVo rows from the "getListIBK_M_0081_03" template for
   * the given date range.
   */
  @Override
  public List<IbkDashMT_COLLECT_STATE_WORD_RELVo> getListIBK_M_0081_03(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0081_03",params);
    List<IbkDashMT_COLLECT_STATE_WORD_RELVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_COLLECT_STATE_WORD_RELVo.class, sql.toString());
    // As with the other loaders, null reaches the caller after a printed trace.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0081_03 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This is the W counterpart of getListIBK_M_0081_03, with the same value class and parameters.
   */
  @Override
  public List<IbkDashMT_COLLECT_STATE_WORD_RELVo> getListIBK_W_0081_03(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0081_03",params);
    List<IbkDashMT_COLLECT_STATE_WORD_RELVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_COLLECT_STATE_WORD_RELVo.class, sql.toString());
    // The SQLException never leaves this method; null is the only failure signal.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0081_03 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * Fetches IbkDashMT_CLASSIFY_CATEGORYVo rows from the "getListIBK_M_0082_01" template.
   */
  @Override
  public List<IbkDashMT_CLASSIFY_CATEGORYVo> getListIBK_M_0082_01(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0082_01",params);
    List<IbkDashMT_CLASSIFY_CATEGORYVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_CLASSIFY_CATEGORYVo.class, sql.toString());
    // A failed query returns null here, so callers that iterate the result must test for null
    // first.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0082_01 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This is the W counterpart of getListIBK_M_0082_01; only the template key changes.
   */
  @Override
  public List<IbkDashMT_CLASSIFY_CATEGORYVo> getListIBK_W_0082_01(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0082_01",params);
    List<IbkDashMT_CLASSIFY_CATEGORYVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_CLASSIFY_CATEGORYVo.class, sql.toString());
    // Failure is logged as a stack trace and reported to the caller as null.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0082_01 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * Fetches IbkDashMT_CLASSIFY_WORDVo rows from the "getListIBK_M_0082_03" template.
   */
  @Override
  public List<IbkDashMT_CLASSIFY_WORDVo> getListIBK_M_0082_03(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0082_03",params);
    List<IbkDashMT_CLASSIFY_WORDVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_CLASSIFY_WORDVo.class, sql.toString());
    // Null means the query failed; the trace shows the template name in its message.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0082_03 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This is the W counterpart of getListIBK_M_0082_03, escaping the same two dates.
   */
  @Override
  public List<IbkDashMT_CLASSIFY_WORDVo> getListIBK_W_0082_03(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0082_03",params);
    List<IbkDashMT_CLASSIFY_WORDVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_CLASSIFY_WORDVo.class, sql.toString());
    // On failure the null result comes back unchanged after the printed trace.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0082_03 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * Fetches IbkDashMT_CLASSIFY_WORD_RELVo rows from the "getListIBK_M_0082_04" template.
   */
  @Override
  public List<IbkDashMT_CLASSIFY_WORD_RELVo> getListIBK_M_0082_04(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0082_04",params);
    List<IbkDashMT_CLASSIFY_WORD_RELVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_CLASSIFY_WORD_RELVo.class, sql.toString());
    // Only a printed trace marks a failure; the method returns null and does not throw.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0082_04 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This is the W counterpart of getListIBK_M_0082_04, with the same value class.
   */
  @Override
  public List<IbkDashMT_CLASSIFY_WORD_RELVo> getListIBK_W_0082_04(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0082_04",params);
    List<IbkDashMT_CLASSIFY_WORD_RELVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_CLASSIFY_WORD_RELVo.class, sql.toString());
    // Callers must treat null as a failed query.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0082_04 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * Fetches IbkDashMT_DICTIONARY_REGVo rows from the "getListIBK_D_0083_01_MT_DICTIONARY_REG"
   * template. The D, W and M dictionary loaders share value classes and differ only in which
   * template they name.
   */
  @Override
  public List<IbkDashMT_DICTIONARY_REGVo> getListIBK_D_0083_01_MT_DICTIONARY_REG(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_D_0083_01_MT_DICTIONARY_REG",params);
    List<IbkDashMT_DICTIONARY_REGVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_DICTIONARY_REGVo.class, sql.toString());
    // A null result is reported with a trace and then returned as is.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_D_0083_01_MT_DICTIONARY_REG Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * Fetches IbkDashMT_DICTIONARY_UPTVo rows from the "getListIBK_D_0083_01_MT_DICTIONARY_UPT"
   * template for the same escaped date range.
   */
  @Override
  public List<IbkDashMT_DICTIONARY_UPTVo> getListIBK_D_0083_01_MT_DICTIONARY_UPT(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_D_0083_01_MT_DICTIONARY_UPT",params);
    List<IbkDashMT_DICTIONARY_UPTVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_DICTIONARY_UPTVo.class, sql.toString());
    // Failure leaves the caller with null and a printed trace.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_D_0083_01_MT_DICTIONARY_UPT Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * Fetches IbkDashMT_DICTIONARY_WORD_REGVo rows from the
   * "getListIBK_D_0083_01_MT_DICTIONARY_WORD_REG" template.
   */
  @Override
  public List<IbkDashMT_DICTIONARY_WORD_REGVo> getListIBK_D_0083_01_MT_DICTIONARY_WORD_REG(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_D_0083_01_MT_DICTIONARY_WORD_REG",params);
    List<IbkDashMT_DICTIONARY_WORD_REGVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_DICTIONARY_WORD_REGVo.class, sql.toString());
    // Null here means the query failed; the exception does not leave the method.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_D_0083_01_MT_DICTIONARY_WORD_REG Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * Fetches IbkDashMT_DICTIONARY_WORD_UPTVo rows from the
   * "getListIBK_D_0083_01_MT_DICTIONARY_WORD_UPT" template.
   */
  @Override
  public List<IbkDashMT_DICTIONARY_WORD_UPTVo> getListIBK_D_0083_01_MT_DICTIONARY_WORD_UPT(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_D_0083_01_MT_DICTIONARY_WORD_UPT",params);
    List<IbkDashMT_DICTIONARY_WORD_UPTVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_DICTIONARY_WORD_UPTVo.class, sql.toString());
    // As elsewhere, a printed trace and a null return are the only signs of failure.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_D_0083_01_MT_DICTIONARY_WORD_UPT Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This W loader returns the same IbkDashMT_DICTIONARY_REGVo class as the D loader, read from the
   * "getListIBK_W_0083_01_MT_DICTIONARY_REG" template.
   */
  @Override
  public List<IbkDashMT_DICTIONARY_REGVo> getListIBK_W_0083_01_MT_DICTIONARY_REG(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0083_01_MT_DICTIONARY_REG",params);
    List<IbkDashMT_DICTIONARY_REGVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_DICTIONARY_REGVo.class, sql.toString());
    // The caller receives null if the query fails.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0083_01_MT_DICTIONARY_REG Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This W loader returns IbkDashMT_DICTIONARY_UPTVo rows from the
   * "getListIBK_W_0083_01_MT_DICTIONARY_UPT" template.
   */
  @Override
  public List<IbkDashMT_DICTIONARY_UPTVo> getListIBK_W_0083_01_MT_DICTIONARY_UPT(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0083_01_MT_DICTIONARY_UPT",params);
    List<IbkDashMT_DICTIONARY_UPTVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_DICTIONARY_UPTVo.class, sql.toString());
    // On failure the method prints a trace and returns null.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0083_01_MT_DICTIONARY_UPT Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This M loader returns IbkDashMT_DICTIONARY_REGVo rows from the
   * "getListIBK_M_0083_01_MT_DICTIONARY_REG" template, with the same mapping as the D and W
   * variants.
   */
  @Override
  public List<IbkDashMT_DICTIONARY_REGVo> getListIBK_M_0083_01_MT_DICTIONARY_REG(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0083_01_MT_DICTIONARY_REG",params);
    List<IbkDashMT_DICTIONARY_REGVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_DICTIONARY_REGVo.class, sql.toString());
    // A null result is passed to the caller after the trace is printed.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0083_01_MT_DICTIONARY_REG Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This M loader returns IbkDashMT_DICTIONARY_UPTVo rows from the
   * "getListIBK_M_0083_01_MT_DICTIONARY_UPT" template.
   */
  @Override
  public List<IbkDashMT_DICTIONARY_UPTVo> getListIBK_M_0083_01_MT_DICTIONARY_UPT(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0083_01_MT_DICTIONARY_UPT",params);
    List<IbkDashMT_DICTIONARY_UPTVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_DICTIONARY_UPTVo.class, sql.toString());
    // Callers must handle null, which marks a failed query.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0083_01_MT_DICTIONARY_UPT Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * Fetches IbkDashMT_ONTOLOGY_ANAL_OUTVo rows from the "getListIBK_W_0083_02" template, bounded
   * by the escaped start and end dates.
   */
  @Override
  public List<IbkDashMT_ONTOLOGY_ANAL_OUTVo> getListIBK_W_0083_02(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_W_0083_02",params);
    List<IbkDashMT_ONTOLOGY_ANAL_OUTVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_ONTOLOGY_ANAL_OUTVo.class, sql.toString());
    // The failure path prints a trace and hands back null instead of throwing.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_W_0083_02 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
  /**
   * This is the M counterpart of getListIBK_W_0083_02, returning the same ontology value class
   * from the "getListIBK_M_0083_02" template.
   */
  @Override
  public List<IbkDashMT_ONTOLOGY_ANAL_OUTVo> getListIBK_M_0083_02(String dateType, String factDateStr, String startDate, String endDate) {
    Map<String, String> params = new HashMap<String,String>();
    params.put("startDate",escapeSql(startDate));
    params.put("endDate",escapeSql(endDate));
    String sql = SQLMapper.getQuery("getListIBK_M_0083_02",params);
    List<IbkDashMT_ONTOLOGY_ANAL_OUTVo> result = JDBCVoUtil.getSqlResultList(IbkDashMT_ONTOLOGY_ANAL_OUTVo.class, sql.toString());
    // As in every loader here, a failed query reaches the caller only as a null list.
    if(result==null) {
      try {
        throw new SQLException("getListIBK_M_0083_02 Query Failed");
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
}
