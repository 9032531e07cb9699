/*
 * Extends the inherited Ontology fields with ID_COLLECT_DATA_MST and routes the overridden docId
 * accessors to it.
 */
package org.ixrilix.ara.service.vo.mst;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.ara.visual.vo.VisualOntologyVo;

/**
 * A row of TB_ARA_MST_ONTOLOGY: the Ontology results of one document, keyed by ID_COLLECT_DATA_MST.
 */
@Table(name = "TB_ARA_MST_ONTOLOGY")
public class MstOntologyVo extends VisualOntologyVo {
	private String ID_COLLECT_DATA_MST;

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}

	/**
	 * No separate docId is kept. setDocId and setID_COLLECT_DATA_MST overwrite each other, and
	 * getDocId returns whichever value was stored last.
	 */
	@Override
	public void setDocId(String docId) {
		ID_COLLECT_DATA_MST = docId;
	}
	@Override
	public String getDocId() {
		return ID_COLLECT_DATA_MST;
	}
}
