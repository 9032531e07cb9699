/*
 * Turns a similarity comparison into one JSON string. A rule document is either learned on the
 * spot from script text or fetched by id from SimilarityMetaManager, a compare document is mined
 * with TextMining, and SimilarityDocumentCompare.compare matches the two. Both compareSimilarity
 * overloads then walk the rule document's word, syllable and object maps to emit LEARN_RESULT.
 * When the compare yields a result, they also emit the best match as MAX and every match in ALL,
 * splitting each rule item into extracted and not-extracted lists. Text spans are cut from the
 * compare document's analysed contents using inclusive end indices, and execute parses a JSON
 * request, picks the overload by the presence of id_sim_doc, and sends the returned string through
 * sendMessage.
 */
package org.ixrilix.ara.datamining.textmining.api.similarity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.object.ObjectRealize;
import org.ixrilix.ara.datamining.textmining.object.ObjectRealizeManager;
import org.ixrilix.ara.datamining.textmining.similarity.Similarity;
import org.ixrilix.ara.datamining.textmining.similarity.SimilarityMetaManager;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareData;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareObject;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareSyllable;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareWord;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentCompare;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercent;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercentObject;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercentSyllable;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercentWord;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityObject;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilaritySyllable;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityWord;
import org.ixrilix.common.position.PositionIndex;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Works as a message handler through execute, while the two static compareSimilarity overloads can
 * also be called directly. Neither overload touches instance state, and the logger below is the
 * only field.
 */
public class SimilarityCompareDetailApi extends ApiMessage {

	/**
	 * Every diagnostic in this class, including missing dictionary entries, missing object names
	 * and an empty compare result, goes to debug level only. None of these conditions is reported
	 * in the response.
	 */
	private static final Logger logger                                        = LoggerFactory.getLogger(SimilarityCompareDetailApi.class);

