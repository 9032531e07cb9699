/*
 * Maps one row linking a classification model to a deep learning model id. Only ID_CLS_MDL is
 * annotated as key, so ID_DEEP_LRN_MODEL is plain data and one row per model is expected.
 */
package org.ixrilix.ara.classification.model.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The deep learning model (TB_ARA_DEEP_LRN_MODEL) a CNN model predicts with.
 */
@Table(name = "TB_ARA_CLS_MDL_CNN")
public class ClassificationModelCnnVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_CLS_MDL;
	private String ID_DEEP_LRN_MODEL;

	public String getID_CLS_MDL() {
		return ID_CLS_MDL;
	}

	public void setID_CLS_MDL(String ID_CLS_MDL) {
		this.ID_CLS_MDL = ID_CLS_MDL;
	}

	public String getID_DEEP_LRN_MODEL() {
		return ID_DEEP_LRN_MODEL;
	}

	public void setID_DEEP_LRN_MODEL(String ID_DEEP_LRN_MODEL) {
		this.ID_DEEP_LRN_MODEL = ID_DEEP_LRN_MODEL;
	}
}
