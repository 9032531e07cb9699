/*
 * In-memory accumulator for one word in WordRankLogicTreeReceive. CNT_DOC and CNT_WORD are running
 * sums while documents arrive, and SCORE_WORD holds a raw point sum until complete divides it. It
 * has no table annotation.
 */
package org.ixrilix.support.voc.dashboard.vo;

/** 단어 순위 집계: 단어가 나온 문서 수와 출현 수, 문서당 평균 점수(SCORE_WORD)와 문서당 평균 출현 수(AVG_WORD) */
public class MartTldWordRankMap1Vo {

	private String CD_WORD;
	private String WORD_SYLLABLE;
	private Integer CNT_DOC;
	private Integer CNT_WORD;
	private Double SCORE_WORD;
	/**
	 * Remains null until complete fills it.
	 */
	private Double AVG_WORD;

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

	public Integer getCNT_DOC() {
		return CNT_DOC;
	}

	public void setCNT_DOC(Integer cNT_DOC) {
		CNT_DOC = cNT_DOC;
	}

	public Integer getCNT_WORD() {
		return CNT_WORD;
	}

	public void setCNT_WORD(Integer cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}

	public Double getSCORE_WORD() {
		return SCORE_WORD;
	}

	public void setSCORE_WORD(Double sCORE_WORD) {
		SCORE_WORD = sCORE_WORD;
	}

	public Double getAVG_WORD() {
		return AVG_WORD;
	}

	public void setAVG_WORD(Double aVG_WORD) {
		AVG_WORD = aVG_WORD;
	}
}
