/*
 * Declares the database calls of call evaluation: reading agent voice averages, rebuilding the
 * day, hour and month aggregates for a date, reading SQI rule models, similarity documents, call
 * contents and call info, and writing SQI, work category and script result rows. CallDataAnalysis
 * uses getCallInfo and the three list inserts.
 */
package org.ixrilix.ara.datamining.evaluation.call.dao;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.call.vo.AgentVoiceAverageVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallContentsVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallInfoVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallSQIResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallScriptResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallWorkResultVo;
import org.ixrilix.ara.datamining.evaluation.sqi.batch.vo.SQIModelVo;
import org.ixrilix.ara.datamining.evaluation.sqi.vo.SQIRuleModelSimVo;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimLearnDocumentLoadVo;

/**
 * 통화 평가 행과 그 집계(평균). 구현은 jdbc.CallAverageDaoImpl.
 */
public interface CallAverageDao {
	List<AgentVoiceAverageVo> getAgentAverageData(long lastUpdateDate);

	int insertAgentAverageData(String date);

	void deleteAllDayData(String date);

	void insertAllDayData(String date);

	void insertMonthData(String startMonth);

	void deleteAllHourData(String date);

	void insertHourData(String date);

	List<SQIRuleModelSimVo> getRuleModelSimList(String ruleGroupId);

	List<SimLearnDocumentLoadVo> getSimDocList(String similarityCode);

	List<SQIModelVo> getModelList();

	CallContentsVo getCallContents(String callId);

	/**
	 * CallDataAnalysis reads a null result as "no info row stored for this call" and then inserts
	 * one built from the document.
	 */
	CallInfoVo getCallInfo(String callId);

	List<CallContentsVo> getCallContents();

	/**
	 * This delete takes both a date and a call id, while CallDataAnalysis deletes result rows by
	 * call id only.
	 */
	void deleteSQIResults(String date, String callId);

	void insertSQIResults(List<CallSQIResultVo> callSQIResultVoList);

	void insertWorkResultData(List<CallWorkResultVo> resultVoList);

	void insertSqiResultData(List<CallScriptResultVo> resultVoList);
}
