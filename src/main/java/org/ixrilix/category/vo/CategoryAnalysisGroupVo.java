/*
 * Read by CategoryDaoImpl whole or changed since a time, sorted by DT_UPT_LAST. The group code and
 * category code together form the key, so a category can sit in several groups with each pair
 * appearing once.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * Membership of a category in an analysis group.
 */
@Table(name = "TB_IXRILIX_CATEGORY_ANAL_GROUP", orderBy = "DT_UPT_LAST")
public class CategoryAnalysisGroupVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY_ANAL_GROUP;
	@PrimaryKeyColumn(seq = 1)
	private String CD_CATEGORY;
	/**
	 * A row with FG_DEL set still arrives in these reads as a removal, so readers have to check
	 * it.
	 */
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY_ANAL_GROUP() {
		return CD_CATEGORY_ANAL_GROUP;
	}
	public void setCD_CATEGORY_ANAL_GROUP(String cD_CATEGORY_ANAL_GROUP) {
		CD_CATEGORY_ANAL_GROUP = cD_CATEGORY_ANAL_GROUP;
	}
	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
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
