/*
 * Maps one TB_ARA_TAXONOMY_SEN_RANGE row per CD_TAXONOMY and CD_ONTOLOGY pair, read in DT_UPT_LAST
 * order, so each ontology of a taxonomy has at most one range. A new object holds start 0, end 1,
 * FG_IN 'Y' and FG_DEL 'N'.
 */
package org.ixrilix.ara.taxonomy.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * Sentence window around the hits of an ontology, from NB_RANGE_START up to, not including,
 * NB_RANGE_END lines from the hit. FG_IN Y: only these sentences score, N: these sentences do not.
 */
@Table(name = "TB_ARA_TAXONOMY_SEN_RANGE", orderBy = "DT_UPT_LAST")
public class TaxonomySenRangeVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	@PrimaryKeyColumn(seq = 2)
	private String CD_ONTOLOGY;
	/**
	 * Nothing here checks that start is below end or that either value is non-negative, and a
	 * setter given null replaces the default.
	 */
	private Integer NB_RANGE_START = 0;
	private Integer NB_RANGE_END = 1;
	private String FG_IN = "Y";
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getCD_ONTOLOGY() {
		return CD_ONTOLOGY;
	}
	public void setCD_ONTOLOGY(String cD_ONTOLOGY) {
		CD_ONTOLOGY = cD_ONTOLOGY;
	}
	public Integer getNB_RANGE_START() {
		return NB_RANGE_START;
	}
	public void setNB_RANGE_START(Integer nB_RANGE_START) {
		NB_RANGE_START = nB_RANGE_START;
	}
	/**
	 * Returns an Integer; unboxing a null end to int throws NullPointerException.
	 */
	public Integer getNB_RANGE_END() {
		return NB_RANGE_END;
	}
	public void setNB_RANGE_END(Integer nB_RANGE_END) {
		NB_RANGE_END = nB_RANGE_END;
	}
	public String getFG_IN() {
		return FG_IN;
	}
	public void setFG_IN(String fG_IN) {
		FG_IN = fG_IN;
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
