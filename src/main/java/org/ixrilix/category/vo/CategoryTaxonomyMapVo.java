/*
 * Holds one row of TB_IXRILIX_CATEGORY_TAXONOMY_MAP for JDBCVoUtil. JDBCVoUtil reads the table
 * with ORDER BY DT_UPT_LAST and fills each field through the setter named after its column.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A taxonomy that finds (FG_EQUAL "Y") or excludes ("N") a category when the document's taxonomy point lies
 * between PT_TAXONOMY and PT_TAXONOMY_MAX (no upper bound when null).
 */
@Table(name = "TB_IXRILIX_CATEGORY_TAXONOMY_MAP", orderBy = "DT_UPT_LAST")
public class CategoryTaxonomyMapVo {
	/**
	 * CD_CATEGORY and CD_TAXONOMY together find the row of an update. JDBCVoUtil sorts keys by
	 * seq, so the WHERE clause is CD_CATEGORY = ? AND CD_TAXONOMY = ?.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY;
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	private String FG_EQUAL;
	/**
	 * Read through JDBCVoUtil's convert, so a numeric column arrives as a Double and an empty
	 * string column arrives as null.
	 */
	private Double PT_TAXONOMY;
	private Double PT_TAXONOMY_MAX;
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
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
	public Double getPT_TAXONOMY() {
		return PT_TAXONOMY;
	}
	public void setPT_TAXONOMY(Double pT_TAXONOMY) {
		PT_TAXONOMY = pT_TAXONOMY;
	}
	public Double getPT_TAXONOMY_MAX() {
		return PT_TAXONOMY_MAX;
	}
	public void setPT_TAXONOMY_MAX(Double pT_TAXONOMY_MAX) {
		PT_TAXONOMY_MAX = pT_TAXONOMY_MAX;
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
