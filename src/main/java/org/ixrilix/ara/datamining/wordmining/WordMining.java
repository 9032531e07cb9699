/*
 * Accumulates word statistics over a set of documents. analysis text-mines each new document if
 * needed and walks every sentence's extracted words. For each word code it creates or updates one
 * WordStatistics, grouped by word class, and separately records the compound words. Later passes
 * read that shared state: setWordStatisticsPointSum totals scores per class, makeTopic feeds the
 * compound list to a reused WordTopic, makeRelation adds word pairs found within each sentence,
 * and makeSyllableResult counts how often each word's syllable string occurs inside the sentences.
 * Per-class total counts are cached on first request and analysis does not reset them, so analyse
 * every document before reading totals, point sums or topics.
 */
package org.ixrilix.ara.datamining.wordmining;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.statistics.rank.Rank;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.attribute.SenAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElementAssign;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.neologism.ko.Neologism_Ko;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.DocumentStatistics;
import org.ixrilix.ara.datamining.textmining.document.DocumentWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.wordmining.point.version.WordStatisticsPointVersion;
import org.ixrilix.ara.datamining.wordmining.point.version.WordStatisticsPointVersionFactory;
import org.ixrilix.ara.datamining.wordmining.relation.RelationData;
import org.ixrilix.ara.datamining.wordmining.topic.TopicWordStatistics;
import org.ixrilix.ara.datamining.wordmining.topic.WordTopic;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.integer.IntCombination;
import org.ixrilix.common.position.PositionValueIndex;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WordMining {
	private static Logger logger = LoggerFactory.getLogger(WordMining.class);
	/**
	 * When set, analysis marks the document's important words first and then skips every extracted
	 * word not flagged important.
	 */
	private boolean isImportOnly = false;
	/**
	 * Its document count is the denominator in getComparisonGroupRate; while it is null that rate
	 * is 0.
	 */
	private WordMining comparisonGroupWordMining = null;
	
	public void setComparisonGroupWordMining(WordMining comparisonGroupWordMining){
		this.comparisonGroupWordMining = comparisonGroupWordMining;
	}
	
	public WordMining getComparisonGroupWordMining(){
		return comparisonGroupWordMining;
	}
	
	/**
	 * One-way switch with no setter back to false, so call it before analysing the documents that
	 * should be filtered.
	 */
	public void setImportOnly() {
		this.isImportOnly = true;
	}

	/**
	 * Keyed by document id; analysis uses containment here to ignore a repeated id, and the map's
	 * size is the document count.
	 */
	private Map<String, DocumentStatistics> miningDocumentMap;
	/**
	 * One entry per word code, created the first time analysis accepts that code; the class lists
	 * and the compound list hold these same instances.
	 */
	private Map<String, WordStatistics> wordStatisticsMap;
	/**
	 * Holds only statistics whose dictionary word is compound, in first-seen order; makeTopic
	 * feeds these to the topic builder.
	 */
	private List<WordStatistics> compoundStatisticsLsit;
	private Map<WordClass, List<WordStatistics>> wordClassWordStatisticsListMap;
	/**
	 * totalWord counts each accepted occurrence outside the recommended classes; totalSentence
	 * counts every sentence of every newly added document, even sentences whose words are all
	 * skipped.
	 */
	private long totalWord = 0;
	private int totalSentence = 0;

	public static final String ALL = "ALL";

	/**
	 * Calls Config.memoryUpdate before init, which reads its settings through Config.getConfig.
	 */
	public WordMining() {
		Config.memoryUpdate();
		this.init();
	}

	/**
	 * When true, analysis also runs neologism detection on each sentence and adds each candidate
	 * the dictionary accepts as a RECOMMEND_NOUN word.
	 */
	private boolean isNewWord = false;

	public void setNewWord(boolean newWord) {
		isNewWord = newWord;
	}

	private boolean isCompoundInWordExtract = true;

	/**
	 * Only "Y" or "N", in any case, change the flag, and any other value leaves it unchanged. A
	 * null argument throws NullPointerException. When the flag is false, analysis skips words
	 * reporting isCompoundIn.
	 */
	public void setCompoundInWordExtract(String flagValue) {
		if (flagValue.toUpperCase().equals("Y")) {
			isCompoundInWordExtract = true;
		} else if (flagValue.toUpperCase().equals("N")) {
			isCompoundInWordExtract = false;
		}
	}

	/**
	 * Stays 1.0 when ara.algoritm.null.default is missing or not a number, because init only logs
	 * the parse failure.
	 */
	private double algoritmNullDefault = 1.0;

	public double getAlgoritmNullDefault() {
		return algoritmNullDefault;
	}

	/**
	 * These two caches are filled lazily per class by the count getters and are not reset by
	 * analysis.
	 */
	private Map<WordClass, Integer> wordClassMaxCountMap;
	private Map<WordClass, Integer> wordClassTotalCountMap;
	
	private WordStatisticsPointVersion wordStatisticsPointVersion;
	/**
	 * Highest supported point version; init uses it when the configured version is missing,
	 * unparsable or larger.
	 */
	private final int lastPointVersion = 2;
	
	/**
	 * Null until setWordStatisticsPointSum builds it, and null again after pointInit; getSumPoint
	 * dereferences it directly.
	 */
	private Map<WordClass, WordStatisticsPointSum> wordStatisticsPointSumMap;

	/**
	 * Reads the point version and the null default from configuration and creates the empty
	 * collections. A bad value only logs a stack trace and keeps the fallback.
	 */
	private void init() {
		int pointVersion = -1;
		try {
			pointVersion = Integer.parseInt(Config.getConfig("taxonomy.topic.point.version").trim());
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		// Example: "1" keeps version 1, "5" becomes 2, and "abc" leaves -1 after the logged
		// exception, which also becomes 2. Values such as 0 or -3 pass through to the factory
		// unchanged.
		if(pointVersion == -1 || lastPointVersion < pointVersion){
			pointVersion = lastPointVersion;
		}
		// The factory receives this instance, so the version object is tied to this WordMining.
		wordStatisticsPointVersion = WordStatisticsPointVersionFactory.newVersion(pointVersion, this);
		wordStatisticsMap = new HashMap<String, WordStatistics>();
		wordClassWordStatisticsListMap = new HashMap<WordClass, List<WordStatistics>>();
		compoundStatisticsLsit = new ArrayList<>();
		miningDocumentMap = new HashMap<String, DocumentStatistics>();
		wordClassMaxCountMap = new HashMap<>();
		wordClassTotalCountMap = new HashMap<>();
		
		// A missing key gives null, and Double.parseDouble(null) throws NullPointerException,
		// which the catch below also handles.
		String algoritmNullDefaultValue = Config.getConfig("ara.algoritm.null.default");
		try {
			algoritmNullDefault = Double.parseDouble(algoritmNullDefaultValue);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	// 한문서 결과를 추가한다.
	public void analysis(Document document) {
		// Mining comes before the duplicate check, so a repeated document is still mined even
		// though it adds nothing here.
		if (!document.isTextMining()) {
			TextMining.mining(document);
		}

		// 같은 잘못된 입력으로 같은 문서가 중복되어 들어오는 오류 처리
		if (miningDocumentMap.containsKey(document.getId())) {
			return;
		}
		
		// 문서 형태소 결과 구함
		DocumentStatistics documentStatistics = document.getDocumentStatistics();

		// Runs before the sentence loop, because under this flag the loop drops every word whose
		// isImportant is false.
		if (isImportOnly) {
			document.setImportantWord();
		}
		// The document is registered before any counting, so its DocumentStatistics is reachable
		// through getDocumentStatistics and the later passes.
		miningDocumentMap.put(document.getId(), documentStatistics);
		// WordMining에서 word 찾을때 사용한다.
		// word code를 가지고 word정보를 가져올수 있다.
		WordDictionary wordDic = document.getWordDictionary();

		// node 추출
		List<Sentence> sentenceList = document.getSentenceList();
		// Added for every sentence, before any word filtering.
		totalSentence += sentenceList.size();
		for (Sentence sentence : sentenceList) {
			WordExtractResult wordExtractResult = sentence.getWordExtractResult();
			// Called for every sentence, whatever the flags, before its extracted words are read.
			WordElementAssign.actionLearn(wordExtractResult.getMinWordList());
			List<ExtractWord> wordList;
			if (isNewWord) {
				// The extraction result's list is copied, so the new recommend words are added
				// only to this local list.
				List<PositionValueIndex> neologismList = Neologism_Ko.getNeologismList(document.getWordDictionary(), sentence.getValue(), null);
				wordList = new ArrayList<ExtractWord>(wordExtractResult.getExtractWordList());
				for (int i = 0; i < neologismList.size(); i++) {
					PositionValueIndex valueIndex = neologismList.get(i);
					WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDic);
					wordCreateInfo.setWORD_SYLLABLE(valueIndex.getValue());
					wordCreateInfo.setWordClass(WordClass.RECOMMEND_NOUN);
					wordCreateInfo.setCD_LANG("KO");
					// The word code is the candidate text plus "/new_word", e.g. "가나다" gives
					// "가나다/new_word", so new words never share a code with plain text.
					wordCreateInfo.setCD_WORD(valueIndex.getValue() + "/new_word");
					DictionaryWord dictionaryWord = wordDic.createRecommendWord(wordCreateInfo);
					// When createRecommendWord returns null, the candidate is dropped and only the
					// regular extracted words remain.
					if (dictionaryWord != null) {
						Syllable syllable = new Syllable(dictionaryWord);
						ExtractWord recommendWord = new ExtractWord(syllable, dictionaryWord);
						recommendWord.setStartIndex(valueIndex.getStartIndex());
						recommendWord.setEndIndex(valueIndex.getEndIndex());
						recommendWord.setExtractOriginal();
						wordList.add(recommendWord);
					}
				}
			} else {
				wordList = wordExtractResult.getExtractWordList();
			}

			for (ExtractWord extractWord : wordList) {
				// && binds tighter than ||, so a word is skipped when compounds are off and it is
				// compound-in, or when import-only is on and it is not important.
				if (!isCompoundInWordExtract && extractWord.isCompoundIn() || (isImportOnly && !extractWord.isImportant())) {
					continue;
				}
				// 단어임을 내포하고 있다! 위에서 반드시 통과 해야만 있다.
				WordStatistics wordStatistics = wordStatisticsMap.get(extractWord.getWordCode());
				WordClass wordClass = extractWord.getWordClass();
				// Recommended-class words still get statistics and counters below but do not raise
				// totalWord.
				if (!WordDictionary.isRecommend(wordClass)) {
					totalWord++;
				}
				// First occurrence of a code: the statistics is stored in the code map, in its
				// class list and, for compound words, in the compound list. The class used is the
				// one of this first occurrence.
				if (wordStatistics == null) {
					wordStatistics = new WordStatistics(extractWord, this, wordStatisticsPointVersion, document.getWordDictionary());
					wordStatisticsMap.put(extractWord.getWordCode(), wordStatistics);
					List<WordStatistics> wordClassWordStatisticsList = wordClassWordStatisticsListMap.get(wordClass);
					if (wordClassWordStatisticsList == null) {
						wordClassWordStatisticsList = new ArrayList<>();
						wordClassWordStatisticsListMap.put(wordClass, wordClassWordStatisticsList);
					}
					wordClassWordStatisticsList.add(wordStatistics);
					// compound점수 계산용
					if (extractWord.getWord().isCompound()) {
						compoundStatisticsLsit.add(wordStatistics);
					}
				}

				// Counters here and below are per occurrence, so a word appearing twice in an
				// important sentence adds 2.
				if (sentence.isImportant()) {
					wordStatistics.plusImportantSentenceCount();
				}

				if (extractWord.isExtractOriginal()) {
					wordStatistics.plusOriginalCount();
				}

				if (extractWord.isImportant()) {
					wordStatistics.plusImportantCount();
				}
				Set<WordElement> elementSet = extractWord.getElementSet();
				// Each element flag raises its own counter; elements not listed in this chain are
				// ignored.
				for (WordElement wordOption : elementSet) {
					if (wordOption == WordElement.FIRST_NOUN) {
						wordStatistics.plusFirstNounCount();
					} else if (wordOption == WordElement.POSTPOSITIONS_NEAR) {
						wordStatistics.plusPostpositionsNearCount();
					} else if (wordOption == WordElement.VERB_NEAR) {
						wordStatistics.plusVerbNearCount();
					} else if (wordOption == WordElement.ADJECTIVE_NEAR) {
						wordStatistics.plusAdjectiveNearCount();
					} else if (wordOption == WordElement.SUBJECTIVE) {
						wordStatistics.plusSubjectCount();
					} else if (wordOption == WordElement.DESCRIPTION) {
						wordStatistics.plusDescriptionCount();
					} else if (wordOption == WordElement.DETERMINER) {
						wordStatistics.plusDeterminerCount();
					} else if (wordOption == WordElement.OBJECTIVE) {
						wordStatistics.plusObjectCount();
					} else if (wordOption == WordElement.SUB) {
						wordStatistics.plusSubCount();
					} else if (wordOption == WordElement.APPELLATION) {
						wordStatistics.plusAppellationCount();
					} else if (wordOption == WordElement.ADVERBIAL) {
						wordStatistics.plusAdverbialCount();
					} else if (wordOption == WordElement.QUOTATION) {
						wordStatistics.plusQuotationCount();
					} else if (wordOption == WordElement.HABIT) {
						wordStatistics.plusHabitCount();
					} else if (wordOption == WordElement.ACTION_COMPOUND) {
						wordStatistics.plusActionCount();
					} else if (wordOption == WordElement.ACTION_LEARN) {
						wordStatistics.plusActionLearnCount();
					} else if (wordOption == WordElement.SEARCH_TOPIC) {
						wordStatistics.plusSearchTopicCount();
					}
				}

				// 제목문장인지 끝문장인지 체크하여 통계를 잡는다.
				if (sentence.isTitle()) {
					wordStatistics.plusTitleCount();
				}

				// Sentence attributes apply to every word in the sentence; FINAL, EXCEPTION and
				// REVERSE are checked independently, so one sentence can raise several counters.
				Set<SenAttribute> senAttSet = sentence.getAttributeSet();
				if (senAttSet.contains(SenAttribute.FINAL)) {
					wordStatistics.plusFinalCount();
				}
				if (senAttSet.contains(SenAttribute.EXCEPTION)) {
					wordStatistics.plusExceptionCount();
				}

				if (senAttSet.contains(SenAttribute.REVERSE)) {
					wordStatistics.plusReverseCount();
				}

				// plusCount runs on every occurrence, while view and reply counts are added only
				// when addContents returns true for this document id.
				wordStatistics.plusCount();
				if (wordStatistics.addContents(document.getId(), 1)) {
					wordStatistics.plusViewCount(document.getViewCount());
					wordStatistics.plusReplyCount(document.getReplyCount());
				}
			}
		}

		// 문서 기반 점수 통계 셋팅
		Collection<DocumentWord> documentWordCollection = documentStatistics.values();
		// Walks the document's own word statistics; codes with no entry in the map are skipped. A
		// code that was filtered here but accepted from another document still receives this
		// document's sentence point sum.
		for (DocumentWord documentWord : documentWordCollection) {
			WordStatistics wordStatistics = wordStatisticsMap.get(documentWord.getWordCode());
			if (wordStatistics == null) {
				continue;
			}
			// 문장 중요도 총합
			wordStatistics.plusSummaryPoint(documentWord.getSenntenceSumPoint());
		}
		// 문서 단어 점수 총합 => word point값 구할때 사용
		documentStatistics.setWordClassTotalPoint();
	}
	
	public int getTotalSentenceCount(){
		return this.totalSentence;
	}

	/**
	 * Ranks all word statistics through Rank.getRank, with the requested length and a fixed third
	 * argument of 2.
	 */
	public LinkedHashMap<Integer, List<WordStatistics>> getRank(int showRankLength) {
		LinkedHashMap<Integer, List<WordStatistics>> rankMap = Rank.getRank(wordStatisticsMap.values(), showRankLength, 2);
		return rankMap;
	}

	/**
	 * Returns the number of distinct words in the class, or 0 for a class never seen.
	 */
	public int getTotalWordLength(WordClass wordClass) {
		List<WordStatistics> wordList = wordClassWordStatisticsListMap.get(wordClass);
		if (wordList == null) {
			return 0;
		}
		return wordList.size();
	}

	/**
	 * Returns null for a class never seen, unlike getTotalWordLength, so callers must check.
	 */
	public List<WordStatistics> getWordClassStatisticsList(WordClass wordClass) {
		return wordClassWordStatisticsListMap.get(wordClass);
	}

	/**
	 * Sums every word's count in the class and caches the sum; e.g. counts 3 and 5 give 8. Later
	 * calls return 8 even if more documents are analysed.
	 */
	public int getTotalWordCount(WordClass wordClass) {
		Integer wordCount = wordClassTotalCountMap.get(wordClass);
		if (wordCount != null) {
			return wordCount;
		}
		List<WordStatistics> wordList = wordClassWordStatisticsListMap.get(wordClass);
		if (wordList == null) {
			wordClassTotalCountMap.put(wordClass, 0);
			return 0;
		}
		int sum = 0;
		for (WordStatistics wordStatistics : wordList) {
			sum += wordStatistics.getCount();
		}
		wordClassTotalCountMap.put(wordClass, sum);
		return sum;
	}

	/**
	 * Adds the per-class totals, so a class listed twice in the array is counted twice.
	 */
	public int getTotalWordCount(WordClass[] wordClassArray) {
		int count = 0;
		for (WordClass wordClass : wordClassArray) {
			count += getTotalWordCount(wordClass);
		}
		return count;
	}

	public int getTotalDocumentCount() {
		return miningDocumentMap.size();
	}

	/**
	 * Counts every accepted occurrence across all classes except the recommended ones, unlike the
	 * per-class totals, which include any class asked for.
	 */
	public long getTotalWordCount() {
		return totalWord;
	}

	public DocumentStatistics getDocumentStatistics(String docId) {
		return miningDocumentMap.get(docId);
	}

	/**
	 * Returns the highest single-word count in the class; e.g. counts 3, 7 and 2 give 7. A class
	 * never seen gives 0 and that 0 is cached.
	 */
	public int getMaxWordCount(WordClass wordClass) {
		Integer wordCount = wordClassMaxCountMap.get(wordClass);
		if (wordCount == null) {
			List<WordStatistics> wordStatisticsList = wordClassWordStatisticsListMap.get(wordClass);
			if (wordStatisticsList == null) {
				wordClassMaxCountMap.put(wordClass, 0);
				return 0;
			}
			wordCount = 0;
			for (WordStatistics wordStatistics : wordStatisticsList) {
				int btf = wordStatistics.getCount();
				if (btf > wordCount) {
					wordCount = btf;
				}
			}
		}
		return wordCount;
	}

	public Collection<WordStatistics> getWordStatisticsCollection() {
		return this.wordStatisticsMap.values();
	}

	public WordStatistics getWordStatistics(String wordCode) {
		return this.wordStatisticsMap.get(wordCode);
	}

	/**
	 * Resets the points of every word statistics and drops the class sums, so the next
	 * setWordStatisticsPointSum rebuilds them from fresh scores.
	 */
	public void pointInit() {
		Collection<WordStatistics> wordStatisticsCollection = wordStatisticsMap.values();
		for (WordStatistics wordStatistics : wordStatisticsCollection) {
			wordStatistics.pontInit();
		}
		if (this.wordStatisticsPointSumMap != null) {
			this.wordStatisticsPointSumMap.clear();
		}
		wordStatisticsPointSumMap = null;
	}

	/**
	 * Builds the per-class sums only once; later calls return at once until pointInit clears the
	 * map. Recommended classes are left out, so getSumPoint returns null for them.
	 */
	public void setWordStatisticsPointSum() {
		if (wordStatisticsPointSumMap != null) {
			return;
		}
		wordStatisticsPointSumMap = new HashMap<WordClass, WordStatisticsPointSum>();
		Collection<WordStatistics> wordStatisticsCollection = wordStatisticsMap.values();
		for (WordStatistics wordStatistics : wordStatisticsCollection) {
			WordClass wordClass = wordStatistics.getWord().getWordClass();
			if (WordDictionary.isRecommend(wordClass)) {
				continue;
			}
			WordStatisticsPointSum wordStatisticsPointSum = wordStatisticsPointSumMap.get(wordClass);
			if (wordStatisticsPointSum == null) {
				wordStatisticsPointSum = new WordStatisticsPointSum();
				wordStatisticsPointSumMap.put(wordClass, wordStatisticsPointSum);
			}
			wordStatisticsPointSum.plusScoreSum(wordStatistics.getScore());
			wordStatisticsPointSum.plusBtfSum(wordStatistics.getBTF());
			wordStatisticsPointSum.plusLdaSum(wordStatistics.getLDA());
			wordStatisticsPointSum.plusNbtfSum(wordStatistics.getNBTF());
			wordStatisticsPointSum.plusNntf1Sum(wordStatistics.getNNTF1());
			wordStatisticsPointSum.plusNntf2Sum(wordStatistics.getNNTF2());
			wordStatisticsPointSum.plusNtf1Sum(wordStatistics.getNTF1());
			wordStatisticsPointSum.plusNtf2Sum(wordStatistics.getNTF2());
			wordStatisticsPointSum.plusBtfidfSum(wordStatistics.getBTFIDF());
		}
	}

	/**
	 * Throws NullPointerException before setWordStatisticsPointSum or after pointInit, and returns
	 * null for a class with no sum.
	 */
	public WordStatisticsPointSum getSumPoint(WordClass wordClass) {
		return this.wordStatisticsPointSumMap.get(wordClass);
	}

	/**
	 * Created on the first makeTopic call and reused afterwards.
	 */
	private WordTopic wordTopic = null;

	public List<TopicWordStatistics> makeTopic() {
		return makeTopic(false);
	}

	/**
	 * Each call adds the whole compound list again to the same WordTopic before splitting topics
	 * and building the recommended topics.
	 */
	public List<TopicWordStatistics> makeTopic(boolean isDomainCategoryWord) {
		if (wordTopic == null) {
			wordTopic = new WordTopic(this);
		}
		for (WordStatistics wordStatistics : compoundStatisticsLsit) {
			wordTopic.add(wordStatistics);
		}
		wordTopic.addSplitTopic();
		return wordTopic.makeRecommendTopic(isDomainCategoryWord);
	}

	public Collection<DocumentStatistics> documentCollections() {
		return this.miningDocumentMap.values();
	}

	/**
	 * Defaults to pairing all extracted words, not only important ones.
	 */
	public void makeRelation() {
		makeRelation(true);
	}

	/**
	 * Builds word pairs for each sentence of every analysed document and adds each pair to the
	 * statistics of its original word. With isAll false, pairs are limited by the document's
	 * important word codes. Pairs whose original code has no statistics are dropped.
	 */
	public void makeRelation(boolean isAll) {
		Collection<DocumentStatistics> documentStatisticsCollection = miningDocumentMap.values();
		for (DocumentStatistics documentStatistics : documentStatisticsCollection) {
			Document document = documentStatistics.getDocument();
			List<Sentence> sentenceList = document.getSentenceList();
			for (Sentence sentence : sentenceList) {
				// 명사쌍
				List<RelationData> relationDataList;
				if (isAll) {
					relationDataList = WordRelation.getRelationDataList(sentence.getWordExtractResult().getExtractWordList(), document.getLangCode(), null);
				} else {
					// 중요 단어만 추출
					relationDataList = WordRelation.getRelationDataList(sentence.getWordExtractResult().getExtractWordList(), document.getLangCode(), document.getImportantWordCodeSet());
				}
				for (RelationData relationData : relationDataList) {
					WordStatistics wordStatistics = wordStatisticsMap.get(relationData.getOriginalWordCode());
					if (wordStatistics == null) {
						continue;
					}
					wordStatistics.addRelationWord(relationData.getRelationWordCode(), relationData.getCount());
				}
			}
		}

	}

	/**
	 * Computed once and cached; a comparison group set or changed after the first call does not
	 * change it.
	 */
	private Double comparisonGroupRate = null;

	/**
	 * Example: 20 documents here and 80 in the comparison group give 0.25. A comparison group with
	 * no documents gives Infinity, or NaN when this instance is empty too.
	 */
	public double getComparisonGroupRate() {
		if (comparisonGroupRate != null) {
			return comparisonGroupRate;
		}
		if (comparisonGroupWordMining == null) {
			comparisonGroupRate = 0.0;
		} else {
			comparisonGroupRate =  ((double)this.getTotalDocumentCount() / comparisonGroupWordMining.getTotalDocumentCount());
		}
		return comparisonGroupRate;
	}

	/**
	 * Maps each word's syllable string, plus its spacing variants for compounds, to a
	 * SyllableWordStatistics. It then scans every sentence of every analysed document and counts
	 * each matching substring and the document it occurred in.
	 */
	public void makeSyllableResult() {
		// 음절 통계
		Map<String, SyllableWordStatistics> syllableWordStatisticsMap = new HashMap<>();
		// 단어가 가지고 있는 음절의 길이값이 나온다. 길이가 9라면 중복되는 길이를 검색하여 예를들어 1~4로 검색하고 5~9로
		// 다시검색하여 추가되지 않도록 한다.
		// 단어 KEY값을 교행 검색하여 음절 통계 결과를 증가 시킨다.
		Set<Integer> indexSet = new HashSet<Integer>();
		Collection<WordStatistics> wordStatisticsCollection = wordStatisticsMap.values();

		for (WordStatistics wordStatistics : wordStatisticsCollection) {
			String syllable = wordStatistics.getDictionaryWord().getSyllable();
			// For RECOMMEND_STOPIC words, "*" is removed so the key can match plain sentence text.
			if (wordStatistics.getWord().getWordClass() == WordClass.RECOMMEND_STOPIC) {
				syllable = syllable.replace("*", "");
			}
			// Collects the distinct key lengths; the sentence scan later looks only at substrings
			// of these lengths.
			indexSet.add(syllable.length());
			
			SyllableWordStatistics syllableWordStatistics = syllableWordStatisticsMap.get(syllable);
			if (syllableWordStatistics == null) {
				syllableWordStatistics = new SyllableWordStatistics();
				syllableWordStatisticsMap.put(syllable, syllableWordStatistics);
			}
			// 각 음절에 대한 단어 이해를 위함
			syllableWordStatistics.add(wordStatistics);
			
			// For compounds, the form without spaces is also registered, e.g. "A B C D" also
			// yields "ABCD", whose length is added as well.
			if(wordStatistics.getWord().isCompound()){
				String[] syllableArray = syllable.split(" ");
				syllable = syllable.replace(" ", "");
				indexSet.add(syllable.length());
				SyllableWordStatistics notSpaceSyllableWordStatistics = syllableWordStatisticsMap.get(syllable);
				if (notSpaceSyllableWordStatistics == null) {
					notSpaceSyllableWordStatistics = new SyllableWordStatistics();
					syllableWordStatisticsMap.put(syllable, notSpaceSyllableWordStatistics);
				}
				// 각 음절에 대한 단어 이해를 위함
				notSpaceSyllableWordStatistics.add(wordStatistics);		
				
				// With three or more parts, one key is built per gap with only that gap spaced.
				// Parts A, B, C, D give "A BCD", "AB CD" and "ABC D".
				if(syllableArray.length > 2){
					int spaceLength = syllableArray.length - 1;
					for(int i = 0; i < spaceLength; i++){
						StringBuilder syllbleBuilder = new StringBuilder();
						for(int j = 0; j < syllableArray.length; j++){
							syllbleBuilder.append(syllableArray[j]);
							// Gap index i puts a space after part i. Indices stop at the number of
							// parts minus two, so no trailing space is added.
							if(i==j){
								syllbleBuilder.append(" ");
							}
						}
						SyllableWordStatistics spaceSyllableWordStatistics = syllableWordStatisticsMap.get(syllbleBuilder.toString());
						if (spaceSyllableWordStatistics == null) {
							spaceSyllableWordStatistics = new SyllableWordStatistics();
							syllableWordStatisticsMap.put(syllbleBuilder.toString(), spaceSyllableWordStatistics);
						}
						// 각 음절에 대한 단어 이해를 위함
						spaceSyllableWordStatistics.add(wordStatistics);		
					}	
					
					// With four or more parts, gap combinations of size spaceLength-1 from
					// IntCombination give further variants. For A, B, C, D, gaps 0 and 2 give "A
					// BC D".
					if(spaceLength > 2){
						int[] spaceArray = new int[spaceLength];
						for(int i = 0; i < spaceLength; i++){
							spaceArray[i] = i;
						}
						List<int[]> spaceArrayList = IntCombination.getCombinationList(spaceArray, spaceArray.length-1);
						for(int[] spaceArr : spaceArrayList){
							StringBuilder syllbleBuilder = new StringBuilder();
							for(int j = 0; j < syllableArray.length; j++){
								syllbleBuilder.append(syllableArray[j]);
								boolean isSpaceAppend = false;
								for(int i : spaceArr){
									if(i==j){
										isSpaceAppend = true;
										break;
									}
								}
								if(isSpaceAppend){
									syllbleBuilder.append(" ");
								}
							}
							SyllableWordStatistics spaceSyllableWordStatistics = syllableWordStatisticsMap.get(syllbleBuilder.toString());
							if (spaceSyllableWordStatistics == null) {
								spaceSyllableWordStatistics = new SyllableWordStatistics();
								syllableWordStatisticsMap.put(syllbleBuilder.toString(), spaceSyllableWordStatistics);
							}
							// 각 음절에 대한 단어 이해를 위함
							spaceSyllableWordStatistics.add(wordStatistics);		
						}
					}
				}
			}
		}

		// Copies the lengths in HashSet iteration order, which is not sorted.
		int[] indexArray = new int[indexSet.size()];
		int lengthIndex = 0;
		for (Integer indexLength : indexSet) {
			indexArray[lengthIndex] = indexLength;
			lengthIndex++;
		}

		// 문서를 추출한다.
		Collection<DocumentStatistics> documentStatisticsCollection = miningDocumentMap.values();
		for (DocumentStatistics documentStatistics : documentStatisticsCollection) {
			List<Sentence> sentenceList = documentStatistics.getDocument().getSentenceList();
			for (Sentence sentence : sentenceList) {
				// abc 문장이 들어오면 abc, ab, a / bc, b / c 를 순서대로 추출한다.
				String value = sentence.getValue();

				int valueLength = value.length();
				// When there are more distinct lengths than characters, every substring is
				// checked. Sentence "abc" checks abc, ab, a, bc, b and c. Each hit counts once and
				// records the document id.
				if (indexArray.length > valueLength) {
					for (int index = 0; index < valueLength; index++) {
						String splitValueExtractor = value.substring(index);
						int checkSize = splitValueExtractor.length();
						for (int i = 0; i < checkSize; i++) {
							String checkValue = splitValueExtractor.substring(0, splitValueExtractor.length() - i);
							SyllableWordStatistics syllableWordStatistics = syllableWordStatisticsMap.get(checkValue);
							if (syllableWordStatistics != null) {
								syllableWordStatistics.plus();
								syllableWordStatistics.addDocument(sentence.getDocument().getId());
							}
						}
					}
				} else {
					for (int index = 0; index < valueLength; index++) {
						// 시작 위치마다 단어 음절 길이별로 잘라서 검색한다.
						for (int i = indexArray.length - 1; i > -1; i--) {
							int lastIndex = index + indexArray[i];
							if (lastIndex <= valueLength) {
								String checkValue = value.substring(index, lastIndex);
								SyllableWordStatistics syllableWordStatistics = syllableWordStatisticsMap.get(checkValue);
								if (syllableWordStatistics != null) {
									syllableWordStatistics.plus();
									syllableWordStatistics.addDocument(sentence.getDocument().getId());
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Prints the spacing variants of a fixed four-part sample with the same steps as
	 * makeSyllableResult, without touching any statistics. It prints the form without spaces, then
	 * the three single-gap forms, then the forms from gap combinations.
	 */
	public static void main(String[] args) {
		String syllable = "주택담보 대출 상환 하다";
		

		String[] syllableArray = syllable.split(" ");
		syllable = syllable.replace(" ", "");
		System.out.println(syllable);
		
		if(syllableArray.length > 2){
			int spaceLength = syllableArray.length - 1;
			for(int i = 0; i < spaceLength; i++){
				StringBuilder syllbleBuilder = new StringBuilder();
				for(int j = 0; j < syllableArray.length; j++){
					syllbleBuilder.append(syllableArray[j]);
					if(i==j){
						syllbleBuilder.append(" ");
					}
				}
				System.out.println(syllbleBuilder.toString());	
			}	
			if(spaceLength > 2){
				int[] spaceArray = new int[spaceLength];
				for(int i = 0; i < spaceLength; i++){
					spaceArray[i] = i;
				}
				List<int[]> spaceArrayList = IntCombination.getCombinationList(spaceArray, spaceArray.length-1);
				for(int[] spaceArr : spaceArrayList){
					StringBuilder syllbleBuilder = new StringBuilder();
					for(int j = 0; j < syllableArray.length; j++){
						syllbleBuilder.append(syllableArray[j]);
						boolean isSpaceAppend = false;
						for(int i : spaceArr){
							if(i==j){
								isSpaceAppend = true;
								break;
							}
						}
						if(isSpaceAppend){
							syllbleBuilder.append(" ");
						}
					}
					System.out.println(syllbleBuilder.toString());
				}
			}
		}
	}
}
