/*
 * Declares the data operations behind risk sensing: threshold reads, per-channel period
 * statistics, sequence lookups, inserts of the risk rows, category and staff lookups, threshold
 * count updates and dashboard alert checks. Each insert takes one VO from the vo package, and
 * those VOs name their fields like columns.
 */
package org.ixrilix.common.risk.dao;

import java.util.List;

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
 * 리스크 감지의 데이터. JDBCDaoFactory.getDao(RiskDao.class[, "File"]) 로 RiskDaoImpl(JDBC) 또는
 * RiskDaoImplFile(쓰기를 파일 내보내기와 DB000001 API 로)을 얻는다.
 */
public interface RiskDao {

	List<RiskThresholdVo> getRiskThreshold();

	List<RiskThresholdChannelVo> getRiskThresholdChannel();

	/**
	 * The percentile comes first here and collectCode sits after categoryCode, while the two
	 * methods below start with collectCode. All six are Strings, so a swapped argument still
	 * compiles.
	 */
	RiskPercentileVo getRiskPercentile(String percentile, String startDate, String endDate, String categoryCode, String collectCode, String tableName);

	RiskReputationResultVo getRiskReputationResult(String collectCode, String startDate, String endDate, String categoryCode, String tableName);

	RiskCollectResultVo getRiskCollectResult(String collectCode, String startDate, String endDate, String categoryCode, String tableName);

	/**
	 * Each of these three sequences comes back as a single String, while getRiskSequence returns
	 * the current and next values together in one VO.
	 */
	String getRiskSensingSequence();

	String getRiskAlarmSequence();

	String getRiskFollowUpSequence();

	RiskSequence getRiskSequence();

	int insertRiskMst(RiskMstVo vo);

	int insertRiskAlarm(RiskAlarmVo vo);

	int insertRiskFollowUp(RiskFollowUpVo vo);

	int insertRiskSensingVoc(RiskSensingVocInsertVo vo);

	int insertRiskResponseEmp(RiskResponseEmpVo vo);

	String getCategoryCode(String ontologyCode);

	String getCategoryName(String categoryCode);

	List<RiskAlarmEmpVo> getResponseEmpList(String categoryCode);

	List<RiskAlarmEmpVo> getAlarmEmpList(String categoryCode);

	int updateRiskThresholdCount(String categoryCode, int count);

	/**
	 * The channel variant takes collectCode as well as categoryCode, the same pair of columns that
	 * RiskThresholdChannelVo holds.
	 */
	int updateRiskThresholdCountChannel(String categoryCode, String collectCode, int count);

	boolean isAlreadyInserted(String docId);

	List<RiskSensingVocVo> getSentenceList(String category, String startDate, String endDate);

	List<String> getImportantSentenceList(String rowKey);

	int insertRiskDashAlert(RiskDashAlertVo vo);

	List<String> getAlreadyAlertList();
}