	/**
	 * 매칭유사도 결과를 구해오기 위한 APO
	 * 
	 * @param script_contents
	 *            : 관리유사도 문서 컨텐츠
	 * @param script_doc_type
	 *            : 관리유사도 문서 대화유형
	 * @param sim_learn_type
	 *            : 관리유사도 컨텐츠 학습 대상 문서유형
	 * @param compare_doc_contents
	 *            : 매칭유사도 검출대상 문서 컨텐츠
	 * @param compare_doc_type
	 *            : 매칭유사도 검출 대상 문서 대화유형
	 * @param objectVaildMap
	 *            : 오브젝트 유효성 매핑데이터
	 * @return JSON 형태의 매칭 유사도 응답 결과 <br>
	 *         ANALYSIS_CONTENTS, COMPARE_RESULT {MAX
	 *         result,ALL RESULT}, LEARN_RESULT <br>
	 * <br>
	 *         COMPARE_RESULT => MAX : 최대매칭유사도 결과(SIMILARITY COMPONENT 결과) ALL : 모든매칭유사도 결과(SIMILARITY COMPONENT 결과)<br>
	 *         SIMILARITY COMPONENT 결과 => PCT_SIM : 문서유사도, PCT_WORD : 단어유사도, PCT_SYLLABLE : 음절유사도, PCT_POSITION : 위치유사도, PCT_RULE_POSITION : 룰위치유사도, 
	 *                                    PCT_OBJECT : 오브젝트유사도, SIM_AREA : 매칭문서에서의 유사도 영역값, IDX_START_SIM : 유사도 영역 인덱스 시작값, 
	 *                                    IDX_END_SIM : 유사도 영역 인덱스 끝값,EXTRACT_WORD : 추출된 단어, NONE_EXTRACT_WORD : 추출된않된 단어, EXTRACT_SYLLABLE : 추출된 음절
	 *                                    NONE_EXTRACT_SYLLABLE : 추출되지 않된 음절, EXTRACT_OBJECT : 추출된 오브젝트, NONE_EXTRACT_OBJECT : 추출되지 않된 오브젝트
	 *                                       => EXTRACT_WORD : 추출된 단어 => CD_WORD : 단어코드, WORD_CLASS : 단어분류코드(사전참조), SYL_WORD_KO : 한글 음절, PCT_SIM : 단어유사도, 
	 *                                                       CNT_WORD : 매칭대상 포함단어개수, CNT_OBJECT : 매칭대상 포함단어중 오브젝트개수, CNT_SUBJECT : 매칭대상 포함단어중 주제어개수, 
	 *                                                       PCT_CNT : 매칭대상 포함단어개수 비율, PCT_OBJECT : 매칭대상 포함단어중 오브젝트개수 비율, PCT_SUBJECT : 매칭대상 포함단어중 주제어개수 비율, 
	 *                                                       PT_SIM_PCT : 단어 유사도 전체 검출 포인트, POS : 단어 분포 POSITION 결과 => SUBSTR : 단어 문자, IDX_START : 단어 시작 인덱스, 
	 *                                                       IDX_END : 단어 끝 인덱스, PCT_POSITION : 단어 분포 위치 유사도 백분율
	 *                                       => NONE_EXTRACT_WORD : 추출되지 않은 단어 => CD_WORD : 단어코드, WORD_CLASS : 단어분류코드(사전참조), SYL_WORD_KO : 한글 음절
	 *                                       => EXTRACT_SYLLABLE : 추출된 음절 => SYL : 음절, PCT_SIM : 음절 유사도, CNT_SYL : 매칭대상 포함음절개수, PT_SIM_PCT : 음절 유사도 전체검출 포인트, 
	 *                                                           POS : 음절 분포 POSITION 결과 => SUBSTR : 음절 문자, IDX_START : 음절 시작 인덱스, IDX_END : 음절 끝 인덱스, 
	 *                                                           PCT_POSITION : 음절 분포 위치 유사도 백분율
	 *                                       => NONE_EXTRACT_SYLLABLE : 추출되지 않은 음절 => SYL : 음절
	 *                                       => EXTRACT_OBJECT : 추출된 오브젝트 => PCT_SIM : 오브젝트 유사도, PT_SIM_PCT : 오브젝트 검출 유사 포인트, CNT_EQUALS : 유사도 지정조건 매칭개수, 
	 *                                                           CNT_OBJECT : 오브젝트개수, PCT_CNT : 오브젝트 비율, PCT_EQUALS : 유사도 지정조건 매칭 백분율, CD_OBJECT : 오브젝트 코드, NM_OBJECT : 오브젝트 명,
	 *                                                           POS : 오브젝트 분포 결과 => VAL_CHANGE : 오브젝트 변경값, VAL_OBJ_VALID : 오브젝트 유효성값, PERCENTS : 오브젝트 유사도 백분율, SUBSTR : 오브젝트 문자,
	 *                                                           IDX_START : 오브젝트 시작 인덱스, IDX_END : 오브젝트 끝 인덱스, PCT_POSITION : 오브젝트 분포 백분율
	 *                                       => NONE_EXTRACT_OBJECT : 추출되지 않은 오브젝트 => CD_OBJECT : 오브젝트 코드, NM_OBJECT : 오브젝트 명
	 *         LEARN_RESULT => SIM_OBJECT : 오브젝트 유사도 결과, SIM_WORD : 단어 유사도 결과, SIM_SYLLABLE : 음절 유사도 결과
	 *                         <br>
	 *                         SIM_OBJECT : CD_OBJECT : 오브젝트 코드, NM_OBJECT : 오브젝트 명, PCT_MIN_ESSENTIAL : 최소필수충족 유사도 백분율, 
	 *                                      TP_SIM_OBJECT : 유사도 타입, PCT_OBJECT : 오브젝트 유사도 백분율, 
	 *                                      CNT_OBJECT : 오브젝트 개수, PCT_OBJECT_CNT : 오브젝트개수 백분율, CNT_EQUALS : 유사도 지정조건 매칭개수,
	 *                                      PCT_EQUALS : 유사도 지정조건 매칭 백분율, VAL_OBJECT : 오브젝트 데이터, PCT_MIN_EQUALS_SIM : 최소유사매칭 충족 백분율,
	 *                                      CNT_NOT_EQUALS : 오브젝트 미충족 매칭개수
	 *                         SIM_WORD : CD_WORD : 단어코드, POINT : 포인트, PCT_WORD : 단어 백분율, SYL_WORD_KO : 한글음절, PCT_MIN_ESSENTIAL : 최소필수 충족 백분율,
	 *                                      WORD_CLASS : 단어분류코드(사전참조), CNT_WORD : 단어개수, CNT_OBJECT : 오브젝트개수, CNT_SUBJECT : 주제어개수, PCT_WORD_CNT : 단어개수 백분율, 
	 *                                      PCT_OBJECT_CNT : 오브젝트개수 백분율, PCT_SUBJECT_CNT : 주제어개수 백분율
	 *                         SIM_SYLLABLE : SYL : 음절,  PCT_SYL : 음절 백분율, PCT_MIN_ESSENTIAL : 최소필수 충족 백분율, CNT_SYL : 음절개수
	 * 
	 * @throws JSONException
	 */
	public static String compareSimilarity(String script_contents, String script_doc_type, String sim_learn_type, String compare_doc_contents, String compare_doc_type, Map<String, String[]> objectVaildMap) throws JSONException {

		// Top-level response object. ANALYSIS_CONTENTS and LEARN_RESULT are always added, while
		// COMPARE_RESULT appears only when the compare reports a result.
		JSONObject totalObj = new JSONObject();

		// Holds MAX and ALL. It is put into totalObj under COMPARE_RESULT once after MAX is built
		// and again after ALL is built, both times as the same object under the same key.
		JSONObject resultObj = new JSONObject();

		// The rule set is built fresh on every call with fixed names instead of being fetched from
		// SimilarityMetaManager as the other overload does. The same literal is used below as the
		// outer key of the object validity map, where the other overload uses cd_sim.
		Similarity similarity = new Similarity("TEST");

		// 스크립트 문서 생성
		SimilarityDocument similarityDocument = new SimilarityDocument("TEST0001");
		// 스크립트 문서와 유사도 매핑 처리
		similarityDocument.setSimilarity(similarity);

		// 문서 정보 처리(단어분류, 철자결함어 등)
		Document document = new Document();
		// 관리유사도 문서 대화 유형 설정
		document.setDocType(script_doc_type);
		// 관리유사도 문서 언어설정(한글[KO])
		document.setLangCode("KO");
		// 관리유사도 문서 내용
		document.setContents(script_contents);
		// 관리유사도 문서 분석 처리
		TextMining.mining(document);

		// 유사도 학습 대상 문서 유형 설정 후 학습
		similarityDocument.setLearnType(sim_learn_type);
		// Learning runs only after the script has been mined and the learn type has been set, so
		// it works on the analysed script under the requested type. The word, syllable and object
		// maps used for the response are read from this document only after this call.
		similarityDocument.learn(document);

		// The meta value is logged and never placed in the response. getMetaValue must not return
		// null, because length() is called on it without a check.
		String metaResult = similarityDocument.getMetaValue();
		if (metaResult.length() > 0) {
			logger.debug(similarityDocument.getMetaValue());
		} else {
			logger.debug("no meta value exist");
		}

		// 문서 정보 처리(단어분류, 철자결함어 등)
		Document compareDocument = new Document();

		// 오브젝트 유효성 매핑
		Map<String, Map<String, String[]>> similarityObjectVaildMap = new HashMap<String, Map<String, String[]>>();
		// With a null map, no OVM entry is put on the compare document at all. Otherwise the
		// caller's code-to-values map is wrapped in an outer map under the same string given to
		// new Similarity, and it is attached before TextMining.mining and the compare run on this
		// document.
		if (objectVaildMap != null) {
			similarityObjectVaildMap.put("TEST", objectVaildMap);
			compareDocument.putData("OVM", similarityObjectVaildMap);
		}

		// 비교 대상 문서 대화 유형 설정
		compareDocument.setDocType(compare_doc_type);
		// 비교 대상 문서 언어설정(한글 KO)
		compareDocument.setLangCode("KO");
		// 비교 대상 문서 내용
		compareDocument.setContents(compare_doc_contents);
		// 비교 대상 문서 분석 처리
		TextMining.mining(compareDocument);

		// Every SIM_AREA and SUBSTR value below is cut from this analysed text, not from
		// compare_doc_contents. As a result, every start and end index in the response refers to a
		// position in the analysed form.
		String analysis_contents = compareDocument.getAnalysisContents();
		totalObj.put("ANALYSIS_CONTENTS", analysis_contents);

		// 유사도 비교
		SimilarityDocumentResult result = SimilarityDocumentCompare.compare(similarityDocument, compareDocument);

		// These value collections are the master lists for the whole response. LEARN_RESULT lists
		// them as learned, and each match in MAX and ALL looks every item up by key, so an item
		// the compare matched but that is absent here never appears in the output.
		Map<String, SimilarityWord> ruleWordMap = similarityDocument.getWordMap();
		Collection<SimilarityWord> ruleWordColl = ruleWordMap.values();

		Map<String, SimilaritySyllable> ruleSyllableMap = similarityDocument.getSyllableMap();
		Collection<SimilaritySyllable> ruleSyllableColl = ruleSyllableMap.values();

		Map<String, SimilarityObject> ruleObjectMap = similarityDocument.getObjectMap();
		Collection<SimilarityObject> ruleObjectColl = ruleObjectMap.values();

		// 단어 분류 사전 정보
		WordDictionary wordDic = WordDictionary.getInstance();

		// Becomes LEARN_RESULT, which holds the learned figures for each rule item independent of
		// any particular match in the compare document.
		JSONObject resultObject = new JSONObject();

		// With no learned words, the SIM_WORD key is left out entirely rather than emitted as an
		// empty array. The syllable and object sections below follow the same rule.
		if (ruleWordColl.size() > 0) {
			JSONArray wordArr = new JSONArray();
			JSONObject oneWordObj;
			// One JSON entry per learned word, in the iteration order of the word map's values.
			for (SimilarityWord word : ruleWordColl) {
				oneWordObj = new JSONObject();
				oneWordObj.put("CD_WORD", word.getWordCode());

				// 사전에서 단어정보 가져오기
				Word words = wordDic.getWord(word.getWordCode());
				logger.debug("code:" + word.getWordCode());
				// A code missing from WordDictionary still yields an entry with every other field.
				// Only WORD_CLASS is omitted, and the gap shows up only in the debug log.
				if (words == null) {
					logger.debug("words info null");
				} else {
					// 단어 분류 정보 설정
					if (words.getWordClass() != null) {
						logger.debug("word_class:" + words.getWordClass().toString());
						// WORD_CLASS is the toString form of the dictionary's word class. It is
						// written only when the word exists in the dictionary and its class is
						// non-null.
						oneWordObj.put("WORD_CLASS", words.getWordClass().toString());
					} else {
						logger.debug("no word_class");
					}
				}

				// These percentages and counts come from the learned rule word. The per-match
				// figures under COMPARE_RESULT use different keys, such as PCT_SIM and PCT_CNT,
				// for the matched side.
				oneWordObj.put("PCT_WORD", word.getPercent());

				oneWordObj.put("PCT_MIN_ESSENTIAL", word.getEssentialMinPercent());

				oneWordObj.put("SYL_WORD_KO", word.getSyllableKo());

				oneWordObj.put("CNT_WORD", word.getCount());

				oneWordObj.put("CNT_OBJECT", word.getObjectCount());

				oneWordObj.put("CNT_SUBJECT", word.getSubjectCount());

				// The three _CNT percentages pair with CNT_WORD, CNT_OBJECT and CNT_SUBJECT just
				// above, all taken from the learned word.
				oneWordObj.put("PCT_WORD_CNT", word.getCountPercent());

				oneWordObj.put("PCT_OBJECT_CNT", word.getObjectCountPercent());

				oneWordObj.put("PCT_SUBJECT_CNT", word.getSubjectCountPercent());

				oneWordObj.put("POINT", word.getPoint());

				wordArr.put(oneWordObj);
			}
			resultObject.put("SIM_WORD", wordArr);
		}

		// Syllable entries carry four learned fields and need no dictionary or name lookup.
		if (ruleSyllableColl.size() > 0) {
			JSONArray syllableArr = new JSONArray();
			JSONObject oneSyllableObj;
			for (SimilaritySyllable syl : ruleSyllableColl) {
				oneSyllableObj = new JSONObject();
				oneSyllableObj.put("SYL", syl.getSyllable());

				oneSyllableObj.put("PCT_SYL", syl.getPercent());

				oneSyllableObj.put("PCT_MIN_ESSENTIAL", syl.getEssentialMinPercent());

				oneSyllableObj.put("CNT_SYL", syl.getCount());

				syllableArr.put(oneSyllableObj);
			}

			resultObject.put("SIM_SYLLABLE", syllableArr);
		}

		// Object entries add a display name from ObjectRealizeManager to the object's type, value
		// and the equals-based counts and percentages.
		if (ruleObjectColl.size() > 0) {
			JSONArray objectArr = new JSONArray();
			JSONObject oneObjectObj;
			for (SimilarityObject obj : ruleObjectColl) {
				oneObjectObj = new JSONObject();
				oneObjectObj.put("CD_OBJECT", obj.getObjectCode());

				// 오브젝트 이름 정보 가져오기
				ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(obj.getObjectCode());
				// NM_OBJECT is written only when ObjectRealizeManager knows the object code and
				// the name is non-empty. An unknown code drops the name without a log line, and an
				// empty name is only logged.
				if (obejctRealize != null) {
					if (obejctRealize.getName().length() > 0) {
						oneObjectObj.put("NM_OBJECT", obejctRealize.getName());
					} else {
						logger.debug("no object name exists");
					}
				}

				oneObjectObj.put("PCT_MIN_ESSENTIAL", obj.getEssentialMinPercent());

				oneObjectObj.put("TP_SIM_OBJECT", obj.getType());

				oneObjectObj.put("PCT_OBJECT", obj.getPercent());

				oneObjectObj.put("CNT_OBJECT", obj.getCount());

				oneObjectObj.put("PCT_OBJECT_CNT", obj.getCountPercent());

				oneObjectObj.put("CNT_EQUALS", obj.getEqualsCount());

				oneObjectObj.put("PCT_EQUALS", obj.getEqualsPercent());

				// VAL_OBJECT, PCT_MIN_EQUALS_SIM and CNT_NOT_EQUALS appear only in LEARN_RESULT.
				// The per-match object entries under COMPARE_RESULT do not carry them.
				oneObjectObj.put("VAL_OBJECT", obj.getValue());

				oneObjectObj.put("PCT_MIN_EQUALS_SIM", obj.getMinEqualsPercent());

				oneObjectObj.put("CNT_NOT_EQUALS", obj.getNotEqualsCount());

				objectArr.put(oneObjectObj);
			}

			resultObject.put("SIM_OBJECT", objectArr);
		}

		// An empty JSONObject serialises as {}, which is two characters long. This test therefore
		// always passes, and LEARN_RESULT is present even when no words, syllables or objects were
		// learned.
		if (resultObject.toString().length() > 0) {
			totalObj.put("LEARN_RESULT", resultObject);
		}

		// When the compare reports no result, COMPARE_RESULT is left out and only a debug line
		// records it. The caller then receives ANALYSIS_CONTENTS and LEARN_RESULT alone.
		if (result.isResult()) {
			// 유사도 결과 리스트
			List<SimilarityPercent> percentList = result.getPercentList();
			// Collects one entry per element of percentList, in list order, to become ALL.
			JSONArray resultArray = new JSONArray();
			
			// MAX is built from this match with the same shape as each ALL entry. It is
			// dereferenced without a check, so a positive isResult must come with a non-null
			// maximum.
			SimilarityPercent maxPercent = result.getMaxPercent();
			
			// The three per-match maps are keyed the same way as the lookups below: by word code,
			// by syllable text and by object code. A missing key means that rule item was not
			// found in this match.
			Map<String, SimilarityPercentWord> perWordMapMax = maxPercent.getPercentWordMap();
			Map<String, SimilarityPercentSyllable> perSyllableMapMax = maxPercent.getPercentSyllableMap();
			Map<String, SimilarityPercentObject> perObjectMapMax = maxPercent.getPercentObjectMap();
			
			JSONObject maxPerObject = new JSONObject();
			maxPerObject.put("PCT_SIM", maxPercent.getPercent());
			maxPerObject.put("PCT_WORD", maxPercent.getWordPercent());
			maxPerObject.put("PCT_SYLLABLE", maxPercent.getSyllablePercent());
			// Both position figures come from a single SimilarityPositionPercent: PCT_POSITION is
			// its position percent and PCT_RULE_POSITION its rule position percent.
			maxPerObject.put("PCT_POSITION", maxPercent.getSimilarityPositionPercent().getPositionPercent());
			maxPerObject.put("PCT_RULE_POSITION", maxPercent.getSimilarityPositionPercent().getRulePositionPercent());
			maxPerObject.put("PCT_OBJECT", maxPercent.getObjectPercent());
			
			// End indices are inclusive, hence the +1 for substring's exclusive end. A match with
			// start 4 and end 9 yields substring(4, 10), which is six characters. An end index at
			// or beyond the analysed text's length throws StringIndexOutOfBoundsException.
			maxPerObject.put("SIM_AREA", compareDocument.getAnalysisContents().substring(maxPercent.getStartIndex(), maxPercent.getEndIndex() + 1));
			maxPerObject.put("IDX_START_SIM", maxPercent.getStartIndex());
			maxPerObject.put("IDX_END_SIM", maxPercent.getEndIndex());
			
			// Each learned word lands in exactly one of these two arrays for this match, so their
			// combined length equals the number of learned words.
			JSONArray wrdExtractArrMax = new JSONArray();
			JSONArray wrdNoneExtractArrMax = new JSONArray();
			for (SimilarityWord word : ruleWordColl) {
				SimilarityPercentWord similarityPercentWord = perWordMapMax.get(word.getWordCode());
				// There is no per-match entry for this word code, so the word goes to
				// NONE_EXTRACT_WORD with only its code, its dictionary class and its Korean
				// syllable text.
				if (similarityPercentWord == null) {
					JSONObject wrdNoneExtractObjMax = new JSONObject();
					wrdNoneExtractObjMax.put("CD_WORD", word.getWordCode());
					
					// 사전에서 단어정보 가져오기
					Word words = wordDic.getWord(word.getWordCode());
					logger.debug("code:" + word.getWordCode());
					if (words == null) {
						logger.debug("words info null");
					} else {
						// 단어 분류 정보 설정
						if (words.getWordClass() != null) {
							logger.debug("word_class:" + words.getWordClass().toString());
							wrdNoneExtractObjMax.put("WORD_CLASS", words.getWordClass().toString());
						} else {
							logger.debug("no word_class");
						}
					}
					
					wrdNoneExtractObjMax.put("SYL_WORD_KO", word.getSyllableKo());
					wrdNoneExtractArrMax.put(wrdNoneExtractObjMax);
				} else {
					// The word was found in this match. Its learned identity fields are combined
					// with the match's own percentages, counts, point and positions.
					JSONObject wrdExtractObjMax = new JSONObject();
					
					wrdExtractObjMax.put("CD_WORD", word.getWordCode());
					
					// 사전에서 단어정보 가져오기
					Word words = wordDic.getWord(word.getWordCode());
					logger.debug("code:" + word.getWordCode());
					if (words == null) {
						logger.debug("words info null");
					} else {
						// 단어 분류 정보 설정
						if (words.getWordClass() != null) {
							logger.debug("word_class:" + words.getWordClass().toString());
							wrdExtractObjMax.put("WORD_CLASS", words.getWordClass().toString());
						} else {
							logger.debug("no word_class");
						}
					}
					
					wrdExtractObjMax.put("SYL_WORD_KO", word.getSyllableKo());
					
					// PCT_SIM here is this match's similarity for the word, not the learned
					// PCT_WORD that is written in LEARN_RESULT.
					wrdExtractObjMax.put("PCT_SIM", similarityPercentWord.getPercent());
					
					wrdExtractObjMax.put("CNT_WORD", similarityPercentWord.getCount());
					wrdExtractObjMax.put("CNT_OBJECT", similarityPercentWord.getObjectCount());
					wrdExtractObjMax.put("CNT_SUBJECT", similarityPercentWord.getSubjectCount());
					
					// PCT_CNT, PCT_OBJECT and PCT_SUBJECT are the ratio counterparts of the three
					// counts just above, all read from the match entry.
					wrdExtractObjMax.put("PCT_CNT", similarityPercentWord.getCountPercent());
					wrdExtractObjMax.put("PCT_OBJECT", similarityPercentWord.getObjectCountPercent());
					wrdExtractObjMax.put("PCT_SUBJECT", similarityPercentWord.getSubjectCountPercent());
					wrdExtractObjMax.put("PT_SIM_PCT", similarityPercentWord.getPercentPoint());
					
					// Each position is one occurrence of the word in the analysed text. An empty
					// list gives an empty POS array, not a missing key.
					List<CompareData> wordResultIndexList = similarityPercentWord.getPositionIndexList();
					JSONArray wrdPosArrMax = new JSONArray();
					for (PositionIndex index : wordResultIndexList) {
						// The loop variable is typed PositionIndex and cast to CompareWord, so
						// every element of a word's position list must be a CompareWord. Any other
						// CompareData type throws ClassCastException here.
						CompareWord percentIndex = (CompareWord) index;
						JSONObject wrdPosObjMax = new JSONObject();
						
						// Uses the same inclusive-end rule as SIM_AREA: start 0 and end 1 give the
						// first two characters of the analysed text.
						wrdPosObjMax.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
						wrdPosObjMax.put("IDX_START", percentIndex.getStartIndex());
						wrdPosObjMax.put("IDX_END", percentIndex.getEndIndex());
						wrdPosObjMax.put("PCT_POSITION", percentIndex.getPositionPercent());
						
						wrdPosArrMax.put(wrdPosObjMax);
					}
					wrdExtractObjMax.put("POS", wrdPosArrMax);
					
					wrdExtractArrMax.put(wrdExtractObjMax);
				}
			}
			// Both word arrays are always set on MAX, even when empty. This differs from the
			// learned sections, which are omitted when empty.
			maxPerObject.put("EXTRACT_WORD", wrdExtractArrMax);
			maxPerObject.put("NONE_EXTRACT_WORD", wrdNoneExtractArrMax);
			
			JSONArray sylExtractArrMax = new JSONArray();
			JSONArray sylNoneExtractArrMax = new JSONArray();
			for (SimilaritySyllable syllable : ruleSyllableColl) {
				// Syllables are looked up by their text, so the per-match map must be keyed by the
				// same string that getSyllable returns for the rule item.
				SimilarityPercentSyllable similarityPercentSyllable = perSyllableMapMax.get(syllable.getSyllable());
				if (similarityPercentSyllable == null) {
					JSONObject sylNoneExtractObjMax = new JSONObject();
					sylNoneExtractObjMax.put("SYL", syllable.getSyllable());
					sylNoneExtractArrMax.put(sylNoneExtractObjMax);
				} else {
					JSONObject sylExtractObjMax = new JSONObject();
					// SYL is read back through the match entry's own SimilaritySyllable rather
					// than from the rule item used for the lookup.
					sylExtractObjMax.put("SYL", similarityPercentSyllable.getSimilaritySyllable().getSyllable());
					sylExtractObjMax.put("PCT_SIM", similarityPercentSyllable.getPercent());
					sylExtractObjMax.put("CNT_SYL", similarityPercentSyllable.getCount());
					sylExtractObjMax.put("PT_SIM_PCT", similarityPercentSyllable.getPercentPoint());
					
					List<CompareData> syllableResultIndexList = similarityPercentSyllable.getPositionIndexList();
					JSONArray sylPosArrMax = new JSONArray();
					for (PositionIndex index : syllableResultIndexList) {
						// Cast to CompareSyllable on the same terms as the word positions: any
						// other element type throws ClassCastException.
						CompareSyllable percentIndex = (CompareSyllable) index;
						JSONObject sylPosObjMax = new JSONObject();
						sylPosObjMax.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
						sylPosObjMax.put("IDX_START", percentIndex.getStartIndex());
						sylPosObjMax.put("IDX_END", percentIndex.getEndIndex());
						sylPosObjMax.put("PCT_POSITION", percentIndex.getPositionPercent());
						sylPosArrMax.put(sylPosObjMax);
					}
					sylExtractObjMax.put("POS", sylPosArrMax);
					
					sylExtractArrMax.put(sylExtractObjMax);
				}
			}
			maxPerObject.put("EXTRACT_SYLLABLE", sylExtractArrMax);
			maxPerObject.put("NONE_EXTRACT_SYLLABLE", sylNoneExtractArrMax);
			
			JSONArray objExtractArrMax = new JSONArray();
			JSONArray objNoneExtractArrMax = new JSONArray();
			for (SimilarityObject ruleObject : ruleObjectColl) {
				// Objects are matched by object code. A code absent from this match sends the
				// object to NONE_EXTRACT_OBJECT with just its code and, when available, its name.
				SimilarityPercentObject similarityPercentObject = perObjectMapMax.get(ruleObject.getObjectCode());
				if (similarityPercentObject == null) {
					JSONObject objNoneExtractObjMax = new JSONObject();
					objNoneExtractObjMax.put("CD_OBJECT", ruleObject.getObjectCode());
					
					// 오브젝트 이름 정보 가져오기
					ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(ruleObject.getObjectCode());
					if (obejctRealize != null) {
						if (obejctRealize.getName().length() > 0) {
							objNoneExtractObjMax.put("NM_OBJECT", obejctRealize.getName());
						} else {
							logger.debug("no object name exists");
						}
					}
					
					objNoneExtractArrMax.put(objNoneExtractObjMax);
				} else {
					JSONObject objExtractObjMax = new JSONObject();
					objExtractObjMax.put("PCT_SIM", similarityPercentObject.getPercent());
					objExtractObjMax.put("PT_SIM_PCT", similarityPercentObject.getPercentPoint());
					objExtractObjMax.put("CNT_EQUALS", similarityPercentObject.getEqualsCount());
					objExtractObjMax.put("CNT_OBJECT", similarityPercentObject.getCount());
					objExtractObjMax.put("PCT_CNT", similarityPercentObject.getCountPercent());
					objExtractObjMax.put("PCT_EQUALS", similarityPercentObject.getEqualsPercent());
					// CD_OBJECT and the name lookup below use the SimilarityObject held by the
					// match entry, not the ruleObject used for the lookup.
					objExtractObjMax.put("CD_OBJECT", similarityPercentObject.getSimilarityObject().getObjectCode());
					
					// 오브젝트 이름 정보 가져오기
					ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(similarityPercentObject.getSimilarityObject().getObjectCode());
					if (obejctRealize != null) {
						if (obejctRealize.getName().length() > 0) {
							objExtractObjMax.put("NM_OBJECT", obejctRealize.getName());
						} else {
							logger.debug("no object name exists");
						}
					}
					
					List<CompareData> indexList = similarityPercentObject.getPositionIndexList();
					JSONArray objPosArrMax = new JSONArray();
					for (PositionIndex index : indexList) {
						CompareObject percentIndex = (CompareObject) index;
						JSONObject objPosObjMax = new JSONObject();
						// Object positions carry three values that word and syllable positions
						// lack: the changed value, the validity value and a per-occurrence
						// percent. They sit alongside the usual span fields.
						objPosObjMax.put("VAL_CHANGE", percentIndex.getChangeValue());
						objPosObjMax.put("VAL_OBJ_VALID", percentIndex.getVaildValue());
						objPosObjMax.put("PERCENTS", percentIndex.getPercent());
						objPosObjMax.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
						objPosObjMax.put("IDX_START", percentIndex.getStartIndex());
						objPosObjMax.put("IDX_END", percentIndex.getEndIndex());
						objPosObjMax.put("PCT_POSITION", percentIndex.getPositionPercent());
						objPosArrMax.put(objPosObjMax);
					}
					objExtractObjMax.put("POS", objPosArrMax);
					
					objExtractArrMax.put(objExtractObjMax);
				}
			}
			maxPerObject.put("EXTRACT_OBJECT", objExtractArrMax);
			maxPerObject.put("NONE_EXTRACT_OBJECT", objNoneExtractArrMax);
			
			// MAX is complete at this point. Every one of its six extract arrays has been set,
			// even if empty.
			resultObj.put("MAX", maxPerObject);
			
			// The first store of COMPARE_RESULT. The later put after ALL stores the same resultObj
			// again, so the returned JSON carries both MAX and ALL.
			totalObj.put("COMPARE_RESULT", resultObj);
			
			// Each match in percentList is handled the same way as MAX, but built from that
			// match's own word, syllable and object maps. The learned rule collections drive every
			// iteration, so each entry splits the same set of items.
			for (SimilarityPercent per : percentList) {
				JSONObject perObject = new JSONObject();
				perObject.put("PCT_SIM", per.getPercent());
				perObject.put("PCT_WORD", per.getWordPercent());
				perObject.put("PCT_SYLLABLE", per.getSyllablePercent());
				perObject.put("PCT_POSITION", per.getSimilarityPositionPercent().getPositionPercent());
				perObject.put("PCT_RULE_POSITION", per.getSimilarityPositionPercent().getRulePositionPercent());
				perObject.put("PCT_OBJECT", per.getObjectPercent());
				
				// SIM_AREA re-reads the analysed contents from the document instead of using the
				// analysis_contents local. Both come from getAnalysisContents on the same mined
				// document, with the same inclusive end.
				perObject.put("SIM_AREA", compareDocument.getAnalysisContents().substring(per.getStartIndex(), per.getEndIndex() + 1));
				perObject.put("IDX_START_SIM", per.getStartIndex());
				perObject.put("IDX_END_SIM", per.getEndIndex());
				
				JSONArray wrdExtractArr = new JSONArray();
				JSONArray wrdNoneExtractArr = new JSONArray();
				
				// Per-match lookup map with the same keys as the map used for MAX, so a word can
				// be extracted in one match and not in another.
				Map<String, SimilarityPercentWord> perWordMapSingle = per.getPercentWordMap();
				for (SimilarityWord word : ruleWordColl) {
					SimilarityPercentWord similarityPercentWord = perWordMapSingle.get(word.getWordCode());
					// A missing code means the word is absent from this match only. Only its
					// identity fields are written, as for MAX.
					if (similarityPercentWord == null) {
						JSONObject wrdNoneExtractObj = new JSONObject();
						wrdNoneExtractObj.put("CD_WORD", word.getWordCode());
						
						// 사전에서 단어정보 가져오기
						Word words = wordDic.getWord(word.getWordCode());
						logger.debug("code:" + word.getWordCode());
						if (words == null) {
							logger.debug("words info null");
						} else {
							// 단어 분류 정보 설정
							if (words.getWordClass() != null) {
								logger.debug("word_class:" + words.getWordClass().toString());
								wrdNoneExtractObj.put("WORD_CLASS", words.getWordClass().toString());
							} else {
								logger.debug("no word_class");
							}
						}
						
						wrdNoneExtractObj.put("SYL_WORD_KO", word.getSyllableKo());
						wrdNoneExtractArr.put(wrdNoneExtractObj);
					} else {
						JSONObject wrdExtractObj = new JSONObject();
						
						wrdExtractObj.put("CD_WORD", word.getWordCode());
						
						// 사전에서 단어정보 가져오기
						Word words = wordDic.getWord(word.getWordCode());
						logger.debug("code:" + word.getWordCode());
						if (words == null) {
							logger.debug("words info null");
						} else {
							// 단어 분류 정보 설정
							if (words.getWordClass() != null) {
								logger.debug("word_class:" + words.getWordClass().toString());
								wrdExtractObj.put("WORD_CLASS", words.getWordClass().toString());
							} else {
								logger.debug("no word_class");
							}
						}
						
						wrdExtractObj.put("SYL_WORD_KO", word.getSyllableKo());
						
						// This match's own figures. They differ from entry to entry even though
						// the identity fields above repeat across all of ALL.
						wrdExtractObj.put("PCT_SIM", similarityPercentWord.getPercent());
						
						wrdExtractObj.put("CNT_WORD", similarityPercentWord.getCount());
						wrdExtractObj.put("CNT_OBJECT", similarityPercentWord.getObjectCount());
						wrdExtractObj.put("CNT_SUBJECT", similarityPercentWord.getSubjectCount());
						
						wrdExtractObj.put("PCT_CNT", similarityPercentWord.getCountPercent());
						wrdExtractObj.put("PCT_OBJECT", similarityPercentWord.getObjectCountPercent());
						wrdExtractObj.put("PCT_SUBJECT", similarityPercentWord.getSubjectCountPercent());
						wrdExtractObj.put("PT_SIM_PCT", similarityPercentWord.getPercentPoint());
						
						// Spans for this word in this match only. Each is sliced from the analysed
						// text with end+1.
						List<CompareData> wordResultIndexList = similarityPercentWord.getPositionIndexList();
						JSONArray wrdPosArr = new JSONArray();
						for (PositionIndex index : wordResultIndexList) {
							// Same CompareWord cast as for MAX. A foreign element type throws
							// ClassCastException and aborts the whole response.
							CompareWord percentIndex = (CompareWord) index;
							JSONObject wrdPosObj = new JSONObject();
							
							wrdPosObj.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
							wrdPosObj.put("IDX_START", percentIndex.getStartIndex());
							wrdPosObj.put("IDX_END", percentIndex.getEndIndex());
							wrdPosObj.put("PCT_POSITION", percentIndex.getPositionPercent());
							
							wrdPosArr.put(wrdPosObj);
						}
						wrdExtractObj.put("POS", wrdPosArr);
						
						wrdExtractArr.put(wrdExtractObj);
					}
				}
				perObject.put("EXTRACT_WORD", wrdExtractArr);
				perObject.put("NONE_EXTRACT_WORD", wrdNoneExtractArr);
				
				JSONArray sylExtractArr = new JSONArray();
				JSONArray sylNoneExtractArr = new JSONArray();
				
				// The syllable map for this match. As before, its keys must equal the syllable
				// text of the rule items.
				Map<String, SimilarityPercentSyllable> perSyllableMapSingle = per.getPercentSyllableMap();
				for (SimilaritySyllable syllable : ruleSyllableColl) {
					SimilarityPercentSyllable similarityPercentSyllable = perSyllableMapSingle.get(syllable.getSyllable());
					if (similarityPercentSyllable == null) {
						JSONObject sylNoneExtractObj = new JSONObject();
						sylNoneExtractObj.put("SYL", syllable.getSyllable());
						sylNoneExtractArr.put(sylNoneExtractObj);
					} else {
						JSONObject sylExtractObj = new JSONObject();
						// As for MAX, SYL comes from the match entry's SimilaritySyllable.
						sylExtractObj.put("SYL", similarityPercentSyllable.getSimilaritySyllable().getSyllable());
						sylExtractObj.put("PCT_SIM", similarityPercentSyllable.getPercent());
						sylExtractObj.put("CNT_SYL", similarityPercentSyllable.getCount());
						sylExtractObj.put("PT_SIM_PCT", similarityPercentSyllable.getPercentPoint());
						
						List<CompareData> syllableResultIndexList = similarityPercentSyllable.getPositionIndexList();
						JSONArray sylPosArr = new JSONArray();
						for (PositionIndex index : syllableResultIndexList) {
							// Same CompareSyllable cast and inclusive span slicing as the MAX
							// block.
							CompareSyllable percentIndex = (CompareSyllable) index;
							JSONObject sylPosObj = new JSONObject();
							sylPosObj.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
							sylPosObj.put("IDX_START", percentIndex.getStartIndex());
							sylPosObj.put("IDX_END", percentIndex.getEndIndex());
							sylPosObj.put("PCT_POSITION", percentIndex.getPositionPercent());
							sylPosArr.put(sylPosObj);
						}
						sylExtractObj.put("POS", sylPosArr);
						
						sylExtractArr.put(sylExtractObj);
					}
				}
				perObject.put("EXTRACT_SYLLABLE", sylExtractArr);
				perObject.put("NONE_EXTRACT_SYLLABLE", sylNoneExtractArr);
				
				JSONArray objExtractArr = new JSONArray();
				JSONArray objNoneExtractArr = new JSONArray();
				
				// The object map for this match, keyed by object code like the MAX lookup.
				Map<String, SimilarityPercentObject> perObjectMapSingle = per.getPercentObjectMap();
				for (SimilarityObject ruleObject : ruleObjectColl) {
					SimilarityPercentObject similarityPercentObject = perObjectMapSingle.get(ruleObject.getObjectCode());
					if (similarityPercentObject == null) {
						JSONObject objNoneExtractObj = new JSONObject();
						objNoneExtractObj.put("CD_OBJECT", ruleObject.getObjectCode());
						
						// 오브젝트 이름 정보 가져오기
						ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(ruleObject.getObjectCode());
						if (obejctRealize != null) {
							if (obejctRealize.getName().length() > 0) {
								objNoneExtractObj.put("NM_OBJECT", obejctRealize.getName());
							} else {
								logger.debug("no object name exists");
							}
						}
						
						objNoneExtractArr.put(objNoneExtractObj);
					} else {
						JSONObject objExtractObj = new JSONObject();
						objExtractObj.put("PCT_SIM", similarityPercentObject.getPercent());
						objExtractObj.put("PT_SIM_PCT", similarityPercentObject.getPercentPoint());
						objExtractObj.put("CNT_EQUALS", similarityPercentObject.getEqualsCount());
						objExtractObj.put("CNT_OBJECT", similarityPercentObject.getCount());
						objExtractObj.put("PCT_CNT", similarityPercentObject.getCountPercent());
						objExtractObj.put("PCT_EQUALS", similarityPercentObject.getEqualsPercent());
						// The code and the name lookup come from the match entry's object, so
						// NM_OBJECT follows that code.
						objExtractObj.put("CD_OBJECT", similarityPercentObject.getSimilarityObject().getObjectCode());
						
						// 오브젝트 이름 정보 가져오기
						ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(similarityPercentObject.getSimilarityObject().getObjectCode());
						if (obejctRealize != null) {
							if (obejctRealize.getName().length() > 0) {
								objExtractObj.put("NM_OBJECT", obejctRealize.getName());
							} else {
								logger.debug("no object name exists");
							}
						}
						
						List<CompareData> indexList = similarityPercentObject.getPositionIndexList();
						JSONArray objPosArr = new JSONArray();
						for (PositionIndex index : indexList) {
							// Each object occurrence adds VAL_CHANGE, VAL_OBJ_VALID and PERCENTS
							// on top of the span.
							CompareObject percentIndex = (CompareObject) index;
							JSONObject objPosObj = new JSONObject();
							objPosObj.put("VAL_CHANGE", percentIndex.getChangeValue());
							objPosObj.put("VAL_OBJ_VALID", percentIndex.getVaildValue());
							objPosObj.put("PERCENTS", percentIndex.getPercent());
							objPosObj.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
							objPosObj.put("IDX_START", percentIndex.getStartIndex());
							objPosObj.put("IDX_END", percentIndex.getEndIndex());
							objPosObj.put("PCT_POSITION", percentIndex.getPositionPercent());
							objPosArr.put(objPosObj);
						}
						objExtractObj.put("POS", objPosArr);
						
						objExtractArr.put(objExtractObj);
					}
				}
				perObject.put("EXTRACT_OBJECT", objExtractArr);
				perObject.put("NONE_EXTRACT_OBJECT", objNoneExtractArr);
				
				// One ALL entry per match, appended in percentList order.
				resultArray.put(perObject);
			}

			// ALL is set even when percentList is empty, giving an empty array next to MAX.
			resultObj.put("ALL", resultArray);
			
			totalObj.put("COMPARE_RESULT", resultObj);
		} else {
			logger.debug("no compare result");
		}

		// Returns the serialised JSON. In the no-result case it holds only ANALYSIS_CONTENTS and
		// LEARN_RESULT.
		return totalObj.toString();
	}

