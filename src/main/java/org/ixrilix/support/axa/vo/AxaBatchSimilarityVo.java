/*
 * Holds one row of TB_AXA_BATCH_SIMILARITY, one per batch, which AxaBatchTestSimilarity inserts
 * when the bulk job is created and later updates with the end state and times.
 */
package org.ixrilix.support.axa.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * AXA 유사도 배치 한 번의 이력: 입력 파일, 벌크 작업, 상태와 시간.
 */
@Table(name = "TB_AXA_BATCH_SIMILARITY")
public class AxaBatchSimilarityVo {
	/**
	 * The batch id, AXA plus a timestamp, which is also the storage id of the batch.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_SIM_BULK;
	private String ID_BULK_JOB;
	private String NM_FILE_IN;
	/**
	 * Holds an AxaBatchStateType code, the enum name such as BULK_START.
	 */
	private String TP_STATE;
	/**
	 * Set from System.currentTimeMillis when the batch starts; endTime fills DT_END and
	 * DT_UPT_LAST with the database time instead.
	 */
	@DateColumn
	private Long DT_START;
	@DateColumn
	private Long DT_END;
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_SIM_BULK() {
		return ID_SIM_BULK;
	}
	public void setID_SIM_BULK(String iD_SIM_BULK) {
		ID_SIM_BULK = iD_SIM_BULK;
	}
	public String getID_BULK_JOB() {
		return ID_BULK_JOB;
	}
	public void setID_BULK_JOB(String iD_BULK_JOB) {
		ID_BULK_JOB = iD_BULK_JOB;
	}
	public String getNM_FILE_IN() {
		return NM_FILE_IN;
	}
	public void setNM_FILE_IN(String nM_FILE_IN) {
		NM_FILE_IN = nM_FILE_IN;
	}
	public String getTP_STATE() {
		return TP_STATE;
	}
	public void setTP_STATE(String tP_STATE) {
		TP_STATE = tP_STATE;
	}
	public Long getDT_START() {
		return DT_START;
	}
	public void setDT_START(Long dT_START) {
		DT_START = dT_START;
	}
	public Long getDT_END() {
		return DT_END;
	}
	public void setDT_END(Long dT_END) {
		DT_END = dT_END;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
