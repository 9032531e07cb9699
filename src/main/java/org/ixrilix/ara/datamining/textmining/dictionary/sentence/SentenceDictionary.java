/*
 * Lazily creates one shared dictionary that maps document types to SenExtract rules built from the
 * sentence tables. It uses those rules to split a document's title and contents into line-numbered
 * Sentence objects. load reads the string groups first, then the extract, compare, condition,
 * exception-range and user-symbol rows, building everything into new objects. extract,
 * getSplitSentenceList and assignAttribute read the volatile fields without locking.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.sentence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.dictionary.sentence.attribute.SenAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.SenExtract;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.compare.StringGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.custom.json.SenJSONKey;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.condition.ConditionData;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.vo.SenUserSymbolVo;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence.SpaceType;
import org.ixrilix.ara.datamining.textmining.document.sentence.SplitSentence;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.string.Remove;
import org.ixrilix.common.util.ExceptionUtil;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 문장사전. 문장추출기(SenExtract)들을 TB_ARA_SEN_EXTRACT 와 그 조건(TB_ARA_SEN_CONDITION), 대조
 * 조건(TB_ARA_SEN_COMPARE), 예외범위(TB_ARA_SEN_EXCEPTION_RANGE), 발화자 심볼(TB_ARA_SEN_USER_SYMBOL)로 만든다.
 * 추출기 코드는 그것을 쓰는 문서 유형이다: 없는 유형은 DEFAULT, 문장 나누기(Sentence.getSplitSentenceList)는 SPLIT.
 */
public class SentenceDictionary {
	private static final Logger logger = LoggerFactory.getLogger(SentenceDictionary.class);

	private static final String DEFAULT_EXTRACT_CODE = "DEFAULT";
	private static final String SPLIT_EXTRACT_CODE = "SPLIT";

	/**
	 * Volatile so that the double-checked read in getInstance never sees a reference published
	 * before construction finished.
	 */
	private static volatile SentenceDictionary instance = null;

	/**
	 * 처음 부를 때 테이블에서 올린다.
	 */
	public static SentenceDictionary getInstance() {
		if (instance == null) {
			synchronized (SentenceDictionary.class) {
				if (instance == null) {
					SentenceDictionary sentenceDictionary = new SentenceDictionary();
					// Loaded before it is published, so other threads get a filled dictionary. A
					// failed load is only logged, and the instance is still published with no
					// rules, which leaves every document on emptySenExtract.
					sentenceDictionary.load();
					instance = sentenceDictionary;
				}
			}
		}
		return instance;
	}

	/**
	 * Must stay above emptySenExtract, whose initializer reads it. Field initializers run in
	 * textual order, so moving this below would pass null.
	 */
	private volatile SentenceDataManager sentenceDataManager = new SentenceDataManager();
	private volatile Map<String, SenExtract> senExtractMap = new HashMap<>();
	/* 조건이 없어 텍스트 전체를 한 문장으로 두는 추출기 */
	private volatile SenExtract emptySenExtract = newSenExtract(sentenceDataManager);

	private SentenceDictionary() {
	}

	private static SenExtract newSenExtract(SentenceDataManager sentenceDataManager) {
		SenExtract senExtract = new SenExtract();
		senExtract.setSentenceDataManager(sentenceDataManager);
		senExtract.setCompare(false);
		return senExtract;
	}

