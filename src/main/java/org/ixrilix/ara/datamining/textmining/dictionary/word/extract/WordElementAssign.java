package org.ixrilix.ara.datamining.textmining.dictionary.word.extract;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;

/**
 * Gives words the elements that follow from the word right after them in the same eojeol. The
 * lists are the min words of a text (the words left after the overlap rules), in start order.
 */
public class WordElementAssign {

	/**
	 * Light verbs that make a verb of the noun before them (하다, 되다, 시키다 in their forms).
	 */
	private static final String[] ACTION_VERB_STARTS = { "하", "한", "할", "함", "합", "해", "했", "되", "된", "될", "됨", "됩", "돼", "됐", "시키", "시킨", "시킬",
			"시켜", "시켰" };

	/**
	 * A noun followed directly by a postposition gets POSTPOSITIONS_NEAR, by a verb VERB_NEAR, by an
	 * adjective ADJECTIVE_NEAR.
	 */
	public static void near(List<ExtractWord> wordList) {
		for (int i = 0; i < wordList.size(); i++) {
			ExtractWord word = wordList.get(i);
			if (word.getWordClass() != WordClass.NOUN) {
				continue;
			}
			ExtractWord nextWord = getNextWord(wordList, i);
			if (nextWord == null) {
				continue;
			}
			if (nextWord.getWordClass() == WordClass.POSTPOSITIONS) {
				word.addElement(WordElement.POSTPOSITIONS_NEAR);
			} else if (nextWord.getWordClass() == WordClass.VERB) {
				word.addElement(WordElement.VERB_NEAR);
			} else if (nextWord.getWordClass() == WordClass.ADJECTIVE) {
				word.addElement(WordElement.ADJECTIVE_NEAR);
			}
		}
	}

	/**
	 * A noun (or determiner) followed directly by a form of 하다, 되다 or 시키다 ("결제했다",
	 * "취소되어") gets ACTION_LEARN: it is a candidate action word.
	 */
	public static void actionLearn(List<ExtractWord> wordList) {
		for (int i = 0; i < wordList.size(); i++) {
			ExtractWord word = wordList.get(i);
			if (word.getWordClass() != WordClass.NOUN && word.getWordClass() != WordClass.DETERMINER) {
				continue;
			}
			ExtractWord nextWord = getNextWord(wordList, i);
			if (nextWord == null || nextWord.getWordClass() != WordClass.VERB) {
				continue;
			}
			String nextValue = nextWord.getSyllableValue();
			for (String actionVerbStart : ACTION_VERB_STARTS) {
				if (nextValue.startsWith(actionVerbStart)) {
					word.addElement(WordElement.ACTION_LEARN);
					break;
				}
			}
		}
	}

	/**
	 * The first word that starts right after the word at index, or null. Min words removed after
	 * the overlap rules (not extracted, disused) still stand in the text and count.
	 */
	private static ExtractWord getNextWord(List<ExtractWord> wordList, int index) {
		int nextIndex = wordList.get(index).getEndIndex() + 1;
		for (int j = index + 1; j < wordList.size(); j++) {
			ExtractWord nextWord = wordList.get(j);
			if (nextWord.getStartIndex() > nextIndex) {
				break;
			}
			if (nextWord.getStartIndex() != nextIndex) {
				continue;
			}
			return nextWord;
		}
		return null;
	}
}
