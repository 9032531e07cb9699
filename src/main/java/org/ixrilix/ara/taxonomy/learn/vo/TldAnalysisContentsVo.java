/*
 * Maps only VAL_ANALYSIS_CONTENTS of TB_ARA_TAXONOMY_MAKE_DOC, keyed by CD_TAXONOMY_MAKE_DOC. This
 * lets the mined text of a learning document be handled apart from the columns that
 * TaxonomyLearnDocVo carries for the same row.
 */
package org.ixrilix.ara.taxonomy.learn.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The analysed contents (the text as mined) of a taxonomy learning document.
 */
@Table(name = "TB_ARA_TAXONOMY_MAKE_DOC")
public class TldAnalysisContentsVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY_MAKE_DOC;
	private String VAL_ANALYSIS_CONTENTS;

	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}
	public void setCD_TAXONOMY_MAKE_DOC(String cD_TAXONOMY_MAKE_DOC) {
		CD_TAXONOMY_MAKE_DOC = cD_TAXONOMY_MAKE_DOC;
	}
	public String getVAL_ANALYSIS_CONTENTS() {
		return VAL_ANALYSIS_CONTENTS;
	}
	public void setVAL_ANALYSIS_CONTENTS(String vAL_ANALYSIS_CONTENTS) {
		VAL_ANALYSIS_CONTENTS = vAL_ANALYSIS_CONTENTS;
	}
}
