/*
 * Rolls call-level data up into summary tables by day, by clock hour and by month, and reads or
 * writes single call records and lists through JDBCVoUtil. Each statement is SQL text built in a
 * StringBuilder or String. Caller dates and ids are pasted into quoted literals after
 * escapeLiteral doubles their quotes, and each statement runs alone through JDBCUtil.execute or a
 * JDBCVoUtil helper. The INSERT ... SELECT statements only append, so a date is rebuilt by calling
 * deleteAllDayData before insertAllDayData and deleteAllHourData before insertHourData. Many
 * inserts stack agent, department, department-prefix and 'ALL' levels with UNION ALL, and
 * insertMonthData rolls the daily rows into monthly ones.
 */
package org.ixrilix.ara.datamining.evaluation.call.jdbc;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.call.dao.CallAverageDao;
import org.ixrilix.ara.datamining.evaluation.call.vo.AgentVoiceAverageDateVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.AgentVoiceAverageVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallContentsVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallInfoVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallSQIResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallScriptResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallWorkResultVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQIModelVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelSimVo;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimLearnDocumentLoadVo;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.common.config.Config;
import org.slf4j.Logger;

/**
 * Holds no state but the static logger; every method builds its SQL afresh in local variables and
 * hands it on, and connection handling lies entirely inside JDBCUtil and JDBCVoUtil. Values are
 * inlined into the SQL text rather than bound as parameters. For that reason every text input goes
 * through escapeLiteral before it is pasted, and any new method that inlines a caller value needs
 * the same step.
 */
public class CallAverageDaoImpl implements CallAverageDao {
	
	/**
	 * Static and shared by every method. Most statements pass the value returned by
	 * JDBCUtil.execute to logger.info, and the delete messages label it COUNT. That log line is
	 * the only record this class keeps of what each step did.
	 */
	private static final Logger logger = IxrilixLogger.getLogger(CallAverageDaoImpl.class);

	/**
	 * Reads per-day voice rows from TB_FT_VOICE_USER_AVG_DT inside a rolling window that ends
	 * today and averages them again. It returns one row per agent, plus one row whose ID_ANSWER is
	 * 'ALL' across all agents. The window start is worked out from the configured day count and
	 * the system clock each time the method runs, so two calls on either side of midnight use
	 * different windows. TP_DATE is the constant 'D' on every returned row.
	 */
	@Override
	public List<AgentVoiceAverageVo> getAgentAverageData(long lastUpdateDate){
		
		// The configured day count is negated so that addDateYmd steps back from today: a setting
		// of 30 gives limitDay -30. A setting of 0 leaves the start at today, and the strict '>'
		// in the WHERE clause then leaves out today as well.
		int limitDay      = Config.getConfigInt("support.call.agent.average.date") * -1;
		
		/* 오늘에서 설정된 일수만큼 이전 날짜 이후의 데이터만 평균에 포함 */
		String  averageStartDate = DateUtil.addDateYmd(DateUtil.getDateYmd(System.currentTimeMillis(), "yyyy-MM-dd"), 6 , limitDay , "yyyy-MM-dd");
		
		// Two SELECTs are joined by UNION ALL with identical column lists and aliases, so every
		// row has the same shape for AgentVoiceAverageVo. The first groups by agent, and the
		// second pools all agents under ID_ANSWER 'ALL'. There is no ORDER BY, so the database
		// decides where the 'ALL' row falls in the returned list.
		StringBuilder sql =new StringBuilder();
		sql.append(" SELECT                                  ");  
		sql.append(" ID_ANSWER,                              ");
		sql.append(" 'D' TP_DATE,                              ");
		// CNT_TOTAL_STT is summed rather than averaged because each daily row already holds a call
		// count: days with 4, 6 and 5 calls give 15 for the window.
		sql.append(" SUM(CNT_TOTAL_STT) CNT_TOTAL_STT,       ");    
		// Each AVG averages one row per day, without weighting by how many calls that day had. A
		// day at 10.0 from 1 call and a day at 20.0 from 3 calls give 15.0, where the mean over
		// all four calls would be 17.5. AVG skips NULL values, so a day with a NULL figure drops
		// out of that column instead of counting as zero.
		sql.append(" AVG(AVG_LTH_SILENCE) AVG_LTH_SILENCE,   ");
		sql.append(" AVG(AVG_CNT_SILENCE) AVG_CNT_SILENCE,   ");
		sql.append(" AVG(AVG_LTH_CONFRONT) AVG_LTH_CONFRONT, ");
		sql.append(" AVG(AVG_CNT_CONFRONT) AVG_CNT_CONFRONT, ");
		sql.append(" AVG(AVG_VOICE_VOL_OVER) AVG_VOICE_VOL_OVER,           ");
		sql.append(" AVG(AVG_VOICE_VOL_UNDER) AVG_VOICE_VOL_UNDER,           ");
		sql.append(" AVG(AVG_VOICE_SPD_OVER) AVG_VOICE_SPD_OVER,           ");
		sql.append(" AVG(AVG_VOICE_SPD_UNDER) AVG_VOICE_SPD_UNDER,           ");
		sql.append(" AVG(AVG_VOICE_VOL) AVG_VOICE_VOL,       ");    
		sql.append(" AVG(AVG_VOICE_SPD) AVG_VOICE_SPD        ");
		sql.append(" FROM TB_FT_VOICE_USER_AVG_DT            ");   
		// With the strict '>' the start day itself is excluded, so a setting of 30 covers today
		// and the 29 days before it. averageStartDate comes from DateUtil and the clock, not from
		// a caller, so it is pasted without escaping.
		sql.append(" WHERE YMD_BASE >  '"+averageStartDate+"'                 ");
		// Grouping by ID_ANSWER gives one row per agent that has at least one daily row in the
		// window. Agents with none are absent from the list; they do not appear with zeros.
		sql.append(" GROUP BY ID_ANSWER                      ");
		sql.append(" UNION ALL                      ");
		sql.append(" SELECT                                  ");  
		// With no GROUP BY, this SELECT always returns exactly one row, even when no daily row
		// falls in the window; in that case CNT_TOTAL_STT and every average come back NULL. Its
		// averages run over the daily rows of all agents together, so an agent with more days in
		// the window moves the overall figure more than one with fewer.
		sql.append(" 'ALL' ID_ANSWER,                              ");
		sql.append(" 'D' TP_DATE,                              ");
		sql.append(" SUM(CNT_TOTAL_STT) CNT_TOTAL_STT,       ");    
		sql.append(" AVG(AVG_LTH_SILENCE) AVG_LTH_SILENCE,   ");
		sql.append(" AVG(AVG_CNT_SILENCE) AVG_CNT_SILENCE,   ");
		sql.append(" AVG(AVG_LTH_CONFRONT) AVG_LTH_CONFRONT, ");
		sql.append(" AVG(AVG_CNT_CONFRONT) AVG_CNT_CONFRONT, ");
		sql.append(" AVG(AVG_VOICE_VOL_OVER) AVG_VOICE_VOL_OVER,           ");
		sql.append(" AVG(AVG_VOICE_VOL_UNDER) AVG_VOICE_VOL_UNDER,           ");
		sql.append(" AVG(AVG_VOICE_SPD_OVER) AVG_VOICE_SPD_OVER,           ");
		sql.append(" AVG(AVG_VOICE_SPD_UNDER) AVG_VOICE_SPD_UNDER,           ");
		sql.append(" AVG(AVG_VOICE_VOL) AVG_VOICE_VOL,       ");    
		sql.append(" AVG(AVG_VOICE_SPD) AVG_VOICE_SPD        ");
		sql.append(" FROM TB_FT_VOICE_USER_AVG_DT            ");   
		sql.append(" WHERE YMD_BASE >  '"+averageStartDate+"'                 ");
		
		// getSqlResultList runs the combined query and returns its rows as AgentVoiceAverageVo
		// objects. Even with an empty window the list holds the single 'ALL' row.
		return JDBCVoUtil.getSqlResultList(AgentVoiceAverageVo.class, sql.toString());
	}
	
	
	/**
	 * Computes one day's voice averages per agent from the raw rows of TB_CQM_VOICE_INFO and
	 * writes them in two steps. First the SELECT is read into a list of AgentVoiceAverageDateVo
	 * objects, then that list goes to JDBCVoUtil.insert, whose return value is handed back to the
	 * caller. JDBCVoUtil's handling of AgentVoiceAverageDateVo, not this SQL, decides which table
	 * receives the rows. The date is compared for equality with YMD_BASE, so it must be given in
	 * the same form as the stored value.
	 */
	@Override
	public int insertAgentAverageData(String date) {
		// The date is escaped once at the top because it is pasted into several literals below;
		// every later use reads the escaped copy.
		date = escapeLiteral(date);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT                       "); 
		sql.append(" '"+date+"' YMD_BASE ,        "); 
		sql.append(" 'D' TP_DATE ,                "); 
		sql.append(" ID_ANSWER ,                  ");
		sql.append(" '" + date + "' YMD_BASE,                                                                                                                                                              ");
		// COUNT(ID_CALL) counts the agent's voice rows for the day whose call id is not NULL, so a
		// call stored in two voice rows counts twice.
		sql.append(" COUNT(ID_CALL) CNT_TOTAL_STT,             ");    
		// Every per-call figure is averaged over the agent's rows for the day: silence lengths of
		// 2, 4 and 6 give AVG_LTH_SILENCE 4. The CNT_VOICE_* counters are averaged as well.
		// AVG_VOICE_VOL_OVER therefore ends up as the mean number of over-volume events per call,
		// not the day's total.
		sql.append(" AVG(LTH_SILENCE) AVG_LTH_SILENCE,            ");
		sql.append(" AVG(CNT_SILENCE) AVG_CNT_SILENCE,            ");
		sql.append(" AVG(LTH_CONFRONT) AVG_LTH_CONFRONT,           ");
		sql.append(" AVG(CNT_CONFRONT) AVG_CNT_CONFRONT,           ");
		sql.append(" AVG(CNT_VOICE_VOL_OVER) AVG_VOICE_VOL_OVER,           ");
		sql.append(" AVG(CNT_VOICE_VOL_UNDER) AVG_VOICE_VOL_UNDER,           ");
		sql.append(" AVG(CNT_VOICE_SPD_OVER) AVG_VOICE_SPD_OVER,           ");
		sql.append(" AVG(CNT_VOICE_SPD_UNDER) AVG_VOICE_SPD_UNDER,           ");
		sql.append(" AVG(AVG_VOICE_VOL) AVG_VOICE_VOL ,          "); 
		// The source column is AVG_VOICE_SPEED and the alias is AVG_VOICE_SPD, the same name
		// getAgentAverageData reads from TB_FT_VOICE_USER_AVG_DT.
		sql.append(" AVG(AVG_VOICE_SPEED) AVG_VOICE_SPD         "); 
		sql.append(" FROM TB_CQM_VOICE_INFO       ");
		sql.append(" WHERE YMD_BASE = '"+date+"'  ");
		sql.append(" GROUP BY ID_ANSWER          ");
		
		// The two calls are nested, so the whole day is read into memory before anything is
		// written. A day with no voice rows yields an empty list, which is passed to insert
		// unchanged.
		return JDBCVoUtil.insert(JDBCVoUtil.getSqlResultList(AgentVoiceAverageDateVo.class, sql.toString()));
	}
	
	/**
	 * Clears a date's daily output so insertAllDayData can rebuild it without doubling rows. It
	 * removes the date's rows from all seven tables that insertAllDayData writes, plus
	 * TB_FT_VOICE_USER_AVG_DT. Each DELETE runs by itself inside its own log call, in the order
	 * written. No DELETE depends on another's result, so the order can be changed freely. The date
	 * must match the YMD_BASE values the inserts stored, which is the same string insertAllDayData
	 * received.
	 */
	@Override
	public void deleteAllDayData(String date){
		date = escapeLiteral(date);
		
		// This DELETE has no WHERE clause, so it empties TB_FT_VOICE_USER_AVG whatever date is
		// passed. It is a separate table from TB_FT_VOICE_USER_AVG_DT, which is cleared further
		// down for the given date only.
		logger.info("DELETE : [TB_FT_VOICE_USER_AVG] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_VOICE_USER_AVG")+"]");

