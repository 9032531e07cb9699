package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.CompoundWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * Recommends compound nouns: two or more nouns written together in one eojeol ("배송지연",
 * "환불신청을") become one RECOMMEND_COMPOUND word of their text. Nouns the dictionary already
 * holds together (as a word of that text, or as a compound word found over them) are left alone.
 */
public class RecommendNormalCompound_KO {

	private WordDictionary wordDictionary;
	private List<ExtractWord> wordList;
	private String saveValue;
	private boolean isDisuseRemove;
	private List<ExtractWord> compoundWordList;
	private CompoundFilter_KO compoundFilter_KO;
	private List<CompoundWord> compoundNounList;

	/**
	 * @param wordList
	 *            the words that may be joined
	 * @param compoundWordList
	 *            the dictionary compound words found in the text
	 */
	public RecommendNormalCompound_KO(WordDictionary wordDictionary, List<ExtractWord> wordList, String saveValue, boolean isDisuseRemove, List<ExtractWord> compoundWordList,
			CompoundFilter_KO compoundFilter_KO) {
		this.wordDictionary = wordDictionary;
		this.wordList = wordList;
		this.saveValue = saveValue;
		this.isDisuseRemove = isDisuseRemove;
		this.compoundWordList = compoundWordList;
		this.compoundFilter_KO = compoundFilter_KO;
	}

	/**
	 * The compound nouns in text order, made on the first call.
	 */
	public List<CompoundWord> getCompoundNounList() {
		if (compoundNounList != null) {
			return compoundNounList;
		}
		compoundNounList = new ArrayList<>();
		List<List<ExtractWord>> groupList = CompoundMaker.getNounGroupList(wordList, isDisuseRemove);
		for (List<ExtractWord> group : groupList) {
			if (group.size() < 2) {
				continue;
			}
			ExtractWord lastNoun = group.get(group.size() - 1);
			int startIndex = group.get(0).getStartIndex();
			int endIndex = lastNoun.getEndIndex();
			String text = saveValue.substring(startIndex, endIndex + 1);
			if (wordDictionary.getSyllable(text) != null || isDictionaryCompound(startIndex, endIndex)) {
				continue;
			}
			if (!compoundFilter_KO.isCompound(group)) {
				continue;
			}
			CompoundWord compoundWord = CompoundMaker.make(wordDictionary, text, WordClass.RECOMMEND_COMPOUND, true, startIndex, endIndex, lastNoun);
			if (compoundWord != null) {
				compoundNounList.add(compoundWord);
			}
		}
		return compoundNounList;
	}

	private boolean isDictionaryCompound(int startIndex, int endIndex) {
		for (ExtractWord compoundWord : compoundWordList) {
			if (compoundWord.isRemove()) {
				continue;
			}
			if (compoundWord.getStartIndex() <= startIndex && compoundWord.getEndIndex() >= endIndex) {
				return true;
			}
		}
		return false;
	}

	public void destroy() {
		wordDictionary = null;
		wordList = null;
		saveValue = null;
		compoundWordList = null;
		compoundFilter_KO = null;
		compoundNounList = null;
	}
}
