package org.ixrilix.ara.datamining.wordmining;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.statistics.distribution.Distribution;
import org.ixrilix.ara.datamining.statistics.rank.Rank;
import org.ixrilix.ara.datamining.statistics.rank.RankIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.DocumentStatistics;
import org.ixrilix.ara.datamining.wordmining.point.version.WordStatisticsPointVersion;
import org.ixrilix.common.math.calculator.StringCalculatorToMath;

/**
 * WordStatistics.
 * ì¶œí˜„ ë‹¨ì–´ í†µê³„.
 */
public class WordStatistics implements RankIndex {
	
	/** ì‹ë³„ì. */
	private String id;

	/**
	 * Getter ID.
	 * @return Id
	 */
	public String getId() {
		
		return id;
	}

	/**
	 * Setter. ID.
	 * @param id id
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/** ì¶œí˜„ ì‚¬ì „ ìœ í˜• - Word class. ex) {@link WordClass#ADJECTIVE} */
	private WordClass checkedWordClass;
	
	/** í†µê³„ ì •ë³´. */
	private Word word;
	
	/** ë‹¨ì–´ì‚¬ì „ ì €ì¥ ë‹¨ì–´. */
	private DictionaryWord dictionaryWord;
	
	/** ì´ ì¶œí˜„ íšŸìˆ˜. **/
	private int count;
	
	/** ì¤‘ìš” ë¬¸ì¥ ì¶œí˜„ íšŸìˆ˜. **/
	private int importantCount;
	
	/** ì´ ëŒ“ê¸€ ì¶œí˜„ íšŸìˆ˜. **/
	private int replyCount;

	/** ì´ ì¡°íšŒìˆ˜ ì¶œí˜„ íšŸìˆ˜. **/
	private int viewCount;
	
	/** ì¶œí˜„ ë¬¸ì„œ ì •ë³´. **/
	private Distribution distribution;
	
	/** ë¹ˆë„ìˆ˜, ë‚´ë¶€ ì‹œìŠ¤í…œ ì ‘ê·¼ì„ ìœ„í•œ ì¸í„°í˜ì´ìŠ¤. **/
	private WordMining wordMining;
	
	/** ì¶œí˜„ ë‹¨ì–´ ê´€ê³„. **/
	private Map<String, WordStatisticsRelation> relationMap;


	/**
	 * Getter.
	 * @return Distribution
	 */
	public Distribution getDistribution() {
		
		return distribution;
	}
	
	/** Syllabification ì¶œí˜„ íšŸìˆ˜. ìŒì ˆ **/
	private int syllableCount = 0;
	
	/** Syllabification ì¶œí˜„ ë¬¸ì„œ. ìŒì ˆ **/
	private Set<String> syllableDocumentSet;
	
	/** ì ìˆ˜ ì¼ì¹˜ ì•Œê³ ë¦¬ì¦˜. - Selector(ì„ íƒê¸°). */
	private WordStatisticsPointVersion wordStatisticsPointVersion;
	
	
	/**
	 * <pre>
	 * ê¸°ë³¸ ìƒì„±ì.
	 * {@link DictionaryWord} ëŠ” ì›ë³¸ ë‹¨ì–´ ê·¸ëŒ€ë¡œ ì½”ë“œê°’ì´ ê°™ì€ ë‹¨ì–´ì´ë©°, ê·¼ì ‘ ë‹¨ì–´ì¼ ê²½ìš° ê²€ìƒ‰ ë‹¨ì–´ì™€ ì½”ë“œê°’ì´ ê°™ì€ ì›ë³¸ ë‹¨ì–´ì…ë‹ˆë‹¤.
	 * </pre>
	 * @param extractWord ì¶”ì¶œ ë‹¨ì–´
	 * @param wordMining ì¶œí˜„ ë¬¸ì„œ í†µê³„ì •ë³´
	 * @param wordStatisticsPointVersion ì ìˆ˜ ê³µì‹ ì œê³µì
	 * @param wordDic ë‹¨ì–´ ì‚¬ì „
	 */
	public WordStatistics(ExtractWord extractWord, WordMining wordMining, WordStatisticsPointVersion wordStatisticsPointVersion, WordDictionary wordDic) {
		
		// The word always comes from the extracted word, but the dictionary word may come from a
		// lookup by word code.
		this.word = extractWord.getWord();		
		// For an original extraction the extracted dictionary entry is kept as is; otherwise the
		// entry sharing the word code is looked up in the same language.
		if (extractWord.isExtractOriginal()) {
			this.dictionaryWord = extractWord.getExtractDictionaryWord();
			
		} else {
			this.dictionaryWord = wordDic.getDictionaryWord(extractWord.getWordCode(), extractWord.getExtractDictionaryWord().getLangCode());// ì›ë³¸ ë‹¨ì–´.
			
			// ì›ë³¸ ë‹¨ì–´ë¥¼ ëª»ì°¾ì„ê²½ìš° ì¶”ì¶œ ë‹¨ì–´ë¡œ ì§€ì •í•œë‹¤.
			if (this.dictionaryWord == null) {
				// Falls back to the extracted entry, so dictionaryWord is never left null here
				// when the extracted entry is set.
				this.dictionaryWord = extractWord.getExtractDictionaryWord();
				
			}

		}
		
		this.wordMining = wordMining;
		this.distribution = new Distribution();
		this.count = 0;
		this.importantCount = 0;
		this.replyCount = 0;
		this.viewCount = 0;
		
		// ëª…ì‚¬ í†µí•©.
		WordClass wordClass = this.word.getWordClass();
		
		
		// Every noun subtype is folded into NOUN, so per-class sums and per-document word counts
		// treat all nouns as one class.
		if (WordDictionary.isNounType(wordClass)) {
			this.checkedWordClass = WordClass.NOUN;
		} else {
			this.checkedWordClass = wordClass;
		}
		
		// Relations are keyed by the related word's code; addRelationWord fills this map.
		this.relationMap = new HashMap<String, WordStatisticsRelation>();// ê´€ê³„ì–´ ì €ì¥ ê³µê°„.
		
		// A set, so adding the same document id twice counts it once in getSyllableDocumentCount.
		this.syllableDocumentSet = new HashSet<String>();
		
		// Every score getter below delegates to this selector unless a cached value is present.
		this.wordStatisticsPointVersion = wordStatisticsPointVersion;
	}
	
	
	/**
	 * ìŒì ˆ ì¦ê°€.
	 * ì‹ ë¢°ê³„ìˆ˜ ê³„ì‚°ì„ ìœ„í•¨.
	 */
	public void syllablePlus() {
		this.syllableCount++;
	}
	
