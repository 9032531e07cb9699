/*
 * Finds who, what, where, when, why and how phrase spans in a Korean sentence from its list of
 * extracted dictionary words, and adds each span to that list as a newly created word. The
 * constructor keeps the caller's list, makes a copy sorted by start index, and loads syllable
 * arrays from the category dictionary. assignGrammar tags words with grammatical elements taken
 * from the postpositions that follow them. assign5W1H runs the assign* builders in fixed passes;
 * each walks outward from an anchor word and collects a chain by word class and analysis group.
 * Spans are either queued in wordClassIndexMap, to be overlap-filtered and created at the end, or
 * created at once by the six-argument makeAndAddWord, which appends to the caller's list; destroy
 * nulls the scratch list and so must come last.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.element.Category;

/**
 * One instance serves one word list: apart from destroy, which nulls checkAnalysisGroupList,
 * nothing here resets its maps, so spans recorded by one call stay visible to later calls on the
 * same instance.
 */
public class Recommend5W1H_KO {
	
	/**
	 * Scratch list reused by assignGrammar. It is cleared for each word and then holds only those
	 * of the nine accepted postposition groups that the word carries.
	 */
	private List<AnalysisGroup> checkAnalysisGroupList;
	/**
	 * The caller's list, kept in its own order. Several assign methods index into it by position,
	 * and the six-argument makeAndAddWord appends created words to it, so the caller finds the
	 * results in this same list.
	 */
	private List<ExtractWord> dictionaryWordList;
	/**
	 * LinkedList copy of dictionaryWordList sorted by start index and built once in the
	 * constructor, so words appended to dictionaryWordList later never show up here.
	 * assignWHEREProto, assignWHENProto and assignHOWProto index into this copy, so their nowIndex
	 * must come from it.
	 */
	private List<ExtractWord> orderedDictionaryWordList;
	/**
	 * Span per attribute group from assignAttributeWHAT. A later anchor with the same group
	 * overwrites the earlier span, and assign5W1H turns what remains into FWOH_WHAT_A, _N or _E
	 * words.
	 */
	private Map<AnalysisGroup, Index> lastestAttributeWhatMap = new HashMap<AnalysisGroup, Index>();
	/**
	 * Same as the WHAT map, filled by assignAttributeHOW and turned into FWOH_HOW_A, _N or _E
	 * words.
	 */
	private Map<AnalysisGroup, Index> lastestAttributeHowMap = new HashMap<AnalysisGroup, Index>();
	/**
	 * Pending spans from the three-argument makeAndAddWord. Index does not override equals or
	 * hashCode, so keys compare by identity and the same span recorded twice gives two entries;
	 * assign5W1H filters these by overlap before creating words.
	 */
	private Map<Index, WordClass> wordClassIndexMap = new HashMap<Index, WordClass>(); 
	private CategoryDictionary categoryDictionary;
	private WordDictionary wordDictionary;
	/**
	 * Space positions in ascending order; assignGrammar reads them to find the space-delimited
	 * chunk that contains a word.
	 */
	private Integer[] spaceSortArray;
	/**
	 * Walks that count nouns break once the count exceeds this value, so they take at most four
	 * counted words; assignHOWProto compares against one less.
	 */
	private final int MAX_COMPOUN_CNT = 3; // 합성어 수 제한 기준
	
	/**
	 * Maps the category codes whose syllable arrays assignHOWProto matches against the anchor's
	 * ending to the suffix it appends, after an underscore, to its HOW and WHAT class names.
	 */
	Map<String, String> categorySyllableCodeMap = new HashMap<String, String>();
	/**
	 * Ending syllables that assignHOWProto appends to the anchor before matching, so the anchor
	 * also matches category syllables its text reaches only once one of these endings is added.
	 * The array stays empty when the category is missing.
	 */
	String[] endSyllableExtArr = new String[]{};
	/**
	 * Endings that make a numeral count as a time expression in isTimeSyllable; the array stays
	 * empty when the category is missing, and then no numeral qualifies.
	 */
	String[] timeEndSyllableArr = new String[]{};
	
	/**
	 * Start와 End Index
	 */
	private class Index {
		/**
		 * Both are character positions taken from words: a span starts at its first word's start
		 * and ends at its last word's end. The builders use -1 in START_INDEX to mean a start not
		 * yet resolved.
		 */
		int START_INDEX;	// Start index
		int END_INDEX;		// End index
		public Index(int START_INDEX, int END_INDEX) {
			this.START_INDEX = START_INDEX;
			this.END_INDEX = END_INDEX;
		}
	}
	
	/**
	 * 생성된 5W1H resultMap
	 */
	private Map<WordClass, Index> recommend5W1HFindMap = new HashMap<WordClass, Index>();

	/**
	 * Positions that hold a space or special character; assignGrammar steps back over one such
	 * position to reach the noun before a postposition.
	 */
	private Set<Integer> spaceOrSpecialChIndexSet;
	
	/**
	 * Collections.sort is stable, so words sharing a start index keep their relative order in the
	 * sorted copy. The category lookups below fail softly: a null category leaves its array empty.
	 */
	public Recommend5W1H_KO(WordDictionary wordDictionary, List<ExtractWord> dictionaryWordList, Integer[] spaceSortArray, String sentence, Set<Integer> spaceOrSpecialChIndexSet) {
		
		checkAnalysisGroupList = new ArrayList<AnalysisGroup>();
		this.spaceOrSpecialChIndexSet = spaceOrSpecialChIndexSet;
		this.dictionaryWordList = dictionaryWordList;
		this.orderedDictionaryWordList = new LinkedList<ExtractWord>(this.dictionaryWordList);
		Collections.sort(orderedDictionaryWordList, new Comparator<ExtractWord>() {
			@Override
			public int compare(ExtractWord o1, ExtractWord o2) {
				Integer o1Index = o1.getStartIndex();
				Integer o2Index = o2.getStartIndex();
				return o1Index.compareTo(o2Index);
			}
		});
		this.wordDictionary = wordDictionary;
		this.spaceSortArray = spaceSortArray;
		
		// Each of these codes gives the suffix _Q, _C, _R, _E or _RC. assignHOWProto builds names
		// such as FWOH_HOW_P_Q from it, and a WordClass constant with that name must exist.
		categorySyllableCodeMap.put("S021002001", "Q");
		categorySyllableCodeMap.put("S021002002", "C");
		categorySyllableCodeMap.put("S021002003", "R");
		categorySyllableCodeMap.put("S021002004", "E");
		categorySyllableCodeMap.put("S021002005", "RC");
		
		categoryDictionary = CategoryDictionary.getInstance();
		
		Category endSyllableCategory = categoryDictionary.getCategory("S021002006");
		if (endSyllableCategory != null) {
			endSyllableExtArr = endSyllableCategory.getSyllableArray();
		}
		
		Category timeEndSyllableCategory = categoryDictionary.getCategory("S021010001");
		if (timeEndSyllableCategory != null) {
			timeEndSyllableArr = timeEndSyllableCategory.getSyllableArray();
		}
		
	}
	
