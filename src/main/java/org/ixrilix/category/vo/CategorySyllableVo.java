/*
 * CategoryDaoImpl reads this whole or changed since a time, in DT_UPT_LAST order, and
 * CategorySyllableVoObserver listeners get each row as it is applied. Category and text form the
 * key, so a text is either a finding or an excluding rule for a category, not both.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A syllable (text) rule of a category: FG_EQUAL "Y" finds the category where the text occurs, "N" excludes it.
 */
@Table(name = "TB_IXRILIX_CATEGORY_SYLLABLE", orderBy = "DT_UPT_LAST")
public class CategorySyllableVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY;
	@PrimaryKeyColumn(seq = 1)
	private String SYLLABLE;
	private String FG_EQUAL;
	/**
	 * A deletion arrives as a row with FG_DEL set, and observers are told of it like any other
	 * row.
	 */
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}
	public String getSYLLABLE() {
		return SYLLABLE;
	}
	public void setSYLLABLE(String sYLLABLE) {
		SYLLABLE = sYLLABLE;
	}
	public String getFG_EQUAL() {
		return FG_EQUAL;
	}
	public void setFG_EQUAL(String fG_EQUAL) {
		FG_EQUAL = fG_EQUAL;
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
