package org.ixrilix.ara.bulk.job.executer.sna.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The text around a word of an SNA job (mode R) that tells what is done with it.
 */
@Table(name = "TB_ARA_SNA_CONTENT")
public class SnaContentVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_CONTENT;
	private String ID_BULK_JOB;
	private String CD_WORD;
	private String TXT_CONTENT;

	public String getID_CONTENT() {
		return ID_CONTENT;
	}
	public void setID_CONTENT(String iD_CONTENT) {
		ID_CONTENT = iD_CONTENT;
	}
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
	public String getTXT_CONTENT() {
		return TXT_CONTENT;
	}
	public void setTXT_CONTENT(String tXT_CONTENT) {
		TXT_CONTENT = tXT_CONTENT;
	}
}