	/**
	 * Marks grammatical roles from the postpositions that follow words. For each non-removed word
	 * carrying any of nine postposition groups, it tags the noun that ends just before that word.
	 * It then tags the word or recommendation that covers the rest of the same space-delimited
	 * chunk, adding one element per group. The caller's list is returned itself; recommendWordList
	 * is only read, though its elements receive marks.
	 */
	public List<ExtractWord> assignGrammar(List<ExtractWord> recommendWordList) {
		Word wordVo;
		Set<AnalysisGroup> analysisGroupSet;
		int endIndex;
		for (ExtractWord extractWord : dictionaryWordList) {
			if (extractWord.isRemove()) {
				continue;
			}
			checkAnalysisGroupList.clear();
			
			wordVo = extractWord.getWord();
			analysisGroupSet = wordVo.getAnalysisGroupSet();
			for (AnalysisGroup analysisGroup : analysisGroupSet) {
				if (analysisGroup == AnalysisGroup.SUBJECTIVE_POSTPOSITIONS
						|| analysisGroup == AnalysisGroup.DESCRIPTION_POSTPOSITIONS
						|| analysisGroup == AnalysisGroup.DETERMINER_POSTPOSITIONS
						|| analysisGroup == AnalysisGroup.OBJECTIVE_POSTPOSITIONS
						|| analysisGroup == AnalysisGroup.SUB_POSTPOSITIONS
						|| analysisGroup == AnalysisGroup.APPELLATION_POSTPOSITIONS
						|| analysisGroup == AnalysisGroup.ADVERBIAL_POSTPOSITIONS
						|| analysisGroup == AnalysisGroup.QUOTATION_POSTPOSITIONS
						|| analysisGroup == AnalysisGroup.HABIT_POSTPOSITIONS) {
					checkAnalysisGroupList.add(analysisGroup);
				}
			}
			if (checkAnalysisGroupList.size() == 0) {
				continue;
			}
			
			/* 전체 단어 Element 조사 */
			endIndex = extractWord.getStartIndex() - 1;
			// A word at position 0 has nothing before it to tag.
			if (endIndex < 0) continue;
			if(spaceOrSpecialChIndexSet.contains(endIndex)) {
				endIndex--;
			}
			// Every NOUN ending at that position is marked, so two nouns analysed over the same
			// span both get the elements.
			for (ExtractWord chkWord : dictionaryWordList) {
				if (chkWord.getEndIndex() == endIndex && chkWord.getWordClass() == WordClass.NOUN) {
					for (AnalysisGroup analysisGroup : checkAnalysisGroupList) {
						add5W1HElement(chkWord, analysisGroup);
					}
				}
			}
			
			/* 5W1H 문구 조사 */
			boolean isWord = false;
			int startRecommendIndex = 0;
			// Finds the chunk: the first space at or after the word's end closes it, and the space
			// before that opens it. With spaces {-1, 5, 12} and a word at 10..10, i=1 is skipped
			// since 10 > 5; i=2 gives chunk start 6 and prefix end 9, so isWord is set. Starting
			// at i=1 means the first entry only ever serves as an opening boundary, and a word
			// past the last space leaves isWord false.
			for (int i = 1; i < spaceSortArray.length; i++) {
				if (extractWord.getEndIndex() > spaceSortArray[i]) {
					continue;
				}
				startRecommendIndex = spaceSortArray[i - 1] + 1;
				// endIndex is recomputed without the space step, so the prefix is everything in
				// the chunk before the word.
				endIndex = extractWord.getStartIndex() - 1;
				if (endIndex >= startRecommendIndex) {
					isWord = true;
				}
				break;
			}
			if (isWord) {
				ExtractWord findWord = null;
				/* 1. 기존의 정상적으로 사전에 잡힌 경우 조사 */
				for (ExtractWord chkWord : dictionaryWordList) {
					if (chkWord.isRemove()) {
						continue;
					}
					if (chkWord.getStartIndex() == startRecommendIndex && chkWord.getEndIndex() == endIndex) {
						findWord = chkWord;
						break;
					}
				}
				if (findWord == null) {
					/* 2. 추천어 만들 경우 조사 */
					for (ExtractWord recommendWord : recommendWordList) {
						if (recommendWord.getWordClass() == WordClass.OBJECT
							|| recommendWord.getWordClass() == WordClass.RECOMMEND_TOPIC) {
							continue;
						}
						if (recommendWord.getEndIndex() == endIndex) {
							for (AnalysisGroup analysisGroup : checkAnalysisGroupList) {
								add5W1HElement(recommendWord, analysisGroup);
							}
						}
						if (recommendWord.getStartIndex() == startRecommendIndex && recommendWord.getEndIndex() == endIndex) {
							findWord = recommendWord;
						}
					}
					// Without an exact cover, only the recommendations ending at the prefix end
					// have been marked.
					if (findWord == null) {
						continue;
					}
					for (AnalysisGroup analysisGroup : checkAnalysisGroupList) {
						add5W1HElement(findWord, analysisGroup);
					}
				}
			}
		}
		
		return dictionaryWordList;
	}
	
	
	/**
	 * Builds a WHO span when the anchor carries a subjective, description, sub or appellation
	 * postposition group. It walks backward through list positions, collecting PERSON or JOB words
	 * and the conjunction postpositions between them, and judges each word by its original word
	 * when one exists. For example, a person at 0..1, a conjunction at 2, a person at 3..4 and the
	 * anchor at 5 give span 0..5 as FWOH_WHO. It returns false when the nearest non-removed word
	 * before the anchor is neither kind.
	 */
	public boolean assignWHO(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		boolean whoCondition = false;
		for (AnalysisGroup analysisGroup : analysisGroupSet) {
			if (analysisGroup == AnalysisGroup.SUBJECTIVE_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.DESCRIPTION_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.SUB_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.APPELLATION_POSTPOSITIONS) {
				whoCondition = true;
			}
		}
		if (!whoCondition) {
			return false;
		}
		
		/* WHO 단어 만들기 */
		boolean subjectFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		subjectExtractWordList.add(dictionaryWordList.get(nowIndex));
		// Removed words are skipped without ending the walk. A conjunction leaves subjectFinded
		// unchanged, so it extends the chain only after a PERSON or JOB word has been taken; as
		// the first step back it is kept, but the walk ends there.
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = dictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			if (preAnalysisGroupSet.contains(AnalysisGroup.PERSON)
					|| preAnalysisGroupSet.contains(AnalysisGroup.JOB)) {
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (subjectExtractWordListSize == 1) {
			return false;
		}
		
		boolean postStartFlag = true;
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		// The list runs from the anchor leftward, so reading it from the end visits words in text
		// order. Leading conjunctions are trimmed, the first kept word sets the start, and the
		// anchor, visited last, sets the end.
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			wordEndIndex = subjectExtractWord.getEndIndex();
		}
		// Only queued here; the word is created at the end of assign5W1H if it survives the
		// overlap filter.
		makeAndAddWord(WordClass.FWOH_WHO, wordStartIndex, wordEndIndex);
		
		return true;
	}
	
	/**
	 * Same chain as assignWHO, but triggered only by the WHO_POSTPOSITIONS group, with PRONOUN
	 * words also admitted; the span is queued as FWOH_WHO_P.
	 */
	boolean assignWHOProto(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		boolean whoCondition = false;
		if (analysisGroupSet.contains(AnalysisGroup.WHO_POSTPOSITIONS)) {
			whoCondition = true;
		}
		if (!whoCondition) {
			return false;
		}
		
		/* WHO 단어 만들기 */
		boolean subjectFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		subjectExtractWordList.add(dictionaryWordList.get(nowIndex));
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = dictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			if (preAnalysisGroupSet.contains(AnalysisGroup.PERSON)
				|| preAnalysisGroupSet.contains(AnalysisGroup.JOB)
				|| preAnalysisGroupSet.contains(AnalysisGroup.PRONOUN)) {
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (subjectExtractWordListSize == 1) {
			return false;
		}
		
		boolean postStartFlag = true;
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			wordEndIndex = subjectExtractWord.getEndIndex();
		}
		makeAndAddWord(WordClass.FWOH_WHO_P, wordStartIndex, wordEndIndex);
		return true;
	}
	
	
	/**
	 * Builds a WHERE span when the anchor carries an adverbial postposition group, collecting
	 * PLACE words and conjunctions backward. At least one PLACE word must be taken, so a chain
	 * holding only a conjunction returns false. The span runs from the leftmost kept word to the
	 * anchor and is queued as FWOH_WHERE.
	 */
	boolean assignWHERE(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		boolean whereCondition = false;
		for (AnalysisGroup analysisGroup : analysisGroupSet) {
			if (analysisGroup == AnalysisGroup.ADVERBIAL_POSTPOSITIONS) {
				whereCondition = true;
			}
		}
		if (!whereCondition) {
			return false;
		}
		
		/* WHERE 단어 만들기 */
		boolean subjectFinded = false;
		boolean placeFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		subjectExtractWordList.add(dictionaryWordList.get(nowIndex));
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = dictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			if (preAnalysisGroupSet.contains(AnalysisGroup.PLACE)) {
				if (preAnalysisGroupSet.contains(AnalysisGroup.PLACE)) {
					placeFinded = true;
				}
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (subjectExtractWordListSize == 1 || !placeFinded) {
			return false;
		}
		
		boolean postStartFlag = true;
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			wordEndIndex = subjectExtractWord.getEndIndex();
		}
		makeAndAddWord(WordClass.FWOH_WHERE, wordStartIndex, wordEndIndex);
		return true;
	}
	
