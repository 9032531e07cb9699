/*
 * Holds one similarity target: its source Document or string array, the learned rules kept in
 * word, syllable and object maps keyed by code or text, the essential subsets of those rules, rule
 * positions, and the weights and flags used for scoring. learn(Document) runs TextMining on the
 * document and derives compareLength from the last sentence's end index. It then clears the
 * learned state and hands this object to the SimilarityLearn chosen by learnType. After that it
 * snapshots the maps into arrays, totals the rule count, and decides on merge search and
 * space-type checking. The maps are the editable source, and the arrays are snapshots that stay
 * stale until setArray or the matching setter runs again. The add and remove methods keep the
 * essential sets in line with the maps and raise change flags that setEssentialArray reads.
 */
package org.ixrilix.ara.datamining.textmining.similarity.document;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.object.change.ObjectChange;
import org.ixrilix.ara.datamining.textmining.similarity.Similarity;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareData;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearn;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnManager;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.ixrilix.ara.datamining.textmining.similarity.vo.SimilarityRulePositionVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 유사성 대상문서 객체
 */
public class SimilarityDocument {

	private static final Logger logger = LoggerFactory.getLogger(SimilarityDocument.class);

	/**
	 * Shared zero-length array for callers that need a typed empty result; nothing in this class
	 * fills it.
	 */
	public static final SimilarityDocument[] EMPTY_ARRAY = new SimilarityDocument[0];

	/**
	 * Initial minPercent of every new instance; setMinPercent or a direct write to the public
	 * field overrides it per document.
	 */
	public static final double DEFAULT_MIN_PERCENT = 0.6D;

	/**
	 * 최소 비율
	 */
	public double minPercent = DEFAULT_MIN_PERCENT;

	/**
	 * 대표 음절
	 */
	private String firstSyllable;

	/**
	 * 학습완료 여부
	 */
	private boolean isLearnComplete = false;

	/**
	 * 비교길이
	 */
	private int compareLength = 0;

	/**
	 * 유효비교 길이
	 */
	private int validLength = 9;

	/**
	 * 전체규칙 갯수
	 */
	private int ruleCount;

	/**
	 * 유사성 대상 문서의 아이디.
	 */
	private String id;

	/**
	 * 유사성
	 */
	private Similarity similarity = null;

	public Similarity getSimilarity() {
		return similarity;
	}

	public void setSimilarity(Similarity similarity) {
		this.similarity = similarity;
	}

	/**
	 * Null-safe shortcut: returns null while no Similarity is attached, otherwise that
	 * Similarity's code.
	 */
	public String getSimilarityCode() {
		if (similarity == null) {
			return null;
		}
		return similarity.getCode();
	}

	/**
	 * 유사성 대상문서 객체
	 * 
	 * @param id
	 *            아이디 설정
	 */
	public SimilarityDocument(String id) {
		// Only the id is set; the learned maps start empty and learnType starts as DATA_EQUALS.
		this.id = id;
	}

	/**
	 * 아이디 설정
	 * 
	 * @param id
	 *            아이디 값
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 아이디
	 * 
	 * @return 아이디 값
	 */
	public String getId() {
		// Without an explicit id, the inherited Object.toString (class name plus hash code) is
		// returned instead, so the result is never null but is tied to this instance.
		if (id == null) {
			return this.toString();
		}
		return id;
	}

	/**
	 * 유사성 대상문서 객체
	 */
	public SimilarityDocument() {
	}

	/**
	 * 최소유사성 비율
	 * 
	 * @return 최소값
	 */
	public double getMinPercent() {
		return minPercent;
	}

	/**
	 * 최소유사성 비율
	 * 
	 * @param minPercent
	 *            최소값
	 */
	public void setMinPercent(double minPercent) {
		this.minPercent = minPercent;
	}

	/**
	 * 학습타입
	 */
	private SimilarityLearnType learnType = SimilarityLearnType.DATA_EQUALS;

	/**
	 * Source for learn(); setLangCode, setDocType and setContents also create it lazily when it is
	 * still null.
	 */
	private Document document;
	/**
	 * Input of the string-array variant of learn, kept only so getStringArray can return it.
	 */
	private String[] stringArray;

	/**
	 * 학습타입
	 * 
	 * @return 학습타입
	 */
	public SimilarityLearnType getLearnType() {
		return learnType;
	}

	/**
	 * 학습타입 설정
	 * 
	 * @param learnType
	 *            학습타입
	 */
	public void setLearnType(SimilarityLearnType learnType) {
		this.learnType = learnType;
	}

	/**
	 * 학습타입 설정
	 * 
	 * @param learnTypeValue
	 *            학습타입
	 * @return 변경여부
	 */
	public boolean setLearnType(String learnTypeValue) {
		// Returns true only when a valid name selects a different type; it does not relearn, so
		// learn must run again for the new type to take effect.
		try {
			// valueOf throws for an unknown name or a null value, and both cases land in the catch
			// below, so false means either unchanged or invalid.
			SimilarityLearnType type = SimilarityLearnType.valueOf(learnTypeValue);
			if (type == learnType) {
				return false;
			}
			learnType = type;
			return true;
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return false;
		}
	}

