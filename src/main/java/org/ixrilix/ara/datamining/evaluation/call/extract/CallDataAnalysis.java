/*
 * Turns one call Document into call result rows and writes them. deleteAndAnalysisDoc mines the
 * text, clears the call's earlier rows, then builds each row kind with a public getter and inserts
 * it. Voice rows come from per-line data that getSentenceDataList reads from STT JSON contents;
 * that data is filtered by speaker and reduced with sum, average and count. The SQI-based rows
 * (scores, abnormal items, evaluation, work categories, script lines) all go through
 * getSQIDocument. It evaluates once and caches the SQIDocument and the rule-group results in the
 * document's data, so later getters reuse them.
 */
package org.ixrilix.ara.datamining.evaluation.call.extract;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.call.CallInfoAttribute;
import org.ixrilix.ara.datamining.evaluation.call.CallSentenceAttribute;
import org.ixrilix.ara.datamining.evaluation.call.dao.CallAverageDao;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallContentsVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallEvlResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallInfoVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallSQIAbnormalResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallSQIResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallScriptResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallVoiceInfoVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallVoiceSpeakerInfoVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallWorkResultVo;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIRuleGroupValidationResult;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQIScriptResult;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModel;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.model.SQIRuleModelValidationResult;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseUtil;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.custom.json.SenJSONKey;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.util.DateUtil;

/**
 * 통화 문서 하나를 분석해 통화 결과 행(내용, 통화 정보, 음성, SQI 점수, 이상 항목, 평가, 업무 분류, 스크립트 줄)을 만들고 쓴다.
 * 문서의 SQI 평가(SQIQualityEvaluation.evaluation)는 한 번만 하고 문서에 담아 둔다.
 */
public class CallDataAnalysis {
	/** getSentenceDataList 의 줄 데이터에서 화자(A 상담원, Q 고객)의 키 */
	public static final String USER_TYPE_KEY = SenJSONKey.USER_TYPE.getJSONKey();
	/**
	 * These speaker values are compared with each line's USER_TYPE_KEY value, and only these two
	 * speakers get voice rows.
	 */
	private static final String AGENT = "A";
	private static final String CUSTOMER = "Q";
	/**
	 * These are keys in the document's own data store. getSQIDocument writes both, and
	 * getCallScriptResultVoList reads the rule-group result list under SQI_RESULT_KEY.
	 */
	private static final String SQI_DOCUMENT_KEY = "SQI_DOCUMENT";
	private static final String SQI_RESULT_KEY = "SQI_RULE_GROUP_RESULT";

	/** 다시 분석할 때 지우는 결과 표; 내용 표는 처음 등록할 때만 지운다. */
	private static final String[] RESULT_TABLES = { "TB_CQM_CALL_QLT_ANALYSIS", "TB_CQM_SQI_CALL_ABNORMAL",
			"TB_CQM_VOICE_INFO", "TB_CQM_VOICE_SPEAKER_INFO", "TB_CQM_QLT_EVL_RESULT", "TB_CQM_CALL_WORK_RESULT",
			"TB_CQM_CALL_SCRIPT_RESULT" };

	/**
	 * This is a first analysis, so the contents row is also deleted and rewritten.
	 */
	public static void deleteAndAnalysisDoc(Document document) {
		deleteAndAnalysisDoc(document, false);
	}

