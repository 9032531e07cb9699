/*
 * Maps one row of TB_IXRILIX_CATE_TAX_RULE_DATA for JDBCVoUtil. Rows are read in ascending
 * DT_UPT_LAST order, and each field is set through the accessor named after its column.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One condition of a taxonomy rule: the document has the taxonomy (FG_EQUAL "Y") or has not ("N").
 */
@Table(name = "TB_IXRILIX_CATE_TAX_RULE_DATA", orderBy = "DT_UPT_LAST")
public class CategoryTaxonomyRuleDataVo {
	/**
	 * Updates match on ID_TAX_RULE and then CD_TAXONOMY (seq 0, then 1). ID_TAX_RULE is the key of
	 * the CategoryTaxonomyRuleVo whose conditions these rows are.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_TAX_RULE;
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	private String FG_EQUAL;
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_TAX_RULE() {
		return ID_TAX_RULE;
	}
	public void setID_TAX_RULE(String iD_TAX_RULE) {
		ID_TAX_RULE = iD_TAX_RULE;
	}
	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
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
