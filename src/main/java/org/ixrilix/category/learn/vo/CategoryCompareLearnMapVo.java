/*
 * ClassifyRuleLearn.learn inserts this row for each category of a learn, whether topics were found
 * or not. Through ID_CL and KEY_STORAGE_GP it ties the category to the topic rows written under
 * the same keys.
 */
package org.ixrilix.category.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The category a compare learning (ID_CL) learned from a storage group.
 */
@Table(name = "TB_IXRILIX_CATE_CL_MAP")
public class CategoryCompareLearnMapVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_CL;
	@PrimaryKeyColumn(seq = 1)
	private String CD_CATEGORY;
	/**
	 * The category's training storage ids joined by commas, the same value the topic rows carry.
	 */
	private String KEY_STORAGE_GP;

	public String getID_CL() {
		return ID_CL;
	}

	public void setID_CL(String ID_CL) {
		this.ID_CL = ID_CL;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}

	public String getKEY_STORAGE_GP() {
		return KEY_STORAGE_GP;
	}

	public void setKEY_STORAGE_GP(String KEY_STORAGE_GP) {
		this.KEY_STORAGE_GP = KEY_STORAGE_GP;
	}
}
