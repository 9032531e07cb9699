/*
 * Row of TB_ARA_SNA_DATA for a word and a related word within one job. The key order is
 * ID_BULK_JOB, CD_WORD, CD_REL_WORD. The texts of both words sit beside their codes, so a row
 * reads without a word lookup.
 */
package org.ixrilix.ara.bulk.job.executer.sna.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A related word of a word of an SNA job, with the count of the pair and the name of their
 * relation.
 */
@Table(name = "TB_ARA_SNA_DATA")
public class SnaDataVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_BULK_JOB;
	@PrimaryKeyColumn(seq = 1)
	private String CD_WORD;
	@PrimaryKeyColumn(seq = 2)
	private String CD_REL_WORD;
	/**
	 * Text of CD_WORD.
	 */
	private String TXT_WORD;
	private String TXT_REL_WORD;
	/**
	 * Count of the pair, as an int.
	 */
	private int CNT_REL;
	/**
	 * Name of the relation between the two words.
	 */
	private String TXT_REL;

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
	public String getCD_REL_WORD() {
		return CD_REL_WORD;
	}
	public void setCD_REL_WORD(String cD_REL_WORD) {
		CD_REL_WORD = cD_REL_WORD;
	}
	public String getTXT_WORD() {
		return TXT_WORD;
	}
	public void setTXT_WORD(String tXT_WORD) {
		TXT_WORD = tXT_WORD;
	}
	public String getTXT_REL_WORD() {
		return TXT_REL_WORD;
	}
	public void setTXT_REL_WORD(String tXT_REL_WORD) {
		TXT_REL_WORD = tXT_REL_WORD;
	}
	public int getCNT_REL() {
		return CNT_REL;
	}
	public void setCNT_REL(int cNT_REL) {
		CNT_REL = cNT_REL;
	}
	public String getTXT_REL() {
		return TXT_REL;
	}
	public void setTXT_REL(String tXT_REL) {
		TXT_REL = tXT_REL;
	}
}
