package org.ixrilix.ara.datamining.textmining.document.sentence;

import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;

/**
 * 한 문장 안의 한 단어코드 통계. 나올 때마다 1점, 주어나 목적어로 나오면 1점을 더 받는다.
 */
public class SentenceWord {
	private final String wordCode;
	private int count = 0;
	private double point = 0;
	private boolean isImportant = false;

	public SentenceWord(String wordCode) {
		this.wordCode = wordCode;
	}

	/**
	 * 한 번 나온 것을 더한다. 주어나 목적어로 쓰인 명사류는 중요 단어가 된다.
	 */
	void add(ExtractWord extractWord) {
		count++;
		Set<WordElement> elementSet = extractWord.getElementSet();
		boolean isArgument = elementSet.contains(WordElement.SUBJECTIVE) || elementSet.contains(WordElement.OBJECTIVE);
		point += isArgument ? 2 : 1;
		if (isArgument && WordDictionary.isNounType(extractWord.getWordClass())) {
			isImportant = true;
		}
	}

	public String getWordCode() {
		return wordCode;
	}

	public int getCount() {
		return count;
	}

	public double getPoint() {
		return point;
	}

	public boolean isImportant() {
		return isImportant;
	}
}
