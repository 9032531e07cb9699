package org.ixrilix.ara.datamining.textmining.dictionary.word;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.RelationWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassSub;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordStructure;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtract;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.WordExtract_KO;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbConnectType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbHighlightType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbHonorificType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbNatureType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbOpinionType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbSenseType;
import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbSituationType;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 단어 사전. Loads the word tables (TB_ARA_WORD, TB_ARA_WORD_DIC, TB_ARA_WORD_CLASS_SUB,
 * TB_ARA_WORD_ANAL_GROUP, TB_ARA_WORD_DISUSE, TB_ARA_WORD_CHANGE, TB_ARA_WORD_SYNONYM,
 * TB_ARA_WORD_STRUCTURE; rows with FG_DEL 'Y' are left out) and indexes every written form by its
 * text without spaces. getInstance loads it on first use; WordDictionarySynchronizer loads it when
 * the engine starts and reloads it when the tables change.
 */
public class WordDictionary {

	private static final Logger logger = LoggerFactory.getLogger(WordDictionary.class);

	/**
	 * Load state of the shared dictionary.
	 */
	public enum State {
		NULL, LOADING, COMPLETE
	}

	private static final String MAX_SYLLABLE_KEY = "word.recommend.max.syllable";
	private static final String DEFAULT_LANG_CODE = "KO";
	private static final String[] TABLES = { "TB_ARA_WORD", "TB_ARA_WORD_DIC", "TB_ARA_WORD_CLASS_SUB", "TB_ARA_WORD_ANAL_GROUP", "TB_ARA_WORD_DISUSE", "TB_ARA_WORD_CHANGE",
			"TB_ARA_WORD_SYNONYM", "TB_ARA_WORD_STRUCTURE" };
	private static final String NOT_DELETED = " WHERE (FG_DEL IS NULL OR FG_DEL <> 'Y')";

	private static final WordClass[] NOUN_TYPE_CLASS_ARRAY = { WordClass.NOUN, WordClass.RECOMMEND_NOUN, WordClass.RECOMMEND_PERSON, WordClass.RECOMMEND_TOPIC };

	private static volatile WordDictionary instance;
	private static volatile State state = State.NULL;
	private static volatile long loadStartTime = 0;
	private static volatile long loadEndTime = 0;
	private static String loadedTableState;
	private static final Object updateLock = new Object();

	/** One extractor per language, shared by every dictionary instance. */
	private static class WordExtractHolder {
		private static final Map<String, WordExtract> wordExtractMap = new HashMap<>();
		static {
			wordExtractMap.put("KO", new WordExtract_KO());
		}
	}

	private final Map<String, Word> wordMap = new HashMap<>();
	/** word code -> language -> the word's written form (the TP_WORD 'O' row when there is one) */
	private final Map<String, Map<String, DictionaryWord>> dictionaryWordMap = new HashMap<>();
	private final Map<String, Syllable> syllableMap = new HashMap<>();
	private Integer[] syllableLengthSortArray;

	private WordDictionary() {
	}

	/**
	 * The shared dictionary, loaded from the tables on the first call; other callers wait for the
	 * load.
	 */
	public static WordDictionary getInstance() {
		WordDictionary wordDictionary = instance;
		if (wordDictionary != null) {
			return wordDictionary;
		}
		synchronized (updateLock) {
			if (instance == null) {
				state = State.LOADING;
				loadStartTime = System.currentTimeMillis();
				try {
					String tableState = getTableState();
					instance = load();
					loadedTableState = tableState;
				} catch (RuntimeException e) {
					state = State.NULL;
					logger.error(ExceptionUtil.getStackTrace(e));
					throw e;
				}
				loadEndTime = System.currentTimeMillis();
				state = State.COMPLETE;
			}
			return instance;
		}
	}

	/**
	 * Reloads the shared dictionary when a word table has changed since the last load (row count or
	 * latest DT_UPT_LAST). The loaded one keeps serving until the new one is complete. Nothing
	 * happens before the first load.
	 */
	public static void update() {
		synchronized (updateLock) {
			if (instance == null) {
				return;
			}
			String tableState = getTableState();
			if (tableState.equals(loadedTableState)) {
				return;
			}
			long startTime = System.currentTimeMillis();
			WordDictionary wordDictionary = load();
			instance = wordDictionary;
			loadedTableState = tableState;
			loadStartTime = startTime;
			loadEndTime = System.currentTimeMillis();
		}
	}

	public static State getState() {
		return state;
	}

