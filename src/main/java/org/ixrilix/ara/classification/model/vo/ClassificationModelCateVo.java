/*
 * Maps a row of TB_ARA_CLS_MDL_CATE, whose annotated key is the pair ID_CLS_MDL then CD_CATEGORY.
 * ClassificationModelFactory reads these rows by ID_CLS_MDL to build a model's category set.
 */
package org.ixrilix.ara.classification.model.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A category a model may predict.
 */
@Table(name = "TB_ARA_CLS_MDL_CATE")
public class ClassificationModelCateVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_CLS_MDL;
	@PrimaryKeyColumn(seq = 1)
	private String CD_CATEGORY;

	public String getID_CLS_MDL() {
		return ID_CLS_MDL;
	}

	public void setID_CLS_MDL(String ID_CLS_MDL) {
		this.ID_CLS_MDL = ID_CLS_MDL;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}
}
