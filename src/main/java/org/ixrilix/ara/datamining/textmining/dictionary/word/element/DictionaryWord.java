package org.ixrilix.ara.datamining.textmining.dictionary.word.element;

/**
 * One written form of a word in one language (a TB_ARA_WORD_DIC row): the form the text is
 * matched against. point is the word's point (TB_ARA_WORD.NO_POINT), syllableScore the score of
 * this form (TB_ARA_WORD_DIC.NO_SCORE); the extraction settles rival matches with them.
 */
public class DictionaryWord {

	private final Word word;
	private final String syllable;
	private final String langCode;
	private final double point;
	private final double syllableScore;

	public DictionaryWord(Word word, String syllable, String langCode, double point, double syllableScore) {
		this.word = word;
		this.syllable = syllable;
		this.langCode = langCode;
		this.point = point;
		this.syllableScore = syllableScore;
	}

	public Word getWord() {
		return word;
	}

	public WordClass getWordClass() {
		return word.getWordClass();
	}

	public String getSyllable() {
		return syllable;
	}

	public String getLangCode() {
		return langCode;
	}

	public double getPoint() {
		return point;
	}

	/** 음절 점수 (TB_ARA_WORD_DIC.NO_SCORE) */
	public double getSyllablePoint() {
		return syllableScore;
	}

	public double getSyllableScore() {
		return syllableScore;
	}

	/**
	 * The syllable score in thousandths, for exact comparison and sorting.
	 */
	public long getSyllableLongScore() {
		return Math.round(syllableScore * 1000);
	}
}
