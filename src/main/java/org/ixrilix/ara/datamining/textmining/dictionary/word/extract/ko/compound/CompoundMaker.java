package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.CompoundWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;

/**
 * What the compound makers share: finding the nouns that stand together and making the word.
 */
final class CompoundMaker {

	private CompoundMaker() {
	}

	/**
	 * The nouns that may be joined, in start order, cut into groups of nouns written together
	 * (each starts right after the one before). A removed word, one a number or code took
	 * (isCompoundMake false) and, with isDisuseRemove, a disused word are no part of any group.
	 */
	static List<List<ExtractWord>> getNounGroupList(List<ExtractWord> wordList, boolean isDisuseRemove) {
		List<ExtractWord> nounList = new ArrayList<>();
		for (ExtractWord word : wordList) {
			if (word.isRemove() || !word.isCompoundMake() || word.getWordClass() != WordClass.NOUN) {
				continue;
			}
			if (isDisuseRemove && word.getWord().isDisuse()) {
				continue;
			}
			nounList.add(word);
		}
		nounList.sort(ExtractWord.WORD_START_INDEX_ASC);
		List<List<ExtractWord>> groupList = new ArrayList<>();
		List<ExtractWord> group = null;
		for (ExtractWord noun : nounList) {
			if (group != null) {
				ExtractWord last = group.get(group.size() - 1);
				if (noun.getStartIndex() <= last.getEndIndex()) {
					continue;
				}
				if (noun.getStartIndex() == last.getEndIndex() + 1) {
					group.add(noun);
					continue;
				}
			}
			group = new ArrayList<>();
			group.add(noun);
			groupList.add(group);
		}
		return groupList;
	}

	/**
	 * True when a postposition or a verb is written right after the noun: the nouns before it are
	 * used in the sentence as one thing ("배송 지연이", "배송 지연되다").
	 */
	static boolean isPhraseEnd(ExtractWord noun) {
		Set<WordElement> elementSet = noun.getElementSet();
		return elementSet.contains(WordElement.POSTPOSITIONS_NEAR) || elementSet.contains(WordElement.VERB_NEAR);
	}

	/**
	 * A recommended word of the text over the nouns, or null when the dictionary makes none. A word
	 * whose last noun is an action word (AnalysisGroup.ACTION_WORD) gets ACTION_COMPOUND.
	 */
	static CompoundWord make(WordDictionary wordDictionary, String text, WordClass wordClass, boolean isCompound, int startIndex, int endIndex, ExtractWord lastNoun) {
		WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
		wordCreateInfo.setWORD_SYLLABLE(text);
		wordCreateInfo.setWordClass(wordClass);
		wordCreateInfo.setCD_LANG("KO");
		wordCreateInfo.setFG_COMPOUND(isCompound ? "Y" : "N");
		DictionaryWord dictionaryWord = wordDictionary.createRecommendWord(wordCreateInfo);
		if (dictionaryWord == null) {
			return null;
		}
		CompoundWord compoundWord = new CompoundWord(new Syllable(dictionaryWord), dictionaryWord);
		compoundWord.setStartIndex(startIndex);
		compoundWord.setEndIndex(endIndex);
		compoundWord.setExtractOriginal();
		if (lastNoun.getWord().getAnalysisGroupSet().contains(AnalysisGroup.ACTION_WORD)) {
			compoundWord.addElement(WordElement.ACTION_COMPOUND);
		}
		return compoundWord;
	}
}
