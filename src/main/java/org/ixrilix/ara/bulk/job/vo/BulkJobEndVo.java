/*
 * Maps one row of TB_ARA_BULK_JOB_END through plain getters and setters, holding a finished job's
 * type, end state, completion flag and times.
 */
package org.ixrilix.ara.bulk.job.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A finished bulk job, copied from TB_ARA_BULK_JOB when the job ends.
 */
@Table(name = "TB_ARA_BULK_JOB_END")
public class BulkJobEndVo {
	/**
	 * The job id alone is the key, so each finished job has one row here, while its settings,
	 * engines and storages sit in their own tables under the same id.
	 */
	@PrimaryKeyColumn
	private String ID_BULK_JOB;
	/**
	 * Holds the job's type as text.
	 */
	private String TP_BULK_JOB;
	/**
	 * The BulkJobStateType the job ended with.
	 */
	private String TP_STATE;
	/**
	 * Y only when the job ended COMPLETE.
	 */
	private String FG_COMPLETE;
	@DateColumn
	private Long DT_START;
	@DateColumn
	private Long DT_END;
	@DateColumn
	private Long DT_UPT_LAST;
	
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
	public String getFG_COMPLETE() {
		return FG_COMPLETE;
	}
	public void setFG_COMPLETE(String fG_COMPLETE) {
		FG_COMPLETE = fG_COMPLETE;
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