	/**
	 * ìŒì ˆ ëŒ€ìƒ ë¬¸ì„œ ì¶”ê°€(ë¬¸ì„œ ì¤‘ë³µ ì œê±°).
	 * ì‹ ë¢°ê³„ìˆ˜ ê³„ì‚°ì„ ìœ„í•¨.
	 * @param documentId ë¬¸ì„œ ì‹ë³„ì
	 */
	public void addSyllableDocument(String documentId) {
		// Duplicate ids are ignored by the set, unlike syllablePlus, which counts every call.
		this.syllableDocumentSet.add(documentId);		
	}
	
	/**
	 * ìŒì ˆ íšŸìˆ˜.
	 * @return {@link #syllableCount}
	 */
	public int getSyllableCount() {
		return this.syllableCount;
	}
	
	/**
	 * ìŒì ˆ ì¶œí˜„ ë¬¸ì„œ ìˆ˜.
	 * @return {@link #syllableDocumentSet}
	 */
	public int getSyllableDocumentCount() {
		return this.syllableDocumentSet.size();
	}
	
	/**
	 * ì¶œí˜„ ê´€ê³„ ë‹¨ì–´ ìˆ˜ ì¦ê°€.
	 * ê´€ê³„ ëŒ€ìƒ ì›ë³¸ ID ê°€ ì´ë¯¸ ì¡´ì¬í•  ê²½ìš° ì¦ê°€.
	 * ê´€ê³„ ëŒ€ìƒ ì›ë³¸ ID ê°€ ì—†ì„ê²½ìš° ì‹ ê·œ ê´€ê³„ë¥¼ ìƒì„±.
	 * @param wordCode ê´€ê³„ ë‹¨ì–´ ì½”ë“œê°’
	 * @param count ì¶œí˜„ ìˆ˜
	 */
	public void addRelationWord(String wordCode, int count) {
		
		// Zero or negative counts are dropped before any lookup, so they never create an empty
		// relation.
		if (count < 1) {// ì˜ë¯¸ê°€ ì—†ëŠ” ë°ì´í„° ë²„ë¦¼.
			return;
		}
		
		WordStatisticsRelation wordStatisticsRelation = this.relationMap.get(wordCode);
		
		if (wordStatisticsRelation == null) {
			// A relation can only point at a word this mining run already holds statistics for.
			WordStatistics wordStatistics = this.wordMining.getWordStatistics(wordCode);// ê´€ê³„ ë‹¨ì–´ í†µê³„ì •ë³´.
			if (wordStatistics == null) {
				// Unknown codes are dropped silently and no relation entry is stored, so a later
				// call with the same code looks it up again.
				return;
			}
			
			wordStatisticsRelation = new WordStatisticsRelation(wordStatistics);// ê´€ê³„ ëŒ€ìƒë‹¨ì–´ í†µê³„(ì¸ë±ì‹±)ì •ë³´ ì €ì¥. wordCode.
			this.relationMap.put(wordCode, wordStatisticsRelation);
		}
		
		// An existing relation and a new one are both incremented here, so a new relation starts
		// at count, not zero.
		wordStatisticsRelation.plus(count);
	}
	
	/**
	 * Returns the related words in rank order, at most rank entries.
	 * @param rank ë°˜í™˜ ìœ„ì¹˜ ê¸°ì¤€ê°’
	 * @return ì¶œí˜„ ê´€ê³„ ë‹¨ì–´ í†µê³„ ë§µ
	 */
	public WordStatisticsRelation[] getRelationArray(int rank) {//ê´€ê³„ ë§µì‚¬ì´ì¦ˆì™€ ì£¼ì–´ì§„ ì‚¬ì´ì¦ˆì™€ ë¹„êµí•˜ì—¬ ì í•©í•œ ë°°ì—´í¬ê¸°ë¥¼ ì§€ì •í•œë‹¤.
		
		// The requested size is capped at the number of relations, so a rank larger than the map
		// never leaves trailing slots for missing relations.
		if (this.relationMap.size() < rank) {
			rank = this.relationMap.size();
		}
		
		WordStatisticsRelation[] wordStatisticsRelationArray = new WordStatisticsRelation[rank];
		
		int count = 0;
		
		// Rank groups tied relations under the same rank number, so one rank may hold several
		// entries and higher rank numbers may be absent.
		LinkedHashMap<Integer, List<WordStatisticsRelation>> rankMap = Rank.getRank(this.relationMap.values(), rank, 1);
		
		List<WordStatisticsRelation> wordStatisticsRelationList;
		
		// Walks rank numbers in order and flattens each tie group into the array. Example: rank 3
		// with rank 1 holding a and b and rank 2 holding c and d gives a, b, c.
		for (int i = 1; i<= rank; i++) {
			wordStatisticsRelationList = rankMap.get(i);
			
			if (wordStatisticsRelationList != null) {
				
				for (WordStatisticsRelation wordStatisticsRelation : wordStatisticsRelationList) {
				
					wordStatisticsRelationArray[count] = wordStatisticsRelation;
					
					count++;
					// Stops mid-group once the array is full, so ties at the cut-off are broken by
					// list order.
					if (count >= rank) {
						return wordStatisticsRelationArray;
					}
					
				}
				
			}
		}
		
		
		// Reached when the rank groups hold fewer entries than rank; the remaining slots stay
		// null.
		return wordStatisticsRelationArray;
	}

	/**
	 * 
	 * Getter DictionaryWord.
	 * ë‹¨ì–´ì‚¬ì „ ì €ì¥ ë‹¨ì–´.
	 * @return dictionaryWord
	 */
	public DictionaryWord getDictionaryWord() {
		return dictionaryWord;
	}

	/**
	 * <pre>
	 * ì¶œí˜„ ë‹¨ì–´ ì½”ë“œê°’.
	 * ì›ë³¸ ì½”ë“œê°’.
	 * </pre>
	 * @return word code
	 */
	public String getWordCode() {
		return this.word.getWordCode();
	}
	
	/**
	 * Word class of the word as a string.
	 * @return word class value
	 */
	public String getWordClassValue() {
		return this.word.getWordClass().toString();
	}
	
	/**
	 * ì¶œí˜„ ë¬¸ì„œ ì¦ê°€.
	 * @param contentsId ë¹„í†µì œ ì§‘í•©ì˜ ë¬¸ì„œ ì‹ë³„ì
	 * @param num ë‹¨ì–´ ì¶œí˜„ íšŸìˆ˜
	 * @return ê°±ì‹  ì‹¤íŒ¨ ê·¼ê±° ì—¬ë¶€, depth ì¦ê°€ì‹œê¸°. ì´ˆë‹¤ê³¼ ë°ì´í„°ëŸ‰ìœ¼ë¡œ ì¸í•œ í†µê³„ì¶•ì†Œë¥¼ ìœ„í•¨.
	 */
	public boolean addContents(String contentsId, int num) {
		// The result comes straight from the distribution; callers use it to decide when to shrink
		// the statistics.
		return this.distribution.addContents(contentsId, num);
	}
	