	/**
	 * 통화의 이전 결과 행을 지우고 새로 분석해 쓴다. isReanalysis 면 저장된 내용 행은 그대로 두고, 아니면 내용 행도 새로 쓴다. 통화
	 * 정보 행이 없으면 문서 데이터로 만든다.
	 */
	public static void deleteAndAnalysisDoc(Document document, boolean isReanalysis) {
		// Mining and the SQI phrase check run before anything is deleted or built, because every
		// getter below reads the mined document; if either throws, the stored rows stay as they
		// were.
		TextMining.mining(document);
		PhraseUtil.checkSQIPhraseIntent(document);
		CallAverageDao dao = JDBCDaoFactory.getDao(CallAverageDao.class);
		String callId = document.getId();
		// Old rows are deleted first, so the inserts below never meet a row left from an earlier
		// run for the same call. If one delete throws, the run stops, and the tables before it are
		// already cleared.
		for (String table : RESULT_TABLES) {
			delete(table, callId);
		}
		if (!isReanalysis) {
			delete("TB_CQM_CALL_CONTENTS", callId);
			JDBCVoUtil.insert(getCallContentsVo(document));
		}
		// The info table is not in RESULT_TABLES, so a stored info row survives reanalysis; a new
		// one is built from the document data only when none exists.
		if (dao.getCallInfo(callId) == null) {
			JDBCVoUtil.insert(getCallInfoVo(document));
		}
		JDBCVoUtil.insert(getCallVoiceInfoVo(document));
		JDBCVoUtil.insert(getCallVoiceSpeakerInfoVoList(document));
		// From here on every builder goes through getSQIDocument: the first one evaluates the
		// document, and the rest reuse the cached result.
		dao.insertSQIResults(getCallSQIResultVoList(document));
		JDBCVoUtil.insert(getCallSQIAbnormalResultVoList(document));
		JDBCVoUtil.insert(getCallEvlResultVo(document));
		dao.insertWorkResultData(getCallWorkResultVoList(document));
		dao.insertSqiResultData(getCallScriptResultVoList(document));
	}