	/**
	 * 매칭 유사도 결과를 구하기 위한 API
	 * 
	 * @param cd_sim
	 *            : 관리유사도 코드
	 * @param id_sim_doc
	 *            : 관리유사도 문서명 (예, TEST0001)
	 * @param compare_doc_contents
	 *            : 매칭유사도 컨텐츠 (예, "안녕하세요 아드님이 때리고 싶어서 때뤘어요.")
	 * @param compare_doc_type
	 *            : 매칭유사도 컨텐츠 대화 유형
	 * @param objectVaildMap
	 *            : 오브젝트 유효성 관리 매핑 데이터
	 * @return JSON 형태의 매칭 유사도 응답 결과 <br>
	 *         ANALYSIS_CONTENTS, COMPARE_RESULT {MAX
	 *         result,ALL RESULT}, LEARN_RESULT <br>
	 * <br>
	 *         COMPARE_RESULT => MAX : 최대매칭유사도 결과(SIMILARITY COMPONENT 결과) ALL : 모든매칭유사도 결과(SIMILARITY COMPONENT 결과)<br>
	 *         SIMILARITY COMPONENT 결과 => PCT_SIM : 문서유사도, PCT_WORD : 단어유사도, PCT_SYLLABLE : 음절유사도, PCT_POSITION : 위치유사도, PCT_RULE_POSITION : 룰위치유사도, 
	 *                                    PCT_OBJECT : 오브젝트유사도, SIM_AREA : 매칭문서에서의 유사도 영역값, IDX_START_SIM : 유사도 영역 인덱스 시작값, 
	 *                                    IDX_END_SIM : 유사도 영역 인덱스 끝값,EXTRACT_WORD : 추출된 단어, NONE_EXTRACT_WORD : 추출된않된 단어, EXTRACT_SYLLABLE : 추출된 음절
	 *                                    NONE_EXTRACT_SYLLABLE : 추출되지 않된 음절, EXTRACT_OBJECT : 추출된 오브젝트, NONE_EXTRACT_OBJECT : 추출되지 않된 오브젝트
	 *                                       => EXTRACT_WORD : 추출된 단어 => CD_WORD : 단어코드, WORD_CLASS : 단어분류코드(사전참조), SYL_WORD_KO : 한글 음절, PCT_SIM : 단어유사도, 
	 *                                                       CNT_WORD : 매칭대상 포함단어개수, CNT_OBJECT : 매칭대상 포함단어중 오브젝트개수, CNT_SUBJECT : 매칭대상 포함단어중 주제어개수, 
	 *                                                       PCT_CNT : 매칭대상 포함단어개수 비율, PCT_OBJECT : 매칭대상 포함단어중 오브젝트개수 비율, PCT_SUBJECT : 매칭대상 포함단어중 주제어개수 비율, 
	 *                                                       PT_SIM_PCT : 단어 유사도 전체 검출 포인트, POS : 단어 분포 POSITION 결과 => SUBSTR : 단어 문자, IDX_START : 단어 시작 인덱스, 
	 *                                                       IDX_END : 단어 끝 인덱스, PCT_POSITION : 단어 분포 위치 유사도 백분율
	 *                                       => NONE_EXTRACT_WORD : 추출되지 않은 단어 => CD_WORD : 단어코드, WORD_CLASS : 단어분류코드(사전참조), SYL_WORD_KO : 한글 음절
	 *                                       => EXTRACT_SYLLABLE : 추출된 음절 => SYL : 음절, PCT_SIM : 음절 유사도, CNT_SYL : 매칭대상 포함음절개수, PT_SIM_PCT : 음절 유사도 전체검출 포인트, 
	 *                                                           POS : 음절 분포 POSITION 결과 => SUBSTR : 음절 문자, IDX_START : 음절 시작 인덱스, IDX_END : 음절 끝 인덱스, 
	 *                                                           PCT_POSITION : 음절 분포 위치 유사도 백분율
	 *                                       => NONE_EXTRACT_SYLLABLE : 추출되지 않은 음절 => SYL : 음절
	 *                                       => EXTRACT_OBJECT : 추출된 오브젝트 => PCT_SIM : 오브젝트 유사도, PT_SIM_PCT : 오브젝트 검출 유사 포인트, CNT_EQUALS : 유사도 지정조건 매칭개수, 
	 *                                                           CNT_OBJECT : 오브젝트개수, PCT_CNT : 오브젝트 비율, PCT_EQUALS : 유사도 지정조건 매칭 백분율, CD_OBJECT : 오브젝트 코드, NM_OBJECT : 오브젝트 명,
	 *                                                           POS : 오브젝트 분포 결과 => VAL_CHANGE : 오브젝트 변경값, VAL_OBJ_VALID : 오브젝트 유효성값, PERCENTS : 오브젝트 유사도 백분율, SUBSTR : 오브젝트 문자,
	 *                                                           IDX_START : 오브젝트 시작 인덱스, IDX_END : 오브젝트 끝 인덱스, PCT_POSITION : 오브젝트 분포 백분율
	 *                                       => NONE_EXTRACT_OBJECT : 추출되지 않은 오브젝트 => CD_OBJECT : 오브젝트 코드, NM_OBJECT : 오브젝트 명
	 *         LEARN_RESULT => SIM_OBJECT : 오브젝트 유사도 결과, SIM_WORD : 단어 유사도 결과, SIM_SYLLABLE : 음절 유사도 결과
	 *                         <br>
	 *                         SIM_OBJECT : CD_OBJECT : 오브젝트 코드, NM_OBJECT : 오브젝트 명, PCT_MIN_ESSENTIAL : 최소필수충족 유사도 백분율, 
	 *                                      TP_SIM_OBJECT : 유사도 타입, PCT_OBJECT : 오브젝트 유사도 백분율, 
	 *                                      CNT_OBJECT : 오브젝트 개수, PCT_OBJECT_CNT : 오브젝트개수 백분율, CNT_EQUALS : 유사도 지정조건 매칭개수,
	 *                                      PCT_EQUALS : 유사도 지정조건 매칭 백분율, VAL_OBJECT : 오브젝트 데이터, PCT_MIN_EQUALS_SIM : 최소유사매칭 충족 백분율,
	 *                                      CNT_NOT_EQUALS : 오브젝트 미충족 매칭개수
	 *                         SIM_WORD : CD_WORD : 단어코드, POINT : 포인트, PCT_WORD : 단어 백분율, SYL_WORD_KO : 한글음절, PCT_MIN_ESSENTIAL : 최소필수 충족 백분율,
	 *                                      WORD_CLASS : 단어분류코드(사전참조), CNT_WORD : 단어개수, CNT_OBJECT : 오브젝트개수, CNT_SUBJECT : 주제어개수, PCT_WORD_CNT : 단어개수 백분율, 
	 *                                      PCT_OBJECT_CNT : 오브젝트개수 백분율, PCT_SUBJECT_CNT : 주제어개수 백분율
	 *                         SIM_SYLLABLE : SYL : 음절,  PCT_SYL : 음절 백분율, PCT_MIN_ESSENTIAL : 최소필수 충족 백분율, CNT_SYL : 음절개수
	 * 
	 * @throws JSONException
	 */
	public static String compareSimilarity (String cd_sim, String id_sim_doc, String compare_doc_contents, String compare_doc_type
			, Map<String, String[]> objectVaildMap) throws JSONException{
		
		// Same top-level shape as the script-based overload: ANALYSIS_CONTENTS and LEARN_RESULT
		// are always present, and COMPARE_RESULT only when there is a result.
		JSONObject totalObj = new JSONObject();
		
		JSONObject resultObj = new JSONObject();
		
		SimilarityMetaManager similarityMetaManager = SimilarityMetaManager.getInstance();
		// Instead of mining and learning a script, this overload reuses a rule document held by
		// SimilarityMetaManager under id_sim_doc, and nothing is learned here. id_sim_doc must
		// name a held document, because the result is dereferenced on the next line without a
		// check.
		SimilarityDocument similarityDocument = similarityMetaManager.getSimilarityDocument(id_sim_doc);		
		
		// As in the other overload, the meta value only reaches the debug log and must be
		// non-null.
		String metaResult = similarityDocument.getMetaValue();
		if(metaResult.length()>0){
			logger.debug(similarityDocument.getMetaValue());
		}else{
			logger.debug("no meta value exist");
		}
				
		// 문서 정보 처리(단어분류, 철자결함어 등)
		Document compareDocument = new Document();

		// 오브젝트 유효성 매핑
		Map<String, Map<String, String[]>> similarityObjectVaildMap = new HashMap<String, Map<String, String[]>>();
		// The outer key here is cd_sim, where the script-based overload uses its fixed Similarity
		// name. The validity map again goes on the compare document before mining.
		if (objectVaildMap != null) {
			similarityObjectVaildMap.put(cd_sim, objectVaildMap);
			compareDocument.putData("OVM", similarityObjectVaildMap);
		}

		// 비교 대상 문서 대화 유형 설정
		compareDocument.setDocType(compare_doc_type);
		// 비교 대상 문서 언어설정(한글 KO)
		compareDocument.setLangCode("KO");
		// 비교 대상 문서 내용
		compareDocument.setContents(compare_doc_contents);
		// 비교 대상 문서 분석 처리
		TextMining.mining(compareDocument);

		// Response spans index into this analysed text, as in the other overload.
		String analysis_contents = compareDocument.getAnalysisContents();
		totalObj.put("ANALYSIS_CONTENTS", analysis_contents);
		
		// 유사도 비교
		SimilarityDocumentResult result = SimilarityDocumentCompare.compare(similarityDocument, compareDocument);

		// Rule collections now come from the stored document. LEARN_RESULT and the extract splits
		// therefore reflect whatever was learned for id_sim_doc.
		Map<String, SimilarityWord> ruleWordMap = similarityDocument.getWordMap();
		Collection<SimilarityWord> ruleWordColl = ruleWordMap.values();
		
		Map<String, SimilaritySyllable> ruleSyllableMap = similarityDocument.getSyllableMap();
		Collection<SimilaritySyllable> ruleSyllableColl = ruleSyllableMap.values();
		
		Map<String, SimilarityObject> ruleObjectMap = similarityDocument.getObjectMap();
		Collection<SimilarityObject> ruleObjectColl = ruleObjectMap.values();
		
		// 단어 분류 사전 정보
		WordDictionary wordDic = WordDictionary.getInstance();
		
		JSONObject resultObject = new JSONObject();
		
		// From here to the end, the response is assembled the same way as in the script-based
		// overload. Only the source of the rule document and the validity-map key differ.
		if (ruleWordColl.size() > 0) {
			JSONArray wordArr = new JSONArray();
			JSONObject oneWordObj;
			for (SimilarityWord word : ruleWordColl) {
				oneWordObj = new JSONObject();
				oneWordObj.put("CD_WORD", word.getWordCode());
				
				// 사전에서 단어정보 가져오기
				Word words = wordDic.getWord(word.getWordCode());
				// Dictionary lookups repeat for every word in LEARN_RESULT, MAX and each ALL
				// entry. A word missing from WordDictionary is therefore logged once per place it
				// appears.
				logger.debug("code:" + word.getWordCode());
				if(words == null){
					logger.debug("words info null");
				}else {
					// 단어 분류 정보 설정
					if(words.getWordClass() != null){
						logger.debug("word_class:" + words.getWordClass().toString());
						oneWordObj.put("WORD_CLASS" , words.getWordClass().toString());
					}else{
						logger.debug("no word_class");
					}
				}
				
				oneWordObj.put("PCT_WORD", word.getPercent());
				
				oneWordObj.put("PCT_MIN_ESSENTIAL", word.getEssentialMinPercent());
				
				oneWordObj.put("SYL_WORD_KO", word.getSyllableKo());
				
				oneWordObj.put("CNT_WORD", word.getCount());
				
				oneWordObj.put("CNT_OBJECT", word.getObjectCount());
				
				oneWordObj.put("CNT_SUBJECT", word.getSubjectCount());
				
				oneWordObj.put("PCT_WORD_CNT", word.getCountPercent());
				
				oneWordObj.put("PCT_OBJECT_CNT", word.getObjectCountPercent());
				
				oneWordObj.put("PCT_SUBJECT_CNT", word.getSubjectCountPercent());
				
				oneWordObj.put("POINT", word.getPoint());
				
				wordArr.put(oneWordObj);
			}
			resultObject.put("SIM_WORD", wordArr);
		}
		
		if (ruleSyllableColl.size() > 0) {
			JSONArray syllableArr = new JSONArray();
			JSONObject oneSyllableObj;
			for (SimilaritySyllable syl : ruleSyllableColl) {
				oneSyllableObj = new JSONObject();
				oneSyllableObj.put("SYL", syl.getSyllable());
				
				oneSyllableObj.put("PCT_SYL", syl.getPercent());
				
				oneSyllableObj.put("PCT_MIN_ESSENTIAL", syl.getEssentialMinPercent());
				
				oneSyllableObj.put("CNT_SYL", syl.getCount());
				
				syllableArr.put(oneSyllableObj);
			}
			
			resultObject.put("SIM_SYLLABLE", syllableArr);
		}
		
		// Object entries depend on ObjectRealizeManager for NM_OBJECT. A code it does not know
		// yields an entry without a name.
		if (ruleObjectColl.size() > 0) {
			JSONArray objectArr = new JSONArray();
			JSONObject oneObjectObj;
			for (SimilarityObject obj : ruleObjectColl) {
				oneObjectObj = new JSONObject();
				oneObjectObj.put("CD_OBJECT", obj.getObjectCode());

				// 오브젝트 이름 정보 가져오기
				ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(obj.getObjectCode());
				if(obejctRealize != null){
					if(obejctRealize.getName().length() > 0){
						oneObjectObj.put("NM_OBJECT", obejctRealize.getName());	
					}else{
						logger.debug("no object name exists");
					}
				}
				
				oneObjectObj.put("PCT_MIN_ESSENTIAL", obj.getEssentialMinPercent());
				
				oneObjectObj.put("TP_SIM_OBJECT", obj.getType());

				oneObjectObj.put("PCT_OBJECT", obj.getPercent());

				oneObjectObj.put("CNT_OBJECT", obj.getCount());
				
				oneObjectObj.put("PCT_OBJECT_CNT", obj.getCountPercent());
				
				oneObjectObj.put("CNT_EQUALS", obj.getEqualsCount());
				
				oneObjectObj.put("PCT_EQUALS", obj.getEqualsPercent());
				
				oneObjectObj.put("VAL_OBJECT", obj.getValue());
				
				oneObjectObj.put("PCT_MIN_EQUALS_SIM", obj.getMinEqualsPercent());
				
				oneObjectObj.put("CNT_NOT_EQUALS", obj.getNotEqualsCount());
				
				objectArr.put(oneObjectObj);
			}

			resultObject.put("SIM_OBJECT", objectArr);
		}
				
		// As above, {} has length two, so LEARN_RESULT is always added, possibly empty.
		if (resultObject.toString().length() > 0) {
			totalObj.put("LEARN_RESULT", resultObject);
		}
		
		// A false isResult leaves out COMPARE_RESULT. Nothing below runs, and only a debug line is
		// written.
		if (result.isResult()) {
			// 유사도 결과 리스트
			List<SimilarityPercent> percentList = result.getPercentList();
			JSONArray resultArray = new JSONArray();
			
			// 최대 유사도 결과
			SimilarityPercent maxPercent = result.getMaxPercent();
			
			// Per-match maps keyed by word code, syllable text and object code, matching the
			// rule-item lookups that follow.
			Map<String, SimilarityPercentWord> perWordMapMax = maxPercent.getPercentWordMap();
			Map<String, SimilarityPercentSyllable> perSyllableMapMax = maxPercent.getPercentSyllableMap();
			Map<String, SimilarityPercentObject> perObjectMapMax = maxPercent.getPercentObjectMap();
			
			JSONObject maxPerObject = new JSONObject();
			maxPerObject.put("PCT_SIM", maxPercent.getPercent());
			maxPerObject.put("PCT_WORD", maxPercent.getWordPercent());
			maxPerObject.put("PCT_SYLLABLE", maxPercent.getSyllablePercent());
			maxPerObject.put("PCT_POSITION", maxPercent.getSimilarityPositionPercent().getPositionPercent());
			maxPerObject.put("PCT_RULE_POSITION", maxPercent.getSimilarityPositionPercent().getRulePositionPercent());
			maxPerObject.put("PCT_OBJECT", maxPercent.getObjectPercent());
			
			// Inclusive end again: start 0 and end 2 give substring(0, 3), the first three
			// analysed characters.
			maxPerObject.put("SIM_AREA", compareDocument.getAnalysisContents().substring(maxPercent.getStartIndex(), maxPercent.getEndIndex() + 1));
			maxPerObject.put("IDX_START_SIM", maxPercent.getStartIndex());
			maxPerObject.put("IDX_END_SIM", maxPercent.getEndIndex());
			
			JSONArray wrdExtractArrMax = new JSONArray();
			JSONArray wrdNoneExtractArrMax = new JSONArray();
			// Each learned word is placed in exactly one of EXTRACT_WORD or NONE_EXTRACT_WORD for
			// MAX.
			for (SimilarityWord word : ruleWordColl) {
				SimilarityPercentWord similarityPercentWord = perWordMapMax.get(word.getWordCode());
				if (similarityPercentWord == null) {
					JSONObject wrdNoneExtractObjMax = new JSONObject();
					wrdNoneExtractObjMax.put("CD_WORD", word.getWordCode());
					
					// 사전에서 단어정보 가져오기
					Word words = wordDic.getWord(word.getWordCode());
					logger.debug("code:" + word.getWordCode());
					if(words == null){
						logger.debug("words info null");
					}else {
						// 단어 분류 정보 설정
						if(words.getWordClass() != null){
							logger.debug("word_class:" + words.getWordClass().toString());
							wrdNoneExtractObjMax.put("WORD_CLASS" , words.getWordClass().toString());
						}else{
							logger.debug("no word_class");
						}
					}
					
					wrdNoneExtractObjMax.put("SYL_WORD_KO", word.getSyllableKo());
					wrdNoneExtractArrMax.put(wrdNoneExtractObjMax);
				} else {
					JSONObject wrdExtractObjMax = new JSONObject();
					
					wrdExtractObjMax.put("CD_WORD", word.getWordCode());
					
					// 사전에서 단어정보 가져오기
					Word words = wordDic.getWord(word.getWordCode());
					logger.debug("code:" + word.getWordCode());
					if(words == null){
						logger.debug("words info null");
					}else {
						// 단어 분류 정보 설정
						if(words.getWordClass() != null){
							logger.debug("word_class:" + words.getWordClass().toString());
							wrdExtractObjMax.put("WORD_CLASS" , words.getWordClass().toString());
						}else{
							logger.debug("no word_class");
						}
					}
					
					wrdExtractObjMax.put("SYL_WORD_KO", word.getSyllableKo());
					
					wrdExtractObjMax.put("PCT_SIM", similarityPercentWord.getPercent());
					
					wrdExtractObjMax.put("CNT_WORD", similarityPercentWord.getCount());
					wrdExtractObjMax.put("CNT_OBJECT", similarityPercentWord.getObjectCount());
					wrdExtractObjMax.put("CNT_SUBJECT", similarityPercentWord.getSubjectCount());
					
					wrdExtractObjMax.put("PCT_CNT", similarityPercentWord.getCountPercent());
					wrdExtractObjMax.put("PCT_OBJECT", similarityPercentWord.getObjectCountPercent());
					wrdExtractObjMax.put("PCT_SUBJECT", similarityPercentWord.getSubjectCountPercent());
					wrdExtractObjMax.put("PT_SIM_PCT", similarityPercentWord.getPercentPoint());
					
					List<CompareData> wordResultIndexList = similarityPercentWord.getPositionIndexList();
					JSONArray wrdPosArrMax = new JSONArray();
					for (PositionIndex index : wordResultIndexList) {
						// Requires CompareWord elements. Any other CompareData type throws
						// ClassCastException.
						CompareWord percentIndex = (CompareWord) index;
						JSONObject wrdPosObjMax = new JSONObject();
						
						wrdPosObjMax.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
						wrdPosObjMax.put("IDX_START", percentIndex.getStartIndex());
						wrdPosObjMax.put("IDX_END", percentIndex.getEndIndex());
						wrdPosObjMax.put("PCT_POSITION", percentIndex.getPositionPercent());
						
						wrdPosArrMax.put(wrdPosObjMax);
					}
					wrdExtractObjMax.put("POS", wrdPosArrMax);
					
					wrdExtractArrMax.put(wrdExtractObjMax);
				}
			}
			maxPerObject.put("EXTRACT_WORD", wrdExtractArrMax);
			maxPerObject.put("NONE_EXTRACT_WORD", wrdNoneExtractArrMax);
			
			JSONArray sylExtractArrMax = new JSONArray();
			JSONArray sylNoneExtractArrMax = new JSONArray();
			for (SimilaritySyllable syllable : ruleSyllableColl) {
				// Syllable lookup by text. A syllable missing from the match goes to
				// NONE_EXTRACT_SYLLABLE with just SYL.
				SimilarityPercentSyllable similarityPercentSyllable = perSyllableMapMax.get(syllable.getSyllable());
				if (similarityPercentSyllable == null) {
					JSONObject sylNoneExtractObjMax = new JSONObject();
					sylNoneExtractObjMax.put("SYL", syllable.getSyllable());
					sylNoneExtractArrMax.put(sylNoneExtractObjMax);
				} else {
					JSONObject sylExtractObjMax = new JSONObject();
					// SYL is taken from the match entry's SimilaritySyllable, not from the rule
					// syllable.
					sylExtractObjMax.put("SYL", similarityPercentSyllable.getSimilaritySyllable().getSyllable());
					sylExtractObjMax.put("PCT_SIM", similarityPercentSyllable.getPercent());
					sylExtractObjMax.put("CNT_SYL", similarityPercentSyllable.getCount());
					sylExtractObjMax.put("PT_SIM_PCT", similarityPercentSyllable.getPercentPoint());
					
					List<CompareData> syllableResultIndexList = similarityPercentSyllable.getPositionIndexList();
					JSONArray sylPosArrMax = new JSONArray();
					for (PositionIndex index : syllableResultIndexList) {
						CompareSyllable percentIndex = (CompareSyllable) index;
						JSONObject sylPosObjMax = new JSONObject();
						sylPosObjMax.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
						sylPosObjMax.put("IDX_START", percentIndex.getStartIndex());
						sylPosObjMax.put("IDX_END", percentIndex.getEndIndex());
						sylPosObjMax.put("PCT_POSITION", percentIndex.getPositionPercent());
						sylPosArrMax.put(sylPosObjMax);
					}
					sylExtractObjMax.put("POS", sylPosArrMax);
					
					sylExtractArrMax.put(sylExtractObjMax);
				}
			}
			maxPerObject.put("EXTRACT_SYLLABLE", sylExtractArrMax);
			maxPerObject.put("NONE_EXTRACT_SYLLABLE", sylNoneExtractArrMax);
			
			JSONArray objExtractArrMax = new JSONArray();
			JSONArray objNoneExtractArrMax = new JSONArray();
			for (SimilarityObject ruleObject : ruleObjectColl) {
				// Object lookup by code. A miss yields only CD_OBJECT and, when known and
				// non-empty, NM_OBJECT.
				SimilarityPercentObject similarityPercentObject = perObjectMapMax.get(ruleObject.getObjectCode());
				if (similarityPercentObject == null) {
					JSONObject objNoneExtractObjMax = new JSONObject();
					objNoneExtractObjMax.put("CD_OBJECT", ruleObject.getObjectCode());
					
					// 오브젝트 이름 정보 가져오기
					ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(ruleObject.getObjectCode());
					if (obejctRealize != null) {
						if (obejctRealize.getName().length() > 0) {
							objNoneExtractObjMax.put("NM_OBJECT", obejctRealize.getName());
						} else {
							logger.debug("no object name exists");
						}
					}
					
					objNoneExtractArrMax.put(objNoneExtractObjMax);
				} else {
					JSONObject objExtractObjMax = new JSONObject();
					objExtractObjMax.put("PCT_SIM", similarityPercentObject.getPercent());
					objExtractObjMax.put("PT_SIM_PCT", similarityPercentObject.getPercentPoint());
					objExtractObjMax.put("CNT_EQUALS", similarityPercentObject.getEqualsCount());
					objExtractObjMax.put("CNT_OBJECT", similarityPercentObject.getCount());
					objExtractObjMax.put("PCT_CNT", similarityPercentObject.getCountPercent());
					objExtractObjMax.put("PCT_EQUALS", similarityPercentObject.getEqualsPercent());
					// Code and name come from the match entry's object rather than ruleObject.
					objExtractObjMax.put("CD_OBJECT", similarityPercentObject.getSimilarityObject().getObjectCode());
					
					// 오브젝트 이름 정보 가져오기
					ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(similarityPercentObject.getSimilarityObject().getObjectCode());
					if (obejctRealize != null) {
						if (obejctRealize.getName().length() > 0) {
							objExtractObjMax.put("NM_OBJECT", obejctRealize.getName());
						} else {
							logger.debug("no object name exists");
						}
					}
					
					List<CompareData> indexList = similarityPercentObject.getPositionIndexList();
					JSONArray objPosArrMax = new JSONArray();
					for (PositionIndex index : indexList) {
						// Requires CompareObject elements, which supply the extra change, validity
						// and percent values.
						CompareObject percentIndex = (CompareObject) index;
						JSONObject objPosObjMax = new JSONObject();
						objPosObjMax.put("VAL_CHANGE", percentIndex.getChangeValue());
						objPosObjMax.put("VAL_OBJ_VALID", percentIndex.getVaildValue());
						objPosObjMax.put("PERCENTS", percentIndex.getPercent());
						objPosObjMax.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
						objPosObjMax.put("IDX_START", percentIndex.getStartIndex());
						objPosObjMax.put("IDX_END", percentIndex.getEndIndex());
						objPosObjMax.put("PCT_POSITION", percentIndex.getPositionPercent());
						objPosArrMax.put(objPosObjMax);
					}
					objExtractObjMax.put("POS", objPosArrMax);
					
					objExtractArrMax.put(objExtractObjMax);
				}
			}
			maxPerObject.put("EXTRACT_OBJECT", objExtractArrMax);
			maxPerObject.put("NONE_EXTRACT_OBJECT", objNoneExtractArrMax);
			
			resultObj.put("MAX", maxPerObject);
			
			// The first store of COMPARE_RESULT. It is repeated with the same object after ALL is
			// added.
			totalObj.put("COMPARE_RESULT", resultObj);
			
			// One ALL entry per match, each built from its own maps but always iterating the
			// stored document's learned items.
			for (SimilarityPercent per : percentList) {
				JSONObject perObject = new JSONObject();
				perObject.put("PCT_SIM", per.getPercent());
				perObject.put("PCT_WORD", per.getWordPercent());
				perObject.put("PCT_SYLLABLE", per.getSyllablePercent());
				perObject.put("PCT_POSITION", per.getSimilarityPositionPercent().getPositionPercent());
				perObject.put("PCT_RULE_POSITION", per.getSimilarityPositionPercent().getRulePositionPercent());
				perObject.put("PCT_OBJECT", per.getObjectPercent());
				
				// Same inclusive-end slicing as MAX. An end index at or past the analysed length
				// throws StringIndexOutOfBoundsException.
				perObject.put("SIM_AREA", compareDocument.getAnalysisContents().substring(per.getStartIndex(), per.getEndIndex() + 1));
				perObject.put("IDX_START_SIM", per.getStartIndex());
				perObject.put("IDX_END_SIM", per.getEndIndex());
				
				JSONArray wrdExtractArr = new JSONArray();
				JSONArray wrdNoneExtractArr = new JSONArray();
				
				// Lookup map for this match only. Extraction status can differ between ALL
				// entries.
				Map<String, SimilarityPercentWord> perWordMapSingle = per.getPercentWordMap();
				for (SimilarityWord word : ruleWordColl) {
					SimilarityPercentWord similarityPercentWord = perWordMapSingle.get(word.getWordCode());
					if (similarityPercentWord == null) {
						JSONObject wrdNoneExtractObj = new JSONObject();
						wrdNoneExtractObj.put("CD_WORD", word.getWordCode());
						
						// 사전에서 단어정보 가져오기
						Word words = wordDic.getWord(word.getWordCode());
						logger.debug("code:" + word.getWordCode());
						if(words == null){
							logger.debug("words info null");
						}else {
							// 단어 분류 정보 설정
							if(words.getWordClass() != null){
								logger.debug("word_class:" + words.getWordClass().toString());
								wrdNoneExtractObj.put("WORD_CLASS" , words.getWordClass().toString());
							}else{
								logger.debug("no word_class");
							}
						}
						
						wrdNoneExtractObj.put("SYL_WORD_KO", word.getSyllableKo());
						wrdNoneExtractArr.put(wrdNoneExtractObj);
					} else {
						JSONObject wrdExtractObj = new JSONObject();
						
						wrdExtractObj.put("CD_WORD", word.getWordCode());
						
						// 사전에서 단어정보 가져오기
						Word words = wordDic.getWord(word.getWordCode());
						logger.debug("code:" + word.getWordCode());
						if(words == null){
							logger.debug("words info null");
						}else {
							// 단어 분류 정보 설정
							if(words.getWordClass() != null){
								logger.debug("word_class:" + words.getWordClass().toString());
								wrdExtractObj.put("WORD_CLASS" , words.getWordClass().toString());
							}else{
								logger.debug("no word_class");
							}
						}
						
						wrdExtractObj.put("SYL_WORD_KO", word.getSyllableKo());
						
						wrdExtractObj.put("PCT_SIM", similarityPercentWord.getPercent());
						
						wrdExtractObj.put("CNT_WORD", similarityPercentWord.getCount());
						wrdExtractObj.put("CNT_OBJECT", similarityPercentWord.getObjectCount());
						wrdExtractObj.put("CNT_SUBJECT", similarityPercentWord.getSubjectCount());
						
						wrdExtractObj.put("PCT_CNT", similarityPercentWord.getCountPercent());
						wrdExtractObj.put("PCT_OBJECT", similarityPercentWord.getObjectCountPercent());
						wrdExtractObj.put("PCT_SUBJECT", similarityPercentWord.getSubjectCountPercent());
						wrdExtractObj.put("PT_SIM_PCT", similarityPercentWord.getPercentPoint());
						
						List<CompareData> wordResultIndexList = similarityPercentWord.getPositionIndexList();
						JSONArray wrdPosArr = new JSONArray();
						for (PositionIndex index : wordResultIndexList) {
							// CompareWord cast on the same terms as in MAX.
							CompareWord percentIndex = (CompareWord) index;
							JSONObject wrdPosObj = new JSONObject();
							
							wrdPosObj.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
							wrdPosObj.put("IDX_START", percentIndex.getStartIndex());
							wrdPosObj.put("IDX_END", percentIndex.getEndIndex());
							wrdPosObj.put("PCT_POSITION", percentIndex.getPositionPercent());
							
							wrdPosArr.put(wrdPosObj);
						}
						wrdExtractObj.put("POS", wrdPosArr);
						
						wrdExtractArr.put(wrdExtractObj);
					}
				}
				perObject.put("EXTRACT_WORD", wrdExtractArr);
				perObject.put("NONE_EXTRACT_WORD", wrdNoneExtractArr);
				
				JSONArray sylExtractArr = new JSONArray();
				JSONArray sylNoneExtractArr = new JSONArray();
				
				// The syllable map for this match, keyed by syllable text.
				Map<String, SimilarityPercentSyllable> perSyllableMapSingle = per.getPercentSyllableMap();
				for (SimilaritySyllable syllable : ruleSyllableColl) {
					SimilarityPercentSyllable similarityPercentSyllable = perSyllableMapSingle.get(syllable.getSyllable());
					if (similarityPercentSyllable == null) {
						JSONObject sylNoneExtractObj = new JSONObject();
						sylNoneExtractObj.put("SYL", syllable.getSyllable());
						sylNoneExtractArr.put(sylNoneExtractObj);
					} else {
						JSONObject sylExtractObj = new JSONObject();
						sylExtractObj.put("SYL", similarityPercentSyllable.getSimilaritySyllable().getSyllable());
						sylExtractObj.put("PCT_SIM", similarityPercentSyllable.getPercent());
						sylExtractObj.put("CNT_SYL", similarityPercentSyllable.getCount());
						sylExtractObj.put("PT_SIM_PCT", similarityPercentSyllable.getPercentPoint());
						
						List<CompareData> syllableResultIndexList = similarityPercentSyllable.getPositionIndexList();
						JSONArray sylPosArr = new JSONArray();
						for (PositionIndex index : syllableResultIndexList) {
							CompareSyllable percentIndex = (CompareSyllable) index;
							JSONObject sylPosObj = new JSONObject();
							sylPosObj.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
							sylPosObj.put("IDX_START", percentIndex.getStartIndex());
							sylPosObj.put("IDX_END", percentIndex.getEndIndex());
							sylPosObj.put("PCT_POSITION", percentIndex.getPositionPercent());
							sylPosArr.put(sylPosObj);
						}
						sylExtractObj.put("POS", sylPosArr);
						
						sylExtractArr.put(sylExtractObj);
					}
				}
				perObject.put("EXTRACT_SYLLABLE", sylExtractArr);
				perObject.put("NONE_EXTRACT_SYLLABLE", sylNoneExtractArr);
				
				JSONArray objExtractArr = new JSONArray();
				JSONArray objNoneExtractArr = new JSONArray();
				
				// The object map for this match, keyed by object code.
				Map<String, SimilarityPercentObject> perObjectMapSingle = per.getPercentObjectMap();
				for (SimilarityObject ruleObject : ruleObjectColl) {
					SimilarityPercentObject similarityPercentObject = perObjectMapSingle.get(ruleObject.getObjectCode());
					if (similarityPercentObject == null) {
						JSONObject objNoneExtractObj = new JSONObject();
						objNoneExtractObj.put("CD_OBJECT", ruleObject.getObjectCode());
						
						// 오브젝트 이름 정보 가져오기
						ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(ruleObject.getObjectCode());
						if (obejctRealize != null) {
							if (obejctRealize.getName().length() > 0) {
								objNoneExtractObj.put("NM_OBJECT", obejctRealize.getName());
							} else {
								logger.debug("no object name exists");
							}
						}
						
						objNoneExtractArr.put(objNoneExtractObj);
					} else {
						JSONObject objExtractObj = new JSONObject();
						objExtractObj.put("PCT_SIM", similarityPercentObject.getPercent());
						objExtractObj.put("PT_SIM_PCT", similarityPercentObject.getPercentPoint());
						objExtractObj.put("CNT_EQUALS", similarityPercentObject.getEqualsCount());
						objExtractObj.put("CNT_OBJECT", similarityPercentObject.getCount());
						objExtractObj.put("PCT_CNT", similarityPercentObject.getCountPercent());
						objExtractObj.put("PCT_EQUALS", similarityPercentObject.getEqualsPercent());
						objExtractObj.put("CD_OBJECT", similarityPercentObject.getSimilarityObject().getObjectCode());
						
						// 오브젝트 이름 정보 가져오기
						ObjectRealize obejctRealize = ObjectRealizeManager.getInstance().getObjectRealize(similarityPercentObject.getSimilarityObject().getObjectCode());
						if (obejctRealize != null) {
							if (obejctRealize.getName().length() > 0) {
								objExtractObj.put("NM_OBJECT", obejctRealize.getName());
							} else {
								logger.debug("no object name exists");
							}
						}
						
						List<CompareData> indexList = similarityPercentObject.getPositionIndexList();
						JSONArray objPosArr = new JSONArray();
						for (PositionIndex index : indexList) {
							// CompareObject cast on the same terms as in MAX.
							CompareObject percentIndex = (CompareObject) index;
							JSONObject objPosObj = new JSONObject();
							objPosObj.put("VAL_CHANGE", percentIndex.getChangeValue());
							objPosObj.put("VAL_OBJ_VALID", percentIndex.getVaildValue());
							objPosObj.put("PERCENTS", percentIndex.getPercent());
							objPosObj.put("SUBSTR", analysis_contents.substring(percentIndex.getStartIndex(), percentIndex.getEndIndex() + 1));
							objPosObj.put("IDX_START", percentIndex.getStartIndex());
							objPosObj.put("IDX_END", percentIndex.getEndIndex());
							objPosObj.put("PCT_POSITION", percentIndex.getPositionPercent());
							objPosArr.put(objPosObj);
						}
						objExtractObj.put("POS", objPosArr);
						
						objExtractArr.put(objExtractObj);
					}
				}
				perObject.put("EXTRACT_OBJECT", objExtractArr);
				perObject.put("NONE_EXTRACT_OBJECT", objNoneExtractArr);
				
				resultArray.put(perObject);
			}

			// ALL is set even for an empty percentList.
			resultObj.put("ALL", resultArray);
			
			totalObj.put("COMPARE_RESULT", resultObj);
		} else {
			logger.debug("no compare result");
		}

		// Returns the serialised JSON without COMPARE_RESULT when the compare found nothing.
		return totalObj.toString();
	}

