/*
 * Adds up the statistics for one word code across a document. The syllable point is fixed at
 * construction. Counts and points grow through the plus methods as document processing visits each
 * sentence. The important and title flags are one-way setters. Only the occurrence count can be
 * reset. For ranking, getRankIndex exposes the summed point and the occurrence count.
 */
package org.ixrilix.ara.datamining.textmining.document;

import org.ixrilix.ara.datamining.statistics.rank.RankIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.attribute.SenAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.document.sentence.SentenceWord;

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
	/**
	 * This is fixed at construction from the extract dictionary word, or is 0 when the extract
	 * word has none.
	 */
	private final double syllablePoint;
	private int subjectCount = 0;
	private int objectCount = 0;
	private int verbNearCount = 0;
	private int actionCount = 0;
	private int compoundNotInCount = 0;
	private int exceptionCount = 0;
	private int importantSentenceCount = 0;

	public DocumentWord(ExtractWord extractWord, String syllableValue) {
		this.wordCode = extractWord.getWordCode();
		this.syllableValue = syllableValue;
		this.word = extractWord.getWord();
		this.wordClass = extractWord.getWordClass();
		this.syllablePoint = extractWord.getExtractDictionaryWord() == null ? 0 : extractWord.getExtractDictionaryWord().getSyllablePoint();
	}

	/** 문장 단어의 출현을 더한다: 주어, 목적어, 동사 근처, 행위어, 복합어 밖, 예외 문장, 중요 문장. */
	void plusSentenceWord(SentenceWord sentenceWord, Sentence sentence) {
		// The role counts add the sentence word's totals for its sentence. Calling this twice for
		// the same sentence counts that sentence twice.
		subjectCount += sentenceWord.getSubjectCount();
		objectCount += sentenceWord.getObjectCount();
		verbNearCount += sentenceWord.getVerbNearCount();
		actionCount += sentenceWord.getActionCount();
		compoundNotInCount += sentenceWord.getCompoundNotInCount();
		// An exception sentence adds every occurrence the sentence word has there. For example, a
		// word seen 3 times in one EXCEPTION sentence adds 3. The important-sentence count, by
		// contrast, rises by 1 per sentence however often the word occurs.
		if (sentence.getAttributeSet().contains(SenAttribute.EXCEPTION)) exceptionCount += sentenceWord.getCount();
		if (sentence.isImportant()) importantSentenceCount++;
	}

	public double getSyllablePoint() {
		return syllablePoint;
	}
	public int getSubjectCount() {
		return subjectCount;
	}
	public int getObjectCount() {
		return objectCount;
	}
	public int getVerbNearCount() {
		return verbNearCount;
	}
	public int getActionCount() {
		return actionCount;
	}
	public int getCompoundNotInCount() {
		return compoundNotInCount;
	}
	/** 예외 문장에 나온 수 */
	public int getExceptionCount() {
		return exceptionCount;
	}
	/** 중요 문장(주어나 목적어로 나온 명사류)으로 센 수 */
	public int getImportantCount() {
		return importantCount;
	}
	/** 이 단어가 나온 중요 문장 수 */
	public int getImportantSentenceCount() {
		return importantSentenceCount;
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

	/**
	 * Adds one occurrence per call. resetCount clears only this count and leaves point, important
	 * counts and role counters as they are.
	 */
	void plusCount() {
		count++;
	}

	void resetCount() {
		count = 0;
	}

	public void plusImportantCount(int importantCount) {
		this.importantCount += importantCount;
	}

	/**
	 * Points from every call accumulate without a bound. The total is what rank index 0 returns.
	 */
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

	/**
	 * Once set, the flag stays set, because nothing clears it.
	 */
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
		// Any index other than 0 or 1 ranks as 0.
		return 0;
	}
}
