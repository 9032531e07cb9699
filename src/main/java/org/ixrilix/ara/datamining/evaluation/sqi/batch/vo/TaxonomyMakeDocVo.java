/*
 * Holds one row of the TB_ARA_TAXONOMY_MAKE_DOC table as three string fields, each read and
 * written through a plain getter and setter pair.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.vo;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.data.database.annotation.Sequence;

@Table(name = "TB_ARA_TAXONOMY_MAKE_DOC")
public class TaxonomyMakeDocVo {

	private String CD_TAXONOMY;
	/**
	 * Only this field is tied to a named sequence; the other two fields carry no annotation.
	 */
	@Sequence(name="SEQ_ARA_TAXONOMY_MAKE_DOC")
	private String CD_TAXONOMY_MAKE_DOC;
	private String VAL_CONTENTS;
	
	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}
	public void setCD_TAXONOMY_MAKE_DOC(String cD_TAXONOMY_MAKE_DOC) {
		CD_TAXONOMY_MAKE_DOC = cD_TAXONOMY_MAKE_DOC;
	}
	public String getVAL_CONTENTS() {
		return VAL_CONTENTS;
	}
	public void setVAL_CONTENTS(String vAL_CONTENTS) {
		VAL_CONTENTS = vAL_CONTENTS;
	}
}
