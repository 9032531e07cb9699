/*
 * Holds one row of the table named in @Table, keyed by ID_DEEP_LRN_WORD_DIC, as private fields
 * with plain getters and setters.
 */
package org.ixrilix.ml.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A word2vec word dictionary of the ML server with its training progress.
 */
@Table(name = "TB_ARA_DEEP_LRN_WORD_DIC")
public class DeepLrnWordDicVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_DEEP_LRN_WORD_DIC;
	/**
	 * A boxed Integer, so null means no value. Nothing here increments it; a caller sets the whole
	 * value.
	 */
	private Integer CNT_TRAIN;
	/**
	 * Same column name as the FG_PROGRESS field of DeepLearnModelVo; both are free Strings.
	 */
	private String FG_PROGRESS;
	private String FG_TEST;

	public String getID_DEEP_LRN_WORD_DIC() {
		return ID_DEEP_LRN_WORD_DIC;
	}

	public void setID_DEEP_LRN_WORD_DIC(String ID_DEEP_LRN_WORD_DIC) {
		this.ID_DEEP_LRN_WORD_DIC = ID_DEEP_LRN_WORD_DIC;
	}

	public Integer getCNT_TRAIN() {
		return CNT_TRAIN;
	}

	public void setCNT_TRAIN(Integer CNT_TRAIN) {
		this.CNT_TRAIN = CNT_TRAIN;
	}

	public String getFG_PROGRESS() {
		return FG_PROGRESS;
	}

	public void setFG_PROGRESS(String FG_PROGRESS) {
		this.FG_PROGRESS = FG_PROGRESS;
	}

	public String getFG_TEST() {
		return FG_TEST;
	}

	public void setFG_TEST(String FG_TEST) {
		this.FG_TEST = FG_TEST;
	}
}
