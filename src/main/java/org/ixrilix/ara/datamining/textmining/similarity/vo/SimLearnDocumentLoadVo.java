/*
 * Row of TB_ARA_SIM_DOC holding a learning document's id, similarity code, contents, document type
 * and delete flag, with plain accessors. It maps the same table as SimilarityDocumentMetaVo but
 * covers fewer of its columns.
 */
package org.ixrilix.ara.datamining.textmining.similarity.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 유사 코드의 학습 문서(스크립트).
 */
@Table(name = "TB_ARA_SIM_DOC")
public class SimLearnDocumentLoadVo {
	/**
	 * Key column identifying the document row.
	 */
	@PrimaryKeyColumn
	private String ID_SIM_DOC;
	private String CD_SIM;
	private String VAL_CONTENTS;
	private String TP_DOC;
	private String FG_DEL;

	public String getID_SIM_DOC() {
		return ID_SIM_DOC;
	}
	public void setID_SIM_DOC(String ID_SIM_DOC) {
		this.ID_SIM_DOC = ID_SIM_DOC;
	}
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String CD_SIM) {
		this.CD_SIM = CD_SIM;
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
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String FG_DEL) {
		this.FG_DEL = FG_DEL;
	}
}
