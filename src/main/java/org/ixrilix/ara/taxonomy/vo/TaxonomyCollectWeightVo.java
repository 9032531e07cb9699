/*
 * Maps one TB_ARA_TAXONOMY_COLLECT_WEIGHT row keyed by taxonomy and collect code, read in
 * DT_UPT_LAST order as set by its @Table. A new object holds WT_COLLECT 1.0 and FG_DEL 'N'.
 * DT_UPT_LAST is a Long marked @DateColumn, with no default.
 */
package org.ixrilix.ara.taxonomy.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * Weight of the documents of a collect code (and the codes under it) in a taxonomy.
 */
@Table(name = "TB_ARA_TAXONOMY_COLLECT_WEIGHT", orderBy = "DT_UPT_LAST")
public class TaxonomyCollectWeightVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	@PrimaryKeyColumn(seq = 2)
	private String CD_COLLECT;
	private Double WT_COLLECT = 1.0;
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public Double getWT_COLLECT() {
		return WT_COLLECT;
	}
	/**
	 * Accepts null, which replaces the 1.0 default; nothing here limits the sign or size of the
	 * weight.
	 */
	public void setWT_COLLECT(Double wT_COLLECT) {
		WT_COLLECT = wT_COLLECT;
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
