/*
 * Maps one word's weight in one document to TB_ARA_DOC_WORD_TOPIC. The key is document id then
 * word code, so each word appears at most once per document.
 */
package org.ixrilix.ara.service.doc.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A topic word of an analysis document.
 */
@Table(name = "TB_ARA_DOC_WORD_TOPIC")
public class DocWordTopicVo {
	@PrimaryKeyColumn(seq = 1)
	private String ID_ARA_ANAL_DOC;
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	/**
	 * A Double wrapper that may stay null; nothing here bounds its range.
	 */
	private Double PT_WORD;

	public String getID_ARA_ANAL_DOC() {
		return ID_ARA_ANAL_DOC;
	}
	public void setID_ARA_ANAL_DOC(String iD_ARA_ANAL_DOC) {
		ID_ARA_ANAL_DOC = iD_ARA_ANAL_DOC;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public Double getPT_WORD() {
		return PT_WORD;
	}
	public void setPT_WORD(Double pT_WORD) {
		PT_WORD = pT_WORD;
	}
}
