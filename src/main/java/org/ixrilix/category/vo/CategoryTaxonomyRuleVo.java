/*
 * Maps one row of TB_IXRILIX_CATE_TAX_RULE for JDBCVoUtil, read in DT_UPT_LAST order. Its
 * ID_TAX_RULE is the first key of the CategoryTaxonomyRuleDataVo rows that make up its conditions.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A taxonomy combination rule that gives its category when all its data rows hold.
 */
@Table(name = "TB_IXRILIX_CATE_TAX_RULE", orderBy = "DT_UPT_LAST")
public class CategoryTaxonomyRuleVo {
	@PrimaryKeyColumn
	private String ID_TAX_RULE;
	private String CD_CATEGORY;
	private String NM_TAX_RULE;
	private String FG_DEL;
	/**
	 * Stored as epoch milliseconds: JDBCVoUtil binds the number as a timestamp on write and turns
	 * the DATETIME value back into milliseconds on read. A null value writes SQL NULL, unless the
	 * update skips null fields.
	 */
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_TAX_RULE() {
		return ID_TAX_RULE;
	}
	public void setID_TAX_RULE(String iD_TAX_RULE) {
		ID_TAX_RULE = iD_TAX_RULE;
	}
	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}
	public String getNM_TAX_RULE() {
		return NM_TAX_RULE;
	}
	public void setNM_TAX_RULE(String nM_TAX_RULE) {
		NM_TAX_RULE = nM_TAX_RULE;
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