	/**
	 * WHERE builder for the right-to-left pass; nowIndex refers to the sorted copy. The anchor
	 * qualifies by a WHERE postposition group or by being a PLACE word itself, but at least one
	 * earlier PLACE word is still required. It queues FWOH_WHERE_P with the anchor and
	 * FWOH_WHERE_PO without it. It returns the chain start so the caller confines later searches
	 * to its left, or -1 when nothing was built.
	 */
	int assignWHEREProto(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		boolean whereCondition = false;
		if (analysisGroupSet.contains(AnalysisGroup.WHERE_POSTPOSITIONS)
				|| analysisGroupSet.contains(AnalysisGroup.PLACE)) {
			whereCondition = true;
		}
		// nowIndex must be a valid position in the sorted copy, since the word is fetched before
		// the condition is checked.
		ExtractWord extractWord = orderedDictionaryWordList.get(nowIndex);
		if (!whereCondition) {
			return -1;
		}
		
		/* WHERE 단어 만들기 */
		boolean subjectFinded = false;
		boolean placeFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		subjectExtractWordList.add(extractWord);
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = orderedDictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			if (preAnalysisGroupSet.contains(AnalysisGroup.PLACE)) {
				if (preAnalysisGroupSet.contains(AnalysisGroup.PLACE)) {
					placeFinded = true;
				}
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (subjectExtractWordListSize == 1 || !placeFinded) {
			return -1;
		}
		
		boolean postStartFlag = true;
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		int wordPreEndIndex = -1;
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			wordEndIndex = subjectExtractWord.getEndIndex();
			
			// wordPreEndIndex ends as the end of the element just left of the anchor in the chain.
			// With a place at 0..2 and the anchor at 3, the place is visited first and has no
			// predecessor; the anchor then takes the place's end, giving WHERE_P 0..3 and WHERE_PO
			// 0..2.
			if (i + 1 != subjectExtractWordListSize) {
				ExtractWord preSubjectExtractWord = subjectExtractWordList.get(i + 1);
				wordPreEndIndex = preSubjectExtractWord.getEndIndex();
			}
		}
		makeAndAddWord(WordClass.FWOH_WHERE_P, wordStartIndex, wordEndIndex);
		makeAndAddWord(WordClass.FWOH_WHERE_PO, wordStartIndex, wordPreEndIndex);
		
		return wordStartIndex;
	}
	
