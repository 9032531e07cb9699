package org.ixrilix.ara.taxonomy.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A taxonomy category put on the progress list of a TAXO0014 run.
 */
@Table(name = "TB_ARA_TLD_STATUS")
public class TldWorkStatusInsertVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
}