	/**
	 * ì£¼ìš” ë¬¸ì„œ ì¶œí˜„ íšŸìˆ˜ ì¦ê°€.
	 */
	public void plusImportantCount() {
		this.importantCount++;
	}

	/**
	 * Getter ImportantCount. ì£¼ìš” ë¬¸ì„œ íšŸìˆ˜.
	 * @return ì£¼ìš” ë¬¸ì„œ íšŸìˆ˜
	 */
	public int getImportantCount() {
		return importantCount;
	}

	
	/**
	 * ì¶œí˜„ íšŸìˆ˜ ì¦ê°€
	 */
	public void plusCount() {
		this.count++;
	}
	
	/**
	 * ì¶œí˜„ íšŸìˆ˜ ë°˜í™˜
	 * @return {@link #count}
	 */
	public int getCount() {
		return this.count;
	}
	
	/**
	 * ëŒ“ê¸€ ì¶œí˜„ íšŸìˆ˜ ì¦ê°€
	 * @param replyCount replyCount
	 */
	void plusReplyCount(int replyCount) {
		this.replyCount += replyCount;
	}

	/**
	 * ëŒ“ê¸€ ì¶œí˜„ íšŸìˆ˜ ë°˜í™˜
	 * @return replyCount
	 */
	public int getReplyCount() {
		return this.replyCount;
	}
	
	/**
	 * ì¡°íšŒìˆ˜ ì¶œí˜„ íšŸìˆ˜ ì¦ê°€
	 * @param viewCount viewCount
	 */
	void plusViewCount(int viewCount) {
		this.viewCount += viewCount;
	}

	/**
	 * ì¡°íšŒìˆ˜ ì¶œí˜„ íšŸìˆ˜ ë°˜í™˜
	 * @return viewCount
	 */
	public int getViewCount() {
		return this.viewCount;
	}
	
	
	
	/**
	 * ì¶œí˜„ ë¬¸ì„œ ìˆ˜ ë°˜í™˜
	 * @return int ì¶œí˜„ ë¬¸ì„œ ìˆ˜
	 */
	public int getDocumentCount() {
		return this.distribution.contentsCount();
	}	
	
	/**
	 * ë‹¨ì–´ ë°˜í™˜
	 * @return {@link #word}
	 */
	public Word getWord() {
		return this.word;
	}
	
	/**
	 * <pre>
	 * ê³„ì‚°ì—ì„œ ì‚¬ìš©ë˜ëŠ” í‰ê·  ë¶„ì‚°ê°’ 10.
	 * ê³„ì‚°ì˜ íŠ¹ì„±ìƒ í¬ê±°ë‚˜, ì‘ì€ê°’ì„ ê³±í•˜ê¸° ìœ„í•´ ì¤‘ì•™ê°’ì¸ 10 ì„ ê³±í•œë‹¤. 
	 * </pre>
	 * @return ê³„ì‚°ì—ì„œ ì‚¬ìš©ë˜ëŠ” í‰ê·  ë¶„ì‚°ê°’. 10
	 */
	public double getAverageDistribution() {
		// The factor 10.0 is passed to the distribution to scale the average spread.
		return this.distribution.getAverageDistribution(10.0);
	}
	
	
	
	/**
	 * í¬ì¸íŠ¸ ì´ˆê¸°í™”.
	 */
	public void pontInit() {
		// Clears every cached score so the next getter recomputes it; call this after counts or
		// documents change, or getters keep returning old values.
		this.ntf2Point = null;// NTF2
		this.nntf2Point = null;// NNTF2
		this.ntf1Point = null;// NTF1
		this.nntf1Point = null;// NNTF1
		this.nbtfPoint = null;// NBTF
		this.btfPoint = null;// BTF
		this.ldaPoind = null;// LDA
		this.ntf2SumPoint = null;// NTF2Sum
		this.btfIdfPoint = null;// BTFIDF
		this.idfPoint = null;// IDF
		this.tfPoint = null;// TF
		// The overall score is cached separately and must be cleared with the others.
		this.score = null;
	}
	
	
	/** ë‹¨ì–´ ì¶œí˜„ í†µê³„ ì „ì²´ ì ìˆ˜. */
	private Double score = null;
	
	/**
	 * ë‹¨ì–´ ì¶œí˜„ í†µê³„ ì „ì²´ ì ìˆ˜.
	 * í”„ë¡œì íŠ¸ ë‹¨ìœ„ ì¶œí˜„ ì ìˆ˜.
	 * @return íƒ€ì…ë³„ ì ìˆ˜ ê¸°ì¤€ê°’(ì§€ê¸ˆì€ ì…€ë ‰í„° Selector ì—ì„œ ê³„ì‚°ëœê°’)
	 */
	public double getScore() {
		
		// Memoized: the selector runs once per reset, so it sees the counts as they stood on the
		// first call.
		if (this.score != null) {
			return this.score;
		}
		
		this.score = this.wordStatisticsPointVersion.getScore(this);
		
		return this.score;
	}
	
	
	
	/** TF **/
	private Double tfPoint = null;
	
	/**
	 * Term Frequency - maximum count of the word in a single document.
	 * @return TF Point
	 */
	public double getTF() {
		if (this.tfPoint != null) {
			return this.tfPoint;
		}
		
		// TF is the largest per-document count held by the distribution.
		this.tfPoint = this.distribution.getMax();
		
		return this.tfPoint;
		
	}
	
	/** IDF **/
	private Double idfPoint = null;
	
	/**
	 * Inverse Document Frequency
	 * @return IDF Point
	 */
	public double getIDF() {// ì¶œí˜„ ì§‘í•© ê°œìˆ˜ê°€ ì „ì²´ ì§‘í•©ìœ¼ë¡œ ê°™ì„ê²½ìš° ê²°ê³¼ê°’ì´ 0ì´ ë¨.
		
		if (this.idfPoint != null) {
			return this.idfPoint;
		}
		
		// 1. ì§‘í•©ì´ 1ê°œ ì¼ë•Œ.
		// 2. ì¶œí˜„ì§‘í•©ê³¼ ì´ì§‘ì „ì²´ê°€ ê°™ì„ ê²½ìš° 0ì´ë¯€ë¡œ ë¬´ì¡°ê±´í•˜ê²Œ 1ì„ ë°˜í™˜í•¨.
		if (this.wordMining.getTotalDocumentCount() == 1) {
			return 1;
		}
		
		// Only multi-document results are cached.
		this.idfPoint = this.wordStatisticsPointVersion.getIDF(this);
		
		return this.idfPoint;
		
	}
	
	/** tfidf **/
	private Double btfIdfPoint = null;
	
