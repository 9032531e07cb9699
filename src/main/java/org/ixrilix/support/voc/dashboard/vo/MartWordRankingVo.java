/*
 * Row of MT_V_WORD_RANKING, keyed by period type, date and word code. Its counts and averages
 * match the per-word totals of MartTldWordRankMap1Vo, with AVG_SCORE instead of SCORE_WORD, plus
 * two integer rank fields. RelationListener takes a list of these rows and uses each row's CD_WORD
 * and WORD_SYLLABLE to decide which words are ranking words.
 */
package org.ixrilix.support.voc.dashboard.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** VOC 대시보드 마트 MT_V_WORD_RANKING: 날짜(YMD_DATE)와 기간 유형(TP_DATE)의 단어 순위 */
@Table(name = "MT_V_WORD_RANKING")
public class MartWordRankingVo {

	@PrimaryKeyColumn(seq = 0)
	private String TP_DATE;
	@PrimaryKeyColumn(seq = 1)
	private String YMD_DATE;
	/**
	 * RelationListener indexes the rows by this code, so it must match the word codes the text
	 * analysis produces.
	 */
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	private String WORD_SYLLABLE;
	private Integer CNT_DOC;
	private Integer CNT_WORD;
	private Integer CNT_RN;
	private Integer CNT_DRN;
	private Double AVG_SCORE;
	private Double AVG_WORD;

	public String getTP_DATE() {
		return TP_DATE;
	}

	public void setTP_DATE(String tP_DATE) {
		TP_DATE = tP_DATE;
	}

	public String getYMD_DATE() {
		return YMD_DATE;
	}

	public void setYMD_DATE(String yMD_DATE) {
		YMD_DATE = yMD_DATE;
	}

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

	public Integer getCNT_RN() {
		return CNT_RN;
	}

	public void setCNT_RN(Integer cNT_RN) {
		CNT_RN = cNT_RN;
	}

	public Integer getCNT_DRN() {
		return CNT_DRN;
	}

	public void setCNT_DRN(Integer cNT_DRN) {
		CNT_DRN = cNT_DRN;
	}

	public Double getAVG_SCORE() {
		return AVG_SCORE;
	}

	public void setAVG_SCORE(Double aVG_SCORE) {
		AVG_SCORE = aVG_SCORE;
	}

	public Double getAVG_WORD() {
		return AVG_WORD;
	}

	public void setAVG_WORD(Double aVG_WORD) {
		AVG_WORD = aVG_WORD;
	}
}
