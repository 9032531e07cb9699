package org.ixrilix.ara.datamining.textmining.similarity.cluster.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 군집 학습의 스토리지 그룹 (TP_LEARN_COMPLETE N:등록, L:학습, C:완료, E:오류)
 */
@Table(name = "TB_ARA_SIM_CLUSTER_GP")
public class SimClusterGroupVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_CLUSTER_LEARN;
	@PrimaryKeyColumn(seq = 1)
	private String ID_STORAGE_GP;
	private Integer CNT_TOTAL_DOC;
	private String TP_LEARN_COMPLETE;
	@DateColumn
	private Long DT_LEARN_START;
	@DateColumn
	private Long DT_LEARN_END;

	public String getID_CLUSTER_LEARN() {
		return ID_CLUSTER_LEARN;
	}
	public void setID_CLUSTER_LEARN(String iD_CLUSTER_LEARN) {
		ID_CLUSTER_LEARN = iD_CLUSTER_LEARN;
	}
	public String getID_STORAGE_GP() {
		return ID_STORAGE_GP;
	}
	public void setID_STORAGE_GP(String iD_STORAGE_GP) {
		ID_STORAGE_GP = iD_STORAGE_GP;
	}
	public Integer getCNT_TOTAL_DOC() {
		return CNT_TOTAL_DOC;
	}
	public void setCNT_TOTAL_DOC(Integer cNT_TOTAL_DOC) {
		CNT_TOTAL_DOC = cNT_TOTAL_DOC;
	}
	public String getTP_LEARN_COMPLETE() {
		return TP_LEARN_COMPLETE;
	}
	public void setTP_LEARN_COMPLETE(String tP_LEARN_COMPLETE) {
		TP_LEARN_COMPLETE = tP_LEARN_COMPLETE;
	}
	public Long getDT_LEARN_START() {
		return DT_LEARN_START;
	}
	public void setDT_LEARN_START(Long dT_LEARN_START) {
		DT_LEARN_START = dT_LEARN_START;
	}
	public Long getDT_LEARN_END() {
		return DT_LEARN_END;
	}
	public void setDT_LEARN_END(Long dT_LEARN_END) {
		DT_LEARN_END = dT_LEARN_END;
	}
}
