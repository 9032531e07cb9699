package org.ixrilix.ara.service.doc.vo;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.ara.visual.vo.VisualCallSilentVo;

/**
 * A row of TB_ARA_DOC_CALL_SILENT: the CallSilent results of one document, keyed by ID_ARA_ANAL_DOC.
 */
@Table(name = "TB_ARA_DOC_CALL_SILENT")
public class DocCallSilentVo extends VisualCallSilentVo {
	private String ID_ARA_ANAL_DOC;

	public String getID_ARA_ANAL_DOC() {
		return ID_ARA_ANAL_DOC;
	}
	public void setID_ARA_ANAL_DOC(String iD_ARA_ANAL_DOC) {
		ID_ARA_ANAL_DOC = iD_ARA_ANAL_DOC;
	}

	@Override
	public void setDocId(String docId) {
		ID_ARA_ANAL_DOC = docId;
	}
	@Override
	public String getDocId() {
		return ID_ARA_ANAL_DOC;
	}
}