	/**
	 * How long the load took, or has taken so far while loading, as HH:mm:ss.
	 */
	public static String getTimeString() {
		if (loadStartTime == 0) {
			return "00:00:00";
		}
		long end = state == State.LOADING ? System.currentTimeMillis() : loadEndTime;
		long second = Math.max(end - loadStartTime, 0) / 1000;
		return String.format("%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
	}

	/**
	 * True for the classes of words the extraction recommends rather than finds in the dictionary.
	 */
	public static boolean isRecommend(WordClass wordClass) {
		return wordClass != null && wordClass.name().startsWith("RECOMMEND_");
	}

	/**
	 * True for the noun classes: NOUN and the recommended nouns, persons and topics.
	 */
	public static boolean isNounType(WordClass wordClass) {
		for (WordClass nounTypeClass : NOUN_TYPE_CLASS_ARRAY) {
			if (nounTypeClass == wordClass) {
				return true;
			}
		}
		return false;
	}

	public static WordClass[] getNounTypeClassArray() {
		return NOUN_TYPE_CLASS_ARRAY;
	}

	/**
	 * The words of value, extracted with the extractor of langCode (only "KO" exists; null means
	 * "KO"). A language without an extractor gives the empty result.
	 */
	public WordExtractResult getWordExtractResult(String value, String langCode, String docType, boolean isDisuseRemove) {
		String checkLangCode = langCode == null ? DEFAULT_LANG_CODE : langCode.toUpperCase();
		WordExtract wordExtract = WordExtractHolder.wordExtractMap.get(checkLangCode);
		if (wordExtract == null) {
			logger.debug("no word extract for language " + langCode);
			return WordExtract.NULL_OBJECT;
		}
		return wordExtract.extract(value, docType, this, isDisuseRemove);
	}

	/**
	 * The dictionary words written as value (spaces are not part of the index), or null.
	 */
	public Syllable getSyllable(String value) {
		return syllableMap.get(value);
	}

	/**
	 * The distinct lengths of the indexed syllables, shortest first.
	 */
	public Integer[] getSyllableLengthSortArray() {
		return syllableLengthSortArray;
	}

	public Word getWord(String wordCode) {
		return wordMap.get(wordCode);
	}

	/**
	 * The written form of the word in the language, or null.
	 */
	/** 단어코드의 품사, 없는 단어는 null */
	public WordClass getWordClass(String wordCode) {
		Word word = getWord(wordCode);
		return word == null ? null : word.getWordClass();
	}

	public DictionaryWord getDictionaryWord(String wordCode, String langCode) {
		Map<String, DictionaryWord> langMap = dictionaryWordMap.get(wordCode);
		if (langMap == null) {
			return null;
		}
		return langMap.get(langCode == null ? DEFAULT_LANG_CODE : langCode.toUpperCase());
	}

	/**
	 * The text of the word in the language, or null.
	 */
	public String getSyllableValue(String wordCode, String langCode) {
		DictionaryWord dictionaryWord = getDictionaryWord(wordCode, langCode);
		if (dictionaryWord == null) {
			return null;
		}
		return dictionaryWord.getSyllable();
	}

	/**
	 * Makes a word that is not in the dictionary (numbers, compounds, 5W1H spans, topics ...) for
	 * one extraction. The word is extracted, has no groups or relations, and is not added to the
	 * dictionary. Null when the text is empty, the class is missing, or the text is longer than
	 * word.recommend.max.syllable (default 50) while createInfo.isMaxSyllable().
	 */
	public DictionaryWord createRecommendWord(WordCreateInfo createInfo) {
		String syllable = createInfo.getWORD_SYLLABLE();
		if (syllable == null || syllable.trim().length() == 0 || createInfo.getWordClass() == null) {
			return null;
		}
		if (createInfo.isMaxSyllable() && syllable.length() > Config.getInteger(MAX_SYLLABLE_KEY, 50)) {
			return null;
		}
		WordClassDetail wordClassDetail = createInfo.getWordClassDetail() == null ? WordClassDetail.UNDEFINED : createInfo.getWordClassDetail();
		Word word = new Word(createInfo.getCD_WORD(), createInfo.getWordClass(), wordClassDetail, "Y".equals(createInfo.getFG_COMPOUND()), true, false, null);
		String langCode = createInfo.getCD_LANG() == null ? DEFAULT_LANG_CODE : createInfo.getCD_LANG().toUpperCase();
		return new DictionaryWord(word, syllable, langCode, 0, 0);
	}

	/**
	 * Row count and latest DT_UPT_LAST of every word table.
	 */
	private static String getTableState() {
		StringBuilder sb = new StringBuilder();
		for (String table : TABLES) {
			Map<String, String> row = JDBCUtil.getResultList("SELECT COUNT(*) CNT, MAX(DT_UPT_LAST) DT FROM " + table).get(0);
			sb.append(table).append(':').append(row.get("CNT")).append(':').append(row.get("DT")).append(';');
		}
		return sb.toString();
	}

	private static WordDictionary load() {
		long startTime = System.currentTimeMillis();
		WordDictionary wordDictionary = new WordDictionary();
		Map<String, Double> pointMap = new HashMap<>();

		List<Map<String, String>> rowList = JDBCUtil.getResultList("SELECT CD_WORD, WORD_CLASS, WORD_CLASS_DETAIL, FG_COMPOUND, FG_EXTRACT, FG_REQUIRED, NO_POINT,"
				+ " TP_CONNECT, TP_HIGHLIGHT, TP_NATURE, TP_OPINION, TP_SENSE, TP_SITUATION, TP_HONORIFIC FROM TB_ARA_WORD" + NOT_DELETED);
		for (Map<String, String> row : rowList) {
			String wordCode = row.get("CD_WORD");
			WordClass wordClass = toEnum(WordClass.class, row.get("WORD_CLASS"), null);
			if (wordClass == null) {
				logger.warn("word " + wordCode + " has an unknown class: " + row.get("WORD_CLASS"));
				continue;
			}
			WordClassDetail wordClassDetail = toEnum(WordClassDetail.class, row.get("WORD_CLASS_DETAIL"), WordClassDetail.UNDEFINED);
			Word word = new Word(wordCode, wordClass, wordClassDetail, "Y".equals(row.get("FG_COMPOUND")), !"N".equals(row.get("FG_EXTRACT")), "Y".equals(row.get("FG_REQUIRED")),
					toVerbAttribute(row));
			wordDictionary.wordMap.put(wordCode, word);
			pointMap.put(wordCode, toDouble(row.get("NO_POINT"), 0));
		}

		rowList = JDBCUtil.getResultList("SELECT CD_WORD, CD_LANG, WORD_SYLLABLE, TP_WORD, NO_SCORE FROM TB_ARA_WORD_DIC" + NOT_DELETED);
		for (Map<String, String> row : rowList) {
			Word word = wordDictionary.wordMap.get(row.get("CD_WORD"));
			String syllable = row.get("WORD_SYLLABLE");
			if (word == null || syllable == null) {
				continue;
			}
			String key = syllable.replace(" ", "");
			if (key.length() == 0) {
				continue;
			}
			String langCode = row.get("CD_LANG") == null ? DEFAULT_LANG_CODE : row.get("CD_LANG").toUpperCase();
			DictionaryWord dictionaryWord = new DictionaryWord(word, syllable, langCode, pointMap.get(word.getWordCode()), toDouble(row.get("NO_SCORE"), 0));
			Syllable indexSyllable = wordDictionary.syllableMap.get(key);
			if (indexSyllable == null) {
				wordDictionary.syllableMap.put(key, new Syllable(dictionaryWord));
			} else {
				indexSyllable.addDictionaryWord(dictionaryWord);
			}
			Map<String, DictionaryWord> langMap = wordDictionary.dictionaryWordMap.computeIfAbsent(word.getWordCode(), code -> new HashMap<>());
			if ("O".equals(row.get("TP_WORD"))) {
				langMap.put(langCode, dictionaryWord);
			} else {
				langMap.putIfAbsent(langCode, dictionaryWord);
			}
		}
		TreeSet<Integer> lengthSet = new TreeSet<>();
		for (String key : wordDictionary.syllableMap.keySet()) {
			lengthSet.add(key.length());
		}
		wordDictionary.syllableLengthSortArray = lengthSet.toArray(new Integer[0]);

		rowList = JDBCUtil.getResultList("SELECT CD_WORD, WORD_CLASS_SUB FROM TB_ARA_WORD_CLASS_SUB" + NOT_DELETED);
		for (Map<String, String> row : rowList) {
			Word word = wordDictionary.wordMap.get(row.get("CD_WORD"));
			WordClassSub wordClassSub = toEnum(WordClassSub.class, row.get("WORD_CLASS_SUB"), null);
			if (word != null && wordClassSub != null) {
				word.addWordClassSub(wordClassSub);
			}
		}

		rowList = JDBCUtil.getResultList("SELECT CD_WORD, ANAL_GROUP FROM TB_ARA_WORD_ANAL_GROUP" + NOT_DELETED);
		for (Map<String, String> row : rowList) {
			Word word = wordDictionary.wordMap.get(row.get("CD_WORD"));
			AnalysisGroup analysisGroup = toEnum(AnalysisGroup.class, row.get("ANAL_GROUP"), null);
			if (word != null && analysisGroup != null) {
				word.addAnalysisGroup(analysisGroup);
			}
		}

		for (String wordCode : JDBCUtil.getList("SELECT CD_WORD FROM TB_ARA_WORD_DISUSE" + NOT_DELETED)) {
			Word word = wordDictionary.wordMap.get(wordCode);
			if (word != null) {
				word.setDisuse();
			}
		}

		// CD_WORD_CHANGE is a variant of CD_WORD: the variant relates to its original as type 0.
		rowList = JDBCUtil.getResultList("SELECT CD_WORD, CD_WORD_CHANGE, FG_EXTRACT, NO_WEIGHT FROM TB_ARA_WORD_CHANGE" + NOT_DELETED);
		for (Map<String, String> row : rowList) {
			Word originalWord = wordDictionary.wordMap.get(row.get("CD_WORD"));
			Word changeWord = wordDictionary.wordMap.get(row.get("CD_WORD_CHANGE"));
			if (originalWord == null || changeWord == null || originalWord == changeWord) {
				continue;
			}
			if (changeWord.getOriginalWord() == null) {
				changeWord.setOriginalWord(originalWord);
			}
			changeWord.addRelationWord(new RelationWord(originalWord, RelationWord.TYPE_CHANGE, !"N".equals(row.get("FG_EXTRACT")), toDouble(row.get("NO_WEIGHT"), 1)));
		}

		rowList = JDBCUtil.getResultList("SELECT CD_WORD, CD_SYNONYM, FG_EXTRACT, NO_WEIGHT FROM TB_ARA_WORD_SYNONYM" + NOT_DELETED);
		for (Map<String, String> row : rowList) {
			Word word = wordDictionary.wordMap.get(row.get("CD_WORD"));
			Word synonymWord = wordDictionary.wordMap.get(row.get("CD_SYNONYM"));
			if (word == null || synonymWord == null || word == synonymWord) {
				continue;
			}
			word.addRelationWord(new RelationWord(synonymWord, RelationWord.TYPE_SYNONYM, !"N".equals(row.get("FG_EXTRACT")), toDouble(row.get("NO_WEIGHT"), 1)));
		}

		rowList = JDBCUtil.getResultList("SELECT CD_WORD, CD_WORD_SPLIT, FG_EXTRACT FROM TB_ARA_WORD_STRUCTURE" + NOT_DELETED + " ORDER BY CD_WORD, NO_ORDER");
		for (Map<String, String> row : rowList) {
			Word word = wordDictionary.wordMap.get(row.get("CD_WORD"));
			Word splitWord = wordDictionary.wordMap.get(row.get("CD_WORD_SPLIT"));
			if (word == null || splitWord == null || word == splitWord) {
				continue;
			}
			word.addWordStructure(new WordStructure(splitWord, !"N".equals(row.get("FG_EXTRACT"))));
		}

		logger.info("WordDictionary loaded: " + wordDictionary.wordMap.size() + " words, " + wordDictionary.syllableMap.size() + " syllables, "
				+ (System.currentTimeMillis() - startTime) + "ms");
		return wordDictionary;
	}

	/**
	 * The verb types of a word row, or null when the row has none.
	 */
	private static VerbAttribute toVerbAttribute(Map<String, String> row) {
		if (row.get("TP_CONNECT") == null && row.get("TP_HIGHLIGHT") == null && row.get("TP_NATURE") == null && row.get("TP_OPINION") == null && row.get("TP_SENSE") == null
				&& row.get("TP_SITUATION") == null && row.get("TP_HONORIFIC") == null) {
			return null;
		}
		VerbAttribute verbAttribute = new VerbAttribute();
		verbAttribute.setVerbConnectType(toEnum(VerbConnectType.class, row.get("TP_CONNECT"), verbAttribute.getVerbConnectType()));
		verbAttribute.setVerbHighlightType(toEnum(VerbHighlightType.class, row.get("TP_HIGHLIGHT"), verbAttribute.getVerbHighlightType()));
		verbAttribute.setVerbNatureType(toEnum(VerbNatureType.class, row.get("TP_NATURE"), verbAttribute.getVerbNatureType()));
		verbAttribute.setVerbOpinionType(toEnum(VerbOpinionType.class, row.get("TP_OPINION"), verbAttribute.getVerbOpinionType()));
		verbAttribute.setVerbSenseType(toEnum(VerbSenseType.class, row.get("TP_SENSE"), verbAttribute.getVerbSenseType()));
		verbAttribute.setVerbSituationType(toEnum(VerbSituationType.class, row.get("TP_SITUATION"), verbAttribute.getVerbSituationType()));
		verbAttribute.setVerbHonorificType(toEnum(VerbHonorificType.class, row.get("TP_HONORIFIC"), verbAttribute.getVerbHonorificType()));
		return verbAttribute;
	}

	private static <E extends Enum<E>> E toEnum(Class<E> enumClass, String value, E defaultValue) {
		if (value == null || value.trim().length() == 0) {
			return defaultValue;
		}
		try {
			return Enum.valueOf(enumClass, value.trim().toUpperCase());
		} catch (IllegalArgumentException e) {
			return defaultValue;
		}
	}

	private static double toDouble(String value, double defaultValue) {
		if (value == null || value.trim().length() == 0) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