	/**
	 * Quality index of tfidf
	 * @return TFIDF Point
	 */
	public double getBTFIDF() {
		
		if (this.btfIdfPoint != null) {
			return this.btfIdfPoint;
		}
		
		this.btfIdfPoint = this.wordStatisticsPointVersion.getBTFIDF(this);
		
		return this.btfIdfPoint;
		
	}
	
	/** BTF **/
	private Double btfPoint = null;
	
	/**
	 * Binary Term Frequency 
	 * @return TF Point
	 */
	public double getBTF() {
		
		if (this.btfPoint != null) {
			return this.btfPoint;
		}
		
		this.btfPoint = this.wordStatisticsPointVersion.getBTF(this);
		
		return this.btfPoint;
		
	}
	
	
	/** aug BTF **/
	private Double nbtfPoint = null;
	
	/**
	 * Augmentation Binary Term Frequency, Smoothing  &nbsp;<span style="color:#FF0000;">(Main Algorithm)</span>
	 * @return Aug BTF Point
	 */
	public double getNBTF() {
		
		if (this.nbtfPoint != null) {
			return this.nbtfPoint;
		}
		
		this.nbtfPoint = this.wordStatisticsPointVersion.getNBTF(this);
		
		return this.nbtfPoint;
		
	}

	/** NTF1 **/
	private Double ntf1Point = null;
	
	/**
	 * Normalized Term Frequency, ë¬¸ì„œë³¸ì„±ë…¸ì´ì¦ˆ(ë¬¸ì„œ ë¦¬ìŠ¤íŠ¸ì— í¬í•¨)ì œê±° - ë‹¨ì–´ ë°œìƒ ë¬¸ì„œ ë¹ˆë„ / ë¬¸ì„œì˜ ì „ì²´ ë‹¨ì–´ ìˆ˜  &nbsp;<span style="color:#FF0000;">(Main Algorithm)</span>
	 * @return NTF1 score
	 */
	public double getNTF1() {
		
		if (this.ntf1Point != null) {
			return this.ntf1Point;
		}
		
		this.ntf1Point = this.wordStatisticsPointVersion.getNTF1(this);
		
		return this.ntf1Point;
	}
	
	/** Normalized Number of TF 1 **/
	private Double nntf1Point = null;
	
	/**
	 * Normalized Number of TF 1, Number ë°˜ëŒ€ ê°œë…. super Normalized Term Frequency, ë¬¸ì„œë³¸ì„±ë…¸ì´ì¦ˆ(ë¬¸ì„œ ë¦¬ìŠ¤íŠ¸ì— í¬í•¨)ì œê±° - [Df / ë¬¸ì„œì˜ ì „ì²´ ë‹¨ì–´ ìˆ˜] / Df  &nbsp;<span style="color:#FF0000;">(Main Algorithm)</span>
	 * @return NNTF point
	 */
	public double getNNTF1() {
		
		if (this.nntf1Point != null) {
			return this.nntf1Point;
		}
		
		this.nntf1Point = this.wordStatisticsPointVersion.getNNTF1(this);
		
		return this.nntf1Point;
		
	}
	
	/** Normalized Number of TF 2 **/
	private Double ntf2Point = null;
	
	/**
	 * Normalized Number of TF 2, Density(ë°€ì§‘ë„). ì¡°ê±´ ë¬¸ì„œì˜ë„ˆë¹„ í¬í•¨ ë¶„ì‚° í™•ë¥ ë°€ë„. sub Normalized Number of TF  &nbsp;<span style="color:#FF0000;">(Main Algorithm)</span>
	 * @return NNTF score
	 */
	public double getNTF2() {
		
		if (this.ntf2Point != null) {
			return this.ntf2Point;
		}
		
		this.ntf2Point = this.wordStatisticsPointVersion.getNTF2(this);
		
		return this.ntf2Point;
	}
	
	/** Normalized Number of TF 2 **/
	private Double nntf2Point = null;
	
	/**
	 * Normalized Number of TF 2, Density(ë°€ì§‘ë„). ì¡°ê±´ ë¬¸ì„œì˜ë„ˆë¹„ í¬í•¨ ë¶„ì‚° í™•ë¥ ë°€ë„. sub Normalized Number of TF  &nbsp;<span style="color:#FF0000;">(Main Algorithm)</span>
	 * @return NNTF score
	 */
	public double getNNTF2() {
		if (this.nntf2Point != null) {
			return this.nntf2Point;
		}
		
		this.nntf2Point = this.wordStatisticsPointVersion.getNNTF2(this);
		
		return this.nntf2Point;
	}
	
	/** Normalized Number of TF 2 Sum is Curve(ê³¡ì„ ) Upper Info **/
	private Double ntf2SumPoint = null;
	
	/**
	 * Normalized Number of TF 2, Density(ë°€ì§‘ë„). ì¡°ê±´ ë¬¸ì„œì˜ë„ˆë¹„ í¬í•¨ ë¶„ì‚° í™•ë¥ ë°€ë„. ì¶œí˜„ ë¬¸ì„œë“¤ì˜ ì ìˆ˜ì˜ í•©ì‚°.    &nbsp;<span style="color:#FF0000;">(Main Algorithm)</span>
	 * @return NTF2 Sum Point
	 */
	public double getNTF2Sum() {
		
		// Unlike the other scores, this one is computed here rather than by the selector, and it
		// is cached in the same way.
		if (this.ntf2SumPoint == null) {
			
			Set<String> docIdSet = this.distribution.getContentsIdSet();
			
			this.ntf2SumPoint = 0D;
			
			DocumentStatistics documentStatistics;
			int count;
			
			for (String docId : docIdSet) {
				
				// Each document in the distribution must be known to wordMining; a null result
				// would stop the loop with an exception.
				documentStatistics = this.wordMining.getDocumentStatistics(docId);

				// Uses the merged class, so a noun is divided by the document's total noun count
				// across all noun subtypes.
				count = documentStatistics.getWordCount(this.checkedWordClass);// <-- ì´ê±° ë•Œë¬¸ì— í†µê³„ëŠ” ê³„ì‚°ì— ì—°ì‚°í•´ì•¼í•œë‹¤....
				
				// Adds this word's share of the document's words of its class. Example: 3
				// occurrences in a document of 30 nouns add 3/30.
				this.ntf2SumPoint += this.distribution.getNum(docId) / count;
			}
		}
		return this.ntf2SumPoint;
	}
	

	/** Latent Dirichlet Allocation **/
	private Double ldaPoind = null;
	
	/**
	 * Latent Dirichlet Allocation, Dirichlet Distribution. í•¨ìˆ˜ ì—°ì‚°.    &nbsp;<span style="color:#FF0000;">(Main Algorithm)</span>
	 * @return LDA score
	 */
	public double getLDA() {
		
		if (this.ldaPoind != null) {
			return this.ldaPoind;
		}
		
		this.ldaPoind = this.wordStatisticsPointVersion.getLDA(this);
		
		return this.ldaPoind;
	}
	


