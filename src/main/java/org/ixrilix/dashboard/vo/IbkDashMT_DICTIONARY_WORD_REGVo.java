/*
 * Holds one row of the MT_DICTIONARY_WORD_REG mart, bound to that table through @Table: a period
 * described by TP_DATE, DT_FT and start and end day strings, plus a word class and the word count
 * for it. The sibling UPT class has the same columns but shares no parent with this one, so a
 * column added here must be added there by hand.
 */
package org.ixrilix.dashboard.vo;

import org.ixrilix.common.data.database.Table;

/** 대시보드 마트 MT_DICTIONARY_WORD_REG: 기간에 등록된 단어 수 (품사별) */
@Table(name = "MT_DICTIONARY_WORD_REG")
public class IbkDashMT_DICTIONARY_WORD_REGVo {

	private String TP_DATE;
	private String DT_FT;
	/**
	 * Day bounds are kept as plain strings, not dates, so comparing or sorting them relies on
	 * their text form.
	 */
	private String DT_START_YMD;
	private String DT_END_YMD;
	private String WORD_CLASS;
	/**
	 * Boxed Integer, so it stays null until set; unbox only after a null check.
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

	public String getWORD_CLASS() {
		return WORD_CLASS;
	}

	public void setWORD_CLASS(String wORD_CLASS) {
		WORD_CLASS = wORD_CLASS;
	}

	public Integer getCNT_WORD() {
		return CNT_WORD;
	}

	public void setCNT_WORD(Integer cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
}
