/*
 * Holds one row per day and date type with how many documents were read. The key is YMD_DATE then
 * TP_DATE, the same pair WordLearnDateStatisticsVo keys on after the word.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * How many documents word learning read on one day (TP_DATE D, YMD_DATE yyyyMMdd).
 */
@Table(name = "TB_ARA_WORD_LEARN_DOC_STAT")
public class WordLearnDocumentStatisticsVo {
	@PrimaryKeyColumn(seq = 1)
	private String YMD_DATE;
	@PrimaryKeyColumn(seq = 2)
	private String TP_DATE;
	/**
	 * Boxed, so it is null until set.
	 */
	private Integer CNT_DOC;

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
	public Integer getCNT_DOC() {
		return CNT_DOC;
	}
	public void setCNT_DOC(Integer cNT_DOC) {
		CNT_DOC = cNT_DOC;
	}
}
