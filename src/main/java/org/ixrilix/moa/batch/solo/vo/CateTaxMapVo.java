/*
 * Holds one row of the table named in its annotation as five String fields, each null until its
 * setter runs. There is no constructor, default or check, so the row carries exactly what the
 * caller sets.
 */
package org.ixrilix.moa.batch.solo.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_IXRILIX_CATEGORY_TAXONOMY_MAP 행.
 */
@Table(name = "TB_IXRILIX_CATEGORY_TAXONOMY_MAP")
public class CateTaxMapVo {
	private String ID_EMP_REG;
	private String ID_DEPT_REG;
	private String FG_EQUAL;
	/**
	 * CD_CATEGORY and CD_TAXONOMY are plain strings, and nothing here checks that either code
	 * exists.
	 */
	private String CD_CATEGORY;
	private String CD_TAXONOMY;

	public String getID_EMP_REG() {
		return ID_EMP_REG;
	}

	public void setID_EMP_REG(String ID_EMP_REG) {
		this.ID_EMP_REG = ID_EMP_REG;
	}

	public String getID_DEPT_REG() {
		return ID_DEPT_REG;
	}

	public void setID_DEPT_REG(String ID_DEPT_REG) {
		this.ID_DEPT_REG = ID_DEPT_REG;
	}

	public String getFG_EQUAL() {
		return FG_EQUAL;
	}

	public void setFG_EQUAL(String FG_EQUAL) {
		this.FG_EQUAL = FG_EQUAL;
	}

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}

	public void setCD_CATEGORY(String CD_CATEGORY) {
		this.CD_CATEGORY = CD_CATEGORY;
	}

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}

	public void setCD_TAXONOMY(String CD_TAXONOMY) {
		this.CD_TAXONOMY = CD_TAXONOMY;
	}

}
