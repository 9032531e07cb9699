package org.ixrilix.ara.datamining.textmining.similarity.learn;

/**
 * 유사성 학습 유형 (TB_ARA_SIM_DOC.TP_SIM_LEARN)
 */
public enum SimilarityLearnType {
	/** 단어, 음절, 객체 (DataEqualsLearn) */
	DATA_EQUALS,
	/** 글자 하나하나 (CharEqualsLearn) */
	CHAR_EQUALS,
	/** 상담 스크립트: $변수 객체, @건수 객체 (CounsellingScriptLearn) */
	COUNSELLING_SCRIPT,
	/** 단어만 (WordLearn) */
	WORD,
	/** 명사류 단어만 (WordLearn) */
	NOUN
}