	@Override
	public double getRankIndex(int index) {
		
		// Index 0 ranks by document count, 1 by total occurrences, 2 by the overall score; any
		// other index gives 0.
		switch (index) {
		case 0:
			return this.getDocumentCount();
		case 1:
			return this.count;
		case 2:
			return this.getScore();
		}
		
		return 0;
	}
	
	
	/** í–‰ë™ ì¶œí˜„ íšŸìˆ˜ **/
	private int actionLearnCount = 0;

	/**
	 * í•™ìŠµ í–‰ë™ íšŸìˆ˜ ë°˜í™˜
	 * @return int actionCount
	 */
	public int getActionLearnCount() {
		return actionLearnCount;
	}
	
	void plusActionLearnCount() {
		this.actionLearnCount++;
	}
	
	
	/** ì£¼ì–´ ì¶œí˜„ íšŸìˆ˜ **/
	private int subjectCount = 0;
	
	/** ëª©ì ì–´+ì„œìˆ ì–´ ì¶œí˜„ íšŸìˆ˜ **/
	private int descriptionCount = 0;
	
	/** ì„œìˆ ì–´ ì¶œí˜„ íšŸìˆ˜ **/
	private int determinerCount = 0;
	
	/** ëª©ì ì–´ ì¶œí˜„ íšŸìˆ˜ **/
	private int objectCount = 0;
	
	/** ê´€í˜•ì‚¬ ì¶œí˜„ íšŸìˆ˜ **/
	private int subCount = 0;
	
	/** í˜¸ì¹­ì–´ ì¶œí˜„ íšŸìˆ˜ ( 'ë‹˜', 'ë¶„') **/
	private int appellationCount = 0;
	
	/** ë¶€ì‚¬ì–´ ì¶œí˜„ íšŸìˆ˜ **/
	private int adverbialCount = 0;
	
	/** ì¸ìš©ì–´ ì¶œí˜„ íšŸìˆ˜ **/
	private int quotationCount = 0;
	
	/** ê´€ìš©ì–´ ì¶œí˜„ íšŸìˆ˜ **/
	private int habitCount = 0;
	
	/** ì²«ë‹¨ì–´ ì¶œí˜„ íšŸìˆ˜. **/
	private int firstNounCount = 0;
	
	/** ê·¼ì ‘ ì²¨ê°€ì‚¬ ì¶œí˜„ íšŸìˆ˜. **/
	private int postpositionsNearCount = 0;
	
	/** ê·¼ì ‘ ë™ì‚¬ ì¶œí˜„ íšŸìˆ˜. **/
	private int verbNearCount = 0;
	
	/** ê·¼ì ‘ í˜•ìš©ì‚¬ ì¶œí˜„ íšŸìˆ˜. **/
	private int adjectiveNearCount = 0;
	
	/** ì›ë³¸ ì¶œí˜„ íšŸìˆ˜ **/
	private int originalCount = 0;
	
	/** ì œëª© ì¶œí˜„ íšŸìˆ˜ **/
	private int titleCount = 0;
	
	/** ë°˜ì „ ì¶œí˜„ íšŸìˆ˜ ( 'ê·¸ëŸ¬ë‚˜, í•˜ì§€ë§Œ, ë§Œì•½, ê·¸ë˜ì„œ') **/
	private int reverseCount = 0;
	
	/** ê²°ë§ì–´ ì¶œí˜„ íšŸìˆ˜  ( 'ê²°ê³¼ë¡œ ì¸í•˜ì—¬') **/
	private int finalCount = 0;
	
	/** Exception phrase count. **/
	private int exceptionCount = 0;
	
	/** í–‰ë™ì–´ ì¶œí˜„ ë¹ˆë„ìˆ˜. **/
	private int actionCount = 0;
	
	/** ì¤‘ìš” ë¬¸ì¥ ì¶œí˜„ ë¹ˆë„ìˆ˜. **/
	private int importantSentenceCount = 0;
	
	/**
	 * Getter.
	 * @return ì¤‘ìš” ë¬¸ì¥ ì¶œí˜„ ë¹ˆë„ìˆ˜.
	 */
	public int getImportantSentenceCount() {
		return importantSentenceCount;
	}

	/**
	 * ì¤‘ìš” ë¬¸ì¥ ì¶œí˜„ ë¹ˆë„ìˆ˜.
	 * 1 ì¦ê°€
	 */
	void plusImportantSentenceCount() {
		this.importantSentenceCount++;
	}

	
	/**
	 * Getter.
	 * @return í–‰ë™ì–´ ì¶œí˜„ ë¹ˆë„ìˆ˜.
	 */
	public int getActionCount() {
		return actionCount;
	}
	
	/**
	 * 1 ì¦ê°€
	 */
	void plusActionCount() {
		this.actionCount++;
	}

	public int getTitleCount() {
		return titleCount;
	}

	/** ì œëª© ì¶œí˜„ íšŸìˆ˜ ì¦ê°€ */
	void plusTitleCount() {
		this.titleCount++;
	}
	
	public int getReverseCount() {
		return reverseCount;
	}

	/** ë°˜ì „ ì–´ë§¥ íšŸìˆ˜ ì¦ê°€. */
	void plusReverseCount() {
		this.reverseCount++;
	}

	public int getFinalCount() {
		return finalCount;
	}

	/** ë§ˆì§€ë§‰ êµ¬ì ˆ ì–´ë§¥ íšŸìˆ˜ ì¦ê°€. */
	void plusFinalCount() {
		this.finalCount++;
	}

	public int getExceptionCount() {
		return exceptionCount;
	}

	/** ì˜ˆì™¸ êµ¬ì ˆ ë¬¸ì¥. */
	void plusExceptionCount() {
		this.exceptionCount++;
	}

	public int getSubjectCount() {
		return subjectCount;
	}

	/** ì£¼ì–´ íšŸìˆ˜ ì¦ê°€ */
	void plusSubjectCount() {
		this.subjectCount++;
	}

	public int getDescriptionCount() {
		return descriptionCount;
	}

	/** ì„œìˆ ì–´ íšŸìˆ˜ ì¦ê°€ */
	void plusDescriptionCount() {
		this.descriptionCount++;
	}
	
	public int getDeterminerCount() {
		return determinerCount;
	}

	/** ë§ˆì§€ë§‰ ì„œìˆ ì–´ íšŸìˆ˜ ì¦ê°€ */
	void plusDeterminerCount() {
		this.determinerCount++;
	}

	public int getObjectCount() {
		return objectCount;
	}

