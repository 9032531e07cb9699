/*
 * Row of MT_KEYWORD, keyed by YMD_STATE then CD_WORD. There is no job column, so rows of the same
 * day and word share one key.
 */
package org.ixrilix.ara.bulk.job.executer.keyword.interest.daily.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * An interest keyword of a day and the number of its mentions.
 */
@Table(name = "MT_KEYWORD")
public class KeywordMartVo {
	@PrimaryKeyColumn(seq = 0)
	private String YMD_STATE;
	@PrimaryKeyColumn(seq = 1)
	private String CD_WORD;
	private String WORD_SYLLABLE;
	/**
	 * Mention count, held as long.
	 */
	private long CNT_WORD;

	public String getYMD_STATE() {
		return YMD_STATE;
	}
	public void setYMD_STATE(String yMD_STATE) {
		YMD_STATE = yMD_STATE;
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
	public long getCNT_WORD() {
		return CNT_WORD;
	}
	public void setCNT_WORD(long cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
}
