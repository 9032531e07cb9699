/*
 * Maps one row of TB_ARA_BULK_JOB_CONFIG through plain getters and setters.
 */
package org.ixrilix.ara.bulk.job.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * One setting of a registered bulk job (CD_CONFIG such as implements.class.name, job.queue.flag).
 */
@Table(name = "TB_ARA_BULK_JOB_CONFIG")
public class BulkJobConfigVo {
	/**
	 * ID_BULK_JOB and CD_CONFIG together form the key (seq 0, then 1), so a job holds at most one
	 * value per config code.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_BULK_JOB;
	@PrimaryKeyColumn(seq = 1)
	private String CD_CONFIG;
	/**
	 * VAL_CONFIG holds the value as text, whatever the code's data type.
	 */
	private String VAL_CONFIG;
	
	public String getID_BULK_JOB() {
		return ID_BULK_JOB;
	}
	public void setID_BULK_JOB(String iD_BULK_JOB) {
		ID_BULK_JOB = iD_BULK_JOB;
	}
	public String getCD_CONFIG() {
		return CD_CONFIG;
	}
	public void setCD_CONFIG(String cD_CONFIG) {
		CD_CONFIG = cD_CONFIG;
	}
	public String getVAL_CONFIG() {
		return VAL_CONFIG;
	}
	public void setVAL_CONFIG(String vAL_CONFIG) {
		VAL_CONFIG = vAL_CONFIG;
	}
}
