/*
 * Holds one MT_COLLECT_STATE_WORD_REL row as plain fields with getters and setters, and is the
 * type both the M and W 0081_03 queries in DashboardDao return. Each row carries two words, each
 * as a code and syllable pair.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 마트 MT_COLLECT_STATE_WORD_REL: 기간의 수집 채널별 연관 단어 빈도 */
@Table(name = "MT_COLLECT_STATE_WORD_REL")
public class IbkDashMT_COLLECT_STATE_WORD_RELVo {

	private String TP_DATE;
	private String DT_FT;
	private String DT_START_YMD;
	private String DT_END_YMD;
	/**
	 * The fields match IbkDashMT_CLASSIFY_WORD_RELVo except that the row is keyed by CD_COLLECT
	 * rather than CD_CATEGORY.
	 */
	private String CD_COLLECT;
	/**
	 * CD_WORD and WORD_SYLLABLE repeat the fields of IbkDashMT_COLLECT_STATE_WORDVo for the first
	 * word.
	 */
	private String CD_WORD;
	private String WORD_SYLLABLE;
	/**
	 * CD_WORD_RELATION with WORD_SYLLABLE_R gives the second word; the two names follow different
	 * patterns, so each must be mapped by its own name.
	 */
	private String CD_WORD_RELATION;
	private String WORD_SYLLABLE_R;
	/**
	 * Named CNT_WORD_RELATION, not CNT_WORD as in the single-word VO, so code shared between the
	 * two classes maps it separately. It is Integer and stays null until set.
	 */
	private Integer CNT_WORD_RELATION;

	public String getTP_DATE() {
		return TP_DATE;
	}

	public void setTP_DATE(String tP_DATE) {
		TP_DATE = tP_DATE;
	}

	public String getDT_FT() {
		return DT_FT;
	}

	public void setDT_FT(String dT_FT) {
		DT_FT = dT_FT;
	}

	public String getDT_START_YMD() {
		return DT_START_YMD;
	}

	public void setDT_START_YMD(String dT_START_YMD) {
		DT_START_YMD = dT_START_YMD;
	}

	public String getDT_END_YMD() {
		return DT_END_YMD;
	}

	public void setDT_END_YMD(String dT_END_YMD) {
		DT_END_YMD = dT_END_YMD;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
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

	public Integer getCNT_WORD_RELATION() {
		return CNT_WORD_RELATION;
	}

	public void setCNT_WORD_RELATION(Integer cNT_WORD_RELATION) {
		CNT_WORD_RELATION = cNT_WORD_RELATION;
	}
}
