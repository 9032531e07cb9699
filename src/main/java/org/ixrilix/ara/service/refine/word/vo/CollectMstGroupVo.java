/*
 * Row type for TB_ARA_COLLECT_MST_GROUP, inserted through WordRefineDaoImpl.insertCollectMstGroup;
 * plain accessors, no checks.
 */
package org.ixrilix.ara.service.refine.word.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * An analysis group: the documents of a channel in a time window, how many and how long the refining took.
 */
@Table(name = "TB_ARA_COLLECT_MST_GROUP")
public class CollectMstGroupVo {
	/**
	 * Single-column key, so each group id can be stored once.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_ANALYSIS_GROUP;
	private Integer CNT_MST;
	@DateColumn
	private Long DT_MST_START;
	/**
	 * DT_MST_END is what WordRefineDaoImpl.getLastEndTime takes the maximum of and what
	 * WordRefineDataDeleteService compares with its retention cut-off; a null end matches neither
	 * MAX nor the < comparison.
	 */
	@DateColumn
	private Long DT_MST_END;
	private String CD_COLLECT;
	private Long SEC_ANALYSIS;

	public String getID_ANALYSIS_GROUP() {
		return ID_ANALYSIS_GROUP;
	}
	public void setID_ANALYSIS_GROUP(String iD_ANALYSIS_GROUP) {
		ID_ANALYSIS_GROUP = iD_ANALYSIS_GROUP;
	}
	public Integer getCNT_MST() {
		return CNT_MST;
	}
	public void setCNT_MST(Integer cNT_MST) {
		CNT_MST = cNT_MST;
	}
	public Long getDT_MST_START() {
		return DT_MST_START;
	}
	public void setDT_MST_START(Long dT_MST_START) {
		DT_MST_START = dT_MST_START;
	}
	public Long getDT_MST_END() {
		return DT_MST_END;
	}
	public void setDT_MST_END(Long dT_MST_END) {
		DT_MST_END = dT_MST_END;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public Long getSEC_ANALYSIS() {
		return SEC_ANALYSIS;
	}
	public void setSEC_ANALYSIS(Long sEC_ANALYSIS) {
		SEC_ANALYSIS = sEC_ANALYSIS;
	}
}
