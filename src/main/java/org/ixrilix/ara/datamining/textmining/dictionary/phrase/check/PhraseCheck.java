/*
 * Tallies how often short endings (the last 2, 3 and 4 characters, trimmed) of extracted phrases
 * and of whole sentences occur, split by speaker type Q, A or N, by each PhraseIntentionElement,
 * and by whether that element is carried or not. check() inserts a header row under a new sequence
 * id, loads the collected records matching a collect-code prefix and date range, and feeds each to
 * checkMst(). checkMst() adds to twelve instance maps, which endCheck() writes out as result rows
 * tied to that header id. The maps are never cleared, so every record in one run adds to the same
 * totals.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.check;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.check.vo.PhraseCheckResultVo;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.check.vo.PhraseCheckVo;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.service.AnalysisData;
import org.ixrilix.ara.service.AnalysisDataFactory;
import org.ixrilix.ara.service.vo.mst.CollectDataMstVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;

public class PhraseCheck {
	/**
	 * Assigned in check() from a database sequence; every result row written by endCheckElement()
	 * reuses it to point back at the header row.
	 */
	private String phraseCheckId = null;

	// 문구 카운트
	private Map<PhraseIntentionElement, Map<String, Integer>> questionIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	private Map<PhraseIntentionElement, Map<String, Integer>> answerIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	private Map<PhraseIntentionElement, Map<String, Integer>> neutralIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	// 문장 카운트
	private Map<PhraseIntentionElement, Map<String, Integer>> senQuestionIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	private Map<PhraseIntentionElement, Map<String, Integer>> senAnswerIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	private Map<PhraseIntentionElement, Map<String, Integer>> senNeutralIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();

	// 문구 카운트
	private Map<PhraseIntentionElement, Map<String, Integer>> questionNotIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	private Map<PhraseIntentionElement, Map<String, Integer>> answerNotIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	private Map<PhraseIntentionElement, Map<String, Integer>> neutralNotIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	// 문장 카운트
	private Map<PhraseIntentionElement, Map<String, Integer>> senQuestionNotIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	private Map<PhraseIntentionElement, Map<String, Integer>> senAnswerNotIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();
	private Map<PhraseIntentionElement, Map<String, Integer>> senNeutralNotIntentionElementMap = new HashMap<PhraseIntentionElement, Map<String, Integer>>();

	private PhraseCheckVo phraseCheckVo = null;

	public static void main(String[] args) {
		Config.getConfig("");
		Ixrilix.init();

		// Collect code is matched as a prefix; the start date is inclusive and the end date
		// exclusive.
		new PhraseCheck().check("S002001", "20170426", "20170427");
	}

	private void check(String collectCode, String startDate, String endDate) {
		// The id is taken before the header insert so the header and all later result rows share
		// it.
		phraseCheckId = JDBCUtil.getResultOne("SELECT SEQ_ARA_PHRASE_CHECK.NEXTVAL FROM DUAL");
		phraseCheckVo = new PhraseCheckVo();
		phraseCheckVo.setCD_COLLECT(collectCode);
		phraseCheckVo.setDT_START(System.currentTimeMillis());
		phraseCheckVo.setID_PHRASE_CHECK(phraseCheckId);
		JDBCVoUtil.insert(phraseCheckVo);

		// The value "ALL" drops the collect-code filter, and the code is matched as a LIKE prefix,
		// so "S002001" also selects "S0020011".
		StringBuilder where = new StringBuilder();
		if (!collectCode.equals("ALL")) {
			where.append(" CD_COLLECT LIKE '" + collectCode + "%' ");
		}

		// Each condition is prefixed with AND only when an earlier condition was already appended.
		if (startDate != null) {
			where.append((where.length() > 0 ? " AND" : "") + " DT_DATA_REG >= TO_DATE('" + startDate + "','YYYYMMDD') ");
		}

		if (endDate != null) {
			where.append((where.length() > 0 ? " AND" : "") + " DT_DATA_REG < TO_DATE('" + endDate + "','YYYYMMDD') ");
		}

		List<CollectDataMstVo> mstVoList = JDBCVoUtil.getResultList(CollectDataMstVo.class, where.toString());
		for (CollectDataMstVo mstVo : mstVoList) {
			checkMst(mstVo);
		}

		// Runs only after every record is counted, because the maps hold totals for the whole run.
		endCheck();
	}

	/**
	 * Covers each combination of level (phrase or sentence), speaker type and flag, where "Y"
	 * marks counts under elements the text carries and "N" counts under elements it lacks.
	 */
	private void endCheck() {
		endCheckElement(questionIntentionElementMap, false, "Q", "Y");
		endCheckElement(answerIntentionElementMap, false, "A", "Y");
		endCheckElement(neutralIntentionElementMap, false, "N", "Y");

		endCheckElement(senQuestionIntentionElementMap, true, "Q", "Y");
		endCheckElement(senAnswerIntentionElementMap, true, "A", "Y");
		endCheckElement(senNeutralIntentionElementMap, true, "N", "Y");

		endCheckElement(questionNotIntentionElementMap, false, "Q", "N");
		endCheckElement(answerNotIntentionElementMap, false, "A", "N");
		endCheckElement(neutralNotIntentionElementMap, false, "N", "N");

		endCheckElement(senQuestionNotIntentionElementMap, true, "Q", "N");
		endCheckElement(senAnswerNotIntentionElementMap, true, "A", "N");
		endCheckElement(senNeutralNotIntentionElementMap, true, "N", "N");
	}

	/**
	 * Flattens one nested map into one row per element and ending pair, then inserts them as a
	 * single batch.
	 */
	private void endCheckElement(Map<PhraseIntentionElement, Map<String, Integer>> elementMap, boolean isSentence, String userType, String notFlag) {
		Set<PhraseIntentionElement> phraseIntentionElementSet = elementMap.keySet();
		List<PhraseCheckResultVo> insertList = new ArrayList<PhraseCheckResultVo>();
		for (PhraseIntentionElement phraseIntentionElement : phraseIntentionElementSet) {
			Map<String, Integer> countMap = elementMap.get(phraseIntentionElement);
			Set<String> endCharSet = countMap.keySet();

			for (String endChar : endCharSet) {
				Integer count = countMap.get(endChar);
				// Length of the trimmed ending, so a window that began with a space is recorded
				// one shorter, for example " ok?" stored as "ok?" with length 3.
				Integer charLength = endChar.length();

				PhraseCheckResultVo phraseCheckResultVo = new PhraseCheckResultVo();
				phraseCheckResultVo.setID_PHRASE_CHECK(phraseCheckId);
				phraseCheckResultVo.setLEN_PHRASE_END(charLength);
				phraseCheckResultVo.setTP_PHRASE_END(isSentence ? "SENTENCE" : "PHRASE");
				phraseCheckResultVo.setTP_PHRASE_ELEMENT(phraseIntentionElement.name());
				phraseCheckResultVo.setTP_USER(userType);
				phraseCheckResultVo.setVAL_PHRASE_END(endChar);
				phraseCheckResultVo.setCNT_PHRASE_END(count);
				phraseCheckResultVo.setFG_IN(notFlag);

				insertList.add(phraseCheckResultVo);
			}
		}

		JDBCVoUtil.insert(insertList);
	}

	// 수집 원문 단위로 문장과 문구의 끝 글자를 카운트
	private void checkMst(CollectDataMstVo mstVo) {
		AnalysisData analysisData = AnalysisDataFactory.getAnalysisData(mstVo);
		Document document = analysisData.getDocument();

		// Mining is run only on documents not mined yet, because the sentence list and phrase
		// extraction results read below come from it.
		if (!document.isTextMining()) {
			TextMining.mining(document);
		}

		List<Sentence> senList = document.getSentenceList();

		for (Sentence sentence : senList) {
			String sentenceValue = sentence.getValue();

			String userType = sentence.getUserType();
			Map<PhraseIntentionElement, Map<String, Integer>> phraseIntentionElementMap = null;
			Map<PhraseIntentionElement, Map<String, Integer>> senPhraseIntentionElementMap = null;
			Map<PhraseIntentionElement, Map<String, Integer>> phraseNotIntentionElementMap = null;
			Map<PhraseIntentionElement, Map<String, Integer>> senPhraseNotIntentionElementMap = null;

			// Starts with every element; each element found on any phrase is removed below, so
			// what remains is the elements no phrase in this sentence carried.
			List<PhraseIntentionElement> sentencePhraseNotIntentionElementList = new LinkedList<PhraseIntentionElement>(Arrays.asList(PhraseIntentionElement.values()));

			// Selects the four target maps for this speaker type; the phrase loops below write
			// only into these.
			switch (userType) {
			case "Q":
				phraseIntentionElementMap = questionIntentionElementMap;
				senPhraseIntentionElementMap = senQuestionIntentionElementMap;
				phraseNotIntentionElementMap = questionNotIntentionElementMap;
				senPhraseNotIntentionElementMap = senQuestionNotIntentionElementMap;
				break;
			case "A":
				phraseIntentionElementMap = answerIntentionElementMap;
				senPhraseIntentionElementMap = senAnswerIntentionElementMap;
				phraseNotIntentionElementMap = answerNotIntentionElementMap;
				senPhraseNotIntentionElementMap = senAnswerNotIntentionElementMap;
				break;
			case "N":
				phraseIntentionElementMap = neutralIntentionElementMap;
				senPhraseIntentionElementMap = senNeutralIntentionElementMap;
				phraseNotIntentionElementMap = neutralNotIntentionElementMap;
				senPhraseNotIntentionElementMap = senNeutralNotIntentionElementMap;
				break;
			}

			List<ExtractPhrase> extractPhraseList = sentence.getPhraseExtractResult().getResultPhraseList();
			// Union of the elements over all phrases in the sentence, so a sentence counts once
			// per element however many phrases carry it.
			Set<PhraseIntentionElement> sentencePhraseIntentionElementList = new HashSet<PhraseIntentionElement>();

			for (ExtractPhrase extractPhrase : extractPhraseList) {
				Phrase phrase = extractPhrase.getPhrase();
				String phraseValue = phrase.getPhraseValue();

				Set<PhraseIntentionElement> phraseIntentionElementList = phrase.getPhraseIntentionElementList();
				// Complement for this phrase alone, used for the phrase-level "not" counts.
				List<PhraseIntentionElement> phraseNotIntentionElementList = new LinkedList<PhraseIntentionElement>(Arrays.asList(PhraseIntentionElement.values()));

				for (PhraseIntentionElement phraseIntentionElement : phraseIntentionElementList) {
					sentencePhraseNotIntentionElementList.remove(phraseIntentionElement);
					phraseNotIntentionElementList.remove(phraseIntentionElement);
					sentencePhraseIntentionElementList.add(phraseIntentionElement);

					// A set, so endings that become equal after trim count once: "is it ok?" gives
					// "k?", "ok?" and " ok?", and the last trims to "ok?", leaving two endings; a
					// phrase of 2 characters or fewer yields none.
					Set<String> lastCharList = new HashSet<String>(); 

					if (phraseValue.length() > 2) {
						lastCharList.add(phraseValue.substring(phraseValue.length() - 2).trim());
					}

					if (phraseValue.length() > 3) {
						lastCharList.add(phraseValue.substring(phraseValue.length() - 3).trim());
					}

					if (phraseValue.length() > 4) {
						lastCharList.add(phraseValue.substring(phraseValue.length() - 4).trim());
					}

					// A new inner map is created on first use and must be put back below, or its
					// counts would be lost.
					Map<String, Integer> countMap = phraseIntentionElementMap.get(phraseIntentionElement);

					if (countMap == null) {
						countMap = new HashMap<String, Integer>();
					}

					for (String lastChar : lastCharList) {
						Integer count = countMap.get(lastChar);

						// The first time an ending is seen it starts at 1; each later phrase with
						// the same ending adds one.
						if (count == null) {
							count = 1;
						} else {
							count++;
						}

						countMap.put(lastChar, count);
					}

					phraseIntentionElementMap.put(phraseIntentionElement, countMap);
				}

				// A phrase with no elements at all adds its endings to the "not" map of every
				// element.
				for (PhraseIntentionElement phraseNotIntentionElement : phraseNotIntentionElementList) {
					Set<String> lastCharList = new HashSet<String>(); 

					if (phraseValue.length() > 2) {
						lastCharList.add(phraseValue.substring(phraseValue.length() - 2).trim());
					}

					if (phraseValue.length() > 3) {
						lastCharList.add(phraseValue.substring(phraseValue.length() - 3).trim());
					}

					if (phraseValue.length() > 4) {
						lastCharList.add(phraseValue.substring(phraseValue.length() - 4).trim());
					}

					Map<String, Integer> countMap = phraseNotIntentionElementMap.get(phraseNotIntentionElement);

					if (countMap == null) {
						countMap = new HashMap<String, Integer>();
					}

					for (String lastChar : lastCharList) {
						Integer count = countMap.get(lastChar);

						if (count == null) {
							count = 1;
						} else {
							count++;
						}

						countMap.put(lastChar, count);
					}

					phraseNotIntentionElementMap.put(phraseNotIntentionElement, countMap);
				}
			}

			// The sentence gets the same 2, 3 and 4 character windows and trimming as its phrases.
			Set<String> senLastCharList = new HashSet<String>(); 
			if (sentenceValue.length() > 2) {
				senLastCharList.add(sentenceValue.substring(sentenceValue.length() - 2).trim());
			}

			if (sentenceValue.length() > 3) {
				senLastCharList.add(sentenceValue.substring(sentenceValue.length() - 3).trim());
			}

			if (sentenceValue.length() > 4) {
				senLastCharList.add(sentenceValue.substring(sentenceValue.length() - 4).trim());
			}

			// Each ending of the sentence is counted once under every element any of its phrases
			// carried.
			for (PhraseIntentionElement phraseIntentionElement : sentencePhraseIntentionElementList) {
				Map<String, Integer> countMap = senPhraseIntentionElementMap.get(phraseIntentionElement);

				if (countMap == null) {
					countMap = new HashMap<String, Integer>();
				}

				for (String lastChar : senLastCharList) {
					Integer count = countMap.get(lastChar);

					if (count == null) {
						count = 1;
					} else {
						count++;
					}

					countMap.put(lastChar, count);
				}

				senPhraseIntentionElementMap.put(phraseIntentionElement, countMap);
			}

			// Counts the sentence endings under each element left in the list, meaning elements
			// absent from every phrase of the sentence.
			for (PhraseIntentionElement phraseNotIntentionElement : sentencePhraseNotIntentionElementList) {
				Map<String, Integer> countMap = senPhraseNotIntentionElementMap.get(phraseNotIntentionElement);

				if (countMap == null) {
					countMap = new HashMap<String, Integer>();
				}

				for (String lastChar : senLastCharList) {
					Integer count = countMap.get(lastChar);

					if (count == null) {
						count = 1;
					} else {
						count++;
					}

					countMap.put(lastChar, count);
				}

				senPhraseNotIntentionElementMap.put(phraseNotIntentionElement, countMap);
			}
		}

	}
}
