/*
 * Row type for TB_ARA_MST_ANALYSIS_REFINE, passed in lists to JDBCVoUtil.insert by
 * WordRefineDaoImpl.insertMstAnalysis.
 */
package org.ixrilix.ara.service.refine.word.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A collected document refined in an analysis group, and how long it took.
 */
@Table(name = "TB_ARA_MST_ANALYSIS_REFINE")
public class MstAnalysisRefineVo {
	/**
	 * The key is the pair of group id and document id, so a document may appear in several groups
	 * but only once per group.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_ANALYSIS_GROUP;
	@PrimaryKeyColumn(seq = 2)
	private String ID_COLLECT_DATA_MST;
	/**
	 * Neither remaining field is part of the key.
	 */
	private String FG_ANALYSIS;
	private Long SEC_ANALYSIS;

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
	public String getFG_ANALYSIS() {
		return FG_ANALYSIS;
	}
	public void setFG_ANALYSIS(String fG_ANALYSIS) {
		FG_ANALYSIS = fG_ANALYSIS;
	}
	public Long getSEC_ANALYSIS() {
		return SEC_ANALYSIS;
	}
	public void setSEC_ANALYSIS(Long sEC_ANALYSIS) {
		SEC_ANALYSIS = sEC_ANALYSIS;
	}
}