	/**
	 * 문서변경
	 * 
	 * @param document
	 *            소스문서
	 */
	public void setDocument(Document document) {
		// Stores the document without analyzing it; learn() picks it up later.
		this.document = document;
	}

	/**
	 * 학습
	 * 
	 * @return 성공여부
	 */
	public boolean learn() {
		// Relearns from whatever document was last stored by setDocument, the content setters or
		// an earlier learn; logs and returns false when none exists.
		return learn(document);
	}

	public boolean isLearnData() {
		// True as soon as any of the three learned maps has an entry; rule positions and essential
		// sets are not consulted.
		if (wordMap.size() == 0 && syllableMap.size() == 0 && objectMap.size() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * 학습
	 * 
	 * @param document
	 *            문서
	 * @return 성공여부
	 */
	public boolean learn(Document document) {

		// A null input fails early and leaves all state from the previous learn untouched,
		// including isLearnComplete.
		if (document == null) {
			logger.error("document null");
			return false;
		}

		this.document = document;

		/*
		 * 문서분석
		 */
		TextMining.mining(document);

		/*
		 * 비교길이 가중치
		 */
		double compareMaxWeight = getCompareLengthWeight();

		/*
		 * 비교길이구하기
		 */
		List<Sentence> sentenceList = document.getSentenceList();

		// compareLength is the last sentence's end index times the configured weight, truncated,
		// e.g. endIndex 100 with weight 1.3 gives 130, and endIndex 15 gives 19.5, then 19; with
		// no sentences the previous compareLength is kept.
		if (sentenceList.size() > 0) {
			Sentence lastSentence = sentenceList.get(sentenceList.size() - 1);
			int endIndex = lastSentence.getEndIndex();

			compareLength = (int) (endIndex * compareMaxWeight);
		}

		/*
		 * 학습 정보 초기화
		 */
		wordMap.clear();
		// The maps, rule positions and essential sets are emptied before the learner runs, so
		// nothing from an earlier learn survives; the three change flags are raised so the next
		// setEssentialArray rebuilds every essential array, including as empty arrays.
		syllableMap.clear();
		objectMap.clear();
		rulePosition.clear();
		essentialWordSet.clear();
		essentialSyllableSet.clear();
		essentialObjectSet.clear();
		isEssentialWordChange = true;
		isEssentialSyllableChange = true;
		isEssentialObjectChange = true;

		// The learner implementation is picked by learnType and receives this object itself.
		SimilarityLearn similarityLearn = SimilarityLearnManager.getInstance().getSimilarityLearn(learnType);

		/*
		 * 학습
		 */
		similarityLearn.learn(this);

		/*
		 * 배열 설정
		 */
		setSyllableArray();
		// The syllable and object arrays are rebuilt from the maps after learning; the essential
		// and rule position arrays are not rebuilt here and need setArray.
		setObjectArray();

		/*
		 * 규칙 갯수 설정
		 */
		setRuleCount();

		/*
		 * 문자 합쳐 검색 설정
		 */
		if (compareLength > 20 && ruleCount > 6 || objectMap.size() > 0) {
			// The condition groups as (compareLength > 20 and ruleCount > 6) or any object rule:
			// e.g. compareLength 30 with ruleCount 6 and no objects leaves merging off, while one
			// object rule turns it on at any length.
			isMerge = true;

			// 비교대상이 적으면 검색간격 수정
			if (syllableMap.size() < 10) {
				// With fewer than 10 syllable rules the required merge rule count drops from its
				// default 3 to 2; with exactly one syllable, the minimum merge length becomes that
				// syllable's length, e.g. a 4-character syllable sets 4 instead of the default 6.
				if (syllableMap.size() == 1) {
					Collection<SimilaritySyllable> syllableColl = syllableMap.values();
					// A Collection cannot be indexed, so the loop takes the single value and
					// stops.
					for (SimilaritySyllable similaritySyllable : syllableColl) {
						mergeRuleMinLength = similaritySyllable.getSyllable().length();
						break;
					}
				}
				mergeRuleMinCount = 2;
			}
		} else {
			isMerge = false;
		}

		/*
		 * 공백체크
		 */
		setSpaceTypeCheck();

		/*
		 * 학습완료
		 */
		isLearnComplete = true;
		// isLearnComplete becomes true only on this path.
		return true;
	}

	/**
	 * Empties the learned maps and rule positions only; essential sets, all arrays, ruleCount and
	 * isLearnComplete keep their values until the next learn or setArray.
	 */
	public void clear() {

		/*
		 * 학습 정보 초기화
		 */
		wordMap.clear();
		syllableMap.clear();
		objectMap.clear();
		rulePosition.clear();
	}

	/**
	 * Rebuilds every derived array from the current maps and sets; needed after rules are added or
	 * removed outside learn, so that the array getters and isEssentialCheck see the change.
	 */
	public void setArray() {

		setSyllableArray();
		setObjectArray();
		setEssentialArray();
		setRulePositionArray();
	}

	/**
	 * Reads the compare length multiplier from configuration with 1.3 as the default; if the
	 * lookup throws, the error is logged and 1.3 is used so learning still proceeds.
	 */
	public static double getCompareLengthWeight() {

		double compareMaxWeight = 1.3D;
		try {
			compareMaxWeight = Config.getDouble("similarity.compare.length.weight", 1.3D);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}

		return compareMaxWeight;
	}

	/**
	 * String-array variant of learn: compareLength is each string's length plus one separator,
	 * summed and scaled by a fixed 1.3 rather than the configured weight, e.g. {"abc","de"} gives
	 * 4 + 3 = 7, times 1.3 is 9.1, truncated to 9.
	 */
	public boolean learn(String[] stringArray) {

		// Null or empty input fails before any state is touched.
		if (stringArray == null || stringArray.length == 0) {
			logger.error("string array null");
			return false;
		}

		this.stringArray = stringArray;

		compareLength = 0;
		for (String str : stringArray) {
			compareLength += str.length() + 1;
		}

		/*
		 * 비교길이
		 */
		compareLength = (int) (compareLength * 1.3D);

		/*
		 * 학습 정보 초기화
		 */
		wordMap.clear();
		// Only the three maps are cleared in this variant; rule positions and essential sets keep
		// their contents.
		syllableMap.clear();
		objectMap.clear();

		SimilarityLearn similarityLearn = SimilarityLearnManager.getInstance().getSimilarityLearn(learnType);

		/*
		 * 학습
		 */
		similarityLearn.learn(this);

		/*
		 * 배열 설정
		 */
		setSyllableArray();
		// Merging is then switched off whatever its earlier value, and the rule count is
		// recomputed from the new maps.
		setObjectArray();

		/*
		 * 예외처리
		 */
		if (compareLength == 0) {
			logger.error("compare length 0 ");
			return false;
		}

		/*
		 * 문자 합쳐 검색 안함
		 */
		isMerge = false;

		/*
		 * 규칙 갯수 설정
		 */
		setRuleCount();

		/*
		 * 학습완료
		 */
		isLearnComplete = true;

		return true;
	}

	public String[] getStringArray() {
		return this.stringArray;
	}

	public void setLearnComplete(boolean isLearnComplete) {
		this.isLearnComplete = isLearnComplete;
	}

	public int getRuleCount() {
		return ruleCount;
	}

	/**
	 * Sums the counts of all word, syllable and object rules, e.g. words counted 2, 1 and 1 plus
	 * two syllables counted 1 each give 6; learn uses the total in its merge decision.
	 */
	public void setRuleCount() {

		int ruleCount = 0;

		Collection<SimilarityWord> wordColl = wordMap.values();

		for (SimilarityWord word : wordColl) {
			ruleCount += word.getCount();
		}

		Collection<SimilaritySyllable> syllableColl = syllableMap.values();
		for (SimilaritySyllable syllable : syllableColl) {
			ruleCount += syllable.getCount();
		}

		Collection<SimilarityObject> objectColl = objectMap.values();
		for (SimilarityObject object : objectColl) {
			ruleCount += object.getCount();
		}

		this.ruleCount = ruleCount;
	}

	public boolean isLearnComplete() {
		return isLearnComplete;
	}

	/**
	 * Object change rules; null until one of the setters below runs.
	 */
	private List<ObjectChange> objectChangeList = null;
	/**
	 * Separates never configured from configured with no entries, since both setters raise it even
	 * when the list ends up empty.
	 */
	private boolean isObjectChangeSet = false;

	public boolean isObjectChangeSet() {
		return isObjectChangeSet;
	}

	public List<ObjectChange> getObjectChangeList() {
		return objectChangeList;
	}

	public void setObjectChangeList(List<ObjectChange> objectChangeList) {
		this.isObjectChangeSet = true;
		this.objectChangeList = objectChangeList;
		// A null list is stored as an immutable empty list, so the getter returns non-null once
		// the flag is set.
		if (objectChangeList == null) {
			this.objectChangeList = Collections.emptyList();
		}
	}

	/**
	 * Replaces any previous list with rows loaded from the TB_ARA_COMMON_OBJECT_CHANGE table,
	 * building each entry from its CD_CATEGORY and CD_OBJECT columns.
	 */
	public void setCommonObjectChange() {

		this.isObjectChangeSet = true;

		objectChangeList = new ArrayList<ObjectChange>();

		List<Map<String, String>> dataList = JDBCUtil.getAllResultList("TB_ARA_COMMON_OBJECT_CHANGE");

		for (Map<String, String> data : dataList) {

			String categoryCode = data.get("CD_CATEGORY");
			String objectCode = data.get("CD_OBJECT");

			ObjectChange objectChange = ObjectChange.makeObjectChange(categoryCode, objectCode);

			// Rows for which makeObjectChange yields null are dropped instead of stored.
			if (objectChange == null) {
				continue;
			}

			objectChangeList.add(objectChange);
		}
	}

	/**
	 * 문서
	 * 
	 * @return 문서
	 */
	public Document getDocument() {
		return document;
	}

	/**
	 * 단어검색정보 단어코드를 키로 한다.
	 */
	private Map<String, SimilarityWord> wordMap = new HashMap<String, SimilarityWord>();

	/**
	 * 단어 점수 비율
	 */
	private double wordPercent = 0;

	/**
	 * 단어 비율 설정
	 * 
	 * @param wordPercent
	 *            단어 비율
	 */
	public void setWordPercent(double wordPercent) {
		this.wordPercent = wordPercent;
	}

	public Map<String, SimilarityWord> getWordMap() {
		return wordMap;
	}

	/**
	 * 단어 점수 비율
	 * 
	 * @return 단어 비율
	 */
	public double getWordPercent() {
		return wordPercent;
	}

	/**
	 * 음절검색 정보 음절을 키로 한다.
	 */
	private Map<String, SimilaritySyllable> syllableMap = new HashMap<String, SimilaritySyllable>();
	
	/**
	 * 음절 배열
	 */
	private SimilaritySyllable[] syllableArray = SimilaritySyllable.EMPTY_SYLLABLE_ARRAY;

	/**
	 * 음절 점수 비율
	 */
	private double syllablePercent = 0;

	/**
	 * 음절 비율 설정
	 * 
	 * @param syllableinceValue
	 *            음절 비율
	 */
	public void setSyllablePercent(double syllableinceValue) {
		this.syllablePercent = syllableinceValue;
	}
	
	/**
	 * Snapshot of syllableMap values in HashMap iteration order, which is unspecified;
	 * getSyllableArray returns stale data after map changes until this runs again.
	 */
	public void setSyllableArray() {
		if (syllableMap.size() == 0) {
			syllableArray = SimilaritySyllable.EMPTY_SYLLABLE_ARRAY;
		}

		syllableArray = syllableMap.values().toArray(new SimilaritySyllable[syllableMap.size()]);
	}

	public Map<String, SimilaritySyllable> getSyllableMap() {
		return syllableMap;
	}
	
	public SimilaritySyllable[] getSyllableArray() {
		return syllableArray;
	}
	

	/**
	 * 음절 점수 비율
	 * 
	 * @return 음절 비율
	 */
	public double getSyllablePercent() {
		return syllablePercent;
	}

	/**
	 * 객체검색정보 객체코드를 키로 한다.
	 */
	private Map<String, SimilarityObject> objectMap = new HashMap<String, SimilarityObject>();

	/**
	 * Snapshot of objectMap, refreshed only by setObjectArray.
	 */
	private SimilarityObject[] objectArray = SimilarityObject.EMPTY_OBJECT_ARRAY;

	/**
	 * 객체 점수 비율
	 */
	private double objectPercent = 0;

	/**
	 * 단어 갯수
	 */
	public int wordSize() {
		// Same result as sizeWord.
		return wordMap.size();
	}

	/**
	 * 객체 비율 설정
	 * 
	 * @param objectinceValue
	 *            객체 비율
	 */
	public void setObjectPercent(double objectinceValue) {
		this.objectPercent = objectinceValue;
	}

	/**
	 * object 배열 설정
	 */
	public void setObjectArray() {
		// Like setSyllableArray, the order follows HashMap iteration and may change whenever the
		// map changes.
		objectArray = objectMap.values().toArray(new SimilarityObject[objectMap.size()]);
	}

	public Map<String, SimilarityObject> getObjectMap() {
		return objectMap;
	}

	public SimilarityObject[] getObjectArray() {
		return objectArray;
	}

	/**
	 * 객체 점수 비율
	 * 
	 * @return 객체 비율
	 */
	public double getObjectPercent() {
		return objectPercent;
	}

	/**
	 * 유효비교길이
	 * 
	 * @return 유효비교길이
	 */
	public int getValidLength() {
		return validLength;
	}

	/**
	 * 유효비교길이
	 * 
	 * @param validLength
	 *            유효비교길이
	 */
	public void setValidLength(int validLength) {
		this.validLength = validLength;
	}

	/**
	 * 비교길이
	 * 
	 * @return 비교길이
	 */
	public int getCompareLength() {
		return this.compareLength;
	}

	/**
	 * 비교길이
	 * 
	 * @param compareLength
	 *            비교길이
	 */
	public void setCompareLength(int compareLength) {
		this.compareLength = compareLength;
	}

	/**
	 * 단어 갯수
	 * 
	 * @return 단어 갯수
	 */
	public int sizeWord() {
		return wordMap.size();
	}

	/**
	 * 음절 갯수
	 * 
	 * @return 음절 갯수
	 */
	public int sizeSyllable() {
		return syllableMap.size();
	}

	/**
	 * 객체 갯수
	 * 
	 * @return 객체 갯수
	 */
	public int sizeObject() {
		return objectMap.size();
	}

	/**
	 * Weight for the ontology score; this class only stores and exposes it.
	 */
	private double ontologyPercent = 0;

	/**
	 * 온톨로지 비율
	 * 
	 * @return 온톨로지 비율
	 */
	public double getOntologyPercent() {
		return ontologyPercent;
	}

	/**
	 * 온톨로지 비율 설정
	 * 
	 * @param ontologyPercent
	 *            온톨로지 비율
	 */
	public void setOntologyPercent(double ontologyPercent) {
		this.ontologyPercent = ontologyPercent;
	}

	/**
	 * 단어 추가
	 * 
	 * @param similarityWord
	 *            추가할 단어
	 */
	public void addWord(SimilarityWord similarityWord) {

		// 맵에서 삭제
		removeWord(similarityWord.getWordCode());

		// 맵에 추가
		wordMap.put(similarityWord.getWordCode(), similarityWord);

		// 필수검색어 등록을 위해
		if (similarityWord.getEssentialMinPercent() > 0) {
			// Only rules with a positive essential minimum percent join the essential set;
			// removeWord above has already dropped any earlier word with the same code, so
			// replacing a word never leaves its old version marked essential.
			addEssentialWord(similarityWord);
		}
	}

	/**
	 * 지정된 단어 삭제
	 * 
	 * @param wordCode
	 *            단어 코드
	 */
	public void removeWord(String wordCode) {

		// Returns silently when no word has this code; otherwise the removed word also leaves the
		// essential set.
		SimilarityWord word = this.wordMap.remove(wordCode);

		if (word != null) {
			removeEssentialWord(word);
		}
	}

	/**
	 * 음절 삭제
	 * 
	 * @param syllable
	 *            음절
	 */
	public void removeSyllable(String syllable) {

		SimilaritySyllable similaritySyllable = this.syllableMap.remove(syllable);

		if (similaritySyllable != null) {
			removeEssentialSyllable(similaritySyllable);
		}
	}

	/**
	 * 음절 추가
	 * 
	 * @param similaritySyllable
	 *            음절검색정보
	 */
	public void addSyllable(SimilaritySyllable similaritySyllable) {

		// 기존 음절 삭제
		removeSyllable(similaritySyllable.getSyllable());

		// 맵에 추가
		syllableMap.put(similaritySyllable.getSyllable(), similaritySyllable);

		// 필수검색어 등록을 위해
		if (similaritySyllable.getEssentialMinPercent() > 0) {
			// As in addWord, any syllable with the same text was removed first, together with its
			// essential entry.
			addEssentialSyllable(similaritySyllable);
		}
	}

	/**
	 * 객체 삭제
	 * 
	 * @param objectCode
	 *            객체
	 */
	public void removeObject(String objectCode) {

		SimilarityObject similarityObject = this.objectMap.remove(objectCode);

		if (similarityObject != null) {
			removeEssentialObject(similarityObject);
		}
	}

	/**
	 * 객체검색정보 추가
	 * 
	 * @param similarityObject
	 *            객체검색정보
	 */
	public void addObject(SimilarityObject similarityObject) {

		// 기존 객체 삭제
		removeObject(similarityObject.getObjectCode());

		// 맵에 추가
		objectMap.put(similarityObject.getObjectCode(), similarityObject);

		// 필수검색어 등록을 위해
		if (similarityObject.getEssentialMinPercent() > 0) {
			// As in addWord, any object with the same code was removed first, together with its
			// essential entry.
			addEssentialObject(similarityObject);
		}
	}

	/**
	 * 필수검색어 Set
	 */
	private Set<SimilarityWord> essentialWordSet = new HashSet<SimilarityWord>();

	/**
	 * Raised by essential word adds and removes and by learn; setEssentialArray reads it but
	 * leaves it raised, so every later call rebuilds the word array again.
	 */
	private boolean isEssentialWordChange = false;

	/**
	 * Snapshot of essentialWordSet read by isEssentialCheck and the getter; stays empty until
	 * setEssentialArray runs.
	 */
	private SimilarityWord[] essentialWordArray = SimilarityWord.EMPTY_WORD_ARRAY;

	/**
	 * 필수음절 Set
	 */
	private Set<SimilaritySyllable> essentialSyllableSet = new HashSet<SimilaritySyllable>();

	/**
	 * Same role as the word flag, for essential syllables.
	 */
	private boolean isEssentialSyllableChange = false;

	private SimilaritySyllable[] essentialSyllableArray = SimilaritySyllable.EMPTY_SYLLABLE_ARRAY;

	/**
	 * 필수검색객체 Set
	 */
	private Set<SimilarityObject> essentialObjectSet = new HashSet<SimilarityObject>();

	/**
	 * Same role as the word flag, for essential objects.
	 */
	private boolean isEssentialObjectChange = false;

	private SimilarityObject[] essentialObjectArray = SimilarityObject.EMPTY_OBJECT_ARRAY;

	/**
	 * Rebuilds only the essential arrays whose change flag is set, using the shared empty arrays
	 * for empty sets; learn does not call this, so it or setArray must run before isEssentialCheck
	 * reflects new rules.
	 */
	public void setEssentialArray() {

		if (isEssentialWordChange) {
			if (essentialWordSet.size() == 0) {
				essentialWordArray = SimilarityWord.EMPTY_WORD_ARRAY;
			} else {
				essentialWordArray = essentialWordSet.toArray(new SimilarityWord[essentialWordSet.size()]);
			}
		}

		if (isEssentialSyllableChange) {
			if (essentialSyllableSet.size() == 0) {
				essentialSyllableArray = SimilaritySyllable.EMPTY_SYLLABLE_ARRAY;
			} else {
				essentialSyllableArray = essentialSyllableSet
						.toArray(new SimilaritySyllable[essentialSyllableSet.size()]);
			}
		}

		if (isEssentialObjectChange) {
			if (essentialObjectSet.size() == 0) {
				essentialObjectArray = SimilarityObject.EMPTY_OBJECT_ARRAY;
			} else {
				essentialObjectArray = essentialObjectSet.toArray(new SimilarityObject[essentialObjectSet.size()]);
			}
		}
	}

	/**
	 * 필수단어 추가
	 * 
	 * @param similarityWord
	 *            검색어정보
	 */
	public void addEssentialWord(SimilarityWord similarityWord) {
		// Re-adding a rule the set already holds is ignored and does not raise the change flag, so
		// it causes no rebuild.
		if (essentialWordSet.contains(similarityWord)) {
			return;
		}

		// 변경 여부
		this.isEssentialWordChange = true;

		essentialWordSet.add(similarityWord);
	}

	/**
	 * 지정된 필수검색어 삭제
	 * 
	 * @param similarityWord
	 *            검색어 정보
	 */
	public void removeEssentialWord(SimilarityWord similarityWord) {
		// Removing a rule that is absent is a no-op and leaves the change flag alone.
		if (!essentialWordSet.contains(similarityWord)) {
			return;
		}

		// 변경 여부
		this.isEssentialWordChange = true;

		essentialWordSet.remove(similarityWord);
	}

	/**
	 * 필수음절 추가
	 * 
	 * @param similaritySyllable
	 *            검색어정보
	 */
	public void addEssentialSyllable(SimilaritySyllable similaritySyllable) {
		// Same no-op rule for duplicate syllables as for words.
		if (essentialSyllableSet.contains(similaritySyllable)) {
			return;
		}

		// 변경 여부
		this.isEssentialSyllableChange = true;

		essentialSyllableSet.add(similaritySyllable);
	}

	/**
	 * 지정된 필수음절 삭제
	 * 
	 * @param similaritySyllable
	 *            검색어 정보
	 */
	public void removeEssentialSyllable(SimilaritySyllable similaritySyllable) {
		if (!essentialSyllableSet.contains(similaritySyllable)) {
			return;
		}

		// 변경 여부
		this.isEssentialSyllableChange = true;

		essentialSyllableSet.remove(similaritySyllable);
	}

	/**
	 * 필수객체 추가
	 * 
	 * @param similarityObject
	 *            검색객체정보
	 */
	public void addEssentialObject(SimilarityObject similarityObject) {
		// Same no-op rule for duplicate objects as for words.
		if (essentialObjectSet.contains(similarityObject)) {
			return;
		}

		// 변경 여부
		this.isEssentialObjectChange = true;

		essentialObjectSet.add(similarityObject);
	}

	/**
	 * 지정된 필수객체 삭제
	 * 
	 * @param similarityObject
	 *            검색객체 정보
	 */
	public void removeEssentialObject(SimilarityObject similarityObject) {
		if (!essentialObjectSet.contains(similarityObject)) {
			return;
		}

		// 변경 여부
		this.isEssentialObjectChange = true;

		essentialObjectSet.remove(similarityObject);
	}

	/**
	 * 필수데이터 체크 여부
	 * 
	 * @return 체크여부
	 */
	public boolean isEssentialCheck() {

		// Decides from the arrays, not the sets, so essential rules added since the last
		// setEssentialArray are not yet seen.
		if (essentialWordArray.length == 0 && essentialObjectArray.length == 0
				&& essentialSyllableArray.length == 0) {
			return false;
		}

		return true;
	}

	public SimilarityWord[] getEssentialWordArray() {
		return essentialWordArray;
	}

	public SimilaritySyllable[] getEssentialSyllableArray() {
		return essentialSyllableArray;
	}

	public SimilarityObject[] getEssentialObjectArray() {
		return essentialObjectArray;
	}

	public String getFirstSyllable() {
		return firstSyllable;
	}

	public void setFirstSyllable(String firstSyllable) {
		this.firstSyllable = firstSyllable;
	}

	/**
	 * 메타 값
	 * 
	 * @return 결과 메타 데이터
	 */
	public String getMetaValue() {

		StringBuilder sb = new StringBuilder();

		sb.append("------ Word Meta ------");
		sb.append("word percent: ").append(wordPercent);
		sb.append("\n")
				.append("코드\t음절\t백분율\t건수\t건수백분율\t목적어건수\t목적어백분율\t주어건수\t주어백분율\t필수최소확률");

		// Words and objects are read straight from the maps, while the syllable section below uses
		// the last snapshot array.
		SimilarityWord[] wordArray = wordMap.values().toArray(new SimilarityWord[wordMap.size()]);

		double pointSum = 0;

		for (SimilarityWord word : wordArray) {

			// The running sum lets the dump show the total of all word percents.
			pointSum += word.getPercent();

			sb.append("\n").append(word.getMetaValue());
		}

		sb.append("\n word point sum: ").append(pointSum);
		sb.append("\n------ Word Meta End ------");

		sb.append("\n------ Object Meta ------");
		sb.append("object percent: ").append(objectPercent);

		sb.append("\n")
				.append("코드\t개체명\t유형\t백분율\t건수\t건수백분율\t일치건수\t일치백분율\t값\t최소일치율\t필수최소확률");

		SimilarityObject[] objectArray = objectMap.values().toArray(new SimilarityObject[objectMap.size()]);

		for (SimilarityObject object : objectArray) {
			sb.append("\n").append(object.getMetaValue());
		}

		sb.append("\n------ Object Meta End------");

		sb.append("\n------ Syllable Meta ------");
		sb.append("syllable percent: ").append(syllablePercent);

		// Syllables added to the map since the last setSyllableArray are missing from this
		// section.
		SimilaritySyllable[] syllableArray = getSyllableArray();

		sb.append("\n")
				.append("음절\t백분율\t건수\t최소백분율\t좌측공백유형\t우측공백유형");

		// Reset so the syllable total is independent of the word total.
		pointSum = 0;

		for (SimilaritySyllable syllable : syllableArray) {

			sb.append("\n").append(syllable.getMetaValue());

			pointSum += syllable.getPercent();

		}
		sb.append("\n syllable point sum: ").append(pointSum);
		sb.append("\n------ Syllable Meta End------");

		// The rule position section is produced by SimilarityRulePosition.getMetaValue.
		sb.append("\n------ Index Meta ------ index percent: " + rulePositionPercent);
		sb.append("\n").append(rulePosition.getMetaValue());
		sb.append("\n------ Index Meta End------");

		// Lists the scalar settings, including merge limits that learn(Document) may have changed.
		sb.append("\n------ set Meta-----");
		sb.append("\n isLearnComplete: ").append(isLearnComplete);
		sb.append("\n minPercent: ").append(minPercent);
		sb.append("\n firstSyllable: ").append(firstSyllable);
		sb.append("\n compareLength: ").append(compareLength);

		sb.append("\n validLength: ").append(validLength);

		sb.append("\n ruleCount: ").append(ruleCount);

		sb.append("\n isMerge: ").append(isMerge);
		sb.append("\n mergeMaxLength: ").append(mergeMaxLength);
		sb.append("\n mergeRuleMinLength: ").append(mergeRuleMinLength);
		sb.append("\n mergeRuleMinCount: ").append(mergeRuleMinCount);

		sb.append("\n------ set Meta End-----");
		
		return sb.toString();
	}

	/**
	 * 언어코드를 설정한다.
	 * 
	 * @param langCode
	 *            언어 코드
	 * @return 설정 여부
	 */
	public boolean setLangCode(String langCode) {

		// With no document yet, a new one is created holding only the language code, and that
		// counts as a change.
		if (document == null) {
			document = new Document();

			document.setLangCode(langCode);
			return true;
		}

		// Equal codes return false; any other value is written into the existing document and
		// returns true.
		if (document.getLangCode().equals(langCode)) {
			return false;
		}

		document.setLangCode(langCode);

		return true;
	}

	/**
	 * 문서타입을 설정한다.
	 * 
	 * @param docType
	 *            문서타입
	 * @return 설정 여부
	 */
	public boolean setDocType(String docType) {

		if (document == null) {
			document = new Document();
			document.setDocType(docType);
			return true;
		}

		// docType is the receiver here, so an existing document whose docType is null compares as
		// different.
		if (docType.equals(document.getDocType())) {
			return false;
		}

		document.setDocType(docType);

		return true;
	}

	/**
	 * 내용을 설정한다.
	 * 
	 * @param contents
	 *            내용
	 * @return 설정 여부
	 */
	public boolean setContents(String contents) {

		if (document == null) {
			document = new Document();

			document.setContents(contents);
			return true;
		}

		// An existing document without contents is filled in place, keeping its language code and
		// document type.
		if (document.getContents() == null) {
			document.setContents(contents);
			return true;
		}

		if (document.getContents().equals(contents)) {
			return false;
		}

		// Changed contents replace the whole Document with a fresh one, so the old language code,
		// document type and analysis are dropped and must be set again if needed.
		document = new Document();

		document.setContents(contents);

		return true;
	}

	public String getContents() {
		if (document == null) {
			return null;
		}

		return document.getContents();
	}

	/**
	 * Starts true and changes only through setUse's string parsing.
	 */
	private boolean isUse = true;

	public boolean isUse() {
		return isUse;
	}

	public void setUse(String useFlag) {
		// Only "N" in any case turns use off, e.g. "n" gives false while "Y" or "" gives true; a
		// null flag throws NullPointerException.
		isUse = !useFlag.toUpperCase().equals("N");
	}

	/**
	 * 문자 합쳐 검색체크 여부
	 */
	private boolean isMerge = false;

	/**
	 * 최대 문자길이
	 */
	private int mergeMaxLength = 50;

	/**
	 * 문자 연산 최소 길이
	 */
	private int mergeRuleMinLength = 6;

	/**
	 * 문자 연산 최소 갯수
	 */
	private int mergeRuleMinCount = 3;

	/**
	 * Both learn variants overwrite this flag, so a value given through setMerge before learning
	 * does not last.
	 */
	public boolean isMerge() {
		return isMerge;
	}

	public void setMerge(boolean isMerge) {
		this.isMerge = isMerge;
	}

	/**
	 * Defaults to 50; learn never changes it.
	 */
	public int getMergeMaxLength() {
		return mergeMaxLength;
	}

	public void setMergeMaxLength(int mergeMaxLength) {
		this.mergeMaxLength = mergeMaxLength;
	}

	/**
	 * Defaults to 6; learn(Document) sets it to the syllable's length when merging is on and
	 * exactly one syllable rule exists.
	 */
	public int getMergeRuleMinLength() {
		return mergeRuleMinLength;
	}

	public void setMergeRuleMinLength(int mergeRuleMinLength) {
		this.mergeRuleMinLength = mergeRuleMinLength;
	}

	/**
	 * Defaults to 3; learn(Document) lowers it to 2 when merging is on and fewer than 10 syllable
	 * rules exist.
	 */
	public int getMergeRuleMinCount() {
		return mergeRuleMinCount;
	}

	public void setMergeRuleMinCount(int mergeRuleMinCount) {
		this.mergeRuleMinCount = mergeRuleMinCount;
	}

	/**
	 * 단어 학습 음절 최소 길이
	 */
	private int wordSyllableMinLength = 2;

	public int getWordSyllableMinLength() {
		return wordSyllableMinLength;
	}

	public void setWordSyllableMinLength(int wordSyllableMinLength) {
		this.wordSyllableMinLength = wordSyllableMinLength;
	}

	/**
	 * 순서 처리 정보
	 */
	private SimilarityRulePosition rulePosition = new SimilarityRulePosition();

	public SimilarityRulePosition getRulePosition() {
		return rulePosition;
	}

	/**
	 * rule 배열 설정
	 */
	public void setRulePositionArray() {
		// Delegates to SimilarityRulePosition.setArray; it runs as part of setArray, not during
		// learn.
		rulePosition.setArray();
	}

	/**
	 * 순서 점수 비율
	 */
	private double rulePositionPercent = 0;

	public double getRulePositionPercent() {
		return rulePositionPercent;
	}

	/**
	 * 순서 점수 비율 설정
	 * 
	 * @param rulePositionPercent
	 *            순서 점수 비율
	 */
	public void setRulePositionPercent(double rulePositionPercent) {
		this.rulePositionPercent = rulePositionPercent;
	}

	/**
	 * 순서 처리정보를 추가한다.
	 * 
	 * @param similarityRulePositionVo
	 *            순서 처리정보
	 */
	public void addRulePositionIndex(SimilarityRulePositionVo similarityRulePositionVo) {

		// Parses TP_RULE into a CompareData.DataType; an unknown or null name is logged and the
		// whole entry is ignored.
		CompareData.DataType type = null;

		try {
			type = CompareData.DataType.valueOf(similarityRulePositionVo.getTP_RULE());
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return;
		}

		// 삭제건
		if (similarityRulePositionVo.getFG_DEL().equals("Y")) {
			// FG_DEL equal to "Y", compared case-sensitively, removes this rule code's index
			// range; any other value adds it.
			rulePosition.removeIndex(type, similarityRulePositionVo.getCD_RULE(),
					similarityRulePositionVo.getIDX_START(), similarityRulePositionVo.getIDX_END());
			return;
		}

		rulePosition.addIndex(type, similarityRulePositionVo.getCD_RULE(), similarityRulePositionVo.getIDX_START(),
				similarityRulePositionVo.getIDX_END());
	}

	/**
	 * 별도로 분석한 유사성 대상인지 여부
	 */
	private boolean isAnalysis = false;

	public boolean isAnalysis() {
		return isAnalysis;
	}

	public void setAnalysis(String flagValue) {
		// Case and surrounding spaces are ignored, so " y " counts as true; anything else,
		// including "", is false, and null throws.
		flagValue = flagValue.toUpperCase().trim();

		isAnalysis = flagValue.equals("Y");
	}

	/**
	 * 검색학습여부
	 */
	private boolean isLearnSearch = false;

	public boolean isLearnSearch() {
		return isLearnSearch;
	}

	public void setLearnSearch(String flagValue) {
		// Parsed the same way as setAnalysis.
		flagValue = flagValue.toUpperCase().trim();

		isLearnSearch = flagValue.equals("Y");
	}

	/**
	 * Plain flag; this class only stores it and exposes it.
	 */
	private boolean isDataCustom = false;

	public boolean isDataCustom() {
		return isDataCustom;
	}

	public void setDataCustom(boolean isDataCustom) {
		this.isDataCustom = isDataCustom;
	}

	/**
	 * 음절 공백유형 체크 여부
	 */
	private boolean isSpaceTypeCheck = false;

	/**
	 * 음절 공백 등의 내용이 있는지 여부
	 * 
	 * @return 있는지 여부
	 */
	public boolean isSpaceTypeCheck() {
		return isSpaceTypeCheck;
	}

	public void setSpaceTypeCheck() {

		boolean isCheck = false;

		// Scans the syllable snapshot, not the map, so it must run after setSyllableArray, as
		// learn(Document) does; stops at the first syllable with a left or right space type.
		for (SimilaritySyllable similaritySyllable : this.syllableArray) {

			if (similaritySyllable.isLeftSpaceType() || similaritySyllable.isRightSpaceType()) {
				isCheck = true;
				break;
			}
		}

		// With no syllables, or none with a space type, the flag becomes false.
		isSpaceTypeCheck = isCheck;
	}

	/**
	 * 최대 비교 길이
	 */
	private Integer maxValidCompareLength = null;

	/**
	 * 최대 유효 비교 길이 설정
	 * @param maxValidCompareLength 최대 유효 비교 길이 설정
	 */
	public void setMaxValidCompareLength(Integer maxValidCompareLength) {
		// Boxed so it can hold null, its initial value.
		this.maxValidCompareLength = maxValidCompareLength;
	}

	/**
	 * 최대 유효 비교 길이
	 * @return 최대 유효 비교 길이
	 */
	public Integer getMaxValidCompareLength() {
		return maxValidCompareLength;
	}
}