	/** ëª©ì ì–´ íšŸìˆ˜ ì¦ê°€ */
	void plusObjectCount() {
		this.objectCount++;
	}
	
	public int getSubCount() {
		return subCount;
	}

	/** ê´€í˜•ì‚¬ íšŸìˆ˜ ì¦ê°€ */
	void plusSubCount() {
		this.subCount++;
	}

	public int getAppellationCount() {
		return appellationCount;
	}

	/** í˜¸ì¹­ì–´ íšŸìˆ˜ ì¦ê°€ */
	void plusAppellationCount() {
		this.appellationCount++;
	}
	
	public int getAdverbialCount() {
		return adverbialCount;
	}

	/** ë¶€ì‚¬ì–´ íšŸìˆ˜ ì¦ê°€ */
	void plusAdverbialCount() {
		this.adverbialCount++;
	}

	public int getQuotationCount() {
		return quotationCount;
	}

	/** ì¸ìš©ì–´ íšŸìˆ˜ ì¦ê°€ */
	void plusQuotationCount() {
		this.quotationCount++;
	}

	public int getHabitCount() {
		return habitCount;
	}

	/** ê´€ìš©ì–´ íšŸìˆ˜ ì¦ê°€ */
	void plusHabitCount() {
		this.habitCount++;
	}
	
	/** First noun count. */
	public int getFirstNounCount() {
		return firstNounCount;
	}

	/** ì²«ë‹¨ì–´ íšŸìˆ˜ ì¦ê°€ */
	void plusFirstNounCount() {
		this.firstNounCount++;
	}

	public int getPostpositionsNearCount() {
		return postpositionsNearCount;
	}

	/** ê·¼ì ‘ ì²¨ê°€ì‚¬ íšŸìˆ˜ ì¦ê°€ */
	void plusPostpositionsNearCount() {
		this.postpositionsNearCount++;
	}

	public int getVerbNearCount() {
		return verbNearCount;
	}

	/** ê·¼ì ‘ ë™ì‚¬ íšŸìˆ˜ ì¦ê°€ */
	void plusVerbNearCount() {
		this.verbNearCount++;
	}

	public int getAdjectiveNearCount() {
		return adjectiveNearCount;
	}

	/** ê·¼ì ‘ í˜•ìš©ì‚¬ íšŸìˆ˜ ì¦ê°€ */
	void plusAdjectiveNearCount() {
		this.adjectiveNearCount++;
	}

	/** ì›ë³¸ íšŸìˆ˜ ì¦ê°€ */
	void plusOriginalCount() {
		this.originalCount ++;
	}
	
	public int getOriginalCount() {
		return originalCount;
	}
	
	
	/** ê³„ì‚°ì‹ ê³„ì‚°ê¸°. */
	private StringCalculatorToMath stringCalculatorToLog = new StringCalculatorToMath();
	
	/**
	 * Replaces the statistic codes in the expression with their values and evaluates it.
	 * @param calculusValue ê³„ì‚° ë²Œì‹
	 * @return ê³„ì‚° ê²°ê³¼. ì²˜ë¦¬ ë¬¸ì œê°€ ë°œìƒí•  ê²½ìš° Null ë°˜í™˜.
	 */
	public Double getCalculusResult(String calculusValue) {
		
		if (calculusValue == null) {
			return null;
		}
		
		// Whitespace is removed and the text uppercased first, so tokens match regardless of
		// spacing or case in the stored expression.
		calculusValue = calculusValue.replaceAll("\\p{Space}", "");
		calculusValue = calculusValue.toUpperCase();
		
		/* ê³„ì‚°ì‹ì—ì„œ ì‚¬ìš©ë  í†µê³„ê°’ */
		if (calculusValue.indexOf("OWC") != -1) {
			calculusValue = calculusValue.replace("OWC", Integer.toString(this.count));
		}
		
		if (calculusValue.indexOf("TWC") != -1) {
			// Total counts come from the whole mining run, while the O-prefixed tokens hold this
			// word's own counts.
			calculusValue = calculusValue.replace("TWC", Long.toString(this.wordMining.getTotalWordCount()));
		}
		
		if (calculusValue.indexOf("TNC") != -1) {
			calculusValue = calculusValue.replace("TNC", Long.toString(this.wordMining.getTotalWordCount(WordClass.NOUN)));
		}
		
		if (calculusValue.indexOf("TVC") != -1) {
			calculusValue = calculusValue.replace("TVC", Long.toString(this.wordMining.getTotalWordCount(WordClass.VERB)));
		}
		
		if (calculusValue.indexOf("TAC") != -1) {
			calculusValue = calculusValue.replace("TAC", Long.toString(this.wordMining.getTotalWordCount(WordClass.ADJECTIVE)));
		}
		
		if (calculusValue.indexOf("TDC") != -1) {
			calculusValue = calculusValue.replace("TDC", Integer.toString(this.wordMining.getTotalDocumentCount()));
		}
		
		if (calculusValue.indexOf("ODC") != -1) {
			calculusValue = calculusValue.replace("ODC", Integer.toString(this.distribution.contentsCount()));
		}
		
		if (calculusValue.indexOf("ORC") != -1) {
			calculusValue = calculusValue.replace("ORC", Integer.toString(this.replyCount));
		}
		
		if (calculusValue.indexOf("OVC") != -1) {
			calculusValue = calculusValue.replace("OVC", Integer.toString(this.viewCount));
		}
		
		if (calculusValue.indexOf("OOC") != -1) {
			calculusValue = calculusValue.replace("OOC", Integer.toString(this.originalCount));
		}
		
		if (calculusValue.indexOf("OSC") != -1) {
			calculusValue = calculusValue.replace("OSC", Integer.toString(this.subjectCount));
		}
		
		if (calculusValue.indexOf("DCC") != -1) {
			calculusValue = calculusValue.replace("DCC", Integer.toString(this.descriptionCount));
		}
		
		if (calculusValue.indexOf("DSC") != -1) {
			calculusValue = calculusValue.replace("DSC", Integer.toString(this.determinerCount));
		}
		
		if (calculusValue.indexOf("OBC") != -1) {
			calculusValue = calculusValue.replace("OBC", Integer.toString(this.objectCount));
		}
		
		if (calculusValue.indexOf("OHC") != -1) {
			calculusValue = calculusValue.replace("OHC", Integer.toString(this.habitCount));
		}
		
		if (calculusValue.indexOf("SBC") != -1) {
			calculusValue = calculusValue.replace("SBC", Integer.toString(this.subCount));
		}
		
		if (calculusValue.indexOf("OTC") != -1) {
			calculusValue = calculusValue.replace("OTC", Integer.toString(this.titleCount));
		}
		
		if (calculusValue.indexOf("SRC") != -1) {
			calculusValue = calculusValue.replace("SRC", Integer.toString(this.reverseCount));
		}
		
		if (calculusValue.indexOf("OFC") != -1) {
			calculusValue = calculusValue.replace("OFC", Integer.toString(this.finalCount));
		}
		
		if (calculusValue.indexOf("ADC") != -1) {
			calculusValue = calculusValue.replace("ADC", Integer.toString(this.adverbialCount));
		}
		
		if (calculusValue.indexOf("OAC") != -1) {
			calculusValue = calculusValue.replace("OAC", Integer.toString(this.appellationCount));
		}
		
		if (calculusValue.indexOf("OQC") != -1) {
			calculusValue = calculusValue.replace("OQC", Integer.toString(this.quotationCount));
		}
		
		if (calculusValue.indexOf("MDC") != -1) {
			// The maximum per-document count, written as a double.
			calculusValue = calculusValue.replace("MDC", Double.toString(this.distribution.getMax()));// ë‹¨ì¼ ë¬¸ì„œ ìµœëŒ€ê°’.
		}
		
		// ë¹„êµê·¸ë£¹ word mining...
		if (calculusValue.indexOf("CWC") != -1) {// ë¹„êµê·¸ë£¹ word count.
			
			//ëŒ€ìƒ ë¹„êµëŒ€ìƒ ê·¸ë£¹ì„ íƒ
			WordMining comparisonGroupWordMining = this.wordMining.getComparisonGroupWordMining();
			
			Double comparisonGroupWordCount = null;
			
			if (comparisonGroupWordMining != null) {
				WordStatistics comparisonGroupWordStatistics = comparisonGroupWordMining.getWordStatistics(this.word.getWordCode());
				if (comparisonGroupWordStatistics != null) {
					comparisonGroupWordCount = (double)comparisonGroupWordStatistics.getCount();
				}
			}
			
			if (comparisonGroupWordCount == null) {
				// In either case the configured default from wordMining takes its place, so the
				// expression always gets a number for this token.
				comparisonGroupWordCount = this.wordMining.getAlgoritmNullDefault();
			}
			
			// Written with Double.toString, so an integer count appears with a decimal part, for
			// example 5.0.
			calculusValue = calculusValue.replace("CWC", Double.toString(comparisonGroupWordCount));
		}
		
		if (calculusValue.indexOf("CDC") != -1) {// ë¹„êµê·¸ë£¹ document count.
			
			//ëŒ€ìƒ ë¹„êµëŒ€ìƒ ê·¸ë£¹ì„ íƒ
			WordMining comparisonGroupWordMining = this.wordMining.getComparisonGroupWordMining();
			
			Double comparisonGroupDocumentCount = null;
			
			if (comparisonGroupWordMining != null) {
				
				// The lookup uses this word's code, not the merged word class.
				WordStatistics comparisonGroupWordStatistics = comparisonGroupWordMining.getWordStatistics(this.word.getWordCode());
				if (comparisonGroupWordStatistics != null) {
					comparisonGroupDocumentCount = (double)comparisonGroupWordStatistics.getDocumentCount();
				}
				
			}
			
			if (comparisonGroupDocumentCount == null) {
				// Same fallback as for the comparison word count.
				comparisonGroupDocumentCount = this.wordMining.getAlgoritmNullDefault();
			}
			
			calculusValue = calculusValue.replace("CDC", Double.toString(comparisonGroupDocumentCount));
		}

		// Any token left unreplaced reaches the calculator as text; the documented contract is a
		// null result when processing fails.
		return this.stringCalculatorToLog.getResult(calculusValue);
	}

