/*
 * Holds one row of TB_ARA_MST_CHN as three String fields, each with a plain getter and setter and
 * no checks.
 */
package org.ixrilix.ara.service.refine.word.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A document in which a channel topic word was found.
 */
@Table(name = "TB_ARA_MST_CHN")
public class MstChnVo {
	/**
	 * The three fields form the key together, in the order ID_ANALYSIS_GROUP, CD_WORD,
	 * ID_COLLECT_DATA_MST. A word found twice in the same document of a group therefore maps to
	 * the same key.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_ANALYSIS_GROUP;
	@PrimaryKeyColumn(seq = 2)
	private String CD_WORD;
	@PrimaryKeyColumn(seq = 3)
	private String ID_COLLECT_DATA_MST;

	public String getID_ANALYSIS_GROUP() {
		return ID_ANALYSIS_GROUP;
	}
	public void setID_ANALYSIS_GROUP(String iD_ANALYSIS_GROUP) {
		ID_ANALYSIS_GROUP = iD_ANALYSIS_GROUP;
	}
	public String getCD_WORD() {
		return CD_WORD;
	}
	public void setCD_WORD(String cD_WORD) {
		CD_WORD = cD_WORD;
	}
	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}
}
