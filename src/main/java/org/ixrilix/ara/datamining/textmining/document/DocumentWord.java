package org.ixrilix.ara.datamining.textmining.document;

import org.ixrilix.ara.datamining.statistics.rank.RankIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * 문서 안의 한 단어코드 통계. 순위 색인 0 은 점수(point), 1 은 출현수.
 */
public class DocumentWord implements RankIndex {
	private final String wordCode;
	private final String syllableValue;
	private final Word word;
	private final WordClass wordClass;
	private int count = 0;
	private int importantCount = 0;
	private double point = 0;
	private double sentenceSumPoint = 0;
	private boolean isImportant = false;
	private boolean isTitleWord = false;

	public DocumentWord(ExtractWord extractWord, String syllableValue) {
		this.wordCode = extractWord.getWordCode();
		this.syllableValue = syllableValue;
		this.word = extractWord.getWord();
		this.wordClass = extractWord.getWordClass();
	}

	public String getWordCode() {
		return wordCode;
	}

	public String getSyllableValue() {
		return syllableValue;
	}

	public Word getWord() {
		return word;
	}

	public WordClass getWordClass() {
		return wordClass;
	}

	public int getCount() {
		return count;
	}

	void plusCount() {
		count++;
	}

	void resetCount() {
		count = 0;
	}

	public void plusImportantCount(int importantCount) {
		this.importantCount += importantCount;
	}

	public void plusPoint(double point) {
		this.point += point;
	}

	/**
	 * 문장별 SentenceWord 점수의 합.
	 */
	public double getSenntenceSumPoint() {
		return sentenceSumPoint;
	}

	void plusSentenceSumPoint(double point) {
		sentenceSumPoint += point;
	}

	public boolean isImportant() {
		return isImportant;
	}

	public void setImportant() {
		this.isImportant = true;
	}

	public boolean isTitleWord() {
		return isTitleWord;
	}

	void setTitleWord() {
		this.isTitleWord = true;
	}

	@Override
	public double getRankIndex(int index) {
		switch (index) {
		case 0:
			return point;
		case 1:
			return count;
		}
		return 0;
	}
}
