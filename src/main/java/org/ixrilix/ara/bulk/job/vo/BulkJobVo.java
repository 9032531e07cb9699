package org.ixrilix.ara.bulk.job.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A registered bulk job: one row per job until it ends and is moved to TB_ARA_BULK_JOB_END.
 * Read in queue order, so a restarted master queues the waiting jobs as they were.
 */
@Table(name = "TB_ARA_BULK_JOB", orderBy = "SEQ_ORD")
public class BulkJobVo {
	@PrimaryKeyColumn
	private String ID_BULK_JOB;
	/**
	 * A BulkJobType name.
	 */
	private String TP_BULK_JOB;
	/**
	 * REG until the job is ordered, then a BulkJobStateType name (WAIT, START).
	 */
	private String TP_STATE;
	/**
	 * 1-based place in the master's queue.
	 */
	private Integer SEQ_ORD;
	@DateColumn
	private Long DT_START;
	
	public String getID_BULK_JOB() {
		return ID_BULK_JOB;
	}
	public void setID_BULK_JOB(String iD_BULK_JOB) {
		ID_BULK_JOB = iD_BULK_JOB;
	}
	public String getTP_BULK_JOB() {
		return TP_BULK_JOB;
	}
	public void setTP_BULK_JOB(String tP_BULK_JOB) {
		TP_BULK_JOB = tP_BULK_JOB;
	}
	public String getTP_STATE() {
		return TP_STATE;
	}
	public void setTP_STATE(String tP_STATE) {
		TP_STATE = tP_STATE;
	}
	public Integer getSEQ_ORD() {
		return SEQ_ORD;
	}
	public void setSEQ_ORD(Integer sEQ_ORD) {
		SEQ_ORD = sEQ_ORD;
	}
	public Long getDT_START() {
		return DT_START;
	}
	public void setDT_START(Long dT_START) {
		DT_START = dT_START;
	}
}
