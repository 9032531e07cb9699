/*
 * Holds one row of the table named in @Table, keyed by ID_DEEP_LRN_TRAIN, with getters and setters
 * that only read and assign fields. ID_DEEP_LRN_WORD_DIC has the same name and type as the key of
 * DeepLrnWordDicVo, so several of these rows can point at one dictionary row.
 */
package org.ixrilix.ml.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One training run of a word2vec word dictionary.
 */
@Table(name = "TB_ARA_DEEP_LRN_WORD_DIC_TRAIN")
public class DeepLrnWordDicTrainVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_DEEP_LRN_TRAIN;
	private String ID_DEEP_LRN_WORD_DIC;
	private String FG_TRAIN;
	/**
	 * A Double, so fractional values are kept; it is null when unset.
	 */
	private Double PER_RUN_TIME;
	private String VAL_TRAIN_LOG;
	@DateColumn
	private Long DT_TRAIN_END;

	public String getID_DEEP_LRN_TRAIN() {
		return ID_DEEP_LRN_TRAIN;
	}

	public void setID_DEEP_LRN_TRAIN(String ID_DEEP_LRN_TRAIN) {
		this.ID_DEEP_LRN_TRAIN = ID_DEEP_LRN_TRAIN;
	}

	public String getID_DEEP_LRN_WORD_DIC() {
		return ID_DEEP_LRN_WORD_DIC;
	}

	public void setID_DEEP_LRN_WORD_DIC(String ID_DEEP_LRN_WORD_DIC) {
		this.ID_DEEP_LRN_WORD_DIC = ID_DEEP_LRN_WORD_DIC;
	}

	public String getFG_TRAIN() {
		return FG_TRAIN;
	}

	public void setFG_TRAIN(String FG_TRAIN) {
		this.FG_TRAIN = FG_TRAIN;
	}

	public Double getPER_RUN_TIME() {
		return PER_RUN_TIME;
	}

	public void setPER_RUN_TIME(Double PER_RUN_TIME) {
		this.PER_RUN_TIME = PER_RUN_TIME;
	}

	public String getVAL_TRAIN_LOG() {
		return VAL_TRAIN_LOG;
	}

	public void setVAL_TRAIN_LOG(String VAL_TRAIN_LOG) {
		this.VAL_TRAIN_LOG = VAL_TRAIN_LOG;
	}

	public Long getDT_TRAIN_END() {
		return DT_TRAIN_END;
	}

	public void setDT_TRAIN_END(Long DT_TRAIN_END) {
		this.DT_TRAIN_END = DT_TRAIN_END;
	}
}
