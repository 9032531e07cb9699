package org.ixrilix.ara.datamining.textmining.dictionary.word;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;

/**
 * What WordDictionary.createRecommendWord needs to make a word the dictionary does not hold: its
 * code, text, language, class and compound flag, named as the word table columns. Without a code
 * the text is the code, unless the dictionary already has a word of that code; then the class is
 * joined to it. maxSyllable (default true) limits the text to word.recommend.max.syllable
 * characters.
 */
public class WordCreateInfo {

	private final WordDictionary wordDictionary;
	private String CD_WORD;
	private String WORD_SYLLABLE;
	private String CD_LANG = "KO";
	private String FG_COMPOUND = "N";
	private WordClass wordClass;
	private WordClassDetail wordClassDetail = WordClassDetail.UNDEFINED;
	private boolean isMaxSyllable = true;

	public WordCreateInfo(WordDictionary wordDictionary) {
		this.wordDictionary = wordDictionary;
	}

	public String getCD_WORD() {
		if (CD_WORD != null) {
			return CD_WORD;
		}
		if (WORD_SYLLABLE == null || wordDictionary.getWord(WORD_SYLLABLE) == null) {
			return WORD_SYLLABLE;
		}
		return WORD_SYLLABLE + "_" + wordClass;
	}

	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}

	public String getWORD_SYLLABLE() {
		return WORD_SYLLABLE;
	}

	public void setWORD_SYLLABLE(String wORD_SYLLABLE) {
		WORD_SYLLABLE = wORD_SYLLABLE;
	}

	public String getCD_LANG() {
		return CD_LANG;
	}

	public void setCD_LANG(String cD_LANG) {
		CD_LANG = cD_LANG;
	}

	public String getFG_COMPOUND() {
		return FG_COMPOUND;
	}

	public void setFG_COMPOUND(String fG_COMPOUND) {
		FG_COMPOUND = fG_COMPOUND;
	}

	public WordClass getWordClass() {
		return wordClass;
	}

	public void setWordClass(WordClass wordClass) {
		this.wordClass = wordClass;
	}

	public WordClassDetail getWordClassDetail() {
		return wordClassDetail;
	}

	public void setWordClassDetail(WordClassDetail wordClassDetail) {
		this.wordClassDetail = wordClassDetail;
	}

	public boolean isMaxSyllable() {
		return isMaxSyllable;
	}

	public void setMaxSyllable(boolean isMaxSyllable) {
		this.isMaxSyllable = isMaxSyllable;
	}
}
