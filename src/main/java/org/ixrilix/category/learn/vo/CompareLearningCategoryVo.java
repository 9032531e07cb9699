/*
 * Maps three columns of the category table: its key, the parent code and the delete flag. The
 * @Table gives no orderBy, so the annotation asks for no row order.
 */
package org.ixrilix.category.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A category with its parent, as compare learning reads it.
 */
@Table(name = "TB_IXRILIX_CATEGORY")
public class CompareLearningCategoryVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY;
	/**
	 * Categories that share this parent code are siblings.
	 */
	private String CD_CATEGORY_UP;
	private String FG_DEL;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}

	public String getCD_CATEGORY_UP() {
		return CD_CATEGORY_UP;
	}

	public void setCD_CATEGORY_UP(String CD_CATEGORY_UP) {
		this.CD_CATEGORY_UP = CD_CATEGORY_UP;
	}

	public String getFG_DEL() {
		return FG_DEL;
	}

	public void setFG_DEL(String FG_DEL) {
		this.FG_DEL = FG_DEL;
	}
}