		// The JDBCUtil.execute call sits inside the string built for logger.info. Java evaluates
		// that argument before logger.info is entered, so the DELETE runs even when info logging
		// is switched off. Removing the whole line removes the DELETE with it.
		logger.info("DELETE : [TB_FT_CQM_USER_CODE_RESULT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_CQM_USER_CODE_RESULT WHERE YMD_BASE='" + date + "'")+"]");
		logger.info("DELETE : [TB_FT_CQM_USER_RESULT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_CQM_USER_RESULT WHERE YMD_BASE='" + date + "'")+"]");
		logger.info("DELETE : [TB_FT_CQM_VOICE_RESULT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_CQM_VOICE_RESULT WHERE YMD_BASE='" + date + "'")+"]");
		logger.info("DELETE : [TB_FT_CQM_CALL_SUMMARY] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_CQM_CALL_SUMMARY WHERE YMD_BASE='" + date + "'")+"]");
		logger.info("DELETE : [TB_FT_SQI_USER_AVG_DT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_SQI_USER_AVG_DT WHERE YMD_BASE='" + date + "'")+"]");
		logger.info("DELETE : [TB_FT_VOICE_USER_AVG_DT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_VOICE_USER_AVG_DT WHERE YMD_BASE='" + date + "'")+"]");
		// TP_DATE <> 'H' keeps the hourly rows that insertHourData writes under the same YMD_BASE,
		// so a daily rebuild leaves the hour data intact; deleteAllHourData removes those
		// separately. A row with a NULL TP_DATE also survives, because a comparison with NULL is
		// never true.
		logger.info("DELETE : [TB_FT_CQM_ABNORMAL_RESULT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_CQM_ABNORMAL_RESULT WHERE YMD_BASE='" + date + "' AND TP_DATE <> 'H'")+"]");
		// The same filter applies to counsel rows. insertHourData and insertAllDayData both write
		// counsel rows with TP_DATE 'D' for a date, and this DELETE removes both sets.
		logger.info("DELETE : [TB_FT_CQM_COUNSEL_RESULT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_CQM_COUNSEL_RESULT WHERE YMD_BASE='" + date + "'  AND TP_DATE <> 'H'")+"]");
	}
	
	/*
	 * 일별 집계를 월(startMonth, yyyyMM) 단위로 다시 집계한다.
	 * YMD_BASE 는 해당 월의 마지막 날, DT_START ~ DT_END 는 해당 월 1일 ~ 다음 달 1일
	 */
	@Override
	public void insertMonthData(String startMonth) {
		
		// startMonth is parsed as yyyyMM into a timestamp and formatted back as yyyy-MM-dd. The
		// result, startDateBar, is the first day of the month and the inclusive lower bound of
		// every query below.
		long   startMonthTime = DateUtil.getDateTime(startMonth, "yyyyMM");
		String startDateBar   = DateUtil.getDateYmd(startMonthTime, "yyyy-MM-dd");
		
		// endMonth is the month that addDateYmd returns after startMonth. Its first day,
		// endDateBar, serves as the exclusive upper bound with '<', so the range reaches the last
		// day of the start month whether that month has 28 or 31 days.
		String endMonth     = DateUtil.addDateYmd(startMonth, 2, 1, "yyyyMM");
		long   endMonthTime = DateUtil.getDateTime(endMonth, "yyyyMM");
		String endDateBar   = DateUtil.getDateYmd(endMonthTime, "yyyy-MM-dd");
		// Subtracting one hour, 1000*60*60 = 3,600,000 milliseconds, from the first instant of
		// endMonth lands on the last day of the start month when getDateTime returns midnight;
		// formatting then drops the time. The product is computed in int arithmetic and fits
		// easily before it is subtracted from the long.
		String baseDateBar  = DateUtil.getDateYmd((endMonthTime - 1000*60*60), "yyyy-MM-dd");
		// Escaping waits until after the DateUtil calls, which need the raw yyyyMM text. From here
		// on only the escaped copy is pasted, into the DT_FT of each statement.
		startMonth = escapeLiteral(startMonth);
		
		StringBuilder sql = new StringBuilder();
		// Statement 1 sums TB_FT_CQM_USER_RESULT into itself. There is no column list after the
		// table name, so the fourteen select items are assigned to the table's columns in their
		// defined order. A column added to or moved in the table therefore breaks this statement,
		// while the daily insert, which names its columns, keeps working.
		sql.append(" INSERT INTO TB_FT_CQM_USER_RESULT "); 
		sql.append(" SELECT                            ");  
		sql.append(" '"+baseDateBar+"' YMD_BASE,            ");   //처리 기준일자.
		// DT_FT holds the month as yyyyMM, while the daily rows hold the full yyyyMMdd date. The
		// two grains can therefore be told apart by DT_FT's length as well as by TP_DATE.
		sql.append(" '"+startMonth+"' DT_FT,                   ");
		sql.append(" 'M' TP_DATE,                      ");
		// DT_START and DT_END are pasted here as yyyy-MM-dd text rather than built with TO_DATE as
		// in the daily inserts.
		sql.append(" '"+startDateBar+"' DT_START,            ");
		sql.append(" '"+endDateBar+"' DT_END,              ");
		sql.append(" CD_COLLECT,                       ");
		sql.append(" CD_WORK,                          ");
		sql.append(" ID_DEPT,                          "); 
		sql.append(" ID_ANSWER,                        ");
		sql.append(" TP_APPRAISAL,                     ");
		// AVG of daily averages is unweighted, while MIN, MAX and SUM combine exactly. Daily rows
		// (avg 80, min 70, max 90, sum 160) and (avg 60, min 60, max 60, sum 60) give 70, 60, 90
		// and 220. The mean over the three underlying scores would be 220 / 3, about 73.3.
		sql.append(" AVG(AVG_APPRAISAL),               ");
		sql.append(" MIN(MIN_APPRAISAL),               ");
		sql.append(" MAX(MAX_APPRAISAL),               ");
		sql.append(" SUM(SUM_APPRAISAL)                ");
		sql.append(" FROM TB_FT_CQM_USER_RESULT        ");
		sql.append(" WHERE 1=1                         ");
		// Rows are picked by YMD_BASE alone, with no TP_DATE condition, against the yyyy-MM-dd
		// bounds. The first day is included and the next month's first day is excluded.
		sql.append(" AND YMD_BASE >= '"+startDateBar+"'      ");
		sql.append(" AND YMD_BASE <  '"+endDateBar+"'      ");
		// The date columns drop out of the grouping, leaving one output row per collect code, work
		// code, department, agent and appraisal type. Daily rows whose ID_ANSWER is 'ALL', or
		// whose ID_DEPT is a department prefix, form their own groups. They therefore carry
		// through as monthly department and prefix rows.
		sql.append(" GROUP BY                          ");
		sql.append(" CD_COLLECT,                       ");
		sql.append(" CD_WORK,                          ");
		sql.append(" ID_DEPT,                          ");
		sql.append(" ID_ANSWER,                        ");
		sql.append(" TP_APPRAISAL                      ");
		// Each of the four statements runs as soon as it is built and reads only its own table.
		// None of them sees another's new monthly rows, so their order does not change the
		// results.
		logger.info(""+JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		// Statement 2 lists its target columns, so the sixteen select items go in by position to
		// this list rather than to the table's column order. Each output row is one user,
		// appraisal type and code for the month.
		sql.append(" INSERT INTO TB_FT_CQM_USER_CODE_RESULT ");
		sql.append(" (                                                                                                                                                                                 ");
		sql.append(" YMD_BASE,                                                                                                                                                                         ");
		sql.append(" DT_FT,                                                                                                                                                                            ");
		sql.append(" TP_DATE,                                                                                                                                                                          ");
		sql.append(" DT_START,                                                                                                                                                                         ");
		sql.append(" DT_END,                                                                                                                                                                           ");
		sql.append(" CD_COLLECT,                                                                                                                                                                       ");
		sql.append(" CD_WORK,                                                                                                                                                                          ");
		sql.append(" ID_DEPT,                                                                                                                                                                          ");
		sql.append(" ID_ANSWER,                                                                                                                                                                        ");
		sql.append(" TP_APPRAISAL,                                                                                                                                                                     ");
		sql.append(" CD_APPRAISAL,                                                                                                                                                                     ");
		sql.append(" AVG_APPRAISAL,                                                                                                                                                                    ");
		sql.append(" MIN_APPRAISAL,                                                                                                                                                                    ");
		sql.append(" MAX_APPRAISAL,                                                                                                                                                                    ");
		sql.append(" SUM_APPRAISAL,                                                                                                                                                                     ");
		sql.append(" CNT_APPRAISAL                                                                                                                                                                     ");
		sql.append(" )                                                                                                                                                                                 ");
		sql.append(" SELECT                                 ");  
		sql.append(" '"+baseDateBar+"' YMD_BASE,            ");
		sql.append(" '"+startMonth+"' DT_FT,                   ");
		sql.append(" 'M' TP_DATE,                      ");
		sql.append(" '"+startDateBar+"' DT_START,            ");
		sql.append(" '"+endDateBar+"' DT_END,              ");
		sql.append(" CD_COLLECT,                            ");
		sql.append(" CD_WORK,                               ");
		sql.append(" ID_DEPT,                               ");
		sql.append(" ID_ANSWER,                             ");
		sql.append(" TP_APPRAISAL,                          ");
		sql.append(" CD_APPRAISAL,                          ");
		// The same combination rules apply. CNT_APPRAISAL, each day's count of flagged rows, is
		// summed because counts add across days: daily counts 2, 0 and 3 give 5.
		sql.append(" AVG(AVG_APPRAISAL),                    ");
		sql.append(" MIN(MIN_APPRAISAL),                    ");
		sql.append(" MAX(MAX_APPRAISAL),                    ");
		sql.append(" SUM(SUM_APPRAISAL),                     ");
		sql.append(" SUM(CNT_APPRAISAL)                     ");
		sql.append(" FROM TB_FT_CQM_USER_CODE_RESULT        ");
		sql.append(" WHERE 1=1                              ");
		sql.append(" AND YMD_BASE >= '"+startDateBar+"'      ");
		sql.append(" AND YMD_BASE <  '"+endDateBar+"'      ");
		sql.append(" GROUP BY                               ");
		sql.append(" CD_COLLECT,                            ");
		sql.append(" CD_WORK,                               ");
		sql.append(" ID_DEPT,                               ");
		sql.append(" ID_ANSWER,                             ");
		sql.append(" TP_APPRAISAL,                          ");
		sql.append(" CD_APPRAISAL                           ");
		
		logger.info(""+JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		// Statement 3 sums counsel counts per department, agent and counsel code. CNT_COUNSEL
		// values are plain counts, so SUM over the month's rows gives the monthly count. Like
		// statement 1, it names no target columns and relies on the table's column order for its
		// eleven items.
		sql.append(" INSERT INTO TB_FT_CQM_COUNSEL_RESULT "); 
		sql.append(" SELECT                            ");  
		sql.append(" '"+baseDateBar+"' YMD_BASE,            ");
		sql.append(" '"+startMonth+"' DT_FT,                   ");
		sql.append(" 'M' TP_DATE,                      ");
		sql.append(" '"+startDateBar+"' DT_START,            ");
		sql.append(" '"+endDateBar+"' DT_END,              ");
		sql.append(" CD_COLLECT,                       ");
		sql.append(" CD_WORK,                          ");
		sql.append(" ID_DEPT,                          "); 
		sql.append(" ID_ANSWER,                        ");
		sql.append(" CD_COUNSEL,                     ");
		sql.append(" SUM(CNT_COUNSEL)                ");
		sql.append(" FROM TB_FT_CQM_COUNSEL_RESULT        ");
		sql.append(" WHERE 1=1                         ");
		sql.append(" AND YMD_BASE >= '"+startDateBar+"'      ");
		sql.append(" AND YMD_BASE <  '"+endDateBar+"'      ");
		sql.append(" GROUP BY                          ");
		sql.append(" CD_COLLECT,                       ");
		sql.append(" CD_WORK,                          ");
		sql.append(" ID_DEPT,                          ");
		sql.append(" ID_ANSWER,                        ");
		sql.append(" CD_COUNSEL                      ");
		logger.info(""+JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		// Statement 4 sums abnormal counts per department, agent and abnormal id. It also has no
		// column list, so its eleven items follow the table's column order.
		sql.append(" INSERT INTO TB_FT_CQM_ABNORMAL_RESULT "); 
		sql.append(" SELECT                            ");  
		sql.append(" '"+baseDateBar+"' YMD_BASE,            ");
		sql.append(" '"+startMonth+"' DT_FT,                   ");
		sql.append(" 'M' TP_DATE,                      ");
		sql.append(" '"+startDateBar+"' DT_START,            ");
		sql.append(" '"+endDateBar+"' DT_END,              ");
		sql.append(" CD_COLLECT,                       ");
		sql.append(" CD_WORK,                          ");
		sql.append(" ID_DEPT,                          ");
		sql.append(" ID_ANSWER,                        ");
		sql.append(" ID_ABNORMAL,                     ");
		sql.append(" SUM(CNT_ABNORMAL)                ");
		sql.append(" FROM TB_FT_CQM_ABNORMAL_RESULT        ");
		sql.append(" WHERE 1=1                         ");
		// TP_DATE = 'D' keeps the hourly 'H' rows of the same days out of the sum. Those rows
		// count the same abnormal events per hour, and adding them would count each event a second
		// time.
		sql.append(" AND TP_DATE = 'D'                 ");
		sql.append(" AND YMD_BASE >= '"+startDateBar+"'      ");
		sql.append(" AND YMD_BASE <  '"+endDateBar+"'      ");
		sql.append(" GROUP BY                          ");
		sql.append(" CD_COLLECT,                       ");
		sql.append(" CD_WORK,                          ");
		sql.append(" ID_DEPT,                          ");
		sql.append(" ID_ANSWER,                        ");
		sql.append(" ID_ABNORMAL                      ");
		logger.info(""+JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
	}
	
	
	
	/**
	 * Removes a date's hourly rows, TP_DATE 'H', from the abnormal and counsel summary tables. It
	 * is the counterpart of the <> 'H' filter in deleteAllDayData; running both clears every
	 * non-NULL TP_DATE for that YMD_BASE in these two tables. It has to run before insertHourData
	 * when hours are rebuilt, because that method's abnormal insert clears nothing first.
	 */
	@Override
	public void deleteAllHourData(String date) {
		date = escapeLiteral(date);
		// Each DELETE executes inside the string passed to logger.info, and its result is logged
		// under COUNT, as in deleteAllDayData.
		logger.info("DELETE : [TB_FT_CQM_ABNORMAL_RESULT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_CQM_ABNORMAL_RESULT WHERE YMD_BASE='" + date + "' AND TP_DATE = 'H'")+"]");
		logger.info("DELETE : [TB_FT_CQM_COUNSEL_RESULT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_CQM_COUNSEL_RESULT WHERE YMD_BASE='" + date + "' AND TP_DATE = 'H'")+"]");
	}
	
	/**
	 * Writes a date's abnormal counts per clock hour, per department and for 'ALL', then clears
	 * and rewrites the day's counsel counts. The hourly rows carry TP_DATE 'H' and are not cleared
	 * here. A rerun for the same date therefore adds a second set unless deleteAllHourData runs
	 * first. The counsel part glues the date to 000000 and 235959 under a YYYYMMDDHH24MISS mask,
	 * so the date must be given as yyyyMMdd.
	 */
	@Override
	public void insertHourData(String date) {
		// Escaped once, since the date appears in many literals across both statements below.
		date = escapeLiteral(date);

		StringBuilder sql = new StringBuilder();
		// The first branch counts per department, using the call's ID_DEPT from TB_CQM_CALL_INFO.
		// The second repeats the count with ID_DEPT 'ALL'. Both set CD_COLLECT 'ALL', CD_WORK
		// 'C001' and ID_ANSWER 'ALL', so no hourly row is kept per agent.
		sql.append(" INSERT INTO TB_FT_CQM_ABNORMAL_RESULT                                                                ");
		sql.append(" (                                                                                                    ");
		sql.append(" YMD_BASE,                                                                                            ");
		sql.append(" DT_FT,                                                                                               ");
		sql.append(" TP_DATE,                                                                                             ");
		sql.append(" DT_START,                                                                                            ");
		sql.append(" DT_END,                                                                                              ");
		sql.append(" CD_COLLECT,                                                                                          ");
		sql.append(" CD_WORK,                                                                                             ");
		sql.append(" ID_DEPT,                                                                                             ");
		sql.append(" ID_ANSWER,                                                                                           ");
		sql.append(" ID_ABNORMAL,                                                                                         ");
		sql.append(" CNT_ABNORMAL                                                                                         ");
		sql.append(" )                                                                                                    ");
		sql.append(" SELECT                                                                                               ");
		// YMD_BASE comes from the parameter, while DT_FT, DT_START and DT_END come from the call's
		// DT_START_COUNSEL. A call that started on another calendar day still files under this
		// YMD_BASE, with that other day in its hour fields.
		sql.append(" '" + date + "' YMD_BASE,                                                                                            ");
		sql.append(" DT_FT,                                                                                               ");
		sql.append(" TP_DATE,                                                                                             ");
		sql.append(" DT_START,                                                                                            ");
		sql.append(" DT_END,                                                                                              ");
		sql.append(" CD_COLLECT,                                                                                          ");
		sql.append(" CD_WORK,                                                                                             ");
		sql.append(" ID_DEPT,                                                                                             ");
		sql.append(" ID_ANSWER,                                                                                           ");
		sql.append(" ID_ABNORMAL,                                                                                         ");
		// COUNT(ID_ABNORMAL) counts joined rows, not calls: one call flagged twice with the same
		// abnormal id within an hour adds 2.
		sql.append(" COUNT(ID_ABNORMAL) CNT_ABNORMAL                                                                      ");
		sql.append(" FROM (                                                                                               ");
		sql.append(" 	SELECT                                                                                              ");
		// DT_FT is the start time cut to the hour, a ten-character YYYYMMDDHH24 string. Abnormal
		// rows of calls that started within the same hour share it and fall into one group; a
		// start at 14:37 carries hour 14.
		sql.append("      TO_CHAR(DT_START_COUNSEL,'YYYYMMDDHH24') DT_FT                                                 ");
		sql.append(" 	, 'H' TP_DATE                                                                                       ");
		// Appending '0000' for minutes and seconds to the hour string and parsing it with a
		// seconds mask rebuilds the start of the hour: a call starting at 14:37:12 gives 14:00:00.
		sql.append(" 	, TO_DATE(TO_CHAR(DT_START_COUNSEL,'YYYYMMDDHH24') || '0000' , 'YYYYMMDDHH24MISS') DT_START         ");
		// Adding 1/24 of a day moves the time one hour on before truncation, so DT_END is the
		// start of the next hour. 14:37 gives 15:00:00, and 23:37 gives 00:00:00 of the next day,
		// since date arithmetic carries into the date.
		sql.append(" 	, TO_DATE(TO_CHAR(DT_START_COUNSEL + (1/24),'YYYYMMDDHH24') || '0000', 'YYYYMMDDHH24MISS') DT_END   ");
		// CD_COLLECT 'ALL' and CD_WORK 'C001' are the same constants the daily abnormal rows
		// carry. Hourly and daily rows therefore differ only in TP_DATE, DT_FT and the time
		// window.
		sql.append(" 	, 'ALL' CD_COLLECT                                                                                  ");
		sql.append(" 	, 'C001' CD_WORK                                                                                    ");
		sql.append(" 	, B.ID_DEPT                                                                                         ");
		sql.append(" 	, 'ALL' ID_ANSWER                                                                                   ");
		sql.append(" 	, ID_ABNORMAL                                                                                       ");
		sql.append(" 	FROM                                                                                                ");
		// The comma join with A.ID_CALL = B.ID_CALL is an inner join, so an abnormal row counts
		// only if its call exists in TB_CQM_CALL_INFO. Both tables are pinned to the same
		// YMD_BASE, so a call recorded under another date in either table is left out.
		sql.append(" 	TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_CALL_INFO B                                                     ");
		sql.append(" 	WHERE 1=1                                                                                           ");
		sql.append(" 	AND A.YMD_BASE = '" + date + "'                                                                         ");
		sql.append(" 	AND B.YMD_BASE = '" + date + "'                                                                         ");
		sql.append(" 	AND A.ID_CALL = B.ID_CALL                                                                           ");
		sql.append(" ) T                                                                                                  ");
		// Every select column except YMD_BASE is grouped; YMD_BASE is a constant literal and needs
		// no grouping.
		sql.append(" GROUP BY                                                                                             ");
		sql.append("                                                                                             ");
		sql.append(" DT_FT,                                                                                               ");
		sql.append(" TP_DATE,                                                                                             ");
		sql.append(" DT_START,                                                                                            ");
		sql.append(" DT_END,                                                                                              ");
		sql.append(" CD_COLLECT,                                                                                          ");
		sql.append(" CD_WORK,                                                                                             ");
		sql.append(" ID_DEPT,                                                                                             ");
		sql.append(" ID_ANSWER,                                                                                           ");
		sql.append(" ID_ABNORMAL                                                                                          ");
		// UNION ALL appends the all-department rows. Both branches read the same joined rows, so
		// for each hour and abnormal id the 'ALL' count equals the sum of the department counts,
		// including any group with a NULL department.
		sql.append(" UNION ALL                                                                                          ");
		sql.append(" SELECT                                                                                               ");
		sql.append(" '" + date + "' YMD_BASE,                                                                                            ");
		sql.append(" DT_FT,                                                                                               ");
		sql.append(" TP_DATE,                                                                                             ");
		sql.append(" DT_START,                                                                                            ");
		sql.append(" DT_END,                                                                                              ");
		sql.append(" CD_COLLECT,                                                                                          ");
		sql.append(" CD_WORK,                                                                                             ");
		sql.append(" ID_DEPT,                                                                                             ");
		sql.append(" ID_ANSWER,                                                                                           ");
		sql.append(" ID_ABNORMAL,                                                                                         ");
		sql.append(" COUNT(ID_ABNORMAL) CNT_ABNORMAL                                                                      ");
		sql.append(" FROM (                                                                                               ");
		sql.append(" 	SELECT                                                                                              ");
		sql.append("      TO_CHAR(DT_START_COUNSEL,'YYYYMMDDHH24') DT_FT                                                 ");
		sql.append(" 	, 'H' TP_DATE                                                                                       ");
		sql.append(" 	, TO_DATE(TO_CHAR(DT_START_COUNSEL,'YYYYMMDDHH24') || '0000' , 'YYYYMMDDHH24MISS') DT_START         ");
		sql.append(" 	, TO_DATE(TO_CHAR(DT_START_COUNSEL + (1/24),'YYYYMMDDHH24') || '0000', 'YYYYMMDDHH24MISS') DT_END   ");
		sql.append(" 	, 'ALL' CD_COLLECT                                                                                  ");
		sql.append(" 	, 'C001' CD_WORK                                                                                    ");
		sql.append(" 	, 'ALL' ID_DEPT                                                                                         ");
		sql.append(" 	, 'ALL' ID_ANSWER                                                                                   ");
		sql.append(" 	, ID_ABNORMAL                                                                                       ");
		sql.append(" 	FROM                                                                                                ");
		sql.append(" 	TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_CALL_INFO B                                                     ");
		sql.append(" 	WHERE 1=1                                                                                           ");
		sql.append(" 	AND A.YMD_BASE = '" + date + "'                                                                         ");
		sql.append(" 	AND B.YMD_BASE = '" + date + "'                                                                         ");
		sql.append(" 	AND A.ID_CALL = B.ID_CALL                                                                           ");
		sql.append(" ) T                                                                                                  ");
		sql.append(" GROUP BY                                                                                             ");
		sql.append("                                                                                             ");
		sql.append(" DT_FT,                                                                                               ");
		sql.append(" TP_DATE,                                                                                             ");
		sql.append(" DT_START,                                                                                            ");
		sql.append(" DT_END,                                                                                              ");
		sql.append(" CD_COLLECT,                                                                                          ");
		sql.append(" CD_WORK,                                                                                             ");
		sql.append(" ID_DEPT,                                                                                             ");
		sql.append(" ID_ANSWER,                                                                                           ");
		sql.append(" ID_ABNORMAL                                                                                          ");
		// Both levels are written by this one statement, so they succeed or fail together; the
		// counsel statement that follows runs separately.
		logger.info("" + JDBCUtil.execute(sql.toString()));

		// A fresh builder for the counsel statement, so none of the abnormal SQL carries over.
		sql = new StringBuilder();

		// Counsel counts for the date. These rows carry TP_DATE 'D' and a whole-day window, so the
		// TP_DATE = 'H' filter of deleteAllHourData does not match them. The same statement text
		// also runs at the end of insertAllDayData.
		// The day's 'D' counsel rows are cleared first so they are written only once.
		logger.info("DELETE : [TB_FT_CQM_COUNSEL_RESULT] , COUNT : ["+JDBCUtil.execute("DELETE FROM TB_FT_CQM_COUNSEL_RESULT WHERE YMD_BASE='" + date + "' AND TP_DATE = 'D'")+"]");
		// The outer SELECT regroups rows from the inner UNION ALL, which lists each abnormal row
		// once with its call's department and once under 'ALL'. Counting per group then yields
		// both levels in one pass. Values go into the column list by position.
		sql.append(" INSERT INTO TB_FT_CQM_COUNSEL_RESULT                                          ");
		sql.append(" (                                                                             ");
		sql.append(" YMD_BASE,                                                                     ");
		sql.append(" DT_FT,                                                                        ");
		sql.append(" TP_DATE,                                                                      ");
		sql.append(" DT_START,                                                                     ");
		sql.append(" DT_END,                                                                       ");
		sql.append(" CD_COLLECT,                                                                   ");
		sql.append(" CD_WORK,                                                                      ");
		sql.append(" ID_DEPT,                                                                      ");
		sql.append(" ID_ANSWER,                                                                    ");
		sql.append(" CD_COUNSEL,                                                                   ");
		sql.append(" CNT_COUNSEL                                                                   ");
		sql.append(" )                                                                             ");
		sql.append(" SELECT                                                                        ");
		sql.append(" YMD_BASE,                                                                     ");
		sql.append(" DT_FT,                                                                        ");
		sql.append(" TP_DATE,                                                                      ");
		sql.append(" DT_START,                                                                     ");
		sql.append(" DT_END,                                                                       ");
		sql.append(" CD_COLLECT,                                                                   ");
		sql.append(" CD_WORK,                                                                      ");
		sql.append(" ID_DEPT,                                                                      ");
		sql.append(" ID_ANSWER,                                                                    ");
		sql.append(" CD_COUNSEL,                                                                   ");
		// COUNT(CD_COUNSEL) skips NULL codes. The alias CNT_ABNORMAL has no effect on where the
		// value lands: with a column list, the last select item fills CNT_COUNSEL by position.
		sql.append(" COUNT(CD_COUNSEL) CNT_ABNORMAL                                                ");
		sql.append(" FROM (                                                                        ");
		sql.append(" 	SELECT                                                                       ");
		sql.append(" 		'" + date + "' YMD_BASE                                                        ");
		// DT_FT is the call's start day as YYYYMMDD, while YMD_BASE, DT_START and DT_END come from
		// the parameter. Calls that started on another day form their own groups under their own
		// DT_FT.
		sql.append(" 	    , TO_CHAR(DT_START_COUNSEL,'YYYYMMDD') DT_FT                             ");
		sql.append(" 		, 'D' TP_DATE                                                              ");
		// Gluing 000000 and 235959 to the eight-digit date gives the first and last second of the
		// day under the YYYYMMDDHH24MISS mask.
		sql.append(" 		, TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START                    ");
		sql.append(" 	    , TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END                    ");
		sql.append(" 	    , 'ALL' CD_COLLECT                                                       ");
		sql.append(" 		, 'C001' CD_WORK                                                           ");
		sql.append(" 		, ID_DEPT                                                                  ");
		sql.append(" 		, 'ALL' ID_ANSWER                                                          ");
		sql.append(" 		, CD_COUNSEL                                                               ");
		sql.append(" 		FROM                                                                       ");
		sql.append(" 		TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_CALL_INFO B                                                          ");
		sql.append(" 		WHERE 1=1                                                                  ");
		sql.append(" 		AND A.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" 		AND B.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" 		AND A.ID_CALL = B.ID_CALL                                                  ");
		sql.append(" 		UNION ALL                                                                  ");
		sql.append(" 		SELECT                                                                     ");
		sql.append(" 		'" + date + "' YMD_BASE                                                        ");
		sql.append(" 	    , TO_CHAR(DT_START_COUNSEL,'YYYYMMDD') DT_FT                             ");
		sql.append(" 		, 'D' TP_DATE                                                              ");
		sql.append(" 		, TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START                    ");
		sql.append(" 	    , TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END                    ");
		sql.append(" 	    , 'ALL' CD_COLLECT                                                       ");
		sql.append(" 		, 'C001' CD_WORK                                                           ");
		sql.append(" 		, 'ALL' ID_DEPT                                                            ");
		sql.append(" 		, 'ALL' ID_ANSWER                                                          ");
		sql.append(" 		, CD_COUNSEL                                                               ");
		sql.append(" 		FROM                                                                       ");
		sql.append(" 		TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_CALL_INFO B                                                          ");
		sql.append(" 		WHERE 1=1                                                                  ");
		sql.append(" 		AND A.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" 		AND B.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" 		AND A.ID_CALL = B.ID_CALL                                                  ");
		sql.append(" 		AND CD_COUNSEL IS NOT NULL   	                                             ");
		sql.append(" 	) T                                                                          ");
		sql.append(" GROUP BY                                                                      ");
		sql.append(" YMD_BASE,                                                                     ");
		sql.append(" DT_FT,                                                                        ");
		sql.append(" TP_DATE,                                                                      ");
		sql.append(" DT_START,                                                                     ");
		sql.append(" DT_END,                                                                       ");
		sql.append(" CD_COLLECT,                                                                   ");
		sql.append(" CD_WORK,                                                                      ");
		sql.append(" ID_DEPT,                                                                      ");
		sql.append(" ID_ANSWER,                                                                    ");
		sql.append(" CD_COUNSEL                                                                    ");
		logger.info("" + JDBCUtil.execute(sql.toString()));

		sql = new StringBuilder();
	}
	
	/**
	 * Returns the TB_CQM_SQI_RULE_MODEL_SIM rows of every rule model mapped to the given group in
	 * TB_CQM_SQI_RULE_GROUP_MAP. SELECT * leaves the column-to-field mapping to JDBCVoUtil.
	 */
	@Override
	public List<SQIRuleModelSimVo> getRuleModelSimList(String ruleGroupId) {
		
		// Because the subquery is an IN test, a model mapped to the group twice still yields its
		// rows once, and a group with no mappings gives an empty result. The id is escaped before
		// it is pasted, and a null id becomes the text 'null'.
		String sql = "SELECT * FROM TB_CQM_SQI_RULE_MODEL_SIM WHERE ID_RULE_MODEL IN (SELECT ID_RULE_MODEL FROM TB_CQM_SQI_RULE_GROUP_MAP WHERE ID_RULE_GROUP = '" + escapeLiteral(ruleGroupId) + "')";
		
		return JDBCVoUtil.getSqlResultList(SQIRuleModelSimVo.class, sql);
	}
	
	/**
	 * Lists the rows of TB_ARA_SIM_DOC whose CD_SIM begins with similarityCode and whose FG_DEL is
	 * 'N'.
	 */
	@Override
	public List<SimLearnDocumentLoadVo> getSimDocList(String similarityCode) {
		
		// The code becomes a LIKE prefix with '%' appended. escapeLiteral doubles only quotes, so
		// a % or _ inside the code still acts as a LIKE wildcard.
		String sql = "SELECT * FROM TB_ARA_SIM_DOC WHERE CD_SIM LIKE '" + escapeLiteral(similarityCode) + "%' AND FG_DEL = 'N'";
		
		return JDBCVoUtil.getSqlResultList(SimLearnDocumentLoadVo.class, sql);
	}
	
	/**
	 * No condition is passed, so the rows returned are whatever JDBCVoUtil.getResultList reads for
	 * SQIModelVo.
	 */
	@Override
	public List<SQIModelVo> getModelList() {
		
		return JDBCVoUtil.getResultList(SQIModelVo.class);
	}
	
	/**
	 * Builds a date's daily summaries with eleven INSERT ... SELECT statements into seven tables:
	 * appraisal scores by code and by type, voice averages, call counts, TA and case averages,
	 * abnormal counts and counsel counts. Each statement reads the raw call tables for the date,
	 * never another statement's output, so their order changes only the log. Rows carry TP_DATE
	 * 'D' and a DT_START to DT_END span covering the whole day. The statements only append, so
	 * deleteAllDayData should run first for the same date. The date must be yyyyMMdd to fit the
	 * TO_DATE masks.
	 */
	@Override
	public void insertAllDayData(String date){
		// Escaped once here, since the date is pasted into many literals in the statements below.
		date = escapeLiteral(date);
		
		StringBuilder sql = new StringBuilder();
		
		// Statement 1: per-code appraisal scores. It writes one row per user and code.
		sql.append(" INSERT INTO TB_FT_CQM_USER_CODE_RESULT                                                                                                                                            ");
		// The column list sets the positional mapping of the sixteen select items below;
		// CNT_APPRAISAL receives the count of flagged rows.
		sql.append(" (                                                                                                                                                                                 ");
		sql.append(" YMD_BASE,                                                                                                                                                                         ");
		sql.append(" DT_FT,                                                                                                                                                                            ");
		sql.append(" TP_DATE,                                                                                                                                                                          ");
		sql.append(" DT_START,                                                                                                                                                                         ");
		sql.append(" DT_END,                                                                                                                                                                           ");
		sql.append(" CD_COLLECT,                                                                                                                                                                       ");
		sql.append(" CD_WORK,                                                                                                                                                                          ");
		sql.append(" ID_DEPT,                                                                                                                                                                          ");
		sql.append(" ID_ANSWER,                                                                                                                                                                        ");
		sql.append(" TP_APPRAISAL,                                                                                                                                                                     ");
		sql.append(" CD_APPRAISAL,                                                                                                                                                                     ");
		sql.append(" AVG_APPRAISAL,                                                                                                                                                                    ");
		sql.append(" MIN_APPRAISAL,                                                                                                                                                                    ");
		sql.append(" MAX_APPRAISAL,                                                                                                                                                                    ");
		sql.append(" SUM_APPRAISAL,                                                                                                                                                                     ");
		sql.append(" CNT_APPRAISAL                                                                                                                                                                     ");
		sql.append(" )                                                                                                                                                                                 ");
		// APPRAISAL merges two score sources into one shape of call, score, code and type. 'TA'
		// rows come from TB_CQM_CALL_QLT_ANALYSIS for the date, and 'SA' rows come from
		// TB_CQM_QLT_EVL_CASE_RESULT, with CD_CATEGORY serving as the code. A UNION ALL takes its
		// column names from its first branch, which is why only that branch carries aliases.
		sql.append(" WITH APPRAISAL AS (                                                                                                                                                            ");
		sql.append(" SELECT ID_CALL , PT_TA_APPRAISAL PT_APPRAISAL , CD_TA_APPRAISAL CD_APPRAISAL, 'TA' TP_APPRAISAL FROM TB_CQM_CALL_QLT_ANALYSIS WHERE YMD_BASE = '" + date + "'                      ");
		sql.append(" UNION ALL                                                                                                                                                                      ");
		sql.append(" SELECT ID_CALL ,PT_APPRAISAL , CD_CATEGORY , 'SA' FROM (                                                                                                                       ");
		// ROW_NUMBER numbers each call's case results per category from the highest SEQ_APPRAISAL
		// down, and RN = 1 keeps only that top one: results with sequences 1, 2 and 3 leave just
		// 3. The case table has no date test of its own, so the EXISTS check against
		// TB_CQM_CALL_INFO limits it to calls of the date.
		sql.append(" SELECT ID_CALL , CD_CATEGORY , PT_APPRAISAL , ROW_NUMBER()OVER(PARTITION BY ID_CALL , CD_CATEGORY ORDER BY SEQ_APPRAISAL DESC) RN  FROM TB_CQM_QLT_EVL_CASE_RESULT A           ");
		sql.append(" WHERE EXISTS (                                                                                                                                                                 ");
		sql.append(" SELECT 1 FROM TB_CQM_CALL_INFO B                                                                                                                                               ");
		sql.append(" WHERE B.YMD_BASE = '" + date + "'                                                                                                                                                      ");
		sql.append(" AND A.ID_CALL = B.ID_CALL                                                                                                                                                      ");
		sql.append(" ) )                                                                                                                                                                            ");
		sql.append(" WHERE RN = 1                                                                                                                                                                   ");
		// ABNORMAL turns the date's abnormal detections into rows of call, code and flag by
		// mapping each ID_ABNORMAL to a CD_SIM through TB_CQM_SQI_ABNORMAL_SIM_MAP. That CD_SIM is
		// then matched against the appraisal codes, so an abnormal type affects a score only where
		// the two codes are equal.
		sql.append(" ) , ABNORMAL AS (                                                                                                                                                              ");
		sql.append(" 	SELECT                                                                                                                                                                        ");
		sql.append(" 	ID_CALL , CD_SIM CD_APPRAISAL, FG_ABNORMAL                                                                                                                                    ");
		sql.append(" 	FROM TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_SQI_ABNORMAL_SIM_MAP B                                                                                                               ");
		sql.append(" 	WHERE A.ID_ABNORMAL = B.ID_ABNORMAL                                                                                                                                           ");
		sql.append(" 	AND A.YMD_BASE = '" + date + "'                                                                                                                                                   ");
		// FINAL left-joins scores to abnormal flags on call and code. A score with no match keeps
		// its row and gets flag 'N' through NVL. A score that matches two abnormal rows appears
		// twice, and so enters the AVG, MIN, MAX and SUM twice.
		sql.append(" ) , FINAL AS (                                                                                                                                                                 ");
		sql.append(" 	SELECT A.* , NVL(FG_ABNORMAL,'N') FG_ABNORMAL                                                                                                                                 ");
		sql.append(" 	FROM APPRAISAL A LEFT OUTER JOIN ABNORMAL B                                                                                                                                   ");
		sql.append(" 	ON ( A.ID_CALL = B.ID_CALL AND A.CD_APPRAISAL = B.CD_APPRAISAL )                                                                                                              ");
		sql.append(" )                                                                                                                                                                              ");
		sql.append(" SELECT                                                                                                                                                                         ");
		sql.append(" '" + date + "' YMD_BASE,                                                                                                                                                           ");
		sql.append(" '" + date + "' DT_FT,                                                                                                                                                              ");
		// TP_DATE 'D', with DT_START at 00:00:00 and DT_END at 23:59:59 of the date, marks a
		// whole-day row. YMD_BASE and DT_FT both hold the date string itself.
		sql.append(" 'D' TP_DATE,                                                                                                                                                                   ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                                                                                                                         ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                                                                                                                           ");
		sql.append(" 'ALL' CD_COLLECT  ,                                                                                                                                                            ");
		sql.append(" 'C001' CD_WORK,                                                                                                                                                                ");
		// Department and agent come from SYS_USER, matched on the call's ID_ANSWER. A call whose
		// agent has no SYS_USER row is dropped by the inner join and counts nowhere in this table.
		sql.append(" C.DEPT_ID ID_DEPT,                                                                                                                                                             ");
		sql.append(" C.USER_ID ID_ANSWER,                                                                                                                                                           ");
		sql.append(" B.TP_APPRAISAL,                                                                                                                                                                ");
		sql.append(" B.CD_APPRAISAL,                                                                                                                                                                ");
		sql.append(" AVG(B.PT_APPRAISAL) AVG_APPRAISAL,                                                                                                                                             ");
		sql.append(" MIN(B.PT_APPRAISAL) MIN_APPRAISAL,                                                                                                                                             ");
		sql.append(" MAX(B.PT_APPRAISAL) MAX_APPRAISAL,                                                                                                                                             ");
		sql.append(" SUM(B.PT_APPRAISAL) SUM_APPRAISAL,                                                                                                                                             ");
		// CNT_APPRAISAL counts the score rows flagged 'Y' within the group: five rows of which two
		// are flagged give 2.
		sql.append(" SUM(CASE WHEN FG_ABNORMAL='Y' THEN 1 ELSE 0 END)      CNT_APPRAISAL                                                                                                            ");
		sql.append(" FROM TB_CQM_CALL_INFO A , FINAL B , SYS_USER C                                                                                                                                 ");
		sql.append(" WHERE A.ID_CALL = B.ID_CALL                                                                                                                                                    ");
		sql.append(" AND A.YMD_BASE = '" + date + "'                                                                                                                                                    ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                                                                                                                    ");
		sql.append(" GROUP BY C.DEPT_ID , C.USER_ID , B.TP_APPRAISAL , B.CD_APPRAISAL                                                                                                               ");
		
		// The '[1]:' prefix tags the first statement's result in the log; the later statements log
		// the bare value.
		logger.info("[1]:" + JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		
		// Statement 2 repeats the three CTEs of statement 1 word for word. It writes
		// department-level rows with ID_ANSWER 'ALL' at two granularities stacked by UNION ALL:
		// the full DEPT_ID and its first four characters. The CTE texts are separate copies, so
		// they must be changed together, or agent and department rows will rest on different
		// scores.
		sql.append(" INSERT INTO TB_FT_CQM_USER_CODE_RESULT                                                                                                                                            ");
		sql.append(" (                                                                                                                                                                                 ");
		sql.append(" YMD_BASE,                                                                                                                                                                         ");
		sql.append(" DT_FT,                                                                                                                                                                            ");
		sql.append(" TP_DATE,                                                                                                                                                                          ");
		sql.append(" DT_START,                                                                                                                                                                         ");
		sql.append(" DT_END,                                                                                                                                                                           ");
		sql.append(" CD_COLLECT,                                                                                                                                                                       ");
		sql.append(" CD_WORK,                                                                                                                                                                          ");
		sql.append(" ID_DEPT,                                                                                                                                                                          ");
		sql.append(" ID_ANSWER,                                                                                                                                                                        ");
		sql.append(" TP_APPRAISAL,                                                                                                                                                                     ");
		sql.append(" CD_APPRAISAL,                                                                                                                                                                     ");
		sql.append(" AVG_APPRAISAL,                                                                                                                                                                    ");
		sql.append(" MIN_APPRAISAL,                                                                                                                                                                    ");
		sql.append(" MAX_APPRAISAL,                                                                                                                                                                    ");
		sql.append(" SUM_APPRAISAL,                                                                                                                                                                     ");
		sql.append(" CNT_APPRAISAL                                                                                                                                                                     ");
		sql.append(" )                                                                                                                                                                                 ");
		sql.append(" WITH APPRAISAL AS (                                                                                                                                                             ");
		sql.append(" SELECT ID_CALL , PT_TA_APPRAISAL PT_APPRAISAL , CD_TA_APPRAISAL CD_APPRAISAL, 'TA' TP_APPRAISAL FROM TB_CQM_CALL_QLT_ANALYSIS WHERE YMD_BASE = '" + date + "'                       ");
		sql.append(" UNION ALL                                                                                                                                                                       ");
		sql.append(" SELECT ID_CALL ,PT_APPRAISAL , CD_CATEGORY , 'SA' FROM (                                                                                                                        ");
		sql.append(" SELECT ID_CALL , CD_CATEGORY , PT_APPRAISAL , ROW_NUMBER()OVER(PARTITION BY ID_CALL , CD_CATEGORY ORDER BY SEQ_APPRAISAL DESC) RN  FROM TB_CQM_QLT_EVL_CASE_RESULT A            ");
		sql.append(" WHERE EXISTS (                                                                                                                                                                  ");
		sql.append(" SELECT 1 FROM TB_CQM_CALL_INFO B                                                                                                                                                ");
		sql.append(" WHERE B.YMD_BASE = '" + date + "'                                                                                                                                                   ");
		sql.append(" AND A.ID_CALL = B.ID_CALL                                                                                                                                                       ");
		sql.append(" ) )                                                                                                                                                                             ");
		sql.append(" WHERE RN = 1                                                                                                                                                                    ");
		sql.append(" ) , ABNORMAL AS (                                                                                                                                                               ");
		sql.append(" 	SELECT                                                                                                                                                                        ");
		sql.append(" 	ID_CALL , CD_SIM CD_APPRAISAL, FG_ABNORMAL                                                                                                                                    ");
		sql.append(" 	FROM TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_SQI_ABNORMAL_SIM_MAP B                                                                                                               ");
		sql.append(" 	WHERE A.ID_ABNORMAL = B.ID_ABNORMAL                                                                                                                                           ");
		sql.append(" 	AND A.YMD_BASE = '" + date + "'                                                                                                                                                   ");
		sql.append(" ) , FINAL AS (                                                                                                                                                                 ");
		sql.append(" 	SELECT A.* , NVL(FG_ABNORMAL,'N') FG_ABNORMAL                                                                                                                                 ");
		sql.append(" 	FROM APPRAISAL A LEFT OUTER JOIN ABNORMAL B                                                                                                                                   ");
		sql.append(" 	ON ( A.ID_CALL = B.ID_CALL AND A.CD_APPRAISAL = B.CD_APPRAISAL )                                                                                                              ");
		sql.append(" )                                                                                                                                                                              ");
		sql.append(" SELECT                                                                                                                                                                          ");
		sql.append(" '" + date + "' YMD_BASE,                                                                                                                                                            ");
		sql.append(" '" + date + "' DT_FT,                                                                                                                                                               ");
		sql.append(" 'D' TP_DATE,                                                                                                                                                                    ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                                                                                                                          ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                                                                                                                            ");
		sql.append(" 'ALL' CD_COLLECT  ,                                                                                                                                                             ");
		sql.append(" 'C001' CD_WORK,                                                                                                                                                                 ");
		sql.append(" C.DEPT_ID ID_DEPT,                                                                                                                                                              ");
		// ID_ANSWER is set to 'ALL' and left out of GROUP BY, so each row pools all agents of the
		// department for that type and code.
		sql.append(" 'ALL' ID_ANSWER,                                                                                                                                                                ");
		sql.append(" B.TP_APPRAISAL,                                                                                                                                                                 ");
		sql.append(" B.CD_APPRAISAL,                                                                                                                                                                 ");
		sql.append(" AVG(B.PT_APPRAISAL) AVG_APPRAISAL,                                                                                                                                              ");
		sql.append(" MIN(B.PT_APPRAISAL) MIN_APPRAISAL,                                                                                                                                              ");
		sql.append(" MAX(B.PT_APPRAISAL) MAX_APPRAISAL,                                                                                                                                              ");
		sql.append(" SUM(B.PT_APPRAISAL) SUM_APPRAISAL,                                                                                                                                              ");
		sql.append(" SUM(CASE WHEN FG_ABNORMAL='Y' THEN 1 ELSE 0 END)      CNT_APPRAISAL                                                                                                             ");
		sql.append(" FROM TB_CQM_CALL_INFO A , FINAL B , SYS_USER C                                                                                                                                  ");
		sql.append(" WHERE A.ID_CALL = B.ID_CALL                                                                                                                                                     ");
		sql.append(" AND A.YMD_BASE = '" + date + "'                                                                                                                                                     ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                                                                                                                     ");
		sql.append(" GROUP BY C.DEPT_ID , B.TP_APPRAISAL , B.CD_APPRAISAL                                                                                                                            ");
		sql.append(" UNION ALL                                                                                                                                                                       ");
		sql.append(" SELECT                                                                                                                                                                          ");
		sql.append(" '" + date + "' YMD_BASE,                                                                                                                                                            ");
		sql.append(" '" + date + "' DT_FT,                                                                                                                                                               ");
		sql.append(" 'D' TP_DATE,                                                                                                                                                                    ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                                                                                                                          ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                                                                                                                            ");
		sql.append(" 'ALL' CD_COLLECT  ,                                                                                                                                                             ");
		sql.append(" 'C001' CD_WORK,                                                                                                                                                                 ");
		// SUBSTR(C.DEPT_ID,1,4) groups departments by their first four characters: hypothetical
		// ids X0010 and X0011 both roll into X001. A DEPT_ID of four characters or fewer is its
		// own prefix, so it gets a prefix row with the same ID_DEPT as its department row.
		sql.append(" SUBSTR(C.DEPT_ID,1,4) ID_DEPT,                                                                                                                                                  ");
		sql.append(" 'ALL' ID_ANSWER,                                                                                                                                                                ");
		sql.append(" B.TP_APPRAISAL,                                                                                                                                                                 ");
		sql.append(" B.CD_APPRAISAL,                                                                                                                                                                 ");
		sql.append(" AVG(B.PT_APPRAISAL) AVG_APPRAISAL,                                                                                                                                              ");
		sql.append(" MIN(B.PT_APPRAISAL) MIN_APPRAISAL,                                                                                                                                              ");
		sql.append(" MAX(B.PT_APPRAISAL) MAX_APPRAISAL,                                                                                                                                              ");
		sql.append(" SUM(B.PT_APPRAISAL) SUM_APPRAISAL,                                                                                                                                              ");
		sql.append(" SUM(CASE WHEN FG_ABNORMAL='Y' THEN 1 ELSE 0 END)      CNT_APPRAISAL                                                                                                             ");
		sql.append(" FROM TB_CQM_CALL_INFO A , FINAL B , SYS_USER C                                                                                                                                  ");
		sql.append(" WHERE A.ID_CALL = B.ID_CALL                                                                                                                                                     ");
		sql.append(" AND A.YMD_BASE = '" + date + "'                                                                                                                                                     ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                                                                                                                     ");
		sql.append(" GROUP BY SUBSTR(C.DEPT_ID,1,4) , B.TP_APPRAISAL , B.CD_APPRAISAL                                                                                                                ");
		
		logger.info("" + JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		
		// Statement 3 writes overall scores per department and per four-character department
		// prefix into TB_FT_CQM_USER_RESULT, without a split by code.
		sql.append(" INSERT INTO TB_FT_CQM_USER_RESULT                                                                ");
		sql.append(" (                                                                                                ");
		sql.append(" YMD_BASE,                                                                                        ");
		sql.append(" DT_FT,                                                                                           ");
		sql.append(" TP_DATE,                                                                                         ");
		sql.append(" DT_START,                                                                                        ");
		sql.append(" DT_END,                                                                                          ");
		sql.append(" CD_COLLECT,                                                                                      ");
		sql.append(" CD_WORK,                                                                                         ");
		sql.append(" ID_DEPT,                                                                                         ");
		sql.append(" ID_ANSWER,                                                                                       ");
		sql.append(" TP_APPRAISAL,                                                                                    ");
		sql.append(" AVG_APPRAISAL,                                                                                   ");
		sql.append(" MIN_APPRAISAL,                                                                                   ");
		sql.append(" MAX_APPRAISAL,                                                                                   ");
		sql.append(" SUM_APPRAISAL                                                                                    ");
		sql.append(" )                                                                                                ");
		// This APPRAISAL reads different sources from statement 1. 'TA' scores come from
		// TB_CQM_QLT_EVL_RESULT rows of the date with FG_ANALYSIS 'Y', and 'QA' scores come from
		// TB_CQM_QLT_EVL_RESULT_HISTORY for calls that have such a row.
		sql.append(" WITH APPRAISAL AS (                                                                              ");
		sql.append(" SELECT ID_CALL , PT_APPRAISAL ,  'TA' TP_APPRAISAL  FROM TB_CQM_QLT_EVL_RESULT A                 ");
		sql.append(" WHERE FG_ANALYSIS = 'Y'    AND YMD_BASE = '" + date + "'                                             ");
		sql.append(" UNION ALL                                                                                        ");
		// Every history row of a qualifying call is kept, so a call evaluated three times
		// contributes three QA scores. This differs from the RN = 1 pick used for SA scores in
		// statements 1 and 2.
		sql.append(" SELECT ID_CALL , PT_APPRAISAL ,  'QA' TP_APPRAISAL  FROM                                         ");
		sql.append(" TB_CQM_QLT_EVL_RESULT_HISTORY A                                                                  ");
		sql.append(" WHERE EXISTS (                                                                                   ");
		sql.append(" SELECT 1 FROM TB_CQM_QLT_EVL_RESULT B                                                                 ");
		sql.append(" WHERE B.YMD_BASE = '" + date + "' AND B.FG_ANALYSIS = 'Y'                                                                  ");
		sql.append(" AND A.ID_CALL = B.ID_CALL                                                                        ");
		sql.append(" )                                                                                                ");
		sql.append(" )                                                                                                ");
		sql.append(" SELECT                                                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                                                             ");
		sql.append(" '" + date + "' DT_FT,                                                                                ");
		sql.append(" 'D' TP_DATE,                                                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                                           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                                             ");
		sql.append(" 'ALL' CD_COLLECT  ,                                                                              ");
		sql.append(" 'C001' CD_WORK,                                                                                  ");
		sql.append(" C.DEPT_ID ID_DEPT,                                                                               ");
		sql.append(" 'ALL' ID_ANSWER,                                                                                 ");
		sql.append(" B.TP_APPRAISAL,                                                                                  ");
		sql.append(" AVG(B.PT_APPRAISAL) AVG_APPRAISAL,                                                               ");
		sql.append(" MIN(B.PT_APPRAISAL) MIN_APPRAISAL,                                                               ");
		sql.append(" MAX(B.PT_APPRAISAL) MAX_APPRAISAL,                                                               ");
		sql.append(" SUM(B.PT_APPRAISAL) SUM_APPRAISAL                                                                ");
		// TB_CQM_CALL_INFO ties each score to its agent and the date, and SYS_USER supplies the
		// department. Scores of calls whose agent is missing from SYS_USER drop out.
		sql.append(" FROM TB_CQM_CALL_INFO A , APPRAISAL B , SYS_USER C                                               ");
		sql.append(" WHERE A.ID_CALL = B.ID_CALL                                                                      ");
		sql.append(" AND A.YMD_BASE = '" + date + "'                                                                    ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                                      ");
		sql.append(" GROUP BY C.DEPT_ID , B.TP_APPRAISAL                                                              ");
		sql.append(" UNION ALL                                                                                        ");
		sql.append(" SELECT                                                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                                                             ");
		sql.append(" '" + date + "' DT_FT,                                                                                ");
		sql.append(" 'D' TP_DATE,                                                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                                           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                                             ");
		sql.append(" 'ALL' CD_COLLECT  ,                                                                              ");
		sql.append(" 'C001' CD_WORK,                                                                                  ");
		sql.append(" SUBSTR(C.DEPT_ID,1,4) ID_DEPT,                                                                               ");
		sql.append(" 'ALL' ID_ANSWER,                                                                                 ");
		sql.append(" B.TP_APPRAISAL,                                                                                  ");
		sql.append(" AVG(B.PT_APPRAISAL) AVG_APPRAISAL,                                                               ");
		sql.append(" MIN(B.PT_APPRAISAL) MIN_APPRAISAL,                                                               ");
		sql.append(" MAX(B.PT_APPRAISAL) MAX_APPRAISAL,                                                               ");
		sql.append(" SUM(B.PT_APPRAISAL) SUM_APPRAISAL                                                                ");
		sql.append(" FROM TB_CQM_CALL_INFO A , APPRAISAL B , SYS_USER C                                               ");
		sql.append(" WHERE A.ID_CALL = B.ID_CALL                                                                      ");
		sql.append(" AND A.YMD_BASE = '" + date + "'                                                                    ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                                      ");
		sql.append(" GROUP BY SUBSTR(C.DEPT_ID,1,4) , B.TP_APPRAISAL                                                              ");
		
		logger.info("" + JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		
		// Statement 4 writes the per-agent rows of TB_FT_CQM_USER_RESULT.
		sql.append(" INSERT INTO TB_FT_CQM_USER_RESULT                                                                ");
		sql.append(" (                                                                                                ");
		sql.append(" YMD_BASE,                                                                                        ");
		sql.append(" DT_FT,                                                                                           ");
		sql.append(" TP_DATE,                                                                                         ");
		sql.append(" DT_START,                                                                                        ");
		sql.append(" DT_END,                                                                                          ");
		sql.append(" CD_COLLECT,                                                                                      ");
		sql.append(" CD_WORK,                                                                                         ");
		sql.append(" ID_DEPT,                                                                                         ");
		sql.append(" ID_ANSWER,                                                                                       ");
		sql.append(" TP_APPRAISAL,                                                                                    ");
		sql.append(" AVG_APPRAISAL,                                                                                   ");
		sql.append(" MIN_APPRAISAL,                                                                                   ");
		sql.append(" MAX_APPRAISAL,                                                                                   ");
		sql.append(" SUM_APPRAISAL                                                                                    ");
		sql.append(" )                                                                                                ");
		// This APPRAISAL differs from statement 3's. 'TA' scores are taken for every call of the
		// date in TB_CQM_CALL_INFO, with no FG_ANALYSIS = 'Y' condition and no YMD_BASE test on
		// the result table, and 'QA' history rows are likewise taken for every call of the date.
		// Agent rows can therefore rest on more scores than the department rows above.
		sql.append(" WITH APPRAISAL AS (                                                                              ");
		sql.append(" SELECT ID_CALL , PT_APPRAISAL ,  'TA' TP_APPRAISAL  FROM TB_CQM_QLT_EVL_RESULT A                 ");
		sql.append(" WHERE EXISTS (                                                                                   ");
		sql.append(" SELECT 1 FROM TB_CQM_CALL_INFO B                                                                 ");
		sql.append(" WHERE B.YMD_BASE = '" + date + "'                                                                  ");
		sql.append(" AND A.ID_CALL = B.ID_CALL                                                                        ");
		sql.append(" )                                                                                                ");
		sql.append(" UNION ALL                                                                                        ");
		sql.append(" SELECT ID_CALL , PT_APPRAISAL ,  'QA' TP_APPRAISAL  FROM                                         ");
		sql.append(" TB_CQM_QLT_EVL_RESULT_HISTORY A                                                                  ");
		sql.append(" WHERE EXISTS (                                                                                   ");
		sql.append(" SELECT 1 FROM TB_CQM_CALL_INFO B                                                                 ");
		sql.append(" WHERE B.YMD_BASE = '" + date + "'                                                                  ");
		sql.append(" AND A.ID_CALL = B.ID_CALL                                                                        ");
		sql.append(" )                                                                                                ");
		sql.append(" )                                                                                                ");
		sql.append(" SELECT                                                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                                                             ");
		sql.append(" '" + date + "' DT_FT,                                                                                ");
		sql.append(" 'D' TP_DATE,                                                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                                           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                                             ");
		sql.append(" 'ALL' CD_COLLECT  ,                                                                              ");
		sql.append(" 'C001' CD_WORK,                                                                                  ");
		sql.append(" C.DEPT_ID ID_DEPT,                                                                               ");
		sql.append(" A.ID_ANSWER ID_ANSWER,                                                                                 ");
		sql.append(" B.TP_APPRAISAL,                                                                                  ");
		sql.append(" AVG(B.PT_APPRAISAL) AVG_APPRAISAL,                                                               ");
		sql.append(" MIN(B.PT_APPRAISAL) MIN_APPRAISAL,                                                               ");
		sql.append(" MAX(B.PT_APPRAISAL) MAX_APPRAISAL,                                                               ");
		sql.append(" SUM(B.PT_APPRAISAL) SUM_APPRAISAL                                                                ");
		sql.append(" FROM TB_CQM_CALL_INFO A , APPRAISAL B , SYS_USER C                                               ");
		sql.append(" WHERE A.ID_CALL = B.ID_CALL                                                                      ");
		sql.append(" AND A.YMD_BASE = '" + date + "'                                                                    ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                                      ");
		// Grouping by department, agent and type gives one row per agent, per department and per
		// type.
		sql.append(" GROUP BY C.DEPT_ID , A.ID_ANSWER, B.TP_APPRAISAL                                                              ");
		
		logger.info("" + JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		
		// Statement 5 writes each agent's voice averages for the day into TB_FT_CQM_VOICE_RESULT.
		// Unlike the appraisal tables, CD_WORK is 'ALL' here rather than 'C001'.
		sql.append(" INSERT INTO TB_FT_CQM_VOICE_RESULT                               ");
		sql.append(" (                                                                ");
		sql.append(" YMD_BASE,                                                        ");
		sql.append(" DT_FT,                                                           ");
		sql.append(" TP_DATE,                                                         ");
		sql.append(" DT_START,                                                        ");
		sql.append(" DT_END,                                                          ");
		sql.append(" CD_COLLECT,                                                      ");
		sql.append(" CD_WORK,                                                         ");
		sql.append(" ID_DEPT,                                                         ");
		sql.append(" ID_ANSWER,                                                       ");
		sql.append(" AVG_LTH_SILENCE,                                                 ");
		sql.append(" AVG_CNT_SILENCE,                                                 ");
		sql.append(" AVG_LTH_CONFRONT,                                                ");
		sql.append(" AVG_CNT_CONFRONT,                                                ");
		sql.append(" AVG_VOICE_VOL,                                                   ");
		sql.append(" AVG_VOICE_SPD,                                                   ");
		sql.append(" AVG_VOICE_VOL_OVER,                                              ");
		sql.append(" AVG_VOICE_VOL_UNDER,                                             ");
		sql.append(" AVG_VOICE_SPD_OVER,                                              ");
		sql.append(" AVG_VOICE_SPD_UNDER                                              ");
		sql.append(" )                                                                ");
		// VOICE attaches SYS_USER's department to each of the date's voice rows and drops rows
		// whose agent is not in SYS_USER. ID_ANSWER is taken from C.USER_ID, which equals
		// A.ID_ANSWER by the join.
		sql.append(" WITH VOICE AS (                                                  ");
		sql.append(" SELECT C.DEPT_ID ID_DEPT, C.USER_ID ID_ANSWER , CD_REC_KEY,      ");
		sql.append(" ID_CALL,                                                         ");
		sql.append(" YMD_BASE,                                                        ");
		sql.append(" LTH_SILENCE,                                                     ");
		sql.append(" CNT_SILENCE,                                                     ");
		sql.append(" LTH_CONFRONT,                                                    ");
		sql.append(" CNT_CONFRONT,                                                    ");
		sql.append(" CNT_VOICE_VOL_OVER,                                              ");
		sql.append(" CNT_VOICE_VOL_UNDER,                                             ");
		sql.append(" CNT_VOICE_SPD_OVER,                                              ");
		sql.append(" CNT_VOICE_SPD_UNDER,                                             ");
		sql.append(" AVG_VOICE_VOL,                                                   ");
		sql.append(" AVG_VOICE_SPEED FROM TB_CQM_VOICE_INFO A , SYS_USER C            ");
		sql.append(" WHERE A.ID_ANSWER = C.USER_ID                                    ");
		sql.append(" AND A.YMD_BASE = '" + date + "'                                    ");
		sql.append(" )                                                                ");
		sql.append(" SELECT                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                             ");
		sql.append(" '" + date + "' DT_FT,                                                ");
		sql.append(" 'D' TP_DATE,                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,             ");
		sql.append(" 'ALL' CD_COLLECT,                                                ");
		sql.append(" 'ALL' CD_WORK,                                                   ");
		sql.append(" ID_DEPT,                                                         ");
		sql.append(" ID_ANSWER,                                                 ");
		// Each column is a plain AVG over the agent's voice rows that day, with NULLs skipped. The
		// select order follows this statement's column list, which differs from
		// insertAgentAverageData's; the list position, not the alias, decides the target column.
		sql.append(" AVG(LTH_SILENCE) AVG_LTH_SILENCE,                                ");
		sql.append(" AVG(CNT_SILENCE) AVG_CNT_SILENCE,                                ");
		sql.append(" AVG(LTH_CONFRONT) AVG_LTH_CONFRONT,                              ");
		sql.append(" AVG(CNT_CONFRONT) AVG_CNT_CONFRONT,                              ");
		sql.append(" AVG(AVG_VOICE_VOL) AVG_VOICE_VOL,                                ");
		sql.append(" AVG(AVG_VOICE_SPEED) AVG_VOICE_SPD,                              ");
		sql.append(" AVG(CNT_VOICE_VOL_OVER) AVG_VOICE_VOL_OVER,                      ");
		sql.append(" AVG(CNT_VOICE_VOL_UNDER) AVG_VOICE_VOL_UNDER,                    ");
		sql.append(" AVG(CNT_VOICE_SPD_OVER) AVG_VOICE_SPD_OVER,                      ");
		sql.append(" AVG(CNT_VOICE_SPD_UNDER) AVG_VOICE_SPD_UNDER                     ");
		sql.append(" FROM VOICE                                                       ");
		// Grouping by department and agent gives one row per agent per department.
		sql.append(" GROUP BY ID_DEPT  , ID_ANSWER                                              ");
		
		logger.info("" + JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		
		// Statement 6 adds voice averages per department and per four-character department prefix,
		// with ID_ANSWER 'ALL', both computed from the same VOICE rows.
		sql.append(" INSERT INTO TB_FT_CQM_VOICE_RESULT                               ");
		sql.append(" (                                                                ");
		sql.append(" YMD_BASE,                                                        ");
		sql.append(" DT_FT,                                                           ");
		sql.append(" TP_DATE,                                                         ");
		sql.append(" DT_START,                                                        ");
		sql.append(" DT_END,                                                          ");
		sql.append(" CD_COLLECT,                                                      ");
		sql.append(" CD_WORK,                                                         ");
		sql.append(" ID_DEPT,                                                         ");
		sql.append(" ID_ANSWER,                                                       ");
		sql.append(" AVG_LTH_SILENCE,                                                 ");
		sql.append(" AVG_CNT_SILENCE,                                                 ");
		sql.append(" AVG_LTH_CONFRONT,                                                ");
		sql.append(" AVG_CNT_CONFRONT,                                                ");
		sql.append(" AVG_VOICE_VOL,                                                   ");
		sql.append(" AVG_VOICE_SPD,                                                   ");
		sql.append(" AVG_VOICE_VOL_OVER,                                              ");
		sql.append(" AVG_VOICE_VOL_UNDER,                                             ");
		sql.append(" AVG_VOICE_SPD_OVER,                                              ");
		sql.append(" AVG_VOICE_SPD_UNDER                                              ");
		sql.append(" )                                                                ");
		sql.append(" WITH VOICE AS (                                                  ");
		sql.append(" SELECT C.DEPT_ID ID_DEPT, C.USER_ID ID_ANSWER , CD_REC_KEY,      ");
		sql.append(" ID_CALL,                                                         ");
		sql.append(" YMD_BASE,                                                        ");
		sql.append(" LTH_SILENCE,                                                     ");
		sql.append(" CNT_SILENCE,                                                     ");
		sql.append(" LTH_CONFRONT,                                                    ");
		sql.append(" CNT_CONFRONT,                                                    ");
		sql.append(" CNT_VOICE_VOL_OVER,                                              ");
		sql.append(" CNT_VOICE_VOL_UNDER,                                             ");
		sql.append(" CNT_VOICE_SPD_OVER,                                              ");
		sql.append(" CNT_VOICE_SPD_UNDER,                                             ");
		sql.append(" AVG_VOICE_VOL,                                                   ");
		sql.append(" AVG_VOICE_SPEED FROM TB_CQM_VOICE_INFO A , SYS_USER C            ");
		sql.append(" WHERE A.ID_ANSWER = C.USER_ID                                    ");
		sql.append(" AND A.YMD_BASE = '" + date + "'                                    ");
		sql.append(" )                                                                ");
		sql.append(" SELECT                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                             ");
		sql.append(" '" + date + "' DT_FT,                                                ");
		sql.append(" 'D' TP_DATE,                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,             ");
		sql.append(" 'ALL' CD_COLLECT,                                                ");
		sql.append(" 'ALL' CD_WORK,                                                   ");
		sql.append(" ID_DEPT,                                                         ");
		sql.append(" 'ALL' ID_ANSWER,                                                 ");
		// These averages run over all voice rows of the department, not over its agents' averages,
		// so an agent with more calls weighs more: 1 call at 10 and 3 calls at 20 give 17.5, not
		// 15.
		sql.append(" AVG(LTH_SILENCE) AVG_LTH_SILENCE,                                ");
		sql.append(" AVG(CNT_SILENCE) AVG_CNT_SILENCE,                                ");
		sql.append(" AVG(LTH_CONFRONT) AVG_LTH_CONFRONT,                              ");
		sql.append(" AVG(CNT_CONFRONT) AVG_CNT_CONFRONT,                              ");
		sql.append(" AVG(AVG_VOICE_VOL) AVG_VOICE_VOL,                                ");
		sql.append(" AVG(AVG_VOICE_SPEED) AVG_VOICE_SPD,                              ");
		sql.append(" AVG(CNT_VOICE_VOL_OVER) AVG_VOICE_VOL_OVER,                      ");
		sql.append(" AVG(CNT_VOICE_VOL_UNDER) AVG_VOICE_VOL_UNDER,                    ");
		sql.append(" AVG(CNT_VOICE_SPD_OVER) AVG_VOICE_SPD_OVER,                      ");
		sql.append(" AVG(CNT_VOICE_SPD_UNDER) AVG_VOICE_SPD_UNDER                     ");
		sql.append(" FROM VOICE                                                       ");
		// GROUP BY ID_DEPT pools every agent of a department into one row; the UNION ALL part
		// below repeats this by four-character prefix.
		sql.append(" GROUP BY ID_DEPT                                                ");
		sql.append(" UNION ALL                                                           ");
		sql.append(" SELECT                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                             ");
		sql.append(" '" + date + "' DT_FT,                                                ");
		sql.append(" 'D' TP_DATE,                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,             ");
		sql.append(" 'ALL' CD_COLLECT,                                                ");
		sql.append(" 'ALL' CD_WORK,                                                   ");
		sql.append(" SUBSTR(ID_DEPT,1,4) ID_DEPT,                                                         ");
		sql.append(" 'ALL' ID_ANSWER,                                                 ");
		sql.append(" AVG(LTH_SILENCE) AVG_LTH_SILENCE,                                ");
		sql.append(" AVG(CNT_SILENCE) AVG_CNT_SILENCE,                                ");
		sql.append(" AVG(LTH_CONFRONT) AVG_LTH_CONFRONT,                              ");
		sql.append(" AVG(CNT_CONFRONT) AVG_CNT_CONFRONT,                              ");
		sql.append(" AVG(AVG_VOICE_VOL) AVG_VOICE_VOL,                                ");
		sql.append(" AVG(AVG_VOICE_SPEED) AVG_VOICE_SPD,                              ");
		sql.append(" AVG(CNT_VOICE_VOL_OVER) AVG_VOICE_VOL_OVER,                      ");
		sql.append(" AVG(CNT_VOICE_VOL_UNDER) AVG_VOICE_VOL_UNDER,                    ");
		sql.append(" AVG(CNT_VOICE_SPD_OVER) AVG_VOICE_SPD_OVER,                      ");
		sql.append(" AVG(CNT_VOICE_SPD_UNDER) AVG_VOICE_SPD_UNDER                     ");
		sql.append(" FROM VOICE                                                       ");
		sql.append(" GROUP BY SUBSTR(ID_DEPT,1,4)                                                ");
		
		logger.info("" + JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		
		// Statement 7 counts calls and flagged evaluation results per agent into
		// TB_FT_CQM_CALL_SUMMARY.
		sql.append(" INSERT INTO TB_FT_CQM_CALL_SUMMARY (                                             ");
		sql.append(" YMD_BASE,                                                                        ");
		sql.append(" DT_FT,                                                                           ");
		sql.append(" TP_DATE,                                                                         ");
		sql.append(" DT_START,                                                                        ");
		sql.append(" DT_END,                                                                          ");
		sql.append(" CD_COLLECT,                                                                      ");
		sql.append(" CD_WORK,                                                                         ");
		sql.append(" ID_DEPT,                                                                         ");
		sql.append(" ID_ANSWER,                                                                       ");
		sql.append(" CNT_STT,                                                                         ");
		sql.append(" CNT_HOMOGENEITY,                                                                 ");
		sql.append(" CNT_WRONG_RESPONSE,                                                              ");
		sql.append(" CNT_PASS,                                                                        ");
		sql.append(" CNT_APPRAISAL,                                                                   ");
		sql.append(" CNT_ANALYSIS,                                                                    ");
		sql.append(" CNT_ABNORMAL                                                                     ");
		sql.append(" )                                                                                ");
		sql.append(" SELECT                                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                                             ");
		sql.append(" '" + date + "' DT_FT,                                                                ");
		sql.append(" 'D' TP_DATE,                                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                             ");
		sql.append(" 'ALL' CD_COLLECT,                                                                ");
		sql.append(" 'ALL' CD_WORK,                                                                   ");
		sql.append(" DEPT_ID ID_DEPT,                                                                 ");
		sql.append(" A.ID_ANSWER,                                                                       ");
		// CNT_STT counts distinct calls, but the flag sums count joined rows. A call with two
		// TB_CQM_QLT_EVL_RESULT rows both marked FG_PASS 'Y' gives CNT_STT 1 and CNT_PASS 2. A
		// call with no evaluation result row is absent from every count, because the join is
		// inner.
		sql.append(" COUNT(DISTINCT A.ID_CALL) CNT_STT ,                                              ");
		sql.append(" SUM(CASE WHEN FG_HOMOGENEITY = 'Y' THEN 1 ELSE 0 END) CNT_HOMOGENEITY,           ");
		sql.append(" SUM(CASE WHEN FG_WRONG_RESPONSE = 'Y' THEN 1 ELSE 0 END) CNT_WRONG_RESPONSE,     ");
		sql.append(" SUM(CASE WHEN FG_PASS = 'Y' THEN 1 ELSE 0 END) CNT_PASS,                         ");
		sql.append(" SUM(CASE WHEN FG_APPRAISAL = 'Y' THEN 1 ELSE 0 END) CNT_APPRAISAL,               ");
		sql.append(" SUM(CASE WHEN FG_ANALYSIS = 'Y' THEN 1 ELSE 0 END) CNT_ANALYSIS,                  ");
		sql.append(" SUM(CASE WHEN FG_ABNORMAL = 'Y' THEN 1 ELSE 0 END) CNT_ABNORMAL                  ");
		sql.append(" FROM TB_CQM_CALL_INFO A , TB_CQM_QLT_EVL_RESULT B , SYS_USER C                   ");
		sql.append(" WHERE A.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" AND A.ID_CALL = B.ID_CALL                                                        ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                      ");
		sql.append(" GROUP BY DEPT_ID ,                                                               ");
		sql.append(" A.ID_ANSWER                                                                        ");
		
		logger.info("" + JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		
		// Statement 8 writes the same counts with ID_ANSWER 'ALL' at three department levels: the
		// full DEPT_ID, its first four characters and its first three. A hypothetical X0010
		// therefore feeds X0010, X001 and X00. Only this table gets the three-character level.
		sql.append(" INSERT INTO TB_FT_CQM_CALL_SUMMARY (                                             ");
		sql.append(" YMD_BASE,                                                                        ");
		sql.append(" DT_FT,                                                                           ");
		sql.append(" TP_DATE,                                                                         ");
		sql.append(" DT_START,                                                                        ");
		sql.append(" DT_END,                                                                          ");
		sql.append(" CD_COLLECT,                                                                      ");
		sql.append(" CD_WORK,                                                                         ");
		sql.append(" ID_DEPT,                                                                         ");
		sql.append(" ID_ANSWER,                                                                       ");
		sql.append(" CNT_STT,                                                                         ");
		sql.append(" CNT_HOMOGENEITY,                                                                 ");
		sql.append(" CNT_WRONG_RESPONSE,                                                              ");
		sql.append(" CNT_PASS,                                                                        ");
		sql.append(" CNT_APPRAISAL,                                                                   ");
		sql.append(" CNT_ANALYSIS,                                                                    ");
		sql.append(" CNT_ABNORMAL                                                                     ");
		sql.append(" )                                                                                ");
		sql.append(" SELECT                                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                                             ");
		sql.append(" '" + date + "' DT_FT,                                                                ");
		sql.append(" 'D' TP_DATE,                                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                             ");
		sql.append(" 'ALL' CD_COLLECT,                                                                ");
		sql.append(" 'ALL' CD_WORK,                                                                   ");
		sql.append(" DEPT_ID ID_DEPT,                                                                 ");
		sql.append(" 'ALL' ID_ANSWER,                                                                       ");
		sql.append(" COUNT(DISTINCT A.ID_CALL) CNT_STT ,                                              ");
		sql.append(" SUM(CASE WHEN FG_HOMOGENEITY = 'Y' THEN 1 ELSE 0 END) CNT_HOMOGENEITY,           ");
		sql.append(" SUM(CASE WHEN FG_WRONG_RESPONSE = 'Y' THEN 1 ELSE 0 END) CNT_WRONG_RESPONSE,     ");
		sql.append(" SUM(CASE WHEN FG_PASS = 'Y' THEN 1 ELSE 0 END) CNT_PASS,                         ");
		sql.append(" SUM(CASE WHEN FG_APPRAISAL = 'Y' THEN 1 ELSE 0 END) CNT_APPRAISAL,               ");
		sql.append(" SUM(CASE WHEN FG_ANALYSIS = 'Y' THEN 1 ELSE 0 END) CNT_ANALYSIS,                 ");
		sql.append(" SUM(CASE WHEN FG_ABNORMAL = 'Y' THEN 1 ELSE 0 END) CNT_ABNORMAL                 ");
		sql.append(" FROM TB_CQM_CALL_INFO A , TB_CQM_QLT_EVL_RESULT B , SYS_USER C                   ");
		sql.append(" WHERE A.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" AND A.ID_CALL = B.ID_CALL                                                        ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                      ");
		sql.append(" GROUP BY DEPT_ID                                                                ");
		sql.append(" UNION ALL                                                                        ");
		sql.append(" SELECT                                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                                             ");
		sql.append(" '" + date + "' DT_FT,                                                                ");
		sql.append(" 'D' TP_DATE,                                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                             ");
		sql.append(" 'ALL' CD_COLLECT,                                                                ");
		sql.append(" 'ALL' CD_WORK,                                                                   ");
		sql.append(" SUBSTR(DEPT_ID,1,4) ID_DEPT,                                                                 ");
		sql.append(" 'ALL' ID_ANSWER,                                                                       ");
		sql.append(" COUNT(DISTINCT A.ID_CALL) CNT_STT ,                                              ");
		sql.append(" SUM(CASE WHEN FG_HOMOGENEITY = 'Y' THEN 1 ELSE 0 END) CNT_HOMOGENEITY,           ");
		sql.append(" SUM(CASE WHEN FG_WRONG_RESPONSE = 'Y' THEN 1 ELSE 0 END) CNT_WRONG_RESPONSE,     ");
		sql.append(" SUM(CASE WHEN FG_PASS = 'Y' THEN 1 ELSE 0 END) CNT_PASS,                         ");
		sql.append(" SUM(CASE WHEN FG_APPRAISAL = 'Y' THEN 1 ELSE 0 END) CNT_APPRAISAL,               ");
		sql.append(" SUM(CASE WHEN FG_ANALYSIS = 'Y' THEN 1 ELSE 0 END) CNT_ANALYSIS,                 ");
		sql.append(" SUM(CASE WHEN FG_ABNORMAL = 'Y' THEN 1 ELSE 0 END) CNT_ABNORMAL                 ");
		sql.append(" FROM TB_CQM_CALL_INFO A , TB_CQM_QLT_EVL_RESULT B , SYS_USER C                   ");
		sql.append(" WHERE A.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" AND A.ID_CALL = B.ID_CALL                                                        ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                      ");
		sql.append(" GROUP BY SUBSTR(DEPT_ID,1,4)                                                                ");
		sql.append(" UNION ALL                                                                        ");
		sql.append(" SELECT                                                                           ");
		sql.append(" '" + date + "' YMD_BASE,                                                             ");
		sql.append(" '" + date + "' DT_FT,                                                                ");
		sql.append(" 'D' TP_DATE,                                                                     ");
		sql.append(" TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START,                           ");
		sql.append(" TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END,                             ");
		sql.append(" 'ALL' CD_COLLECT,                                                                ");
		sql.append(" 'ALL' CD_WORK,                                                                   ");
		sql.append(" SUBSTR(DEPT_ID,1,3) ID_DEPT,                                                                 ");
		sql.append(" 'ALL' ID_ANSWER,                                                                       ");
		sql.append(" COUNT(DISTINCT A.ID_CALL) CNT_STT ,                                              ");
		sql.append(" SUM(CASE WHEN FG_HOMOGENEITY = 'Y' THEN 1 ELSE 0 END) CNT_HOMOGENEITY,           ");
		sql.append(" SUM(CASE WHEN FG_WRONG_RESPONSE = 'Y' THEN 1 ELSE 0 END) CNT_WRONG_RESPONSE,     ");
		sql.append(" SUM(CASE WHEN FG_PASS = 'Y' THEN 1 ELSE 0 END) CNT_PASS,                         ");
		sql.append(" SUM(CASE WHEN FG_APPRAISAL = 'Y' THEN 1 ELSE 0 END) CNT_APPRAISAL,               ");
		sql.append(" SUM(CASE WHEN FG_ANALYSIS = 'Y' THEN 1 ELSE 0 END) CNT_ANALYSIS,                 ");
		sql.append(" SUM(CASE WHEN FG_ABNORMAL = 'Y' THEN 1 ELSE 0 END) CNT_ABNORMAL                 ");
		sql.append(" FROM TB_CQM_CALL_INFO A , TB_CQM_QLT_EVL_RESULT B , SYS_USER C                   ");
		sql.append(" WHERE A.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" AND A.ID_CALL = B.ID_CALL                                                        ");
		sql.append(" AND A.ID_ANSWER = C.USER_ID                                                      ");

		// With SUBSTR(DEPT_ID,1,3), a DEPT_ID of three characters or fewer yields the same ID_DEPT
		// as its own department row and its four-character prefix row.
		sql.append(" GROUP BY SUBSTR(DEPT_ID,1,3)                                                                ");

		logger.info("" + JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		
		// Statement 9 writes into TB_FT_SQI_USER_AVG_DT, per agent and appraisal code, the day's
		// average TA score beside the average case-result score for the same code.
		sql.append(" INSERT INTO TB_FT_SQI_USER_AVG_DT                                                                                                    ");
		sql.append(" (                                                                                                                                    ");
		// Only these six columns are named, so any other column of TB_FT_SQI_USER_AVG_DT receives
		// its default on insert.
		sql.append("     YMD_BASE , TP_DATE , ID_ANSWER , CD_APPRAISAL , AVG_TA_APPRAISAL , AVG_QA_APPRAISAL                                              ");
		sql.append(" )                                                                                                                                    ");
		sql.append(" SELECT                                                                                                                               ");
		sql.append(" '" + date + "' YMD_BASE,                                                                                                                 ");
		sql.append(" 'D' TP_DATE ,                                                                                                                        ");
		sql.append(" A.ID_ANSWER ,                                                                                                                        ");
		sql.append(" A.CD_APPRAISAL ,                                                                                                                     ");
		sql.append(" A.PT_APPRAISAL ,                                                                                                                     ");
		// NVL turns a missing case average into 0. An agent with TA scores for a code but no case
		// result for it still gets a row, with AVG_QA_APPRAISAL 0.
		sql.append(" NVL(B.PT_APPRAISAL,0)                                                                                                                ");
		sql.append(" FROM                                                                                                                                 ");
		sql.append(" (                                                                                                                                    ");
		sql.append("     SELECT                                                                                                                           ");
		// Both subqueries take ID_ANSWER from TB_CQM_CALL_INFO and neither joins SYS_USER. Agents
		// missing from SYS_USER therefore still get rows here, unlike in the statements above.
		sql.append("     ID_ANSWER , CD_TA_APPRAISAL CD_APPRAISAL, AVG(PT_TA_APPRAISAL) PT_APPRAISAL FROM TB_CQM_CALL_QLT_ANALYSIS A , TB_CQM_CALL_INFO B ");
		sql.append("     WHERE A.ID_CALL = B.ID_CALL                                                                                                      ");
		sql.append("     AND A.YMD_BASE = '" + date + "'                                                                                                    ");
		sql.append("     AND B.YMD_BASE = '" + date + "'                                                                                                    ");
		sql.append("     GROUP BY ID_ANSWER , CD_TA_APPRAISAL                                                                                             ");
		// The TA side drives the left join, so a code with case results but no TA score for that
		// agent produces no row. Rows pair only where CD_TA_APPRAISAL equals CD_CATEGORY.
		sql.append(" ) A LEFT OUTER JOIN                                                                                                                  ");
		sql.append(" (                                                                                                                                    ");
		sql.append("     SELECT                                                                                                                           ");
		// This average uses every case-result row of the day's calls, all SEQ_APPRAISAL values
		// included, not the RN = 1 pick of statements 1 and 2.
		sql.append("     ID_ANSWER , CD_CATEGORY CD_APPRAISAL , AVG(PT_APPRAISAL) PT_APPRAISAL                                                            ");
		sql.append("     FROM TB_CQM_QLT_EVL_CASE_RESULT A , TB_CQM_CALL_INFO B                                                                           ");
		sql.append("     WHERE A.ID_CALL = B.ID_CALL                                                                                                      ");
		sql.append("     AND B.YMD_BASE = '" + date + "'                                                                                                    ");
		sql.append("     GROUP BY ID_ANSWER , CD_CATEGORY                                                                                                 ");
		sql.append(" ) B                                                                                                                                  ");
		sql.append(" ON (                                                                                                                                 ");
		sql.append("     A.ID_ANSWER = B.ID_ANSWER AND A.CD_APPRAISAL = B.CD_APPRAISAL                                                                    ");
		sql.append(" )                                                                                                                                    ");
		
		logger.info("" + JDBCUtil.execute(sql.toString()));
		
		// 계열발화 데이터
		sql = new StringBuilder();
		
		// Statement 10 writes daily abnormal counts per department and for 'ALL'. It mirrors the
		// hourly insert in insertHourData, with DT_FT cut to the day instead of the hour.
		sql.append(" INSERT INTO TB_FT_CQM_ABNORMAL_RESULT                                   ");
		sql.append(" (                                                                       ");
		sql.append(" YMD_BASE,                                                               ");
		sql.append(" DT_FT,                                                                  ");
		sql.append(" TP_DATE,                                                                ");
		sql.append(" DT_START,                                                               ");
		sql.append(" DT_END,                                                                 ");
		sql.append(" CD_COLLECT,                                                             ");
		sql.append(" CD_WORK,                                                                ");
		sql.append(" ID_DEPT,                                                                ");
		sql.append(" ID_ANSWER,                                                              ");
		sql.append(" ID_ABNORMAL,                                                            ");
		sql.append(" CNT_ABNORMAL                                                            ");
		sql.append(" )                                                                       ");
		sql.append(" SELECT                                                                  ");
		sql.append(" YMD_BASE,                                                               ");
		sql.append(" DT_FT,                                                                  ");
		sql.append(" TP_DATE,                                                                ");
		sql.append(" DT_START,                                                               ");
		sql.append(" DT_END,                                                                 ");
		sql.append(" CD_COLLECT,                                                             ");
		sql.append(" CD_WORK,                                                                ");
		sql.append(" ID_DEPT,                                                                ");
		sql.append(" ID_ANSWER,                                                              ");
		sql.append(" ID_ABNORMAL,                                                            ");
		sql.append(" COUNT(ID_ABNORMAL) CNT_ABNORMAL                                         ");
		sql.append(" FROM (                                                                  ");
		sql.append(" 	SELECT                                                                 ");
		// YMD_BASE is read from the abnormal row, which the filter below pins to the date, rather
		// than pasted as a literal.
		sql.append(" 	A.YMD_BASE                                                             ");
		// DT_FT takes the call's start day from DT_START_COUNSEL, so abnormal rows of calls that
		// started on another day form separate groups under that day.
		sql.append("     , TO_CHAR(DT_START_COUNSEL,'YYYYMMDD') DT_FT                        ");
		sql.append(" 	, 'D' TP_DATE                                                          ");
		sql.append(" 	, TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START                ");
		sql.append("     , TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END               ");
		sql.append("     , 'ALL' CD_COLLECT                                                  ");
		sql.append(" 	, 'C001' CD_WORK                                                       ");
		// B.ID_DEPT is the department recorded on the call in TB_CQM_CALL_INFO, not SYS_USER's
		// DEPT_ID used by the appraisal, voice and summary statements.
		sql.append(" 	, B.ID_DEPT                                                            ");
		sql.append(" 	, 'ALL' ID_ANSWER                                                      ");
		sql.append(" 	, ID_ABNORMAL                                                          ");
		sql.append(" 	FROM                                                                   ");
		sql.append(" 	TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_CALL_INFO B                        ");
		sql.append(" 	WHERE 1=1                                                              ");
		sql.append(" 	AND A.YMD_BASE = '" + date + "'                                            ");
		sql.append(" 	AND B.YMD_BASE = '" + date + "'                                            ");
		sql.append(" 	AND A.ID_CALL = B.ID_CALL                                              ");
		sql.append(" ) T                                                                     ");
		sql.append(" GROUP BY                                                                ");
		sql.append(" YMD_BASE,                                                               ");
		sql.append(" DT_FT,                                                                  ");
		sql.append(" TP_DATE,                                                                ");
		sql.append(" DT_START,                                                               ");
		sql.append(" DT_END,                                                                 ");
		sql.append(" CD_COLLECT,                                                             ");
		sql.append(" CD_WORK,                                                                ");
		sql.append(" ID_DEPT,                                                                ");
		sql.append(" ID_ANSWER,                                                              ");
		sql.append(" ID_ABNORMAL                                                             ");
		sql.append(" UNION ALL                                                               ");
		sql.append(" SELECT                                                                  ");
		sql.append(" YMD_BASE,                                                               ");
		sql.append(" DT_FT,                                                                  ");
		sql.append(" TP_DATE,                                                                ");
		sql.append(" DT_START,                                                               ");
		sql.append(" DT_END,                                                                 ");
		sql.append(" CD_COLLECT,                                                             ");
		sql.append(" CD_WORK,                                                                ");
		sql.append(" ID_DEPT,                                                                ");
		sql.append(" ID_ANSWER,                                                              ");
		sql.append(" ID_ABNORMAL,                                                            ");
		sql.append(" COUNT(ID_ABNORMAL) CNT_ABNORMAL                                         ");
		sql.append(" FROM (                                                                  ");
		sql.append(" 	SELECT                                                                 ");
		sql.append(" 	A.YMD_BASE                                                             ");
		sql.append("     , TO_CHAR(DT_START_COUNSEL,'YYYYMMDD') DT_FT                        ");
		sql.append(" 	, 'D' TP_DATE                                                          ");
		sql.append(" 	, TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START                ");
		sql.append("     , TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END               ");
		sql.append("     , 'ALL' CD_COLLECT                                                  ");
		sql.append(" 	, 'C001' CD_WORK                                                       ");
		// With ID_DEPT set to 'ALL', this branch gives the overall counts. Both branches read the
		// same joined rows, so for each abnormal id and start day the 'ALL' count equals the sum
		// of the department rows above.
		sql.append(" 	, 'ALL' ID_DEPT                                                            ");
		sql.append(" 	, 'ALL' ID_ANSWER                                                      ");
		sql.append(" 	, ID_ABNORMAL                                                          ");
		sql.append(" 	FROM                                                                   ");
		sql.append(" 	TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_CALL_INFO B                        ");
		sql.append(" 	WHERE 1=1                                                              ");
		sql.append(" 	AND A.YMD_BASE = '" + date + "'                                            ");
		sql.append(" 	AND B.YMD_BASE = '" + date + "'                                            ");
		sql.append(" 	AND A.ID_CALL = B.ID_CALL                                              ");
		sql.append(" ) T                                                                     ");
		sql.append(" GROUP BY                                                                ");
		sql.append(" YMD_BASE,                                                               ");
		sql.append(" DT_FT,                                                                  ");
		sql.append(" TP_DATE,                                                                ");
		sql.append(" DT_START,                                                               ");
		sql.append(" DT_END,                                                                 ");
		sql.append(" CD_COLLECT,                                                             ");
		sql.append(" CD_WORK,                                                                ");
		sql.append(" ID_DEPT,                                                                ");
		sql.append(" ID_ANSWER,                                                              ");
		sql.append(" ID_ABNORMAL                                                             ");

		logger.info(""+JDBCUtil.execute(sql.toString()));
		
		sql = new StringBuilder();
		
		// Daily counsel counts. The statement text is the same as the counsel insert in
		// insertHourData, which clears these rows for the date before writing them again.
		sql.append(" INSERT INTO TB_FT_CQM_COUNSEL_RESULT                                          ");
		// As in insertHourData, the last select item fills CNT_COUNSEL by position under this
		// column list, and the statement appends without clearing anything first.
		sql.append(" (                                                                             ");
		sql.append(" YMD_BASE,                                                                     ");
		sql.append(" DT_FT,                                                                        ");
		sql.append(" TP_DATE,                                                                      ");
		sql.append(" DT_START,                                                                     ");
		sql.append(" DT_END,                                                                       ");
		sql.append(" CD_COLLECT,                                                                   ");
		sql.append(" CD_WORK,                                                                      ");
		sql.append(" ID_DEPT,                                                                      ");
		sql.append(" ID_ANSWER,                                                                    ");
		sql.append(" CD_COUNSEL,                                                                   ");
		sql.append(" CNT_COUNSEL                                                                   ");
		sql.append(" )                                                                             ");
		sql.append(" SELECT                                                                        ");
		sql.append(" YMD_BASE,                                                                     ");
		sql.append(" DT_FT,                                                                        ");
		sql.append(" TP_DATE,                                                                      ");
		sql.append(" DT_START,                                                                     ");
		sql.append(" DT_END,                                                                       ");
		sql.append(" CD_COLLECT,                                                                   ");
		sql.append(" CD_WORK,                                                                      ");
		sql.append(" ID_DEPT,                                                                      ");
		sql.append(" ID_ANSWER,                                                                    ");
		sql.append(" CD_COUNSEL,                                                                   ");
		sql.append(" COUNT(CD_COUNSEL) CNT_ABNORMAL                                                ");
		sql.append(" FROM (                                                                        ");
		sql.append(" 	SELECT                                                                       ");
		// The inner UNION ALL lists each abnormal row twice, once with its call's department and
		// once under 'ALL'. The outer GROUP BY then counts each code at both levels in one pass.
		sql.append(" 		'" + date + "' YMD_BASE                                                        ");
		sql.append(" 	    , TO_CHAR(DT_START_COUNSEL,'YYYYMMDD') DT_FT                             ");
		sql.append(" 		, 'D' TP_DATE                                                              ");
		sql.append(" 		, TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START                    ");
		sql.append(" 	    , TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END                    ");
		sql.append(" 	    , 'ALL' CD_COLLECT                                                       ");
		sql.append(" 		, 'C001' CD_WORK                                                           ");
		sql.append(" 		, ID_DEPT                                                                  ");
		sql.append(" 		, 'ALL' ID_ANSWER                                                          ");
		sql.append(" 		, CD_COUNSEL                                                               ");
		sql.append(" 		FROM                                                                       ");
		sql.append(" 		TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_CALL_INFO B                                                          ");
		sql.append(" 		WHERE 1=1                                                                  ");
		sql.append(" 		AND A.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" 		AND B.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" 		AND A.ID_CALL = B.ID_CALL                                                  ");
		sql.append(" 		UNION ALL                                                                  ");
		sql.append(" 		SELECT                                                                     ");
		sql.append(" 		'" + date + "' YMD_BASE                                                        ");
		sql.append(" 	    , TO_CHAR(DT_START_COUNSEL,'YYYYMMDD') DT_FT                             ");
		sql.append(" 		, 'D' TP_DATE                                                              ");
		sql.append(" 		, TO_DATE('" + date + "000000','YYYYMMDDHH24MISS') DT_START                    ");
		sql.append(" 	    , TO_DATE('" + date + "235959','YYYYMMDDHH24MISS') DT_END                    ");
		sql.append(" 	    , 'ALL' CD_COLLECT                                                       ");
		sql.append(" 		, 'C001' CD_WORK                                                           ");
		sql.append(" 		, 'ALL' ID_DEPT                                                            ");
		sql.append(" 		, 'ALL' ID_ANSWER                                                          ");
		sql.append(" 		, CD_COUNSEL                                                               ");
		sql.append(" 		FROM                                                                       ");
		sql.append(" 		TB_CQM_SQI_CALL_ABNORMAL A , TB_CQM_CALL_INFO B                                                          ");
		sql.append(" 		WHERE 1=1                                                                  ");
		sql.append(" 		AND A.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" 		AND B.YMD_BASE = '" + date + "'                                                  ");
		sql.append(" 		AND A.ID_CALL = B.ID_CALL                                                  ");
		sql.append(" 		AND CD_COUNSEL IS NOT NULL   	                                             ");
		sql.append(" 	) T                                                                          ");
		sql.append(" GROUP BY                                                                      ");
		sql.append(" YMD_BASE,                                                                     ");
		sql.append(" DT_FT,                                                                        ");
		sql.append(" TP_DATE,                                                                      ");
		sql.append(" DT_START,                                                                     ");
		sql.append(" DT_END,                                                                       ");
		sql.append(" CD_COLLECT,                                                                   ");
		sql.append(" CD_WORK,                                                                      ");
		sql.append(" ID_DEPT,                                                                      ");
		sql.append(" ID_ANSWER,                                                                    ");
		sql.append(" CD_COUNSEL                                                                    ");
		
		// The method returns nothing; the logged execute results are the only account of what each
		// of the eleven statements did.
		logger.info(""+JDBCUtil.execute(sql.toString()));
	}
	
	/**
	 * Loads the record whose ID_CALL equals callId by passing the condition to getResultVo as a
	 * WHERE fragment. Which table is read, and what comes back when nothing matches, are decided
	 * by JDBCVoUtil for CallContentsVo.
	 */
	@Override
	public CallContentsVo getCallContents(String callId) {
		// The id is escaped first; a null callId ends up as the text ID_CALL='null' through string
		// concatenation.
		return JDBCVoUtil.getResultVo(CallContentsVo.class, "ID_CALL='"+escapeLiteral(callId)+"'");
	}
	
	/**
	 * Same lookup as getCallContents(String), mapped to CallInfoVo instead, with the same escaping
	 * and null handling.
	 */
	@Override
	public CallInfoVo getCallInfo(String callId) {
		return JDBCVoUtil.getResultVo(CallInfoVo.class, "ID_CALL='"+escapeLiteral(callId)+"'");
	}

	/**
	 * This overload passes no condition, so it returns whatever JDBCVoUtil.getResultList reads for
	 * CallContentsVo; nothing here limits the row count.
	 */
	@Override
	public List<CallContentsVo> getCallContents() {
		return JDBCVoUtil.getResultList(CallContentsVo.class);
	}

	/**
	 * Deletes one call's rows for one date from TB_CQM_CALL_QLT_ANALYSIS.
	 */
	@Override
	public void deleteSQIResults(String date, String callId) {
		// The statement omits FROM, which this SQL dialect accepts. Here the date must fit the
		// YYYY-MM-DD mask of TO_DATE, unlike the daily aggregation methods, which glue their date
		// to a time as yyyyMMdd. Both values are escaped, and the result of execute is neither
		// logged nor returned.
		JDBCUtil.execute("DELETE TB_CQM_CALL_QLT_ANALYSIS        WHERE YMD_BASE = TO_DATE('"+escapeLiteral(date)+"','YYYY-MM-DD') AND ID_CALL = '" + escapeLiteral(callId) + "'");
	}


	/**
	 * Hands the list straight to JDBCVoUtil.insert, which decides the table from CallSQIResultVo.
	 * Unlike insertAgentAverageData, this method does not pass the insert's return value back.
	 */
	@Override
	public void insertSQIResults(List<CallSQIResultVo> callSQIResultVoList) {
		JDBCVoUtil.insert(callSQIResultVoList);
	}

	/**
	 * Same pass-through to JDBCVoUtil.insert for CallWorkResultVo rows; no SQL is built here.
	 */
	@Override
	public void insertWorkResultData(List<CallWorkResultVo> resultVoList) {
		JDBCVoUtil.insert(resultVoList);
	}
	
	

	/**
	 * Same pass-through to JDBCVoUtil.insert for CallScriptResultVo rows; the VO class decides the
	 * target.
	 */
	@Override
	public void insertSqiResultData(List<CallScriptResultVo> resultVoList) {
		JDBCVoUtil.insert(resultVoList);
	}
	
	/**
	 * Doubles every single quote so a value can sit inside '...' in SQL text: a'b becomes a''b,
	 * which the database reads back as a'b. Every other character, % and _ included, passes
	 * through unchanged. null comes back as null, which string concatenation then writes as the
	 * letters null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	
}
