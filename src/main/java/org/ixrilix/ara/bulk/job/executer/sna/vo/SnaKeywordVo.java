/*
 * Row of TB_ARA_SNA_KEYWORD for one job and word, keyed by ID_BULK_JOB then CD_WORD. It holds the
 * word's text, its document count and its counts per day.
 */
package org.ixrilix.ara.bulk.job.executer.sna.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A keyword of an SNA job: its document count and its counts per day of the job's window.
 */
@Table(name = "TB_ARA_SNA_KEYWORD")
public class SnaKeywordVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_BULK_JOB;
	@PrimaryKeyColumn(seq = 1)
	private String CD_WORD;
	private String TXT_WORD;
	/**
	 * Document count of the word, as an int.
	 */
	private int CNT_WORD;
	/**
	 * Counts per day, which follow the order of the days in the job's SnaYmdVo row.
	 */
	private String VAL_YMD_COUNT;

	public String getID_BULK_JOB() {
		return ID_BULK_JOB;
	}
	public void setID_BULK_JOB(String iD_BULK_JOB) {
		ID_BULK_JOB = iD_BULK_JOB;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public String getTXT_WORD() {
		return TXT_WORD;
	}
	public void setTXT_WORD(String tXT_WORD) {
		TXT_WORD = tXT_WORD;
	}
	public int getCNT_WORD() {
		return CNT_WORD;
	}
	public void setCNT_WORD(int cNT_WORD) {
		CNT_WORD = cNT_WORD;
	}
	public String getVAL_YMD_COUNT() {
		return VAL_YMD_COUNT;
	}
	public void setVAL_YMD_COUNT(String vAL_YMD_COUNT) {
		VAL_YMD_COUNT = vAL_YMD_COUNT;
	}
}
