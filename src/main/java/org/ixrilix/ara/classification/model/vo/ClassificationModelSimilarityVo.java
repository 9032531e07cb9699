/*
 * Carries only the model id, deletion flag and last-update time of a similarity rule row. Rows are
 * read in DT_UPT_LAST order, so changes reach the model in the sequence they were stamped.
 */
package org.ixrilix.ara.classification.model.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A similarity rule row of a model.
 */
@Table(name = "TB_ARA_CLS_MDL_SIM", orderBy = "DT_UPT_LAST")
public class ClassificationModelSimilarityVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_CLS_MDL;
	private String FG_DEL;
	/**
	 * A Long marked as a date column for the JDBC mapping.
	 */
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_CLS_MDL() {
		return ID_CLS_MDL;
	}

	public void setID_CLS_MDL(String ID_CLS_MDL) {
		this.ID_CLS_MDL = ID_CLS_MDL;
	}

	public String getFG_DEL() {
		return FG_DEL;
	}

	public void setFG_DEL(String FG_DEL) {
		this.FG_DEL = FG_DEL;
	}

	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}

	public void setDT_UPT_LAST(Long DT_UPT_LAST) {
		this.DT_UPT_LAST = DT_UPT_LAST;
	}
}