	/**
	 * Deletes every row of the table whose ID_CALL equals callId, using a connection taken from
	 * the application pool.
	 */
	private static void delete(String table, String callId) {
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getConnection();
			try (PreparedStatement ps = conn.prepareStatement("DELETE FROM " + table + " WHERE ID_CALL = ?")) {
				ps.setString(1, callId);
				ps.executeUpdate();
			}
		} catch (SQLException e) {
			// The SQLException is rethrown unchecked, with the statement's start in the message.
			throw new IllegalStateException("DELETE FROM " + table, e);
		}
	}

	/**
	 * 문서를 SQI 평가한 것. 처음 부를 때 평가해 문서에 담는다.
	 */
	private static SQIDocument getSQIDocument(Document document) {
		// Holds the SQIDocument cached by an earlier call on the same Document, or null on the
		// first call.
		Object sqiDocument = document.getData(SQI_DOCUMENT_KEY);
		if (sqiDocument == null) {
			SQIDocument newDocument = new SQIDocument();
			newDocument.setDocument(document);
			// The rule-group result list is stored before the SQIDocument, under SQI_RESULT_KEY;
			// only getCallScriptResultVoList reads it back.
			document.putData(SQI_RESULT_KEY, SQIQualityEvaluation.evaluation(newDocument));
			document.putData(SQI_DOCUMENT_KEY, newDocument);
			return newDocument;
		}
		return (SQIDocument) sqiDocument;
	}

	public static CallContentsVo getCallContentsVo(Document document) {
		CallContentsVo vo = new CallContentsVo();
		vo.setID_CALL(document.getId());
		vo.setYMD_BASE(document.getRegDataDateTime());
		vo.setTP_DOC(document.getDocType());
		vo.setVAL_ANALYSIS_CONTENTS(document.getContents());
		vo.setVAL_DATA(document.getData() == null ? null : document.getData().toString());
		vo.setCD_COLLECT(document.getCollectCode());
		return vo;
	}

	/**
	 * 문서 데이터로 만든 통화 정보: 상담원, 부서, 상담 유형, 녹취 키, 상담 시작과 끝(yyyyMMddHHmmss)과 통화 정보 목록의 값.
	 */
	public static CallInfoVo getCallInfoVo(Document document) {
		JSONObject data = SQIRuleModel.getDocumentData(document);
		CallInfoVo vo = new CallInfoVo();
		vo.setID_CALL(document.getId());
		vo.setYMD_BASE(document.getRegDataDateTime());
		vo.setID_ANSWER(data.optString(CallDocumentAttribute.ANSWER_ID.getJSONKey(), null));
		vo.setID_DEPT(data.optString(CallDocumentAttribute.DEPT_NO.getJSONKey(), null));
		vo.setCD_COUNSEL(data.optString(CallDocumentAttribute.COUNSEL_CODE.getJSONKey(), null));
		vo.setCD_REC_KEY(data.optString(CallDocumentAttribute.REC_KEY.getJSONKey(), null));
		String startTime = data.optString(CallDocumentAttribute.START_TIME.getJSONKey(), "");
		String endTime = data.optString(CallDocumentAttribute.END_TIME.getJSONKey(), "");
		// Only a value of exactly 14 characters is parsed. Anything else, including a missing key
		// (read as ""), makes the start fall back to the registration date-time and the end to
		// null.
		vo.setDT_START_COUNSEL(startTime.length() == 14 ? DateUtil.getDateTime(startTime, "yyyyMMddHHmmss") : document.getRegDataDateTime());
		vo.setDT_END_COUNSEL(endTime.length() == 14 ? DateUtil.getDateTime(endTime, "yyyyMMddHHmmss") : null);
		// This is an optional nested object of extra call info. Each CallInfoAttribute key found
		// in it is copied by calling the CallInfoVo setter named "set" plus the constant name,
		// passing the value's text, so a number 30 is stored as "30".
		JSONObject callInfo = data.optJSONObject(CallInfoAttribute.getJSONListKey());
		if (callInfo != null) {
			for (CallInfoAttribute attribute : CallInfoAttribute.values()) {
				if (callInfo.has(attribute.getJSONKey())) {
					try {
						CallInfoVo.class.getMethod("set" + attribute.name(), String.class).invoke(vo, callInfo.opt(attribute.getJSONKey()).toString());
					} catch (ReflectiveOperationException e) {
						// A constant with no matching String setter stops the build, with the
						// constant's name in the message.
						throw new IllegalStateException(attribute.name(), e);
					}
				}
			}
		}
		return vo;
	}

	/**
	 * 문서의 줄마다 화자(USER_TYPE_KEY)와 음성 값(CallSentenceAttribute 의 키). 내용이 STT JSON 배열이면 그 항목에서(화자는
	 * SenJSONKey.USER_TYPE 키, 음성 값은 그 키를 가진 객체에서) 읽고, 아니면 문서 문장의 화자만 둔다.
	 */
	public static List<JSONObject> getSentenceDataList(Document document) {
		List<JSONObject> lineDataList = new ArrayList<JSONObject>();
		// Null contents count as empty, which does not start with "[", so the sentence branch
		// below is taken.
		String contents = document.getContents() == null ? "" : document.getContents().trim();
		if (contents.startsWith("[")) {
			JSONArray array = new JSONArray(contents);
			for (int i = 0; i < array.length(); i++) {
				// An item that is not an object still adds an empty line data, so list index i
				// stays matched to array item i.
				JSONObject item = array.optJSONObject(i);
				JSONObject lineData = new JSONObject();
				if (item != null) {
					copySentenceData(item, lineData);
				}
				lineDataList.add(lineData);
			}
			return lineDataList;
		}
		// For contents that are not JSON there is one entry per non-title sentence, holding only
		// the speaker (an empty string when unknown), so every sum, average and count over these
		// entries comes out 0.
		for (Sentence sentence : document.getSentenceList()) {
			if (!sentence.isTitle()) {
				lineDataList.add(new JSONObject().put(USER_TYPE_KEY, sentence.getUserType() == null ? "" : sentence.getUserType()));
			}
		}
		return lineDataList;
	}

	private static void copySentenceData(JSONObject item, JSONObject lineData) {
		// Flattens the item into one object. USER_TYPE_KEY is copied as text, nested objects are
		// walked recursively into the same lineData, and other keys are kept only when they equal
		// a CallSentenceAttribute JSON key. When a key appears at more than one level, the last
		// one visited wins.
		Iterator<String> keys = item.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = item.opt(key);
			if (key.equals(USER_TYPE_KEY)) {
				lineData.put(USER_TYPE_KEY, value.toString());
			} else if (value instanceof JSONObject) {
				copySentenceData((JSONObject) value, lineData);
			} else {
				for (CallSentenceAttribute attribute : CallSentenceAttribute.values()) {
					if (attribute.getJSONKey().equals(key)) {
						lineData.put(key, value);
					}
				}
			}
		}
	}

	/**
	 * 상담원(A) 줄의 음성 정보. 음량과 속도의 넘침/모자람은 그 줄 값이 상담원 줄 평균보다 20% 넘게 크거나 작은 것이다.
	 */
	public static CallVoiceInfoVo getCallVoiceInfoVo(Document document) {
		CallVoiceInfoVo vo = new CallVoiceInfoVo();
		// The agent lines are parsed again from the contents here, and the SILENCE and START_DELAY
		// sums are added together into one silence length.
		List<JSONObject> agentLineList = getLineDataList(document, AGENT);
		JSONObject data = SQIRuleModel.getDocumentData(document);
		vo.setID_CALL(document.getId());
		vo.setYMD_BASE(document.getRegDataDateTime());
		vo.setID_ANSWER(data.optString(CallDocumentAttribute.ANSWER_ID.getJSONKey(), null));
		vo.setCD_REC_KEY(data.optString(CallDocumentAttribute.REC_KEY.getJSONKey(), null));
		vo.setLTH_STT(sum(agentLineList, CallSentenceAttribute.STT_LENGTH));
		vo.setLTH_SILENCE(sum(agentLineList, CallSentenceAttribute.SILENCE) + sum(agentLineList, CallSentenceAttribute.START_DELAY));
		// Counts the lines whose value is above 0, that is, lines with any silence; lines without
		// the key are not counted.
		vo.setCNT_SILENCE(count(agentLineList, CallSentenceAttribute.SILENCE, 0, 1));
		vo.setLTH_CONFRONT(sum(agentLineList, CallSentenceAttribute.CONFRONT));
		vo.setCNT_CONFRONT(count(agentLineList, CallSentenceAttribute.CONFRONT, 0, 1));
		double volume = average(agentLineList, CallSentenceAttribute.LOUDNESS);
		double speed = average(agentLineList, CallSentenceAttribute.SPEED);
		vo.setAVG_VOICE_VOL(volume);
		vo.setAVG_VOICE_SPEED(speed);
		// The over and under limits are 120% and 80% of the agent average. For example, an average
		// loudness of 50 gives limits 60 and 40: a line at 61 counts as over, a line at exactly 60
		// does not, and a line at 39 counts as under.
		vo.setCNT_VOICE_VOL_OVER(count(agentLineList, CallSentenceAttribute.LOUDNESS, volume * 1.2, 1));
		vo.setCNT_VOICE_VOL_UNDER(count(agentLineList, CallSentenceAttribute.LOUDNESS, volume * 0.8, -1));
		vo.setCNT_VOICE_SPD_OVER(count(agentLineList, CallSentenceAttribute.SPEED, speed * 1.2, 1));
		vo.setCNT_VOICE_SPD_UNDER(count(agentLineList, CallSentenceAttribute.SPEED, speed * 0.8, -1));
		return vo;
	}

	/**
	 * 화자(A, Q)별 음성 정보.
	 */
	public static List<CallVoiceSpeakerInfoVo> getCallVoiceSpeakerInfoVoList(Document document) {
		List<CallVoiceSpeakerInfoVo> resultList = new ArrayList<CallVoiceSpeakerInfoVo>();
		// There are always two rows, agent then customer, even when a speaker has no lines; such a
		// row has CNT_SENTENCE 0 and zero sums and averages.
		for (String speaker : new String[] { AGENT, CUSTOMER }) {
			List<JSONObject> lineList = getLineDataList(document, speaker);
			CallVoiceSpeakerInfoVo vo = new CallVoiceSpeakerInfoVo();
			vo.setID_CALL(document.getId());
			vo.setYMD_BASE(document.getRegDataDateTime());
			vo.setTP_SPEAKER(speaker);
			vo.setCNT_SENTENCE(lineList.size());
			vo.setLTH_STT(sum(lineList, CallSentenceAttribute.STT_LENGTH));
			vo.setLTH_SILENCE(sum(lineList, CallSentenceAttribute.SILENCE) + sum(lineList, CallSentenceAttribute.START_DELAY));
			vo.setCNT_SILENCE(count(lineList, CallSentenceAttribute.SILENCE, 0, 1));
			vo.setLTH_CONFRONT(sum(lineList, CallSentenceAttribute.CONFRONT));
			vo.setCNT_CONFRONT(count(lineList, CallSentenceAttribute.CONFRONT, 0, 1));
			vo.setAVG_VOICE_VOL(average(lineList, CallSentenceAttribute.LOUDNESS));
			vo.setAVG_VOICE_SPEED(average(lineList, CallSentenceAttribute.SPEED));
			resultList.add(vo);
		}
		return resultList;
	}

	private static List<JSONObject> getLineDataList(Document document, String speaker) {
		List<JSONObject> lineList = new ArrayList<JSONObject>();
		for (JSONObject lineData : getSentenceDataList(document)) {
			if (speaker.equals(lineData.optString(USER_TYPE_KEY))) {
				lineList.add(lineData);
			}
		}
		return lineList;
	}

	private static long sum(List<JSONObject> lineList, CallSentenceAttribute attribute) {
		long sum = 0;
		for (JSONObject lineData : lineList) {
			// Missing or non-numeric values add 0.
			sum += lineData.optLong(attribute.getJSONKey(), 0);
		}
		return sum;
	}

	private static double average(List<JSONObject> lineList, CallSentenceAttribute attribute) {
		double sum = 0;
		int size = 0;
		for (JSONObject lineData : lineList) {
			// Only lines that have the key enter the average. For example, loudness values 40 and
			// 60 plus a line without loudness average to 50, not 33.3; with no such line the
			// result is 0.0.
			if (lineData.has(attribute.getJSONKey())) {
				sum += lineData.optDouble(attribute.getJSONKey(), 0);
				size++;
			}
		}
		return size == 0 ? 0.0 : sum / size;
	}

	/** direction 1: 값이 limit 보다 큰 줄, -1: 작은 줄의 수 */
	private static int count(List<JSONObject> lineList, CallSentenceAttribute attribute, double limit, int direction) {
		int count = 0;
		for (JSONObject lineData : lineList) {
			// Double.compare equals the direction only when the values differ strictly, so a value
			// equal to limit is never counted.
			if (lineData.has(attribute.getJSONKey())
					&& Double.compare(lineData.optDouble(attribute.getJSONKey(), 0), limit) == direction) {
				count++;
			}
		}
		return count;
	}

	public static List<CallSQIResultVo> getCallSQIResultVoList(Document document) {
		return getCallSQIResultVoList(getSQIDocument(document), document);
	}

	/**
	 * SQI 코드별 점수 행. sqiDocument 가 아직 평가되지 않았으면 평가한다.
	 */
	public static List<CallSQIResultVo> getCallSQIResultVoList(SQIDocument sqiDocument, Document document) {
		// Evaluates again only when the document is not marked evaluated and has no code scores
		// yet; otherwise the existing scores are used as they are.
		if (!sqiDocument.isEvaluated() && sqiDocument.getSqiResult().getSqiCodeResultMap().isEmpty()) {
			sqiDocument.evaluation(document);
		}
		List<CallSQIResultVo> resultList = new ArrayList<CallSQIResultVo>();
		// Builds one row per SQI code in the score map, in that map's iteration order.
		for (Map.Entry<String, Double> entry : sqiDocument.getSqiResult().getSqiCodeResultMap().entrySet()) {
			CallSQIResultVo vo = new CallSQIResultVo();
			vo.setID_CALL(document.getId());
			vo.setYMD_BASE(document.getRegDataDateTime());
			vo.setCD_TA_APPRAISAL(entry.getKey());
			vo.setPT_TA_APPRAISAL(entry.getValue());
			resultList.add(vo);
		}
		return resultList;
	}

	public static List<CallSQIAbnormalResultVo> getCallSQIAbnormalResultVoList(Document document) {
		List<CallSQIAbnormalResultVo> resultList = new ArrayList<CallSQIAbnormalResultVo>();
		for (Map.Entry<String, Double> entry : getSQIDocument(document).getSqiAbnormalResult().getAbnormalScoreMap().entrySet()) {
			CallSQIAbnormalResultVo vo = new CallSQIAbnormalResultVo();
			vo.setID_CALL(document.getId());
			vo.setYMD_BASE(document.getRegDataDateTime());
			vo.setID_ABNORMAL(entry.getKey());
			vo.setPT_ABNORMAL(entry.getValue());
			resultList.add(vo);
		}
		return resultList;
	}

	/**
	 * 통화의 평가: 총점은 코드 점수의 합, 점수가 있으면 평가(FG_APPRAISAL), 이상 항목이 있으면 이상(FG_ABNORMAL).
	 */
	public static CallEvlResultVo getCallEvlResultVo(Document document) {
		SQIDocument sqiDocument = getSQIDocument(document);
		double total = 0.0;
		// Null scores add 0 to the total.
		for (Double score : sqiDocument.getSqiResult().getSqiCodeResultMap().values()) {
			total += score == null ? 0.0 : score;
		}
		CallEvlResultVo vo = new CallEvlResultVo();
		vo.setID_CALL(document.getId());
		vo.setYMD_BASE(document.getRegDataDateTime());
		vo.setID_ANSWER(SQIRuleModel.getDocumentData(document).optString(CallDocumentAttribute.ANSWER_ID.getJSONKey(), null));
		vo.setPT_APPRAISAL(total);
		vo.setFG_ANALYSIS("Y");
		// Only a positive total sets "Y"; for example, scores 3 and -3 total 0 and give "N".
		vo.setFG_APPRAISAL(total > 0 ? "Y" : "N");
		vo.setFG_ABNORMAL(sqiDocument.getSqiAbnormalResult().getAbnormalScoreMap().isEmpty() ? "N" : "Y");
		vo.setFG_PASS("N");
		vo.setFG_HOMOGENEITY("N");
		vo.setFG_WRONG_RESPONSE("N");
		return vo;
	}

	public static List<CallWorkResultVo> getCallWorkResultVoList(Document document) {
		List<CallWorkResultVo> resultList = new ArrayList<CallWorkResultVo>();
		// Builds one row per work category in the set, so a call gets no duplicate categories.
		for (String workCategory : SQIQualityEvaluation.getWorkCategorySet(getSQIDocument(document))) {
			CallWorkResultVo vo = new CallWorkResultVo();
			vo.setID_CALL(document.getId());
			vo.setYMD_BASE(document.getRegDataDateTime());
			vo.setCD_WORK_CATEGORY(workCategory);
			resultList.add(vo);
		}
		return resultList;
	}

	/**
	 * 유효한 규칙 그룹에서 유효한 모델이 찾은 줄.
	 */
	@SuppressWarnings("unchecked")
	public static List<CallScriptResultVo> getCallScriptResultVoList(Document document) {
		// This call is made for its side effect: it makes sure SQI_RESULT_KEY is filled before the
		// cast below reads it.
		getSQIDocument(document);
		List<CallScriptResultVo> resultList = new ArrayList<CallScriptResultVo>();
		for (SQIRuleGroupValidationResult groupResult : (List<SQIRuleGroupValidationResult>) document.getData(SQI_RESULT_KEY)) {
			// Groups that did not validate add no rows. Within a valid group, every model result
			// adds one row per script result, carrying the group's SQI code, the group id, the
			// model id and the document line.
			if (!groupResult.isValidate()) {
				continue;
			}
			for (SQIRuleModelValidationResult modelResult : groupResult.getRuleModelResultMap().values()) {
				for (SQIScriptResult scriptResult : modelResult.getScriptValidationResult().getScriptResultList()) {
					CallScriptResultVo vo = new CallScriptResultVo();
					vo.setID_CALL(document.getId());
					vo.setYMD_BASE(document.getRegDataDateTime());
					vo.setCD_SIM(groupResult.getSqiCode());
					vo.setID_RULE_GROUP(groupResult.getRuleGroupId());
					vo.setID_RULE_MODEL(modelResult.getRuleModelId());
					vo.setNB_LINE(scriptResult.getDocLine());
					vo.setFG_REMOVED(scriptResult.isRemoved() ? "Y" : "N");
					resultList.add(vo);
				}
			}
		}
		return resultList;
	}
}
