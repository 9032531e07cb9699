package org.ixrilix.ara.service.refine.word.vo;

import org.ixrilix.common.data.database.Table;
import org.ixrilix.ara.visual.vo.VisualSenWordRelationVo;

/**
 * A row of TB_ARA_MST_SEN_WORD_RELATION_REFINE: the SenWordRelation results of one document, keyed by ID_COLLECT_DATA_MST, in the analysis group that refined it.
 */
@Table(name = "TB_ARA_MST_SEN_WORD_RELATION_REFINE")
public class MstSenWordRelationRefineVo extends VisualSenWordRelationVo {
	private String ID_COLLECT_DATA_MST;
	private String ID_ANALYSIS_GROUP;

	public String getID_ANALYSIS_GROUP() {
		return ID_ANALYSIS_GROUP;
	}
	public void setID_ANALYSIS_GROUP(String iD_ANALYSIS_GROUP) {
		ID_ANALYSIS_GROUP = iD_ANALYSIS_GROUP;
	}

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}

	@Override
	public void setDocId(String docId) {
		ID_COLLECT_DATA_MST = docId;
	}
	@Override
	public String getDocId() {
		return ID_COLLECT_DATA_MST;
	}
}