	/**
	 * API 메시지: 내용은 JSON 이다. id_sim_doc 가 있으면 학습된 문서(cd_sim, id_sim_doc)와, 없으면 script_contents 를
	 * sim_learn_type 으로 학습해 compare_doc_contents 와 비교한다. object_vaild_map 은 객체 코드별 유효값 배열이다. 응답은
	 * compareSimilarity 의 JSON 이다.
	 */
	@Override
	public void execute(String message) {
		// The message must be the text of a JSON object, or new JSONObject throws JSONException
		// before any work starts.
		JSONObject parameter = new JSONObject(message);
		// Stays null when the request has no usable object_vaild_map. In that case either overload
		// skips the OVM entry on the compare document.
		Map<String, String[]> objectVaildMap = null;
		// optJSONObject returns null both when the key is absent and when its value is not a JSON
		// object, so a non-object value is treated as no map.
		JSONObject vaildObject = parameter.optJSONObject("object_vaild_map");
		if (vaildObject != null) {
			objectVaildMap = new HashMap<String, String[]>();
			// Each object code must map to a JSON array, because getJSONArray throws JSONException
			// for any other value. For example, {"A":["x","y"]} becomes A mapped to the array x,
			// y.
			for (String objectCode : vaildObject.keySet()) {
				JSONArray values = vaildObject.getJSONArray(objectCode);
				String[] valueArray = new String[values.length()];
				// Element order is kept, and the String[] length equals the JSON array length, so
				// an empty array yields an empty String[] rather than a missing entry.
				for (int i = 0; i < valueArray.length; i++) valueArray[i] = values.getString(i);
				objectVaildMap.put(objectCode, valueArray);
			}
		}
		// compare_doc_contents is required on both paths, and getString throws JSONException when
		// it is missing.
		String compareContents = parameter.getString("compare_doc_contents");
		// compare_doc_type falls back to SNS when absent. The script document type below uses the
		// same default.
		String compareDocType = parameter.optString("compare_doc_type", "SNS");
		// The presence of id_sim_doc alone picks the stored-document path, whatever its value.
		// Without it, the request must carry script_contents to learn from.
		if (parameter.has("id_sim_doc")) {
			// cd_sim becomes required on this path, because getString throws when it is missing.
			// The returned JSON string is passed straight to sendMessage.
			sendMessage(compareSimilarity(parameter.getString("cd_sim"), parameter.getString("id_sim_doc"), compareContents, compareDocType, objectVaildMap));
		} else {
			// script_contents is required here, script_doc_type defaults to SNS and sim_learn_type
			// to DATA_EQUALS. Any exception from parsing or comparing propagates out of execute,
			// and no message is sent.
			sendMessage(compareSimilarity(parameter.getString("script_contents"), parameter.optString("script_doc_type", "SNS"),
					parameter.optString("sim_learn_type", "DATA_EQUALS"), compareContents, compareDocType, objectVaildMap));
		}
	}
}
