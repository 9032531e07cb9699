package org.ixrilix.ara.datamining.textmining.dictionary.word.element;

/**
 * 상세 품사 (TB_ARA_WORD.WORD_CLASS_DETAIL). UNDEFINED for a word without one.
 */
public enum WordClassDetail {
	NNG, // 일반 명사
	NNP, // 고유 명사
	NNB, // 의존 명사
	NP, // 대명사
	NR, // 수사
	VV, // 동사
	VA, // 형용사
	VX, // 보조 용언
	VE, // 보조 용언 뒤의 용언 (VX 와 병합)
	UNDEFINED
}
