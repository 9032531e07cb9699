/*
 * Maps the TB_CQM_CALL_CONTENTS row that CallDataAnalysis.getCallContentsVo fills from a Document.
 * deleteAndAnalysisDoc deletes and rewrites this row on a first analysis and leaves it as it is on
 * reanalysis.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화 분석 원문(TB_CQM_CALL_CONTENTS): 통화 하나의 분석 내용, 문서 유형과 기준일.
 */
@Table(name = "TB_CQM_CALL_CONTENTS")
public class CallContentsVo {
	/**
	 * ID_CALL alone is the key, so a second insert for the same call needs the old row deleted
	 * first, as deleteAndAnalysisDoc does.
	 */
	@PrimaryKeyColumn
	private String ID_CALL;
	/**
	 * YMD_BASE is a Long taken from Document.getRegDataDateTime and marked DateColumn.
	 */
	@DateColumn
	private Long YMD_BASE;
	private String TP_DOC;
	private String VAL_ANALYSIS_CONTENTS;
	/**
	 * VAL_DATA is the document's data JSON as text, or null when the document has no data.
	 */
	private String VAL_DATA;
	private String CD_COLLECT;

	public String getID_CALL() {
		return ID_CALL;
	}
	public void setID_CALL(String ID_CALL) {
		this.ID_CALL = ID_CALL;
	}
	public Long getYMD_BASE() {
		return YMD_BASE;
	}
	public void setYMD_BASE(Long YMD_BASE) {
		this.YMD_BASE = YMD_BASE;
	}
	public String getTP_DOC() {
		return TP_DOC;
	}
	public void setTP_DOC(String TP_DOC) {
		this.TP_DOC = TP_DOC;
	}
	public String getVAL_ANALYSIS_CONTENTS() {
		return VAL_ANALYSIS_CONTENTS;
	}
	public void setVAL_ANALYSIS_CONTENTS(String VAL_ANALYSIS_CONTENTS) {
		this.VAL_ANALYSIS_CONTENTS = VAL_ANALYSIS_CONTENTS;
	}
	public String getVAL_DATA() {
		return VAL_DATA;
	}
	public void setVAL_DATA(String VAL_DATA) {
		this.VAL_DATA = VAL_DATA;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}
}
