/*
 * CategoryDaoImpl reads this whole or changed since a time, in DT_UPT_LAST order. Category and
 * ontology code form the key, so for one category an ontology is either a finding or an excluding
 * condition, never both.
 */
package org.ixrilix.category.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * An ontology that finds (FG_EQUAL "Y") or excludes ("N") a category.
 */
@Table(name = "TB_IXRILIX_CATEGORY_ONTOLOGY_MAP", orderBy = "DT_UPT_LAST")
public class CategoryOntologyMapVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CATEGORY;
	@PrimaryKeyColumn(seq = 1)
	private String CD_ONTOLOGY;
	/**
	 * Changing this value on an existing pair turns a finding ontology into an excluding one, or
	 * the reverse.
	 */
	private String FG_EQUAL;
	private String FG_DEL;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_CATEGORY() {
		return CD_CATEGORY;
	}
	public void setCD_CATEGORY(String cD_CATEGORY) {
		CD_CATEGORY = cD_CATEGORY;
	}
	public String getCD_ONTOLOGY() {
		return CD_ONTOLOGY;
	}
	public void setCD_ONTOLOGY(String cD_ONTOLOGY) {
		CD_ONTOLOGY = cD_ONTOLOGY;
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