	/**
	 * 규칙을 모두 새로 읽어 한꺼번에 바꾼다. 실패하면 로그를 남기고 이전 규칙을 둔다.
	 */
	void load() {
		try {
			// Everything is built into locals first. Each extractor gets the new data manager
			// before any compare rows are added to it.
			SentenceDataManager dataManager = new SentenceDataManager();
			dataManager.load();
			Map<String, SenExtract> extractMap = new HashMap<>();
			for (Map<String, String> row : JDBCUtil.getResultList(
					"SELECT CD_EXTRACT, CNT_MIN_STRING, FG_COMPARE, FG_CONNECT_END, FG_STT_OFFSET FROM TB_ARA_SEN_EXTRACT WHERE FG_DEL = 'N'")) {
				SenExtract senExtract = new SenExtract();
				senExtract.setSentenceDataManager(dataManager);
				senExtract.setExtractCode(row.get("CD_EXTRACT"));
				// A missing or non-numeric count throws NumberFormatException, which aborts the
				// whole reload. An unknown TP_FRONT or TP_BACK name in CharType.valueOf below does
				// the same.
				senExtract.setMinString(Integer.parseInt(row.get("CNT_MIN_STRING")));
				senExtract.setConnectEnd("Y".equals(row.get("FG_CONNECT_END")));
				senExtract.setSttOffset(row.get("FG_STT_OFFSET"));
				senExtract.setCompare("Y".equals(row.get("FG_COMPARE")));
				extractMap.put(row.get("CD_EXTRACT"), senExtract);
			}
			for (Map<String, String> row : JDBCUtil.getResultList(
					"SELECT CD_EXTRACT, FG_FRONT, FG_EQUAL, TP_COMPARE, VAL_COMPARE FROM TB_ARA_SEN_COMPARE WHERE FG_DEL = 'N' ORDER BY CD_EXTRACT, SEQ_COMPARE")) {
				// Rows whose extractor code was not loaded above are skipped. ORDER BY keeps each
				// extractor's compares in SEQ_COMPARE order.
				SenExtract senExtract = extractMap.get(row.get("CD_EXTRACT"));
				if (senExtract != null) {
					senExtract.addCommonCompare("Y".equals(row.get("FG_FRONT")), "Y".equals(row.get("FG_EQUAL")),
							row.get("TP_COMPARE"), row.get("VAL_COMPARE"));
				}
			}
			for (Map<String, String> row : JDBCUtil.getResultList(
					"SELECT CD_EXTRACT, TP_CONDITION, VAL_CONDITION, FG_INCLUDE, TP_FRONT, TP_BACK, FG_COMPARE FROM TB_ARA_SEN_CONDITION WHERE FG_DEL = 'N' ORDER BY CD_EXTRACT, SEQ_CONDITION")) {
				SenExtract senExtract = extractMap.get(row.get("CD_EXTRACT"));
				if (senExtract != null) {
					senExtract.putConditonData(new ConditionData(row.get("TP_CONDITION"), row.get("VAL_CONDITION"),
							"Y".equals(row.get("FG_INCLUDE")), ConditionData.CharType.valueOf(row.get("TP_FRONT")),
							ConditionData.CharType.valueOf(row.get("TP_BACK")), "Y".equals(row.get("FG_COMPARE"))));
				}
			}
			for (Map<String, String> row : JDBCUtil.getResultList(
					"SELECT CD_EXTRACT, CD_EXCEPTION_RANGE FROM TB_ARA_SEN_EXCEPTION_RANGE WHERE FG_DEL = 'N'")) {
				SenExtract senExtract = extractMap.get(row.get("CD_EXTRACT"));
				if (senExtract != null) {
					senExtract.addExceptionRange(row.get("CD_EXCEPTION_RANGE"));
				}
			}
			for (SenUserSymbolVo vo : JDBCVoUtil.getResultList(SenUserSymbolVo.class)) {
				SenExtract senExtract = extractMap.get(vo.getCD_EXTRACT());
				if (senExtract != null) {
					senExtract.addUserSymbol(vo);
				}
			}
			// Runs once per extractor, after all user-symbol rows have been added.
			for (SenExtract senExtract : extractMap.values()) {
				senExtract.updateUserSymbol();
			}
			// The live fields change only here, after every query has succeeded. Any
			// RuntimeException before this point keeps the previous rules.
			emptySenExtract = newSenExtract(dataManager);
			senExtractMap = extractMap;
			sentenceDataManager = dataManager;
		} catch (RuntimeException e) {
			logger.error("sentence dictionary load fail " + ExceptionUtil.getStackTrace(e));
		}
	}

	/**
	 * 문서 유형의 추출기, 없으면 DEFAULT, 그것도 없으면 텍스트 전체를 한 문장으로 두는 추출기.
	 */
	private SenExtract getSenExtract(String docType) {
		// HashMap accepts a null key and returns null for it, so a document without a type falls
		// back to DEFAULT.
		SenExtract senExtract = senExtractMap.get(docType);
		if (senExtract == null) {
			senExtract = senExtractMap.get(DEFAULT_EXTRACT_CODE);
		}
		return senExtract == null ? emptySenExtract : senExtract;
	}

