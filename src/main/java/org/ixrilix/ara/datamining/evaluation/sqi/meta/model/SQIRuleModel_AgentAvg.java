/*
 * Rule model that compares one voice measure of a call against the agent's stored average.
 * evaluation picks the average row for the call's answer id, falling back to the ALL row. It reads
 * the average and the call value through reflective getters named from averageCode, and is valid
 * when the call value as a percentage of the average lies within the configured range.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.call.dao.CallAverageDao;
import org.ixrilix.ara.datamining.evaluation.call.extract.CallDataAnalysis;
import org.ixrilix.ara.datamining.evaluation.call.vo.AgentVoiceAverageVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallVoiceInfoVo;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;

/**
 * 상담원 평균 대비 모델: 이 통화의 음성 정보(CallVoiceInfoVo) 값을 상담원의 평균(TB_FT_VOICE_USER_AVG 의 CD_AGT_AVG 컬럼,
 * 상담원 행이 없으면 ALL 행)과 견준 백분율이 PCT_AVG 범위 안이면 유효하다. 통화 값의 컬럼은 평균 컬럼에서 AVG_ 를 뗀 것(횟수
 * 평균 AVG_VOICE_*_OVER/UNDER 는 CNT_, AVG_VOICE_VOL 과 AVG_VOICE_SPD 는 통화의 평균 음량과 속도)이다.
 */
public class SQIRuleModel_AgentAvg extends SQIRuleModel {
	/**
	 * Name of the average column, such as AVG_VOICE_VOL_OVER; it selects both the average getter
	 * and, after mapping, the call value getter.
	 */
	private final String averageCode;
	/**
	 * Bounds on the percentage; a null bound is open, as in valueIn.
	 */
	private final Double minPercent;
	private final Double maxPercent;

	public SQIRuleModel_AgentAvg(String ruleModelId, String userType, String averageCode, Double minPercent,
			Double maxPercent, Integer minCount, Integer maxCount) {
		super(ruleModelId, userType);
		this.averageCode = averageCode;
		this.minPercent = minPercent;
		this.maxPercent = maxPercent;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.AGENT_AVG;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		String answerId = getDataValue(document, CallDocumentAttribute.ANSWER_ID);
		// The average rows are loaded from CallAverageDao for the current time on every
		// evaluation.
		List<AgentVoiceAverageVo> averageList = JDBCDaoFactory.getDao(CallAverageDao.class)
				.getAgentAverageData(System.currentTimeMillis());
		AgentVoiceAverageVo average = null;
		// An agent row replaces any row chosen before it, while an ALL row is taken only while
		// nothing is chosen yet. The agent's row therefore wins over ALL in either order, and
		// among several agent rows the last one wins.
		for (AgentVoiceAverageVo vo : averageList) {
			if (vo.getID_ANSWER().equals(answerId) || (average == null && vo.getID_ANSWER().equals("ALL"))) {
				average = vo;
			}
		}
		Number averageValue = (Number) get(average, averageCode);
		// Maps the average column to the call column: AVG_VOICE_VOL stays the same, AVG_VOICE_SPD
		// becomes AVG_VOICE_SPEED, AVG_VOICE_VOL_OVER becomes CNT_VOICE_VOL_OVER, and any other
		// code drops its first four characters.
		String callColumn = averageCode.equals("AVG_VOICE_VOL") ? averageCode
				: averageCode.equals("AVG_VOICE_SPD") ? "AVG_VOICE_SPEED"
						: averageCode.matches("AVG_VOICE_(VOL|SPD)_(OVER|UNDER)") ? "CNT_" + averageCode.substring(4)
								: averageCode.substring(4);
		CallVoiceInfoVo voiceInfo = CallDataAnalysis.getCallVoiceInfoVo(document);
		Number callValue = (Number) get(voiceInfo, callColumn);
		// For example, a call value of 12 against an average of 10 gives 120.0, which is valid for
		// bounds 80 to 120 because both ends are inclusive. A missing value, or an average that is
		// not above zero, makes the model invalid before any division.
		boolean validate = averageValue != null && callValue != null && averageValue.doubleValue() > 0
				&& valueIn(100.0 * callValue.doubleValue() / averageValue.doubleValue(), minPercent, maxPercent);
		// The matched count is 1 or 0, mirroring validity.
		result.setMatchedCount(validate ? 1 : 0);
		result.setValidate(validate);
		return result;
	}

	/**
	 * Calls the public no-argument getter "get" plus the column name. A null row gives null, and a
	 * missing getter raises IllegalArgumentException naming the column.
	 */
	private static Object get(Object vo, String column) {
		if (vo == null) {
			return null;
		}
		try {
			return vo.getClass().getMethod("get" + column).invoke(vo);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("average code " + column, e);
		}
	}
}
