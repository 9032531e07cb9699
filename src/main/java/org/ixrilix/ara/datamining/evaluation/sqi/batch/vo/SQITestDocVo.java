/*
 * Row bean for TB_ARA_TAXONOMY_MAKE_DOC: one document with its contents and type, tagged with the
 * taxonomy code it belongs to. Only the per-document code is annotated as key.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * SQI 테스트 문서: 테스트 저장소(CD_TAXONOMY)의 학습 문서.
 */
@Table(name = "TB_ARA_TAXONOMY_MAKE_DOC")
public class SQITestDocVo {
	/**
	 * Not a key column, so it groups documents by taxonomy without taking part in row identity.
	 */
	private String CD_TAXONOMY;
	/**
	 * CD_TAXONOMY_MAKE_DOC alone identifies the row, so two taxonomies cannot share a document
	 * code under this mapping.
	 */
	@PrimaryKeyColumn
	private String CD_TAXONOMY_MAKE_DOC;
	private String VAL_CONTENTS;
	private String TP_DOC;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String CD_TAXONOMY) {
		this.CD_TAXONOMY = CD_TAXONOMY;
	}
	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}
	public void setCD_TAXONOMY_MAKE_DOC(String CD_TAXONOMY_MAKE_DOC) {
		this.CD_TAXONOMY_MAKE_DOC = CD_TAXONOMY_MAKE_DOC;
	}
	public String getVAL_CONTENTS() {
		return VAL_CONTENTS;
	}
	public void setVAL_CONTENTS(String VAL_CONTENTS) {
		this.VAL_CONTENTS = VAL_CONTENTS;
	}
	public String getTP_DOC() {
		return TP_DOC;
	}
	public void setTP_DOC(String TP_DOC) {
		this.TP_DOC = TP_DOC;
	}
}
