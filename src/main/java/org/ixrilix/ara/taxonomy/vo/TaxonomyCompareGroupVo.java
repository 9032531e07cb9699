/*
 * Maps one TB_ARA_TAXONOMY_COMPARE_GRP row whose key is an ordered pair of taxonomy codes, so (A,
 * B) and (B, A) are separate rows. FG_DEL starts at 'N', and unlike TaxonomyWordVo, its @Table
 * sets no orderBy.
 */
package org.ixrilix.ara.taxonomy.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A comparison group of a taxonomy: another taxonomy whose documents are compared against it.
 */
@Table(name = "TB_ARA_TAXONOMY_COMPARE_GRP")
public class TaxonomyCompareGroupVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	@PrimaryKeyColumn(seq = 2)
	private String CD_TAXONOMY_CGRP;
	private String FG_DEL = "N";

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getCD_TAXONOMY_CGRP() {
		return CD_TAXONOMY_CGRP;
	}
	public void setCD_TAXONOMY_CGRP(String cD_TAXONOMY_CGRP) {
		CD_TAXONOMY_CGRP = cD_TAXONOMY_CGRP;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
}
