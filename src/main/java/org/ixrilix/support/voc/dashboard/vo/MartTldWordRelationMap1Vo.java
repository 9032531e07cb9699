/*
 * Accumulator for one pair of ranking word and related word in RelationListener. It is created at
 * the pair's first shared sentence with a count of 0.0, then raised by 1 for that sentence and
 * each later one. The related word's syllable and class may be null when the document statistics
 * lacked that word.
 */
package org.ixrilix.support.voc.dashboard.vo;

/** 연관 단어 집계: 순위 단어와 같은 문장에 나온 단어, 함께 나온 문장 수(PT_SUM_WORD_R) */
public class MartTldWordRelationMap1Vo {

	private String CD_WORD;
	private String WORD_SYLLABLE;
	private String CD_WORD_RELATION;
	private String WORD_SYLLABLE_R;
	/**
	 * Word class is stored as text, produced by String.valueOf from the analyser's value.
	 */
	private String WORD_CLASS_R;
	private Double PT_SUM_WORD_R;

	public String getCD_WORD() {
		return CD_WORD;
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

	public String getCD_WORD_RELATION() {
		return CD_WORD_RELATION;
	}

	public void setCD_WORD_RELATION(String cD_WORD_RELATION) {
		CD_WORD_RELATION = cD_WORD_RELATION;
	}

	public String getWORD_SYLLABLE_R() {
		return WORD_SYLLABLE_R;
	}

	public void setWORD_SYLLABLE_R(String wORD_SYLLABLE_R) {
		WORD_SYLLABLE_R = wORD_SYLLABLE_R;
	}

	public String getWORD_CLASS_R() {
		return WORD_CLASS_R;
	}

	public void setWORD_CLASS_R(String wORD_CLASS_R) {
		WORD_CLASS_R = wORD_CLASS_R;
	}

	public Double getPT_SUM_WORD_R() {
		return PT_SUM_WORD_R;
	}

	public void setPT_SUM_WORD_R(Double pT_SUM_WORD_R) {
		PT_SUM_WORD_R = pT_SUM_WORD_R;
	}
}
