/*
 * Extracts Korean phrases from one sentence's text and annotates each with its own mined document,
 * a group id and sequence, an intention set, an object list, classification points and a score.
 * extract runs a fixed pipeline: up to four extractors fill one shared result list, each later one
 * only while that list is still empty, and then private passes read and change the same
 * ExtractPhrase objects in place. Order matters: grouping sorts the list and sets the group ids
 * the reverse-meaning pass reads, intentions must be set before scoring, and each phrase's
 * document must exist before classification. The list is re-sorted by start index before
 * classification and scoring.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ko;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.classification.model.ClassificationModel;
import org.ixrilix.ara.classification.model.ClassificationModelMetaManager;
import org.ixrilix.ara.classification.model.ClassificationResult;
import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysis;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.PhraseMetaData;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObject;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObjectElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.PhraseExtract;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.PhraseExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseMeta;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.util.PhraseUtil;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbConnectType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbHighlightType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbNatureType;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.DocumentWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.taxonomy.element.TaxonomyOntologyResult;
import org.ixrilix.ara.taxonomy.element.TaxonomyResult;
import org.ixrilix.ara.taxonomy.element.TaxonomyWordResult;

public class PhraseExtract_KO implements PhraseExtract {

	/**
	 * Maximum text length in characters for which the three fallback extractors are tried; a
	 * 25-character value with no default phrase returns an empty result.
	 */
	private static final int DEFAULT_SIMPLE_PHRASE_LENGTH = 20;
	/**
	 * Used as the number of characters after a phrase's end that checkIntentionObjectList inspects
	 * for "?" or "!".
	 */
	private static final int DEFAULT_MEANINGLESS_PHRASE_LENGTH = 5;
	private static final int DEFAULT_GROUP_LENGTH = 10;

	public static void main(String[] args) {

	}

	/**
	 * Shared singleton that supplies the score factors used by calcuratePhraseScore and the
	 * taxonomy code map used by checkPhraseSense.
	 */
	private PhraseMeta phraseMeta = PhraseMeta.getInstance();

	/**
	 * 경로 검색 1.문법, 의존성, 공기빈도 이용한 경로 검색 2.기본, 간단문장, 무의미 문장 처리
	 * 
	 * @param value
	 * @param docType
	 * @param wordDictionary
	 * @param wordExtractResult
	 * @param document
	 * @param sentence
	 * @return
	 */
	@Override
	public PhraseExtractResult extract(String value, String docType,
			WordDictionary wordDictionary, WordExtractResult wordExtractResult,
			Document document, Sentence sentence) {
		// The result object owns the list that every extractor and pass below appends to or
		// mutates, so the phrases are built directly inside the returned value.
		PhraseExtractResult phraseExtractResult = new PhraseExtractResult();
		List<ExtractPhrase> extractPhraseList = phraseExtractResult
				.getResultPhraseList();
		List<ExtractWord> extractWordList = wordExtractResult
				.getExtractWordList();
		Collection<DocumentWord> documentWordCollection = document
				.getDocumentWordCollection();

		// 1.기본 경로 검색
		DefaultPhrase_KO phraseKo = new DefaultPhrase_KO(wordDictionary,
				extractWordList, value, extractPhraseList);
		// The default extractor runs unconditionally and appends to extractPhraseList; the size
		// checks below depend on what it added.
		phraseKo.assign();

		// 2.간단 문장 여부 체크
		if (extractPhraseList.size() == 0
				&& value.length() <= DEFAULT_SIMPLE_PHRASE_LENGTH) {
			// Each fallback is guarded by the same empty-list test, so the chain stops at the
			// first extractor that yields anything, and none of them runs for text longer than 20
			// characters.
			ShortPostEndingPhrase_KO shortPhraseKo = new ShortPostEndingPhrase_KO(
					wordDictionary, extractWordList, value, extractPhraseList);
			shortPhraseKo.assign();
		}

		// 3.기본 구문이 만들어지지 않았을때
		if (extractPhraseList.size() == 0
				&& value.length() <= DEFAULT_SIMPLE_PHRASE_LENGTH) {
			ShortPhrase_KO shortPhraseKo = new ShortPhrase_KO(extractWordList,
					value, extractPhraseList);
			shortPhraseKo.assign();
		}

		// 4.무의미 문장 여부 체크
		if (extractPhraseList.size() == 0
				&& value.length() <= DEFAULT_SIMPLE_PHRASE_LENGTH) {
			MeaningLessPhrase_KO shortPhraseKo = new MeaningLessPhrase_KO(
					extractWordList, value, extractPhraseList);
			shortPhraseKo.assign();
		}

		// 5.경로 문서 작성
		this.makePhraseDocument(extractPhraseList, sentence.getUserType(),
				docType);
		// 5-1.경로 라인 번호 설정
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			// Every phrase inherits the sentence's line and user type; checkPhraseSense later
			// copies the line number into the sense objects it creates.
			extractPhrase.setLineNumber(sentence.getLine());
			extractPhrase.setUserType(sentence.getUserType());
		}

		// 6.문장 그룹 처리 (기본문장, 간단문장, 무의미문장)
		this.makePhraseGroup(extractPhraseList);

		// 7.의도
		this.checkIntentionObjectList(value, extractPhraseList);

		// 8.의도(온톨로지)
		this.checkOntologyIntentionObjectList(extractPhraseList);

		// 9.객체 속성
		this.checkObjectAttribute(extractPhraseList, documentWordCollection);

		// 10.경로 객체 작업
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			// Builds the object list from the phrase's own words, using the document-wide word
			// collection for context.
			Phrase phrase = extractPhrase.getPhrase();
			List<ExtractWord> phraseExtractWordList = extractPhrase.getPhrase()
					.getExtractWordList();

			List<PhraseObject> phraseObjectList = PhraseUtil
					.makePhraseObjectList(phraseExtractWordList, extractPhrase,
							documentWordCollection);
			// A null from the utility becomes an empty list so later code can add to the phrase's
			// object list without a null check.
			if (phraseObjectList == null) {
				phraseObjectList = new ArrayList<PhraseObject>();
			}
			phrase.setPhraseObjectList(phraseObjectList);
		}

		// 10-1.경로 시작위치별 정렬
		Collections.sort(extractPhraseList, new Comparator<ExtractPhrase>() {
			@Override
			public int compare(ExtractPhrase o1, ExtractPhrase o2) {
				// Start indexes are boxed to Integer so compareTo can be used, which avoids the
				// overflow that subtracting two ints could cause.
				Integer o1Index = o1.getStartIndex();
				Integer o2Index = o2.getStartIndex();
				return o1Index.compareTo(o2Index);
			}
		});

		// 11.category 체크
		this.checkPhraseSenseByCategory(extractPhraseList);

		// 12.점수 작업
		this.calcuratePhraseScore(extractPhraseList);

		// 13.Special Ending check
		this.specialEndingCheck(extractPhraseList);

		// Scores were computed before the special-ending pass, so a phrase switched to CL there
		// was scored with its earlier connect type.
		return phraseExtractResult;
	}

	private void specialEndingCheck(List<ExtractPhrase> extractPhraseList) {
		// Sentence-final punctuation marks; a phrase whose text ends with any of them is marked as
		// closing (CL).
		String[] specialEngingList = { ".", "?", "!", "~" };
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			Phrase phrase = extractPhrase.getPhrase();
			phrase.getVerbAttribute().getVerbConnectType();
			for (String specialEnding : specialEngingList) {
				// The break stops after the first matching mark, so a value ending in "?" is set
				// once even if other marks also appear.
				if (phrase.getPhraseValue().endsWith(specialEnding)) {
					phrase.getVerbAttribute().setVerbConnectType(
							VerbConnectType.CL);
					break;
				}
			}
		}
	}

	/**
	 * 경로 문서 작성
	 * 
	 * @param extractPhraseList
	 * @param userType
	 * @param docType
	 */
	private void makePhraseDocument(List<ExtractPhrase> extractPhraseList,
			String userType, String docType) {
		// 경로별 경로 문서 생성
		PhraseMetaData phraseMetaData = PhraseMetaData.getInstance();
		// The same ontology analysis set from the metadata singleton is applied to every phrase
		// document.
		Set<OntologyAnalysis> inAnalysisSet = phraseMetaData
				.getOntologyAnalysisSet();
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			String contents = extractPhrase.getPhrase().getPhraseValue();
			// Each phrase text is mined as its own Korean document so later steps can classify the
			// phrase on its own rather than the whole sentence.
			Document document = new Document(contents, "KO", true);
			// JSON 문서는 STT로 처리
			document.setDocType(((docType.equals("JSON")) ? "STT" : docType));
			document.setDefaultUserType(userType);

			// The detail flag is set before mining so TextMining.mining produces the ontology
			// details that ontologyAnalysis reads next.
			document.setOntologyDetailResult();
			TextMining.mining(document);
			document.ontologyAnalysis(inAnalysisSet);
			extractPhrase.getPhrase().setPhraseDocument(document);
		}
	}

	/**
	 * 분류 문자열 작성
	 * 
	 * @param taxonomyResult
	 * @return
	 */
	private String checkPhraseSenseResultString(TaxonomyResult taxonomyResult) {
		// Produces a label such as "[K-SCORE] a/b[O-SCORE] x": words first, then ontology
		// expressions, each joined by "/"; either section is left out when its list is null or
		// empty, giving "" when both are.
		StringBuilder result = new StringBuilder();
		List<TaxonomyWordResult> taxonomyWordResultList = taxonomyResult
				.getTaxonomyWordResultList();
		List<TaxonomyOntologyResult> taxonomyOntologyResultList = taxonomyResult
				.getTaxonomyOntologyResultList();

		if ((taxonomyWordResultList != null) && (taxonomyWordResultList.size() > 0)) {
			result.append("[K-SCORE] ");
			for (TaxonomyWordResult taxonomyWordResult : taxonomyWordResultList) {
				result.append(taxonomyWordResult.getExtractWord()
						.getSyllableValue()
						+ "/");
			}
			// Drops the trailing "/" added after the last item; only reached when the list had at
			// least one entry, so the length is always positive.
			result.setLength(result.length() - 1);
		}
		if ((taxonomyOntologyResultList != null)
				&& (taxonomyOntologyResultList.size() > 0)) {
			result.append("[O-SCORE] ");
			for (TaxonomyOntologyResult taxonomyOntologyResult : taxonomyOntologyResultList) {
				result.append(taxonomyOntologyResult.getTaxonomyOntology()
						.getOntologyAnalysis().getExpressionValue()
						+ "/");
			}
			// Same trailing-slash removal for the ontology section.
			result.setLength(result.length() - 1);
		}
		return result.toString();
	}

	/**
	 * 분류 체크
	 * 
	 * @param extractPhraseList
	 */
	private void checkPhraseSenseByCategory(
			List<ExtractPhrase> extractPhraseList) {
		// Classifies each phrase's own document with a fixed model and stores two predicted values
		// as positive and negative points.
		ClassificationModelMetaManager classificationModelMetaManager = ClassificationModelMetaManager
				.getInstance();
		ClassificationModel classificationModel = classificationModelMetaManager
				.getClassificationModel("958");
		// Without the model the method returns at once and no phrase gets classification points.
		if ( classificationModel == null ) {
			return;
		}
		Document phraseDocument = null;
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			Phrase phrase = extractPhrase.getPhrase();
			phraseDocument = phrase.getPhraseDocument();

			// Relies on makePhraseDocument having set the phrase document earlier in extract.
			ClassificationResult result = classificationModel
					.predict(phraseDocument);

			// Two passes, the first reading the positive code and the second the negative one.
			for (int i = 0; i < 2; i++) {
				String code = ((i == 0) ? "U717001" : "U717002");

				ClassificationPredictedValue classificationPredictedValue = result
						.get(code);
				// A code missing from the prediction yields 0.0; a present value is scaled to a
				// percentage, so 0.73 becomes 73.0.
				double percent = 0.0;
				if ( classificationPredictedValue != null ) {
					Number number = classificationPredictedValue.getValue();
					percent = number.doubleValue() * 100.0;
				}
				if (code.equals("U717001")) {
					extractPhrase.setPositivePoint(percent);
				} else {
					extractPhrase.setNegativePoint(percent);
				}
			}
		}
	}

	/**
	 * 그룹 체크
	 * 
	 * @param extractPhraseList
	 */
	private void checkPhraseSense(List<ExtractPhrase> extractPhraseList) {
		// Reads each phrase document's taxonomy results: two codes add a sense object and set the
		// positive or negative point, and every code listed in the phrase taxonomy map has its
		// point recorded in the phrase's tax point map.
		Map<Integer, String> phraseTaxo = phraseMeta.getPhraseTaxo();
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			Phrase phrase = extractPhrase.getPhrase();
			Document document = phrase.getPhraseDocument();
			Map<String, TaxonomyResult> taxonomyResultMap = document
					.getTaxonomyResultMap(); // Key=taxonomy코드
			Collection<TaxonomyResult> taxonomyResultCollection = taxonomyResultMap
					.values();
			String code;

			// Must be called after extract step 10, which guarantees this list is non-null and
			// mutable.
			List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
			for (TaxonomyResult taxonomyResult : taxonomyResultCollection) {
				// A result with code "83" adds a positive sense object, labelled by
				// checkPhraseSenseResultString, with no position (-1, -1) and the phrase's line
				// number.
				if ( taxonomyResult.getTaxonomyCode().equals("83") ) {
					phraseObjectList.add(new PhraseObject(
								this.checkPhraseSenseResultString(taxonomyResult), -1, -1,
								PhraseObjectElement.SENSE_POSITIVE, 
								taxonomyResult.getPoint(), null, 
								extractPhrase.getLineNumber()));
					extractPhrase.setPositivePoint(taxonomyResult.getPoint());
				} else if ( taxonomyResult.getTaxonomyCode().equals("82") ) {
					phraseObjectList.add(new PhraseObject(
								this.checkPhraseSenseResultString(taxonomyResult), -1, -1,
								PhraseObjectElement.SENSE_NEGATIVE, 
								taxonomyResult.getPoint(), null, 
								extractPhrase.getLineNumber()));
					extractPhrase.setNegativePoint(taxonomyResult.getPoint());
				}

				// Compares this result's code with every value of the taxonomy map; a match stores
				// the point keyed by the taxonomy code.
				for (Integer num : phraseTaxo.keySet()) {
					code = phraseTaxo.get(num);
					if (taxonomyResult.getTaxonomyCode().equals(code)) {
						extractPhrase.getTaxPointMap().put(
								taxonomyResult.getTaxonomyCode(),
								taxonomyResult.getPoint());
					}
				}
			}
		}
	}

	/**
	 * 값 계산
	 * 
	 * @param extractPhraseList
	 */
	private void calcuratePhraseScore(List<ExtractPhrase> extractPhraseList) {
		// Each phrase score starts at 1.0 and is multiplied by the configured factor of every
		// condition that holds for it.
		Map<String, Double> phraseScore = this.phraseMeta.getPhraseScore();
		Set<String> phraseScoreKeySet = phraseScore.keySet();

		for (ExtractPhrase ep : extractPhraseList) {
			Phrase phrase = ep.getPhrase();
			// Phrases without a Phrase object are skipped and keep whatever score they already
			// had.
			if (phrase == null) {
				continue;
			}
			Double phrasePoint = 1.0;
			Set<PhraseIntentionElement> phraseIntentionElementList = phrase
					.getPhraseIntentionElementList();

			boolean firstBusiness = false;
			boolean sttCallReason = false;
			boolean sttPersonalCheck = false;
			boolean sttCommonCheck = false;
			boolean sttBusinessInquiry = false;
			boolean sttAnotherQuestion = false;
			boolean sttSituationCheck = false;
			boolean sttRecallAdvice = false;
			boolean sttStoreAdvice = false;
			boolean sttCallReasonExcept = false;
			boolean verbConnectCE = false;
			boolean verbConnectS = false;
			boolean verbConnectCN = false;
			boolean verbConnectSP = false;
			boolean verbConnectI = false;
			boolean verbConnectCL = false;
			boolean verbConnectSG = false;
			boolean verbHighlightS = false;
			boolean verbHighlightN = false;
			boolean verbHighlightW = false;
			boolean intentionQuestion = false;
			boolean intentionReturn = false;
			boolean intentionCompare = false;
			boolean intentionConfirm = false;
			boolean intentionExplain = false;
			boolean intentionGreeting = false;

			// 0.조건 값 셋팅

			// 0-1.의도
			if ( phraseIntentionElementList.contains(PhraseIntentionElement.FIRST_BUSINESS) ) {
				firstBusiness = true;
			}
			if ( phraseIntentionElementList.contains(PhraseIntentionElement.STT_A_CALL_REASON)) {
				sttCallReason = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.STT_A_PERSONAL_CHECK) ) {
				sttPersonalCheck = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.STT_A_COMMON_CHECK) ) {
				sttCommonCheck = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.STT_A_BUSINESS_INQUIRY)) {
				sttBusinessInquiry = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.STT_A_ANOTHER_QUESTION)) {
				sttAnotherQuestion = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.STT_A_SITUATION_CHECK)) {
				sttSituationCheck = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.STT_A_RECALL_ADVICE)) {
				sttRecallAdvice = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.STT_A_STORE_ADVICE)) {
				sttStoreAdvice = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.STT_A_CALL_REASON_EXCEPT)) {
				sttCallReasonExcept = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.QUESTION)) {
				intentionQuestion = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.RETURN)) {
				intentionReturn = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.COMPARE)) {
				intentionCompare = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.CONFIRM)) {
				intentionConfirm = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.EXPLAIN)) {
				intentionExplain = true;
			}
			if ( phraseIntentionElementList.contains(
					PhraseIntentionElement.GREETING)) {
				intentionGreeting = true;
			}
			// 0-2.동사(VerbConnectType)
			VerbConnectType verbConnectType = phrase.getVerbAttribute()
					.getVerbConnectType();
			VerbHighlightType verbHighlightType = phrase.getVerbAttribute()
					.getVerbHighlightType();

			// The connect type picks at most one flag through this else-if chain; a type not
			// listed sets none.
			if (verbConnectType.equals(VerbConnectType.CE)) {
				verbConnectCE = true;
			} else if (verbConnectType.equals(VerbConnectType.S)) {
				verbConnectS = true;
			} else if (verbConnectType.equals(VerbConnectType.CN)) {
				verbConnectCN = true;
			} else if (verbConnectType.equals(VerbConnectType.SP)) {
				verbConnectSP = true;
			} else if (verbConnectType.equals(VerbConnectType.I)) {
				verbConnectI = true;
			} else if (verbConnectType.equals(VerbConnectType.CL)) {
				verbConnectCL = true;
			} else if (verbConnectType.equals(VerbConnectType.SG)) {
				verbConnectSG = true;
			}

			// 0-3.동사-하이라이트
			if (verbHighlightType.equals(VerbHighlightType.S)) {
				verbHighlightS = true;
			} else if (verbHighlightType.equals(VerbHighlightType.N)) {
				verbHighlightN = true;
			} else if (verbHighlightType.equals(VerbHighlightType.W)) {
				verbHighlightW = true;
			}

			// 1.조건별 점수 곱셈
			boolean contitionFinded = false;
			for (String phraseScoreKey : phraseScoreKeySet) {

				Double point = phraseScore.get(phraseScoreKey);

				// The continue statements resume the key loop; keys that match no case are
				// ignored.
				switch ( phraseScoreKey ) {
				case  "FIRST_BUSINESS":
					if (firstBusiness) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "STT_CALL_REASON":
					if (sttCallReason) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "STT_PERSONAL_CHECK":
					if (sttPersonalCheck) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "STT_COMMON_CHECK":
					if (sttCommonCheck) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "STT_BUSINESS_INQUIRY":
					if (sttBusinessInquiry) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "STT_ANOTHER_QUESTION":
					if (sttAnotherQuestion) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "STT_SITUATION_CHECK":
					if (sttSituationCheck) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "STT_RECALL_ADVICE":
					if (sttRecallAdvice) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "STT_STORE_ADVICE":
					if (sttStoreAdvice) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "STT_CALL_REASON_EXCEPT":
					if (sttCallReasonExcept) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_CONNECT_CE":
					if (verbConnectCE) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_CONNECT_S":
					if (verbConnectS) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_CONNECT_CN":
					if (verbConnectCN) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_CONNECT_SP":
					if (verbConnectSP) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_CONNECT_I":
					if (verbConnectI) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_CONNECT_CL":
					if (verbConnectCL) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_CONNECT_SG":
					if (verbConnectSG) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_HIGHLIGHT_S":
					if (verbHighlightS) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_HIGHLIGHT_N":
					if (verbHighlightN) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "VERB_HIGHLIGHT_W":
					if (verbHighlightW) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "INTENTION_QUESTION":
					if (intentionQuestion) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "INTENTION_RETURN":
					if (intentionReturn) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "INTENTION_COMPARE":
					if (intentionCompare) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "INTENTION_CONFIRM":
					if (intentionConfirm) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "INTENTION_EXPLAIN":
					if (intentionExplain) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				case "INTENTION_GREETING":
					if (intentionGreeting) {
						phrasePoint = phrasePoint * point;
					}
					contitionFinded = true;
					continue;
				}
			}
			// With no recognised key the score is fixed at 0.1; otherwise it is rounded to one
			// decimal, so factors 1.5 and 1.3 give 1.95, Math.round(19.5) is 20, and the score is
			// 2.0.
			if (contitionFinded == false)
				phrasePoint = 0.1;
			else
				phrasePoint = Math.round(phrasePoint * 10.0) / 10.0;
			phrase.setPhraseScore(phrasePoint);
		}
	}

	/**
	 * 공용 의도 객체 작업
	 * 
	 * @param sentence
	 * @param extractPhraseList
	 */
	private void checkIntentionObjectList(String sentence,
			List<ExtractPhrase> extractPhraseList) {
		// Builds a fresh intention set for every phrase from its verb nature and the punctuation
		// just after it, replacing any earlier set.
		String nextValue = null;
		// 1.경로 목록을 기반으로 객체 작업
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			Set<PhraseIntentionElement> resultList = new HashSet<PhraseIntentionElement>();

			// 1-1.다음 문장 진행
			if (sentence.length() >= extractPhrase.getEndIndex() + 1) {
				nextValue = sentence.substring(extractPhrase.getEndIndex() + 1);
			} else {
				nextValue = "";
			}
			Phrase phrase = extractPhrase.getPhrase();
			VerbAttribute verbAttribute = phrase.getVerbAttribute();

			// 1-1-1.분할
			int splitSize = (nextValue.length() > DEFAULT_MEANINGLESS_PHRASE_LENGTH) ? DEFAULT_MEANINGLESS_PHRASE_LENGTH
					: nextValue.length();
			nextValue = nextValue.substring(0, splitSize);

			// 1-2.물음표인 경우
			if (nextValue.contains("?")
					|| verbAttribute.getVerbNatureType() == VerbNatureType.Q) {
				resultList.add(PhraseIntentionElement.QUESTION);
			}

			// 1-3.확인(I)인 경우
			if (verbAttribute.getVerbNatureType() == VerbNatureType.I) {
				resultList.add(PhraseIntentionElement.CONFIRM);
			}
			// 1-4.re-ask
			if (verbAttribute.getVerbNatureType() == VerbNatureType.CQ) {
				resultList.add(PhraseIntentionElement.RETURN);
			}

			// 1-4.explain
			if (verbAttribute.getVerbNatureType() == VerbNatureType.E) {
				resultList.add(PhraseIntentionElement.EXPLAIN);
			}
			// 1-5.느낌표 체크
			if (nextValue.contains("!")) {
				resultList.add(PhraseIntentionElement.HIGHLIGHT);
			}

			phrase.setPhraseIntentionElementList(resultList);
		}
	}


	// Helper
	private void checkOntologyCodeList(List<ExtractPhrase> extractPhraseList) {
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			Phrase phrase = extractPhrase.getPhrase();
			Document document = phrase.getPhraseDocument();

			Map<String, OntologyResult> ontologyMap = document
					.getOntologyResultMap();
			Collection<OntologyResult> ontologyResultCollection = ontologyMap
					.values();
			for (OntologyResult result : ontologyResultCollection) {

			}
		}
	}

	private void checkOntologyIntentionObjectList(
			List<ExtractPhrase> extractPhraseList) {

	}

	/**
	 * 객체 속성 작업
	 * 
	 * @param extractPhraseList
	 * @param documentWordCollection
	 */
	private void checkObjectAttribute(List<ExtractPhrase> extractPhraseList,
			Collection<DocumentWord> documentWordCollection) {
		// Walks the list in makePhraseGroup's order (group descending, sequence descending) and
		// marks a phrase as reverse-meaning when the phrase just before it in the same group has
		// connect type I.
		int lastPhraseGroupId = -1;
		boolean lastReverseMeaning = false;
		for (ExtractPhrase extractPhrase : extractPhraseList) {
			/**
			 * 부정처리 components
			 */
			Phrase phrase = extractPhrase.getPhrase();

			// 같은 그룹에서 앞 경로가 I 연결이면 의미 반전
			if (lastPhraseGroupId == extractPhrase.getPhraseGroupId()) {
				// The flag carries only to the next phrase in the same group; a change of group id
				// breaks the chain.
				if (lastReverseMeaning == true) {
					phrase.setReverseMeaning(true);
				}
			}
			// The flag is recomputed after every phrase regardless of group, so only the
			// immediately preceding phrase decides.
			if (phrase.getVerbAttribute().getVerbConnectType()
					.equals(VerbConnectType.I)) {
				lastReverseMeaning = true;
			} else {
				lastReverseMeaning = false;
			}
			lastPhraseGroupId = extractPhrase.getPhraseGroupId();
		}
	}

	/**
	 * 경로 그룹 설정 작업
	 * 
	 * @param extractPhraseList
	 */
	private void makePhraseGroup(List<ExtractPhrase> extractPhraseList) {
		// Group ids start at 0 and each phrase's sequence counts from 1 within its group;
		// lastIndex holds the previous phrase's start index, with -1 meaning no previous phrase.
		int phraseGroupId = 0;
		int phraseGroupSequence = 0;
		int lastIndex = -1;
		for (int i = 0; i < extractPhraseList.size(); i++) {
			ExtractPhrase extractPhrase = extractPhraseList.get(i);
			Phrase phrase = extractPhrase.getPhrase();
			VerbAttribute verbAttribute = phrase.getVerbAttribute();

			// The current group continues when the verb attribute exists and either the connect
			// type is null, is neither CL nor I, this is the first phrase, or the previous start
			// lies at least 10 characters past this phrase's end (previous start 30, end 15 gives
			// 15 >= 10); otherwise, including a null verb attribute, a new group begins.
			if (verbAttribute != null
					&& (
							verbAttribute.getVerbConnectType() == null
							|| (
								!verbAttribute.getVerbConnectType().equals(VerbConnectType.CL) && 
								!verbAttribute.getVerbConnectType().equals(VerbConnectType.I)
								)
							|| lastIndex == -1 || lastIndex
							- extractPhrase.getEndIndex() >= DEFAULT_GROUP_LENGTH
						)
				) {
					
				extractPhrase.setPhraseGroupId(phraseGroupId);
				phraseGroupSequence = phraseGroupSequence + 1;
				extractPhrase.setPhraseSequence(phraseGroupSequence);
			} else {
				// A new group gets the next id and restarts its sequence at 1.
				phraseGroupId = phraseGroupId + 1;
				phraseGroupSequence = 1;

				extractPhrase.setPhraseGroupId(phraseGroupId);
				extractPhrase.setPhraseSequence(phraseGroupSequence);
			}
			// The start index, not the end, is kept for the distance test on the next phrase.
			lastIndex = extractPhrase.getStartIndex();
		}

		// 그룹, 순번 내림차순 정렬
		Collections.sort(extractPhraseList, new Comparator<ExtractPhrase>() {
			@Override
			public int compare(ExtractPhrase ep1, ExtractPhrase ep2) {
				Integer ep1G = ep1.getPhraseGroupId();
				Integer ep2G = ep2.getPhraseGroupId();

				Integer ep1S = ep1.getPhraseSequence();
				Integer ep2S = ep2.getPhraseSequence();
				if (ep1G.equals(ep2G)) {
					return ep2S.compareTo(ep1S);
				} else {
					return ep2G.compareTo(ep1G);
				}
			}
		});
	}

}