	/**
	 * 문서의 제목(한 문장, 제목 분석을 할 때)과 본문을 문장으로 나누어 문서에 넣고 줄 번호를 매긴다. 본문 문장은 제목 뒤
	 * 줄바꿈 다음 위치부터 이어진다. 문장이 주어진 문서(notSenExtract)는 그대로 둔다.
	 */
	public void extract(Document document) {
		if (!document.isSentenceExtract()) {
			return;
		}
		List<Sentence> sentenceList = new ArrayList<>();
		int startIndex = 0;
		if (document.isTitleMining() && document.getTitle() != null) {
			String title = Remove.spaceContinue(document.getTitle().replace('\n', ' ').replace('\r', ' ')).trim();
			if (title.length() > 0) {
				Sentence titleSentence = new Sentence(title);
				titleSentence.setTitle();
				titleSentence.setUserType(document.getDefaultUserType());
				titleSentence.setStartIndex(0);
				titleSentence.setEndIndex(title.length() - 1);
				sentenceList.add(titleSentence);
				// A title of length 5 spans 0..4 and the contents start at 6, leaving one position
				// for the line break between them.
				startIndex = title.length() + 1;
			}
		}
		// The JSON path works on trimmed contents, so its positions count from the first non-space
		// character. Other types pass the untrimmed contents to their extractor.
		List<Sentence> contentsList = isSentenceJSON(document) ? getJSONSentenceList(startIndex, document.getContents().trim())
				: getSenExtract(document.getDocType()).extractSentenceList(startIndex, document.getContents(), document.getDefaultUserType());
		if (startIndex > 0 && contentsList.size() > 0) {
			// Only when a title was added is the first content sentence marked as starting after a
			// line break.
			contentsList.get(0).setFirstSpace(true);
			contentsList.get(0).setSpaceType(SpaceType.ENTER);
		}
		sentenceList.addAll(contentsList);
		int line = document.getSentenceList().size();
		for (Sentence sentence : sentenceList) {
			document.addSentence(sentence, false);
			sentence.setLine(line++);
		}
	}

	/**
	 * JSON 문서(통화)의 내용이 문장 JSON 배열(SenJSONKey)인지.
	 */
	private static boolean isSentenceJSON(Document document) {
		// Only a JSON document whose trimmed contents begin with '[' is read as a sentence array.
		// Other JSON contents go through the extractors.
		return "JSON".equals(document.getDocType()) && document.getContents() != null && document.getContents().trim().startsWith("[");
	}

	/**
	 * 문장 JSON 배열의 항목마다 한 문장: 값(SENTENCE), 화자(USER_TYPE), 시작 오프셋(START_OFFSET). 위치는 내용에서 그 값의 위치다.
	 */
	private static List<Sentence> getJSONSentenceList(int startIndex, String contents) {
		List<Sentence> sentenceList = new ArrayList<>();
		JSONArray array = new JSONArray(contents);
		int index = 0;
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			String value = item.optString(SenJSONKey.SENTENCE.getJSONKey());
			// Each value is searched for from where the previous one ended, so repeated values map
			// to successive places. When a value is not found, indexOf gives -1 and max keeps the
			// running index.
			index = Math.max(contents.indexOf(value, index), index);
			Sentence sentence = new Sentence(value);
			sentence.setStartIndex(startIndex + index);
			// Inclusive end: a value of length 3 at index 10, with startIndex 0, spans 10..12.
			sentence.setEndIndex(startIndex + index + value.length() - 1);
			sentence.setUserType(item.optString(SenJSONKey.USER_TYPE.getJSONKey(), null));
			// optLong gives 0 when START_OFFSET is missing or not a number.
			sentence.setStartOffset(item.optLong(SenJSONKey.START_OFFSET.getJSONKey()));
			sentenceList.add(sentence);
			index += value.length();
		}
		return sentenceList;
	}

	/**
	 * 문장 값을 SPLIT 추출기로 나눈다. 없으면 통째로 한 부분이다.
	 */
	public List<SplitSentence> getSplitSentenceList(String value) {
		SenExtract senExtract = senExtractMap.get(SPLIT_EXTRACT_CODE);
		if (senExtract == null) {
			senExtract = emptySenExtract;
		}
		List<SplitSentence> splitSentenceList = new ArrayList<>();
		// Passes a null user type, and only the value and positions are copied into each
		// SplitSentence.
		for (Sentence sentence : senExtract.extractSentenceList(value, null)) {
			splitSentenceList.add(new SplitSentence(sentence.getValue(), sentence.getStartIndex(), sentence.getEndIndex()));
		}
		return splitSentenceList;
	}

	/**
	 * 문장이 속성 이름의 문자열그룹 중 하나로 시작하면 그 속성을 붙인다.
	 */
	public void assignAttribute(Sentence sentence) {
		// Copied once, so a reload during the loop cannot mix two generations of groups.
		SentenceDataManager dataManager = sentenceDataManager;
		for (SenAttribute senAttribute : SenAttribute.values()) {
			StringGroup stringGroup = dataManager.getStringGroup(senAttribute.name());
			if (stringGroup == null) {
				continue;
			}
			for (String value : stringGroup.getStringSet()) {
				// The prefix match is case-sensitive, and the break adds each attribute at most
				// once, however many of its strings match.
				if (sentence.getValue().startsWith(value)) {
					sentence.addAttribute(senAttribute);
					break;
				}
			}
		}
	}
}
