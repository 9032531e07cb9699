/*
 * Links a root category to a classification model id. Both columns form the key, so a root may
 * carry several models and one model several roots, each pair once. Rows are read in DT_UPT_LAST
 * order.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A classification model used for the categories under CD_CATEGORY_ROOT.
 */
@Table(name = "TB_IXRILIX_CATEGORY_MODEL_MAP", orderBy = "DT_UPT_LAST")
public class CategoryModelMapVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY_ROOT;
	@PrimaryKeyColumn(seq = 1)
	private String ID_CLASSIFY_MODEL;
	/**
	 * FG_DEL marks the link as removed, and readers of these rows have to check it.
	 */
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY_ROOT() {
		return CD_CATEGORY_ROOT;
	}
	public void setCD_CATEGORY_ROOT(String cD_CATEGORY_ROOT) {
		CD_CATEGORY_ROOT = cD_CATEGORY_ROOT;
	}
	public String getID_CLASSIFY_MODEL() {
		return ID_CLASSIFY_MODEL;
	}
	public void setID_CLASSIFY_MODEL(String iD_CLASSIFY_MODEL) {
		ID_CLASSIFY_MODEL = iD_CLASSIFY_MODEL;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
