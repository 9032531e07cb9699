/*
 * Maps one row of TB_ARA_ONTOLOGY_CATEGORY to a bean with a one-column key, a name, an upward
 * code, a level, two flags and a last-update time. Everything is exposed through plain getters and
 * setters that do not check that the code, upward code and level agree with one another.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.ontology.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One ontology node. Codes grow by level, so a node and everything under it share its code as
 * prefix (MetaClear deletes subtrees with LIKE code%).
 */
@Table(name = "TB_ARA_ONTOLOGY_CATEGORY", orderBy = "DT_UPT_LAST")
public class OntologyCategoryVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_ONTOLOGY;
	private String NM_ONTOLOGY;
	/**
	 * This is a code string, not an object reference. Nothing here checks that it names an
	 * existing row or that it is a prefix of CD_ONTOLOGY.
	 */
	private String CD_ONTOLOGY_UP;
	private Integer LV_ONTOLOGY;
	/**
	 * Both flags start as "N" for a new bean, and the setters accept any string.
	 */
	private String FG_PARENTS = "N";
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_ONTOLOGY() {
		return CD_ONTOLOGY;
	}
	public void setCD_ONTOLOGY(String cD_ONTOLOGY) {
		CD_ONTOLOGY = cD_ONTOLOGY;
	}
	public String getNM_ONTOLOGY() {
		return NM_ONTOLOGY;
	}
	public void setNM_ONTOLOGY(String nM_ONTOLOGY) {
		NM_ONTOLOGY = nM_ONTOLOGY;
	}
	public String getCD_ONTOLOGY_UP() {
		return CD_ONTOLOGY_UP;
	}
	public void setCD_ONTOLOGY_UP(String cD_ONTOLOGY_UP) {
		CD_ONTOLOGY_UP = cD_ONTOLOGY_UP;
	}
	public Integer getLV_ONTOLOGY() {
		return LV_ONTOLOGY;
	}
	public void setLV_ONTOLOGY(Integer lV_ONTOLOGY) {
		LV_ONTOLOGY = lV_ONTOLOGY;
	}
	public String getFG_PARENTS() {
		return FG_PARENTS;
	}
	public void setFG_PARENTS(String fG_PARENTS) {
		FG_PARENTS = fG_PARENTS;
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
