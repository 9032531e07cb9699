/*
 * Row of MT_V_WORD_RELATION, one per period type, date, ranking word and related word; the four
 * key columns follow the PrimaryKeyColumn order. It holds the syllables of both words, the related
 * word's class, the shared count, two flags, the ranking word's score, and PT_CNT and RANK_WORD.
 */
package org.ixrilix.support.voc.dashboard.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** VOC 대시보드 마트 MT_V_WORD_RELATION: 순위 단어별 연관 단어(상위 5개)와 백분위 순위 */
@Table(name = "MT_V_WORD_RELATION")
public class MartWordRelationVo {

	@PrimaryKeyColumn(seq = 0)
	private String TP_DATE;
	@PrimaryKeyColumn(seq = 1)
	private String YMD_DATE;
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	/**
	 * Putting the related word in the key lets one ranking word hold several related rows for the
	 * same date.
	 */
	@PrimaryKeyColumn(seq = 3)
	private String CD_WORD_RELATION;
	private String WORD_SYLLABLE;
	private String WORD_SYLLABLE_R;
	private String WORD_CLASS_R;
	/**
	 * This is Integer while the in-memory counts are Double, so a value such as 3.0 has to be
	 * narrowed when it is copied here.
	 */
	private Integer CNT_WORD_RELATION;
	private String FG_IMPORTANT;
	private String FG_RTOPIC;
	private Double SCORE_WORD;
	private Integer PT_CNT;
	/**
	 * Double, unlike the Integer rank fields of MartWordRankingVo.
	 */
	private Double RANK_WORD;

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

	public String getCD_WORD_RELATION() {
		return CD_WORD_RELATION;
	}

	public void setCD_WORD_RELATION(String cD_WORD_RELATION) {
		CD_WORD_RELATION = cD_WORD_RELATION;
	}

	public String getWORD_SYLLABLE() {
		return WORD_SYLLABLE;
	}

	public void setWORD_SYLLABLE(String wORD_SYLLABLE) {
		WORD_SYLLABLE = wORD_SYLLABLE;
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

	public Integer getCNT_WORD_RELATION() {
		return CNT_WORD_RELATION;
	}

	public void setCNT_WORD_RELATION(Integer cNT_WORD_RELATION) {
		CNT_WORD_RELATION = cNT_WORD_RELATION;
	}

	public String getFG_IMPORTANT() {
		return FG_IMPORTANT;
	}

	public void setFG_IMPORTANT(String fG_IMPORTANT) {
		FG_IMPORTANT = fG_IMPORTANT;
	}

	public String getFG_RTOPIC() {
		return FG_RTOPIC;
	}

	public void setFG_RTOPIC(String fG_RTOPIC) {
		FG_RTOPIC = fG_RTOPIC;
	}

	public Double getSCORE_WORD() {
		return SCORE_WORD;
	}

	public void setSCORE_WORD(Double sCORE_WORD) {
		SCORE_WORD = sCORE_WORD;
	}

	public Integer getPT_CNT() {
		return PT_CNT;
	}

	public void setPT_CNT(Integer pT_CNT) {
		PT_CNT = pT_CNT;
	}

	public Double getRANK_WORD() {
		return RANK_WORD;
	}

	public void setRANK_WORD(Double rANK_WORD) {
		RANK_WORD = rANK_WORD;
	}
}
