package org.ixrilix.ara.datamining.textmining.dictionary.word.element;

/**
 * 보조 품사 (TB_ARA_WORD_CLASS_SUB). A word may carry several.
 */
public enum WordClassSub {
	DEGREE_ADVERB, // 정도 부사
	DEVERBATIVE_SUFFIX // 파생 접미사
}
