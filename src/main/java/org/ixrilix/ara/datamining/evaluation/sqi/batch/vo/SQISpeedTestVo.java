/*
 * Row bean for the TB_CQM_SQI_SPEED_TEST table, holding a document id, its text contents and a
 * document type as plain properties, with only the id annotated as the key column.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.batch.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * SQI 속도 테스트 문서.
 */
@Table(name = "TB_CQM_SQI_SPEED_TEST")
public class SQISpeedTestVo {
	@PrimaryKeyColumn
	private String ID_DOC;
	private String VAL_CONTENTS;
	private String TP_DOC;

	public String getID_DOC() {
		return ID_DOC;
	}
	public void setID_DOC(String ID_DOC) {
		this.ID_DOC = ID_DOC;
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
