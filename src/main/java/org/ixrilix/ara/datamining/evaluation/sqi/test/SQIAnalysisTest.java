/*
 * Evaluates every call recorded for one counsel date and stores one score row per category for
 * each call. test loads the distinct call ids for the date, runs an SQIDocument evaluation per
 * call, and turns its category code to score map into SQIItemResultVo rows that are inserted
 * together. main calls test once for each of 32 dates produced by DateUtil.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIItemResultVo;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.DateUtil;

public class SQIAnalysisTest {
	void test(String date) {
		
		// DISTINCT keeps a call with several rows for the date from being evaluated and inserted
		// twice; the date goes into the query text as given, so it must match the stored
		// DT_COUNSEL form.
		List<String> callIdList = JDBCUtil.getList("SELECT DISTINCT ID_CALL FROM TB_CQM_CALL_STT WHERE DT_COUNSEL = '" + date + "'");
		
		System.out.println(date + " : " + callIdList.size());
		for ( String callId : callIdList ) {
			// A new SQIDocument and Document are made per call, and only the call id is set before
			// evaluation.
			SQIDocument sqiDocument = new SQIDocument();
			Document document = new Document();
			document.setId(callId);
			sqiDocument.evaluation(document);
			Map<String, Double> sqlResult = sqiDocument.getSqiResult().getSqiCodeResultMap();
			List<SQIItemResultVo> resultVoList = new ArrayList<>();
			
			// One row per category code, carrying the call id and the score under PT_TA_APPRAISAL.
			for ( String categoryCode : sqlResult.keySet() ) {
				SQIItemResultVo resultVo = new SQIItemResultVo();
				resultVo.setID_CALL(callId);
				resultVo.setCD_CATEGORY(categoryCode);
				resultVo.setPT_TA_APPRAISAL(sqlResult.get(categoryCode));
				resultVoList.add(resultVo);
			}
			
			// All rows of one call are inserted in a single call after its map is converted.
			JDBCVoUtil.insert(resultVoList);
		}
	}
	
	public static void main(String[] args) {
		
		// i runs from 1 to 32, so test runs 32 times, each with the date DateUtil.addDateYmd
		// derives for that i.
		for ( int i = 1; i < 33; i++ ) {
			String date = DateUtil.addDateYmd("20190213", 6, i, "yyyyMMdd");
			new SQIAnalysisTest().test(date);
		}
	}
}
