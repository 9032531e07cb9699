/*
 * Holds one MT_CLASSIFY_WORD row as plain fields with getters and setters, and is the type both
 * the M and W 0082_03 queries in DashboardDao return.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 마트 MT_CLASSIFY_WORD: 기간의 도메인 카테고리별 단어 빈도 */
@Table(name = "MT_CLASSIFY_WORD")
public class IbkDashMT_CLASSIFY_WORDVo {

	private String TP_DATE;
	private String DT_FT;
	private String DT_START_YMD;
	private String DT_END_YMD;
	private String CD_CATEGORY;
	/**
	 * CD_WORD and WORD_SYLLABLE come as a pair here and again, under the same names, in the
	 * related-word VO, which adds a second pair for the other word.
	 */
	private String CD_WORD;
	private String WORD_SYLLABLE;
	/**
	 * Integer, so an unset count is null, not 0; the related-word VO names its count
	 * CNT_WORD_RELATION instead.
	 */
	private Integer CNT_WORD;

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

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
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

	public Integer getCNT_WORD() {
		return CNT_WORD;
	}

	public void setCNT_WORD(Integer cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
}