	/**
	 * True when the syllable ends with any time-ending syllable; false for every input when the
	 * category was absent.
	 */
	boolean isTimeSyllable(String syllable) {
		for (String timeEndSyllable : timeEndSyllableArr) {
			if (syllable.endsWith(timeEndSyllable)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The anchor qualifies as a TIME word or as a NUMERAL whose surface text ends with a time
	 * syllable, and the walk left over the sorted copy collects further words of either kind.
	 * Unlike the other builders, a lone anchor is enough, so a single time word yields a one-word
	 * FWOH_WHEN_P span. Returns the span start, or -1.
	 */
	int assignWHENProto(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		boolean whenCondition = false;
		ExtractWord extractWord = orderedDictionaryWordList.get(nowIndex);
		if (analysisGroupSet.contains(AnalysisGroup.TIME)
				|| (wordVo.getWordClass().equals(WordClass.NUMERAL) && isTimeSyllable(extractWord.getSyllableValue()))) {
			whenCondition = true;
		}
		if (!whenCondition) {
			return -1;
		}
		
		/* WHEN 단어 만들기 */
		boolean subjectFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		subjectExtractWordList.add(extractWord);
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = orderedDictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			// Words whose class value starts with RECOMMEND are passed over unless they are
			// numerals, so recommendations laid over the same text neither join nor break the
			// chain.
			if (!preExtractWord.getWordClass().equals(WordClass.NUMERAL) && preExtractWord.getWordClassValue().startsWith("RECOMMEND")) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			if (preAnalysisGroupSet.contains(AnalysisGroup.TIME)
				|| (preWordVo.getWordClass().equals(WordClass.NUMERAL) && isTimeSyllable(preExtractWord.getSyllableValue()))) {
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			wordEndIndex = subjectExtractWord.getEndIndex();
		}
		makeAndAddWord(WordClass.FWOH_WHEN_P, wordStartIndex, wordEndIndex);
		
		return wordStartIndex;
	}
	
	/**
	 * First-pass WHAT builder. The anchor must carry a subjective, description, sub, appellation
	 * or objective postposition group. The backward walk collects nouns that are neither PERSON
	 * nor JOB, plus conjunctions, and the span from the leftmost kept word to the anchor is queued
	 * as FWOH_WHAT.
	 */
	boolean assignWHAT(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		boolean whatCondition = false;
		for (AnalysisGroup analysisGroup : analysisGroupSet) {
			if (analysisGroup == AnalysisGroup.SUBJECTIVE_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.DESCRIPTION_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.SUB_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.APPELLATION_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.OBJECTIVE_POSTPOSITIONS) {
				whatCondition = true;
			}
		}
		if (!whatCondition) {
			return false;
		}
		
		/* WHAT 단어 만들기 */
		boolean subjectFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		int compoundCnt = 0;
		subjectExtractWordList.add(dictionaryWordList.get(nowIndex));
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = dictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			
			// Checked before the word is examined, so four nouns are taken and the next step ends
			// the walk: with MAX_COMPOUN_CNT at 3, the break comes once compoundCnt reaches 4.
			if (compoundCnt > MAX_COMPOUN_CNT) {
				break;
			}
			
			if (preWordVo.getWordClass() == WordClass.NOUN
					&& !preAnalysisGroupSet.contains(AnalysisGroup.PERSON)
					&& !preAnalysisGroupSet.contains(AnalysisGroup.JOB)) {
				compoundCnt++;
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (subjectExtractWordListSize == 1) {
			return false;
		}
		
		boolean postStartFlag = true;
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			wordEndIndex = subjectExtractWord.getEndIndex();
		}

		// recommend5W1HFindMap is filled only by the six-argument makeAndAddWord, so spans queued
		// in wordClassIndexMap are not visible to this lookup.
		Index whoIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHO);
		/* WHO가 WHAT 구간을 포함하는지 */
		if (whoIndex != null) {
			if ((whoIndex.START_INDEX >= wordStartIndex && whoIndex.END_INDEX < wordStartIndex)
					|| (whoIndex.START_INDEX >= wordEndIndex && whoIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}

		Index whereIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHERE);
		/* WHERE가 WHAT 구간을 포함하는지 */
		if (whereIndex != null) {
			if ((whereIndex.START_INDEX >= wordStartIndex && whereIndex.END_INDEX < wordStartIndex)
					|| (whereIndex.START_INDEX >= wordEndIndex && whereIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}
		
		makeAndAddWord(WordClass.FWOH_WHAT, wordStartIndex, wordEndIndex);
		return true;
	}

	/**
	 * Right-to-left WHAT builder on the caller's list positions. The anchor needs a subjective,
	 * sub, appellation, objective or quotation postposition group. The walk takes nouns and
	 * determiners that are not PLACE, PERSON or JOB, adjectives that have an original word, and
	 * non-postposition-class words carrying conjunction or determiner postposition groups. It
	 * queues FWOH_WHAT_P with the anchor and FWOH_WHAT_PO without it, returning the start or -1.
	 */
	int assignWHATProto(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		boolean whatCondition = false;
		for (AnalysisGroup analysisGroup : analysisGroupSet) {
			if (analysisGroup == AnalysisGroup.SUBJECTIVE_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.SUB_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.APPELLATION_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.OBJECTIVE_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.QUOTATION_POSTPOSITIONS) {
				whatCondition = true;
			}
		}
		if (!whatCondition) {
			return -1;
		}
		
		/* WHAT 단어 만들기 */
		boolean subjectFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		int compoundCnt = 0;
		subjectExtractWordList.add(dictionaryWordList.get(nowIndex));
		boolean prePostpositions = true;
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = dictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			// Here isConverted just means the word carries an original word.
			boolean isConverted = true;
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
				isConverted = false;
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			
			if (compoundCnt > MAX_COMPOUN_CNT) {
				break;
			}
			// prePostpositions starts true and is never cleared, so the first preceding word whose
			// class is POSTPOSITIONS ends the walk.
			if (preWordVo.getWordClass() == WordClass.POSTPOSITIONS) {
				if (prePostpositions) {
					break;
				}
				prePostpositions = true;
			}
			
			if ( ( (preWordVo.getWordClass() == WordClass.NOUN || preWordVo.getWordClass() == WordClass.DETERMINER)
						&& !preAnalysisGroupSet.contains(AnalysisGroup.PLACE)
						&& !preAnalysisGroupSet.contains(AnalysisGroup.PERSON)
						&& !preAnalysisGroupSet.contains(AnalysisGroup.JOB) )
					|| ( preWordVo.getWordClass() == WordClass.ADJECTIVE && isConverted ) ) {
				compoundCnt++;
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)
						|| preAnalysisGroupSet.contains(AnalysisGroup.DETERMINER_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (subjectExtractWordListSize == 1) {
			return -1;
		}
		
		boolean postStartFlag = true;
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		int wordPreEndIndex = -1;
		// Leading conjunction and determiner postpositions are trimmed from the start. The pre-end
		// tracking matches assignWHEREProto, so WHAT_PO ends where the word just left of the
		// anchor ends.
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && (subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)
									|| subjectAnalysisGroupSet.contains(AnalysisGroup.DETERMINER_POSTPOSITIONS))) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			wordEndIndex = subjectExtractWord.getEndIndex();
			
			if (i + 1 != subjectExtractWordListSize) {
				ExtractWord preSubjectExtractWord = subjectExtractWordList.get(i + 1);
				wordPreEndIndex = preSubjectExtractWord.getEndIndex();
			}
		}
		makeAndAddWord(WordClass.FWOH_WHAT_P, wordStartIndex, wordEndIndex);
		makeAndAddWord(WordClass.FWOH_WHAT_PO, wordStartIndex, wordPreEndIndex);
		
		return wordStartIndex;
	}
	
	/**
	 * Builds the HOW span that follows a WHAT anchor. Walking forward from the next word, it
	 * collects nouns, verbs and adjectives, a postposition-class word only as the very first item,
	 * and conjunction or determiner postpositions, up to four counted words. It fails unless at
	 * least one noun, verb or adjective was taken. The anchor is not part of the span, which runs
	 * from the first kept word to the last and is queued as FWOH_HOW.
	 */
	boolean assignHOW(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		boolean whatCondition = false;
		for (AnalysisGroup analysisGroup : analysisGroupSet) {
			if (analysisGroup == AnalysisGroup.SUBJECTIVE_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.SUB_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.APPELLATION_POSTPOSITIONS
					|| analysisGroup == AnalysisGroup.OBJECTIVE_POSTPOSITIONS) {
				whatCondition = true;
			}
		}
		if (!whatCondition) {
			return false;
		}
		
		/* HOW 단어 만들기 */
		boolean subjectFinded = false;
		boolean nounFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		int compoundCnt = 0;
		for (int j = nowIndex + 1; j < dictionaryWordList.size(); j++) {
			ExtractWord preExtractWord = dictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			
			if (compoundCnt > MAX_COMPOUN_CNT) {
				break;
			}
			if (preWordVo.getWordClass() == WordClass.NOUN
					|| preWordVo.getWordClass() == WordClass.VERB
					|| preWordVo.getWordClass() == WordClass.ADJECTIVE
					|| (subjectExtractWordList.size() == 0 && preWordVo.getWordClass().equals(WordClass.POSTPOSITIONS))) {
				if (preWordVo.getWordClass() == WordClass.NOUN
						|| preWordVo.getWordClass() == WordClass.VERB
						|| preWordVo.getWordClass() == WordClass.ADJECTIVE) {
					nounFinded = true;
					compoundCnt++;
				}
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)
						|| preAnalysisGroupSet.contains(AnalysisGroup.DETERMINER_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (subjectExtractWordListSize == 0 || !nounFinded) {
			return false;
		}
		
		boolean postStartFlag = true;
		StringBuilder subjectSyllable = new StringBuilder();
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		// This list is already in text order, so it is read from the front: leading conjunctions
		// are trimmed and the last word sets the end.
		for (int i = 0; i < subjectExtractWordListSize; i++) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && (subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS))) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			if (i != subjectExtractWordListSize && !subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectSyllable.append(" ");
			}
			subjectSyllable.append(subjectExtractWord.getSyllableValue());
			wordEndIndex = subjectExtractWord.getEndIndex();
		}

		Index whoIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHO);
		/* WHO가 HOW 구간을 포함하는지 */
		if (whoIndex != null) {
			if ((whoIndex.START_INDEX >= wordStartIndex && whoIndex.END_INDEX < wordStartIndex)
					|| (whoIndex.START_INDEX >= wordEndIndex && whoIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}

		Index whereIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHERE);
		/* WHERE가 HOW 구간을 포함하는지 */
		if (whereIndex != null) {
			if ((whereIndex.START_INDEX >= wordStartIndex && whereIndex.END_INDEX < wordStartIndex)
					|| (whereIndex.START_INDEX >= wordEndIndex && whereIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}
		
		makeAndAddWord(WordClass.FWOH_HOW, wordStartIndex, wordEndIndex);
		return true;
	}
	
	/**
	 * Right-to-left HOW builder anchored on a verb or adjective, or on an ACTION_WORD word when
	 * the caller marks it as the rightmost ordinary word. It derives attribute suffixes from the
	 * anchor's ending, then walks left over the sorted copy to collect the predicate phrase. Once
	 * a noun, a determiner, or an object or quotation postposition is reached, it collects the
	 * noun phrase before it. HOW_P spans are queued; HOW_PO, WHAT_NA, WHAT_NO and WHAT_NAS words
	 * are created directly. It returns the phrase start so the caller searches only further left.
	 */
	int assignHOWProto(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex, boolean isLastWord) {
		ExtractWord extractWord = orderedDictionaryWordList.get(nowIndex);
		if (!(extractWord.getWordClass().equals(WordClass.VERB) || extractWord.getWordClass().equals(WordClass.ADJECTIVE))
				&& !(analysisGroupSet.contains(AnalysisGroup.ACTION_WORD) && isLastWord)) {
			return -1;
		}
		
		Index whatNOIndex = null;
		Index whatNAIndex = null;
		Index whatNASingleIndex = null;
		
		Set<String> addedAttributeList = new HashSet<String>();
		String nowSyllable = extractWord.getSyllableValue();
		// Each category whose syllables end the anchor's text, directly or after an ending
		// extension is appended, adds one suffix, and the set keeps each suffix once. An anchor
		// matching two categories therefore produces two HOW_P classes over the same span.
		for (String categoryCode : categorySyllableCodeMap.keySet()) {
			String attributeCode = categorySyllableCodeMap.get(categoryCode);
			Category loopCategory= categoryDictionary.getCategory(categoryCode);
			if (loopCategory  == null) continue;
			
			String[] syllableArr = loopCategory.getSyllableArray();
			for (String syllable : syllableArr) {
				if (nowSyllable.endsWith(syllable)) {
					addedAttributeList.add("_" + attributeCode);
				}
				for (String endSyllableExt : endSyllableExtArr) {
					if ((nowSyllable + endSyllableExt).endsWith(syllable)) {
						addedAttributeList.add("_" + attributeCode);
					}
				}
			}
		}
		
		/* HOW 단어 만들기 */
		boolean subjectFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		subjectExtractWordList.add(extractWord);
		int compoundCnt = 0;
		boolean endFlag = false;
		// Starts as the anchor's own span and is then updated with each span examined, so further
		// analyses of the anchor's text, and each run of analyses sharing one span, are considered
		// only once.
		Index preFindedIndex = new Index(extractWord.getStartIndex(), extractWord.getEndIndex());
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = orderedDictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			if (!preExtractWord.getWordClass().equals(WordClass.NUMERAL)
					&& preExtractWord.getWordClassValue().startsWith("RECOMMEND")) {
				continue;
			}
			Index loopFindedIndex = new Index(preExtractWord.getStartIndex(), preExtractWord.getEndIndex());
			if (preFindedIndex != null
					&& (preFindedIndex.START_INDEX == loopFindedIndex.START_INDEX
							&& preFindedIndex.END_INDEX == loopFindedIndex.END_INDEX)) {
				continue;
			} else {
				preFindedIndex = loopFindedIndex;
			}
			
			boolean isConverted = false;
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			
			// The lookup uses the preceding word's code, so isConverted tells whether that word
			// differs from its dictionary form.
			DictionaryWord originalWord = wordDictionary.getDictionaryWord(preExtractWord.getWord().getWordCode(), "KO");
			if (originalWord != null && !originalWord.getSyllable().equals(preExtractWord.getSyllableValue())) {
				isConverted = true;
			}
			
			if (compoundCnt > MAX_COMPOUN_CNT - 1) {
				break;
			}
			
			// After endFlag the walk is inside the noun phrase. Nouns, determiners, numerals and
			// converted adjectives are kept, and so are conjunction, determiner, adverbial,
			// objective and subjective postpositions. Any other word ends the walk, and before it
			// does, unresolved WHAT_NA and WHAT_NO starts take the start of the last kept word.
			if (endFlag) {
				if (preWordVo.getWordClass() == WordClass.NOUN
						|| preWordVo.getWordClass() == WordClass.DETERMINER
						|| preWordVo.getWordClass() == WordClass.NUMERAL
						|| (preWordVo.getWordClass() == WordClass.ADJECTIVE && isConverted)) {
					// Next
				} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)
					|| preAnalysisGroupSet.contains(AnalysisGroup.DETERMINER_POSTPOSITIONS)
					|| preAnalysisGroupSet.contains(AnalysisGroup.ADVERBIAL_POSTPOSITIONS)
					|| preAnalysisGroupSet.contains(AnalysisGroup.OBJECTIVE_POSTPOSITIONS)
					|| preAnalysisGroupSet.contains(AnalysisGroup.SUBJECTIVE_POSTPOSITIONS)) {
						// Next
				} else {
					if (whatNAIndex != null) {
						if (whatNAIndex.START_INDEX == -1) {
							whatNAIndex.START_INDEX = subjectExtractWordList.get(subjectExtractWordList.size() - 1).getStartIndex();
						}
					}
					if (whatNOIndex != null) {
						if (whatNOIndex.START_INDEX == -1) {
							whatNOIndex.START_INDEX = subjectExtractWordList.get(subjectExtractWordList.size() - 1).getStartIndex();
						}
					}
					break;
				}
				subjectExtractWordList.add(preExtractWord);
				// When such a postposition is taken while WHAT_NA has no start yet, WHAT_NA starts
				// at the word kept just before it, which lies to the postposition's right. A
				// WHAT_NO ending at the postposition is also opened if none exists.
				if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)
						|| preAnalysisGroupSet.contains(AnalysisGroup.DETERMINER_POSTPOSITIONS)
						|| preAnalysisGroupSet.contains(AnalysisGroup.ADVERBIAL_POSTPOSITIONS)
						|| preAnalysisGroupSet.contains(AnalysisGroup.OBJECTIVE_POSTPOSITIONS)
						|| preAnalysisGroupSet.contains(AnalysisGroup.SUBJECTIVE_POSTPOSITIONS)) {
					if (whatNAIndex != null) {
						if (whatNAIndex.START_INDEX == -1) {
							if (whatNOIndex == null) {
								whatNOIndex = new Index(-1, preExtractWord.getEndIndex());
							}
							whatNAIndex.START_INDEX = subjectExtractWordList.get(subjectExtractWordList.size() - 2).getStartIndex();
						}
					}
				}
				
				continue;
			}
			
			
			// Before endFlag the walk takes verbs, adjectives, adverbs, numerals, nouns and
			// determiners that are not CONVERT_ENDING words. A noun or determiner opens WHAT_NA at
			// its end and WHAT_NAS over its own span; a quotation or objective postposition opens
			// WHAT_NO at its end. Both switch the walk into noun-phrase mode.
			if ( (preWordVo.getWordClass() == WordClass.NOUN
						|| preWordVo.getWordClass() == WordClass.VERB
						|| preWordVo.getWordClass() == WordClass.NUMERAL
						|| preWordVo.getWordClass() == WordClass.DETERMINER
						|| preWordVo.getWordClass() == WordClass.ADJECTIVE
						|| preWordVo.getWordClass() == WordClass.ADVERB
						|| (subjectExtractWordList.size() == 0 && preWordVo.getWordClass().equals(WordClass.POSTPOSITIONS)))
					&& !preAnalysisGroupSet.contains(AnalysisGroup.CONVERT_ENDING) ) {
				if (preWordVo.getWordClass() != WordClass.NOUN
						&& preWordVo.getWordClass() != WordClass.DETERMINER
						&& preWordVo.getWordClass() != WordClass.VERB
						&& preWordVo.getWordClass() == WordClass.ADJECTIVE) {
				}
				if (preWordVo.getWordClass() == WordClass.NOUN
						|| preWordVo.getWordClass() == WordClass.DETERMINER) {
					endFlag = true;
					whatNAIndex = new Index(-1, preExtractWord.getEndIndex());
					whatNASingleIndex = new Index(preExtractWord.getStartIndex(), preExtractWord.getEndIndex());
				}
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.QUOTATION_POSTPOSITIONS)
						|| preAnalysisGroupSet.contains(AnalysisGroup.OBJECTIVE_POSTPOSITIONS)) {
				subjectFinded = true;
				endFlag = true;
				subjectExtractWordList.add(preExtractWord);
				whatNOIndex = new Index(-1, preExtractWord.getEndIndex());
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		
		boolean postStartFlag = true;
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		// Visits words in text order from the leftmost kept one. Leading postpositions are
		// trimmed, and the first kept word resolves any -1 starts. Example: noun 0..1, objective
		// postposition 2 and verb anchor 4..5. The postposition opens WHAT_NO (-1, 2), the noun is
		// kept in noun-phrase mode, and this loop gives HOW_P 0..5 and WHAT_NO 0..2.
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			if (postStartFlag && subjectExtractWord.getWordClass().equals(WordClass.POSTPOSITIONS)) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
				if (whatNOIndex != null) {
					if (whatNOIndex.START_INDEX == -1) {
						whatNOIndex.START_INDEX = subjectExtractWord.getStartIndex();
					}
				}
				if (whatNAIndex != null) {
					if (whatNAIndex.START_INDEX == -1) {
						whatNAIndex.START_INDEX = subjectExtractWord.getStartIndex();
					}
				}
			}
			wordEndIndex = subjectExtractWord.getEndIndex();
		}
		
		List<WordClass> wordClassList = new ArrayList<WordClass>();
		List<WordClass> nounWordClassList = new ArrayList<WordClass>();
		// Suffixes give names such as FWOH_HOW_P_Q. valueOf throws IllegalArgumentException when
		// no such constant exists, and nothing here catches it. WHAT_NA and WHAT_NO are only
		// produced once their start has been resolved.
		if (addedAttributeList.size() > 0) {
			for (String addedAttribute : addedAttributeList) {
				wordClassList.add(WordClass.valueOf(WordClass.FWOH_HOW_P.name() + addedAttribute));
				if (whatNAIndex != null && whatNAIndex.START_INDEX != -1) {
					nounWordClassList.add(WordClass.valueOf(WordClass.FWOH_WHAT_NA.name() + addedAttribute));
				}
				if (whatNOIndex != null && whatNOIndex.START_INDEX != -1) {
					nounWordClassList.add(WordClass.valueOf(WordClass.FWOH_WHAT_NO.name() + addedAttribute));
				}
			}
		} else {
			wordClassList.add(WordClass.FWOH_HOW_P);
			if (whatNAIndex != null && whatNAIndex.START_INDEX != -1) {
				nounWordClassList.add(WordClass.FWOH_WHAT_NA);
			}
			if (whatNOIndex != null && whatNOIndex.START_INDEX != -1) {
				nounWordClassList.add(WordClass.FWOH_WHAT_NO);
			}
		}
		
		// HOW_PO covers the same span with the anchor's surface text replaced by its dictionary
		// syllable. It is skipped when the dictionary has no entry, and any exception in this
		// block is discarded.
		try {
			DictionaryWord originalWord = wordDictionary.getDictionaryWord(extractWord.getWord().getWordCode(), "KO");
			if (originalWord != null) {
				String originalSyllable = originalWord.getSyllable();
				
				List<WordClass> originalWordClassList = new ArrayList<WordClass>();
				if (addedAttributeList.size() > 0) {
					for (String addedAttribute : addedAttributeList) {
						originalWordClassList.add(WordClass.valueOf(WordClass.FWOH_HOW_PO.name() + addedAttribute));
					}
				} else {
					originalWordClassList.add(WordClass.FWOH_HOW_PO);
				}
				
				for (WordClass originalWordClass : originalWordClassList) {
					makeAndAddWord(originalWordClass, wordStartIndex, wordEndIndex, extractWord.getSyllableValue(), originalSyllable, null);
				}
			}
		} catch(Exception e) {
			
		}
		// HOW_P spans go through the overlap filter in assign5W1H. The WHAT_NA, WHAT_NO and
		// WHAT_NAS words below are created at once, and postposition-class words are left out of
		// the NA and NO text.
		for (WordClass wordClass : wordClassList) {
			makeAndAddWord(wordClass, wordStartIndex, wordEndIndex);
		}
		for (WordClass nounWordClass : nounWordClassList) {
			if (nounWordClass.name().startsWith(WordClass.FWOH_WHAT_NA.name())) {
				List<WordClass> ignoreWordClass = new ArrayList<WordClass>();
				ignoreWordClass.add(WordClass.POSTPOSITIONS);
				
				// A start past the end creates nothing.
				if (whatNAIndex.START_INDEX <= whatNAIndex.END_INDEX) {
					makeAndAddWord(nounWordClass, whatNAIndex.START_INDEX, whatNAIndex.END_INDEX, null, null, ignoreWordClass);
				}
			}
			if (nounWordClass.name().startsWith(WordClass.FWOH_WHAT_NO.name())) {
				List<WordClass> ignoreWordClass = new ArrayList<WordClass>();
				ignoreWordClass.add(WordClass.POSTPOSITIONS);
				
				if (whatNOIndex.START_INDEX <= whatNOIndex.END_INDEX) {
					makeAndAddWord(nounWordClass, whatNOIndex.START_INDEX, whatNOIndex.END_INDEX, null, null, ignoreWordClass);
				}
			}
		}
		// WHAT_NAS is the noun or determiner that first switched the walk into noun-phrase mode.
		if (whatNASingleIndex != null) {
			makeAndAddWord(WordClass.FWOH_WHAT_NAS, whatNASingleIndex.START_INDEX, whatNASingleIndex.END_INDEX, null, null, null);
		}
		
		
		return wordStartIndex;
	}
	
	/**
	 * For an anchor carrying ACTION_WORD, REQUEST or EMOTION, finds the noun chain just before it
	 * and stores its span under the anchor's groups in lastestAttributeWhatMap instead of creating
	 * a word. The chain may hold nouns, conjunctions, and a postposition only as its first item,
	 * with up to four nouns. Returning true lets assign5W1H run assignAttributeHOW for the same
	 * anchor.
	 */
	boolean assignAttributeWHAT(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		if (!analysisGroupSet.contains(AnalysisGroup.ACTION_WORD)
				&& !analysisGroupSet.contains(AnalysisGroup.REQUEST)
				&& !analysisGroupSet.contains(AnalysisGroup.EMOTION)
				) {
			return false;
		}
		List<AnalysisGroup> attributeList = new ArrayList<AnalysisGroup>();
		// The test looks at the whole set, so once any of the three groups is present, every group
		// of the anchor is stored. Only the three matching keys produce words later; the others
		// fall to the default case.
		for (AnalysisGroup analysisGroup : analysisGroupSet) {
			if (analysisGroupSet.contains(AnalysisGroup.ACTION_WORD)
				|| analysisGroupSet.contains(AnalysisGroup.REQUEST)
				|| analysisGroupSet.contains(AnalysisGroup.EMOTION)) {
				attributeList.add(analysisGroup);
			}
		}
		
		/* WHAT 단어 만들기 */
		boolean subjectFinded = false;
		boolean nounFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		int compoundCnt = 0;
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = dictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			
			if (compoundCnt > MAX_COMPOUN_CNT) {
				break;
			}
			if (preWordVo.getWordClass() == WordClass.NOUN
					|| (subjectExtractWordList.size() == 0 && preWordVo.getWordClass().equals(WordClass.POSTPOSITIONS))) {
				if (preWordVo.getWordClass() == WordClass.NOUN) {
					nounFinded = true;
					compoundCnt++;
				}
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (subjectExtractWordListSize == 0 || !nounFinded) {
			return false;
		}
		
		boolean postStartFlag = true;
		StringBuilder subjectSyllable = new StringBuilder();
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		// Builds the span in text order from the leftmost kept word, trimming leading
		// conjunctions. The end comes from the word nearest the anchor, and the anchor itself is
		// not included.
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			if (i != subjectExtractWordListSize && !subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectSyllable.append(" ");
			}
			subjectSyllable.append(subjectExtractWord.getSyllableValue());
			wordEndIndex = subjectExtractWord.getEndIndex();
		}
		
		Index whoIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHO);
		/* WHO가 WHAT 구간을 포함하는지 */
		if (whoIndex != null) {
			if ((whoIndex.START_INDEX >= wordStartIndex && whoIndex.END_INDEX < wordStartIndex)
					|| (whoIndex.START_INDEX >= wordEndIndex && whoIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}

		Index whereIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHERE);
		/* WHERE가 WHAT 구간을 포함하는지 */
		if (whereIndex != null) {
			if ((whereIndex.START_INDEX >= wordStartIndex && whereIndex.END_INDEX < wordStartIndex)
					|| (whereIndex.START_INDEX >= wordEndIndex && whereIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}
		
		// One Index object is shared by all of this anchor's groups, and a later anchor replaces
		// it group by group.
		Index lastestAttributeIndex = new Index(wordStartIndex, wordEndIndex);
		for (AnalysisGroup attribute : attributeList) {
			lastestAttributeWhatMap.put(attribute, lastestAttributeIndex);
		}
		
		return true;
	}
	
	/**
	 * Same trigger as assignAttributeWHAT, but the span starts at the anchor and extends rightward
	 * over nouns, verbs, adjectives and conjunctions, with a postposition allowed only directly
	 * after the anchor. A span is stored in lastestAttributeHowMap only if at least one noun, verb
	 * or adjective follows.
	 */
	boolean assignAttributeHOW(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		if (!analysisGroupSet.contains(AnalysisGroup.ACTION_WORD)
				&& !analysisGroupSet.contains(AnalysisGroup.REQUEST)
				&& !analysisGroupSet.contains(AnalysisGroup.EMOTION)
			) {
			return false;
		}
		List<AnalysisGroup> attributeList = new ArrayList<AnalysisGroup>();
		for (AnalysisGroup analysisGroup : analysisGroupSet) {
			if (analysisGroupSet.contains(AnalysisGroup.ACTION_WORD)
				|| analysisGroupSet.contains(AnalysisGroup.REQUEST)
				|| analysisGroupSet.contains(AnalysisGroup.EMOTION)) {
				attributeList.add(analysisGroup);
			}
		}
		
		/* HOW 단어 만들기 */
		boolean subjectFinded = false;
		boolean nounFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		int compoundCnt = 0;
		subjectExtractWordList.add(dictionaryWordList.get(nowIndex));
		for (int j = nowIndex + 1; j < dictionaryWordList.size(); j++) {
			ExtractWord preExtractWord = dictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			
			if (compoundCnt > MAX_COMPOUN_CNT) {
				break;
			}
			if (preWordVo.getWordClass() == WordClass.NOUN
					|| preWordVo.getWordClass() == WordClass.VERB
					|| preWordVo.getWordClass() == WordClass.ADJECTIVE
					|| (subjectExtractWordList.size() == 1 && preWordVo.getWordClass().equals(WordClass.POSTPOSITIONS))) {
				if (preWordVo.getWordClass() == WordClass.NOUN
						|| preWordVo.getWordClass() == WordClass.VERB
						|| preWordVo.getWordClass() == WordClass.ADJECTIVE) {
					nounFinded = true;
					compoundCnt++;
				}
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (!nounFinded) {
			return false;
		}
		
		boolean postStartFlag = true;
		StringBuilder subjectSyllable = new StringBuilder();
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		for (int i = 0; i < subjectExtractWordListSize; i++) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			if (i != subjectExtractWordListSize && !subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectSyllable.append(" ");
			}
			subjectSyllable.append(subjectExtractWord.getSyllableValue());
			wordEndIndex = subjectExtractWord.getEndIndex();
		}
		
		Index whoIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHO);
		/* WHO가 HOW 구간을 포함하는지 */
		if (whoIndex != null) {
			if ((whoIndex.START_INDEX >= wordStartIndex && whoIndex.END_INDEX < wordStartIndex)
					|| (whoIndex.START_INDEX >= wordEndIndex && whoIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}

		Index whereIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHERE);
		/* WHERE가 HOW 구간을 포함하는지 */
		if (whereIndex != null) {
			if ((whereIndex.START_INDEX >= wordStartIndex && whereIndex.END_INDEX < wordStartIndex)
					|| (whereIndex.START_INDEX >= wordEndIndex && whereIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}
		
		Index lastestAttributeIndex = new Index(wordStartIndex, wordEndIndex);
		for (AnalysisGroup attribute : attributeList) {
			lastestAttributeHowMap.put(attribute, lastestAttributeIndex);
		}
		
		return true;
	}
	
	
	/**
	 * WHY needs a reason postposition group on the anchor. Walking back, it takes nouns and
	 * adverbs anywhere, a postposition, verb or adjective only as the first word before the
	 * anchor, and conjunctions, up to four nouns. At least one noun must be found, and the span
	 * from the leftmost kept word to the anchor is queued as FWOH_WHY.
	 */
	boolean assignWHY(Set<AnalysisGroup> analysisGroupSet, Word wordVo, int nowIndex) {
		boolean whyCondition = false;
		for (AnalysisGroup analysisGroup : analysisGroupSet) {
			if (analysisGroup == AnalysisGroup.REASON_POSTPOSITIONS) {
				whyCondition = true;
			}
		}
		if (!whyCondition) {
			return false;
		}
		
		/* WHY 단어 만들기 */
		boolean subjectFinded = false;
		boolean nounFinded = false;
		List<ExtractWord> subjectExtractWordList = new LinkedList<ExtractWord>();
		subjectExtractWordList.add(dictionaryWordList.get(nowIndex));
		int compoundCnt = 0;
		for (int j = nowIndex - 1; j >= 0; j--) {
			ExtractWord preExtractWord = dictionaryWordList.get(j);
			if (preExtractWord.isRemove()) {
				continue;
			}
			Word preWordVo = preExtractWord.getWord().getOriginalWord();
			if (preWordVo == null) {
				preWordVo = preExtractWord.getWord();
			}
			Set<AnalysisGroup> preAnalysisGroupSet = preWordVo.getAnalysisGroupSet();
			
			if (compoundCnt > MAX_COMPOUN_CNT) {
				break;
			}
			if (preWordVo.getWordClass() == WordClass.NOUN
				|| preWordVo.getWordClass() == WordClass.ADVERB 
				|| (subjectExtractWordList.size() == 1 && (preWordVo.getWordClass() == WordClass.POSTPOSITIONS || preWordVo.getWordClass() == WordClass.VERB || preWordVo.getWordClass() == WordClass.ADJECTIVE )) ) {
				if (preWordVo.getWordClass() == WordClass.NOUN) {
					nounFinded = true;
					compoundCnt++;
				}
				subjectFinded = true;
				subjectExtractWordList.add(preExtractWord);
			} else if (preAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				subjectExtractWordList.add(preExtractWord);
			} else {
				subjectFinded = false;
			}
			if (!subjectFinded) {
				break;
			}
		}
		
		int subjectExtractWordListSize = subjectExtractWordList.size();
		if (subjectExtractWordListSize == 0 || !nounFinded) {
			return false;
		}
		
		boolean postStartFlag = true;
		int wordStartIndex = -1;
		int wordEndIndex = -1;
		for (int i = subjectExtractWordListSize - 1; i >= 0; i--) {
			ExtractWord subjectExtractWord = subjectExtractWordList.get(i);
			Word subjectWord = subjectExtractWord.getWord();
			Set<AnalysisGroup> subjectAnalysisGroupSet = subjectWord.getAnalysisGroupSet();
			if (postStartFlag && subjectAnalysisGroupSet.contains(AnalysisGroup.CONJUNCTION_POSTPOSITIONS)) {
				continue;
			}
			postStartFlag = false;
			if (wordStartIndex == -1) {
				wordStartIndex = subjectExtractWord.getStartIndex();
			}
			wordEndIndex = subjectExtractWord.getEndIndex();
		}
		
		Index whoIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHO);
		/* WHO가 WHY 구간을 포함하는지 */
		if (whoIndex != null) {
			if ((whoIndex.START_INDEX >= wordStartIndex && whoIndex.END_INDEX < wordStartIndex)
					|| (whoIndex.START_INDEX >= wordEndIndex && whoIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}

		Index whereIndex = recommend5W1HFindMap.get(WordClass.FWOH_WHERE);
		/* WHERE가 WHY 구간을 포함하는지 */
		if (whereIndex != null) {
			if ((whereIndex.START_INDEX >= wordStartIndex && whereIndex.END_INDEX < wordStartIndex)
					|| (whereIndex.START_INDEX >= wordEndIndex && whereIndex.END_INDEX < wordEndIndex)) {
				return false;
			}
		}
		
		makeAndAddWord(WordClass.FWOH_WHY, wordStartIndex, wordEndIndex);
		return true;
	}
	
	/**
	 * Runs all span builders in a fixed order, then creates the queued words. The first three
	 * passes over the caller's list start at position 1, so the first word is never their anchor;
	 * the right-to-left passes include position 0. The list size is read before anything is
	 * appended, so words added during this call are never anchors.
	 */
	void assign5W1H() {
		int dictionaryWordListSize = dictionaryWordList.size();
		
		boolean whoFinded = false;
		boolean whereFinded = false;
		boolean whatFinded = false;
		boolean whyFinded = false;
		
		/* 1차 속성 5W1H 생성 */
		for (int i = 1; i < dictionaryWordListSize; i++) {
			ExtractWord extractWord = dictionaryWordList.get(i);
			if (extractWord.isRemove()) {
				continue;
			}
			Word wordVo = extractWord.getWord().getOriginalWord();
			if (wordVo == null) {
				wordVo = extractWord.getWord();
			}
			Set<AnalysisGroup> analysisGroupSet = wordVo.getAnalysisGroupSet();
			
			if (!whoFinded) {
				whoFinded = assignWHO(analysisGroupSet, wordVo, i);
			}
			boolean attributeWhatFinded = assignAttributeWHAT(analysisGroupSet, wordVo, i);
			if (attributeWhatFinded) {
				assignAttributeHOW(analysisGroupSet, wordVo, i);
			}
			if (!whereFinded) {
				whereFinded = assignWHERE(analysisGroupSet, wordVo, i);
			}
			
			if (!whyFinded) {
				whyFinded = assignWHY(analysisGroupSet, wordVo, i);
			}
		}
		
		/* 후열어 속성 삽입 */
		if (lastestAttributeWhatMap.size() > 0) {
			for (AnalysisGroup lastestAttribute : lastestAttributeWhatMap.keySet()) {
				Index index = lastestAttributeWhatMap.get(lastestAttribute);
				switch (lastestAttribute) {
				case ACTION_WORD:
					makeAndAddWord(WordClass.FWOH_WHAT_A, index.START_INDEX, index.END_INDEX);
					break;
				case REQUEST:
					makeAndAddWord(WordClass.FWOH_WHAT_N, index.START_INDEX, index.END_INDEX);
					break;
				case EMOTION:
					makeAndAddWord(WordClass.FWOH_WHAT_E, index.START_INDEX, index.END_INDEX);
					break;
				default:
					break;
				}
			}
		}

		if (lastestAttributeHowMap.size() > 0) {
			for (AnalysisGroup lastestAttribute : lastestAttributeHowMap.keySet()) {
				Index index = lastestAttributeHowMap.get(lastestAttribute);
				switch (lastestAttribute) {
				case ACTION_WORD:
					makeAndAddWord(WordClass.FWOH_HOW_A, index.START_INDEX, index.END_INDEX);
					break;
				case REQUEST:
					makeAndAddWord(WordClass.FWOH_HOW_N, index.START_INDEX, index.END_INDEX);
					break;
				case EMOTION:
					makeAndAddWord(WordClass.FWOH_HOW_E, index.START_INDEX, index.END_INDEX);
					break;
				default:
					break;
				}
			}
		}

		// The first anchor that yields a WHAT also gets the HOW span that follows it, and later
		// anchors are not tried.
		for (int i = 1; i < dictionaryWordListSize; i++) {
			ExtractWord extractWord = dictionaryWordList.get(i);
			if (extractWord.isRemove()) {
				continue;
			}
			Word wordVo = extractWord.getWord().getOriginalWord();
			if (wordVo == null) {
				wordVo = extractWord.getWord();
			}
			Set<AnalysisGroup> analysisGroupSet = wordVo.getAnalysisGroupSet();
			
			if (!whatFinded) {
				whatFinded = assignWHAT(analysisGroupSet, wordVo, i);
				if (whatFinded) {
					assignHOW(analysisGroupSet, wordVo, i);
				}
			}
		}
		
		/* 2차 5W1H */
		for (int i = 1; i < dictionaryWordListSize; i++) {
			ExtractWord extractWord = dictionaryWordList.get(i);
			if (extractWord.isRemove()) {
				continue;
			}
			Word wordVo = extractWord.getWord().getOriginalWord();
			if (wordVo == null) {
				wordVo = extractWord.getWord();
			}
			Set<AnalysisGroup> analysisGroupSet = wordVo.getAnalysisGroupSet();
			
			if (!whatFinded) {
				whatFinded = assignWHAT(analysisGroupSet, wordVo, i);
				if (whatFinded) {
					assignHOW(analysisGroupSet, wordVo, i);
				}
			}
		}
		
		/* 3차 5W1H */
		int lastFindIndex = -1;
		boolean isLast = true;
		int orderedDictionaryWordListSize = orderedDictionaryWordList.size();
		for (int i = orderedDictionaryWordListSize - 1; i >= 0; i--) {
			ExtractWord extractWord = orderedDictionaryWordList.get(i);
			if (extractWord.isRemove()) {
				continue;
			}
			
			if (lastFindIndex == -1 || extractWord.getEndIndex() <= lastFindIndex) {
				Word wordVo = extractWord.getWord().getOriginalWord();
				if (wordVo == null) {
					wordVo = extractWord.getWord();
				}
				Set<AnalysisGroup> analysisGroupSet = wordVo.getAnalysisGroupSet();
				
				int howIndex = -1;
				howIndex = assignHOWProto(analysisGroupSet, wordVo, i, isLast);
				// isLast stays true until the first word from the right whose class value starts
				// with neither RECOMMEND nor FWOH has been examined. The flag is read before this
				// update, so that word itself still counts as last.
				if (!extractWord.getWordClassValue().startsWith("RECOMMEND") && !extractWord.getWordClassValue().startsWith("FWOH")) {
					isLast =false;
				}
				if (howIndex != -1) {
					lastFindIndex = howIndex;
				} else {
					int whereIndex = assignWHEREProto(analysisGroupSet, wordVo, i);
					if (whereIndex != -1) {
						lastFindIndex = whereIndex;
					}
				}
			}
		}
		
		// WHEN pass, restarted from the sentence end with the same leftward confinement.
		lastFindIndex = -1;
		for (int i = orderedDictionaryWordListSize - 1; i >= 0; i--) {
			ExtractWord extractWord = orderedDictionaryWordList.get(i);
			if (extractWord.isRemove()) {
				continue;
			}
			
			if (lastFindIndex == -1 || extractWord.getEndIndex() <= lastFindIndex) {
				Word wordVo = extractWord.getWord().getOriginalWord();
				if (wordVo == null) {
					wordVo = extractWord.getWord();
				}
				Set<AnalysisGroup> analysisGroupSet = wordVo.getAnalysisGroupSet();
				
				int whenIndex = assignWHENProto(analysisGroupSet, wordVo, i);
				if (whenIndex != -1) {
					lastFindIndex = whenIndex;
				}
			}
		}
		
		// WHAT pass from the end of the caller's list. Positions here are list positions, which is
		// what assignWHATProto indexes with.
		lastFindIndex = -1;
		for (int i = dictionaryWordListSize - 1; i >= 0; i--) {
			ExtractWord extractWord = dictionaryWordList.get(i);
			if (extractWord.isRemove()) {
				continue;
			}
			
			if (lastFindIndex == -1 || extractWord.getEndIndex() <= lastFindIndex) {
				Word wordVo = extractWord.getWord().getOriginalWord();
				if (wordVo == null) {
					wordVo = extractWord.getWord();
				}
				Set<AnalysisGroup> analysisGroupSet = wordVo.getAnalysisGroupSet();
				
				int whatIndex = assignWHATProto(analysisGroupSet, wordVo, i);
				if (whatIndex != -1) {
					lastFindIndex = whatIndex;
				}
			}
		}

		// Overlap filter. An entry is dropped if another entry of the same class is strictly
		// longer and that entry's start or end lies in [start, end) of this one. Example: (2,5)
		// and (4,9) of one class have lengths 3 and 5; since 4 lies in [2,5), (2,5) is dropped and
		// (4,9) is kept. Equal lengths keep both, and entries of different classes never compete.
		Map<Index, WordClass> insertMap = new HashMap<Index, WordClass>();
		for (Index index : wordClassIndexMap.keySet()) {
			WordClass wordClass = wordClassIndexMap.get(index);
			boolean isUnique = true;
			int wordLen = index.END_INDEX - index.START_INDEX;
			for (Index loopIndex : wordClassIndexMap.keySet()) {
				WordClass loopWordClass = wordClassIndexMap.get(loopIndex);
				if (loopIndex == index && wordClass.equals(loopWordClass)) {
					continue;
				}
				if (!wordClass.equals(loopWordClass)) {
					continue;
				}
				
				if ( (index.START_INDEX <= loopIndex.START_INDEX && index.END_INDEX > loopIndex.START_INDEX)
						|| (index.START_INDEX <= loopIndex.END_INDEX && index.END_INDEX > loopIndex.END_INDEX)) {
					int loopWordLen = loopIndex.END_INDEX - loopIndex.START_INDEX;
					if (loopWordLen > wordLen) {
						isUnique = false;
						break;
					}
				}
			}
			if (isUnique) {
				insertMap.put(index, wordClass);
			}
		}
		// Creates a word for each surviving entry; each key is the identical Index object, so it
		// resolves to its own class.
		for (Index index : insertMap.keySet()) {
			WordClass wordClass = wordClassIndexMap.get(index);
			makeAndAddWord(wordClass, index.START_INDEX, index.END_INDEX, null, null, null);
		}
		
	}
	
	/**
	 * Only queues the span; assign5W1H builds the word later, after overlap filtering.
	 */
	private void makeAndAddWord(WordClass wordClass, int wordStartIndex, int wordEndIndex) {
		wordClassIndexMap.put(new Index(wordStartIndex, wordEndIndex), wordClass);
	}
	
	/**
	 * Builds and appends a word for the span. Its text joins with single spaces the surfaces of
	 * non-removed words lying wholly inside the span, in start order. It skips RECOMMEND or FWOH
	 * words other than numerals, a word whose span equals the one just taken, and classes in
	 * ignoreWordClass. An empty result adds nothing. The word's code is its text plus an
	 * underscore and the class name, and the span also replaces the previous span of that class in
	 * recommend5W1HFindMap.
	 */
	private void makeAndAddWord(WordClass wordClass, int wordStartIndex, int wordEndIndex, String preSyllable, String originalSyllable, List<WordClass> ignoreWordClass) {
		int dictionaryWordListSize = orderedDictionaryWordList.size();
		// Any exception, including one from substring below, ends the call with nothing added.
		try {
			ExtractWord extractWord;
			StringBuilder sb = new StringBuilder();
			Index lastIndex = null;
			for (int i = 0; i < dictionaryWordListSize; i++) {
				extractWord = orderedDictionaryWordList.get(i);
				if (extractWord.getStartIndex() >= wordStartIndex && extractWord.getEndIndex() <= wordEndIndex) {
					if (extractWord.isRemove()) {
						continue;
					}
					Index loopIndex = new Index(extractWord.getStartIndex(), extractWord.getEndIndex());
					if ( (!extractWord.getWordClass().equals(WordClass.NUMERAL) && (extractWord.getWordClassValue().startsWith("RECOMMEND") || extractWord.getWordClassValue().startsWith("FWOH")))
							|| (lastIndex != null && lastIndex.START_INDEX == loopIndex.START_INDEX && lastIndex.END_INDEX == loopIndex.END_INDEX) 
							|| (ignoreWordClass != null && ignoreWordClass.contains(extractWord.getWordClass()))) {
						continue;
					}
					lastIndex = loopIndex;
					sb.append(" " + extractWord.getSyllableValue());
				}
			}
			String fwoHSyllable = sb.toString().trim();
			if (fwoHSyllable == null || fwoHSyllable.length() < 1) {
				return;
			}
			// With both syllables given, the tail as long as preSyllable is replaced: text "a b
			// eaten" with preSyllable "eaten" and originalSyllable "eat" becomes "a b eat". This
			// relies on the span's text ending with preSyllable.
			if (preSyllable != null && originalSyllable != null) {
				fwoHSyllable = fwoHSyllable.substring(0, fwoHSyllable.length() - preSyllable.length()) + originalSyllable;
			}
			
			WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
			wordCreateInfo.setWORD_SYLLABLE(fwoHSyllable);
			wordCreateInfo.setWordClass(wordClass);
			wordCreateInfo.setCD_LANG("KO");
			wordCreateInfo.setFG_COMPOUND("N");
			
			wordCreateInfo.setCD_WORD(fwoHSyllable.toString() + "_" + wordClass);
			wordCreateInfo.setMaxSyllable(false);
			
			DictionaryWord dictionaryWord = wordDictionary.createRecommendWord(wordCreateInfo);
			
			Syllable syllable = new Syllable(dictionaryWord);
			ExtractWord makeWord = new ExtractWord(syllable, dictionaryWord);
			makeWord.setStartIndex(wordStartIndex);
			makeWord.setEndIndex(wordEndIndex);
			makeWord.setExtractOriginal();
			
			// Appending makes the word visible to the caller and to later passes over
			// dictionaryWordList, but not to orderedDictionaryWordList, which was copied in the
			// constructor.
			dictionaryWordList.add(makeWord);
			
			Index index = new Index(wordStartIndex, wordEndIndex);
			recommend5W1HFindMap.put(wordClass, index);
			
		} catch(Exception e) {
		}
	}
	
	
	/**
	 * Turns a postposition group into the matching element on the word; any other group adds
	 * nothing.
	 */
	private void add5W1HElement(ExtractWord extractWord, AnalysisGroup analysisGroup) {
		switch (analysisGroup) {
		case SUBJECTIVE_POSTPOSITIONS:
			extractWord.addElement(WordElement.SUBJECTIVE);
			break;
		case DESCRIPTION_POSTPOSITIONS:
			extractWord.addElement(WordElement.DESCRIPTION);
			break;
		case DETERMINER_POSTPOSITIONS:
			extractWord.addElement(WordElement.DETERMINER);
			break;
		case OBJECTIVE_POSTPOSITIONS:
			extractWord.addElement(WordElement.OBJECTIVE);
			break;
		case SUB_POSTPOSITIONS:
			extractWord.addElement(WordElement.SUB);
			break;
		case APPELLATION_POSTPOSITIONS:
			extractWord.addElement(WordElement.APPELLATION);
			break;
		case ADVERBIAL_POSTPOSITIONS:
			extractWord.addElement(WordElement.ADVERBIAL);
			break;
		case QUOTATION_POSTPOSITIONS:
			extractWord.addElement(WordElement.QUOTATION);
			break;
		case HABIT_POSTPOSITIONS:
			extractWord.addElement(WordElement.HABIT);
			break;
		default:
			break;
		}
	}
	
	/**
	 * After this, checkAnalysisGroupList is null, so assignGrammar cannot run again on this
	 * instance; the other maps and lists are left as they are.
	 */
	public void destroy() {
		checkAnalysisGroupList.clear();
		checkAnalysisGroupList = null;
	}
	

}