	/**
	 * Getter.
	 * ë¹„êµê·¸ë£¹ ì¶œí˜„ íšŸìˆ˜.
	 * @return ë¹„êµê·¸ë£¹ ì¶œí˜„ íšŸìˆ˜. ì—†ì„ê²½ìš° Null.
	 */
	public Integer getComparisonGroupWordCount() {
		
		//ëŒ€ìƒ ë¹„êµëŒ€ìƒ ê·¸ë£¹ì„ íƒ
		WordMining comparisonGroupWordMining = this.wordMining.getComparisonGroupWordMining();
		
		// Unlike the calculus tokens, these getters return null instead of a default when no
		// comparison data exists.
		if (comparisonGroupWordMining == null) {
			return null;
		}
		
		WordStatistics comparisonGroupWordStatistics = comparisonGroupWordMining.getWordStatistics(this.word.getWordCode());
		
		if (comparisonGroupWordStatistics == null) {
			return null;
		}
		
		return comparisonGroupWordStatistics.getCount();
		
	}

	/**
	 * Getter.
	 * ë¹„êµê·¸ë£¹ ì¶œí˜„ ë¬¸ì„œ ìˆ˜.
	 * @return ë¹„êµê·¸ë£¹ ì¶œí˜„ ë¬¸ì„œ ìˆ˜. ì—†ì„ê²½ìš° Null.
	 */
	public Integer getComparisonGroupDocumentCount() {
		//ëŒ€ìƒ ë¹„êµëŒ€ìƒ ê·¸ë£¹ì„ íƒ
		WordMining comparisonGroupWordMining = this.wordMining.getComparisonGroupWordMining();
		
		if (comparisonGroupWordMining == null) {
			return null;
		}
		
		WordStatistics comparisonGroupWordStatistics = comparisonGroupWordMining.getWordStatistics(this.word.getWordCode());
		
		if (comparisonGroupWordStatistics == null) {
			return null;
		}
		
		return comparisonGroupWordStatistics.getDocumentCount();
		
	}
	
	
	/**
	 * ë¬¸ì„œ ìš”ì•½ ì ìˆ˜.
	 * @return ë¬¸ì„œ ìš”ì•½ ì ìˆ˜
	 */
	public Double getSummaryPoint() {
		
		// Starts at 0 and only grows through plusSummaryPoint; it is never cleared by pontInit.
		return this.summaryPoint;
		
	}
	
	/** ë¬¸ì„œ ìš”ì•½ ì ìˆ˜. */
	private double summaryPoint = 0d;

	/**
	 * summaryPoint.
	 * ë¬¸ì„œ ìš”ì•½ í¬ì¸íŠ¸ ì¦ê°€.
	 * @param summaryPoint the summaryPoint to set
	 */
	public void plusSummaryPoint(double summaryPoint) {
		// Accumulates; repeated calls add up rather than overwrite.
		this.summaryPoint += summaryPoint;
	}
	
