/*
 * Holds one row per word per day, keyed by written form, date and date type, with that day's
 * learn, document, quotation, ending-removal and total-document counts as plain fields.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A learned word's counts of one day (TP_DATE D, YMD_DATE yyyyMMdd).
 */
@Table(name = "TB_ARA_WORD_LEARN_DATE_STAT")
public class WordLearnDateStatisticsVo {
	@PrimaryKeyColumn(seq = 1)
	private String WORD_SYLLABLE;
	@PrimaryKeyColumn(seq = 2)
	private String YMD_DATE;
	@PrimaryKeyColumn(seq = 3)
	private String TP_DATE;
	private Integer CNT_LEARN;
	private Integer CNT_LEARN_DOC;
	private Integer CNT_QUOTATION;
	private Integer CNT_ENDING_REMOVE;
	/**
	 * Sits beside CNT_LEARN_DOC, so one row holds both the word's document count and the day's
	 * document count. Like every count here, it is boxed and null until set.
	 */
	private Integer CNT_DOC;

	public String getWORD_SYLLABLE() {
		return WORD_SYLLABLE;
	}
	public void setWORD_SYLLABLE(String wORD_SYLLABLE) {
		WORD_SYLLABLE = wORD_SYLLABLE;
	}
	public String getYMD_DATE() {
		return YMD_DATE;
	}
	public void setYMD_DATE(String yMD_DATE) {
		YMD_DATE = yMD_DATE;
	}
	public String getTP_DATE() {
		return TP_DATE;
	}
	public void setTP_DATE(String tP_DATE) {
		TP_DATE = tP_DATE;
	}
	public Integer getCNT_LEARN() {
		return CNT_LEARN;
	}
	public void setCNT_LEARN(Integer cNT_LEARN) {
		CNT_LEARN = cNT_LEARN;
	}
	public Integer getCNT_LEARN_DOC() {
		return CNT_LEARN_DOC;
	}
	public void setCNT_LEARN_DOC(Integer cNT_LEARN_DOC) {
		CNT_LEARN_DOC = cNT_LEARN_DOC;
	}
	public Integer getCNT_QUOTATION() {
		return CNT_QUOTATION;
	}
	public void setCNT_QUOTATION(Integer cNT_QUOTATION) {
		CNT_QUOTATION = cNT_QUOTATION;
	}
	public Integer getCNT_ENDING_REMOVE() {
		return CNT_ENDING_REMOVE;
	}
	public void setCNT_ENDING_REMOVE(Integer cNT_ENDING_REMOVE) {
		CNT_ENDING_REMOVE = cNT_ENDING_REMOVE;
	}
	public Integer getCNT_DOC() {
		return CNT_DOC;
	}
	public void setCNT_DOC(Integer cNT_DOC) {
		CNT_DOC = cNT_DOC;
	}
}