	/**
	 * score í™•ë¥ . ìš”ì•½.
	 * @return score distribution í™•ë¥ 
	 */
	public double getScoreProbability() {
		
		// Sums are looked up by the merged class, so all noun subtypes share one denominator.
		WordStatisticsPointSum wordStatisticsPointSum = this.wordMining.getSumPoint(this.checkedWordClass);
		
		if (wordStatisticsPointSum == null) {
			// Without sums for this class the probability is reported as 1.
			return 1d;
		}
		
		// The share of this word's score in the total for its class; the total is taken as
		// provided by wordMining.
		return getScore() / wordStatisticsPointSum.getScoreSum();
		
	}
	
	
	/**
	 * btfidf í™•ë¥ . ìš”ì•½.
	 * @return btfidf distribution í™•ë¥ 
	 */
	public double getBTFIDFProbability() {
		
		WordStatisticsPointSum wordStatisticsPointSum = this.wordMining.getSumPoint(this.checkedWordClass);
		
		if (wordStatisticsPointSum == null) {
			return 1d;
		}
		// Same pattern as getScoreProbability, applied to BTFIDF.
		return getBTFIDF() / wordStatisticsPointSum.getBtfidfSum();
	}
	
	/**
	 * BTF í™•ë¥ . ìš”ì•½.
	 * @return BTF distribution í™•ë¥ 
	 */
	public double getBTFProbability() {
		
		WordStatisticsPointSum wordStatisticsPointSum = this.wordMining.getSumPoint(this.checkedWordClass);
		
		if (wordStatisticsPointSum == null) {
			return 1d;
		}
		return getBTF() / wordStatisticsPointSum.getBtfSum();
		
	}
	
	/**
	 * NTF1 í™•ë¥ . ìš”ì•½.
	 * @return NTF1 distribution í™•ë¥ 
	 */
	public double getNTF1Probability() {
		
		WordStatisticsPointSum wordStatisticsPointSum = this.wordMining.getSumPoint(this.checkedWordClass);
		if (wordStatisticsPointSum == null) {
			return 1d;
		}
		
		return getNTF1() / wordStatisticsPointSum.getNtf1Sum();

	}
	
	/**
	 * NTF2 í™•ë¥ . ìš”ì•½.
	 * @return NTF2 distribution í™•ë¥ 
	 */
	public double getNTF2Probability() {
		
		WordStatisticsPointSum wordStatisticsPointSum = this.wordMining.getSumPoint(this.checkedWordClass);
		
		if (wordStatisticsPointSum == null) {
			return 1d;
		}
		return getNTF2() / wordStatisticsPointSum.getNtf2Sum();
		
	}
	
	/**
	 * NBTF í™•ë¥ . ìš”ì•½.
	 * @return NBTF distribution í™•ë¥ 
	 */
	public double getNBTFProbability() {
		
		WordStatisticsPointSum wordStatisticsPointSum = this.wordMining.getSumPoint(this.checkedWordClass);
		
		if (wordStatisticsPointSum == null) {
			return 1d;
		}
		return getNBTF() / wordStatisticsPointSum.getNbtfSum();

	}
	
	/**
	 * NNTF1 í™•ë¥ . ìš”ì•½.
	 * @return NNTF1 distribution í™•ë¥ 
	 */
	public double getNNTF1Probability() {
	
		WordStatisticsPointSum wordStatisticsPointSum = this.wordMining.getSumPoint(this.checkedWordClass);
		
		if (wordStatisticsPointSum == null) {
			return 1d;
		}
		return getNNTF1() / wordStatisticsPointSum.getNntf1Sum();

	
	}
	
	/**
	 * NNTF2 í™•ë¥ . ìš”ì•½.
	 * @return NNTF2 distribution í™•ë¥ 
	 */
	public double getNNTF2Probability() {
		
		WordStatisticsPointSum wordStatisticsPointSum = this.wordMining.getSumPoint(this.checkedWordClass);
		
		if (wordStatisticsPointSum == null) {
			return 1d;
		}
		return getNNTF2() / wordStatisticsPointSum.getNntf2Sum();
		
	}
	
	/**
	 * LDA í™•ë¥ . ìš”ì•½.
	 * @return LDA distribution í™•ë¥ 
	 */
	public double getLDAProbability() {
		
		WordStatisticsPointSum wordStatisticsPointSum = this.wordMining.getSumPoint(this.checkedWordClass);
		
		if (wordStatisticsPointSum == null) {
			return 1d;
		}
		return getLDA() / wordStatisticsPointSum.getLdaSum();
		
	}
	
	/**
	 * Getter. íƒ€ì… í†µí•© ë‹¨ì–´ í’ˆì‚¬ íƒ€ì….
	 * @return checkWordClass
	 */
	public WordClass getCheckWordClass() {
		return checkedWordClass;
	}

	/**
	 * ê²€ìƒ‰ ì£¼ì œ ë¬¸ì„œ ì¹´ìš´íŠ¸
	 */
	private int searchTopicCount = 0;
	
	/**
	 * ê²€ìƒ‰ ì£¼ì œ ë¬¸ì„œ ì¹´ìš´íŠ¸ +1.
	 */
	void plusSearchTopicCount() {
		this.searchTopicCount++;
	}
	
	
	/**
	 * Getter.
	 * ê²€ìƒ‰ ì£¼ì œ ìˆ˜. 
	 * @return the searchTopicCount
	 */
	public int getSearchTopicCount() {
		return this.searchTopicCount;
	}

	/**
	 * ìŒì ˆ ê²€ìƒ‰ ë‹¨ì–´ì¸ì§€ ì—¬ë¶€
	 */
	private boolean isSyllableSearch = false;
	
	/**
	 * ìŒì ˆ ê²€ìƒ‰ ë‹¨ì–´ì¸ì§€ ì—¬ë¶€
	 * @return the isSyllableSearch
	 */
	public boolean isSyllableSearch() {
		return isSyllableSearch;
	}

	/**
	 * ìŒì ˆ ê²€ìƒ‰ ë‹¨ì–´ ì„¤ì •. 
	 */
	public void setSyllableSearch() {
		this.isSyllableSearch = true;
	}
	
	/**
	 * í•„ìˆ˜ ê²€ìƒ‰ ë‹¨ì–´ ì—¬ë¶€ - true ì¼ê²½ìš° í•„ìˆ˜ ë‹¨ì–´ ì…ë‹ˆë‹¤. 
	 */
	private boolean isEssentialWord = false;

	/**
	 * Getter.
	 * í•„ìˆ˜ ê²€ìƒ‰ ë‹¨ì–´ ì—¬ë¶€ 
	 * @return the isEssentialWord
	 */
	public boolean isEssentialWord() {
		return isEssentialWord;
	}

	/**
	 * setEssentialWord. 
	 */
	public void setEssentialWord() {
		this.isEssentialWord = true;
	}
	

	/**
	 * test.
	 * @param args String[]
	 */
	public static void main(String[] args) {
		
		// Prints sample logarithm values only; nothing in the class depends on this method.
		System.out.println(Math.log(7));
		
		System.out.println(Math.log(11*Math.log(9))/Math.log(4 * Math.log(4)));
		
	}
	
}
