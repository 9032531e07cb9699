/*
 * Maps one row of TB_ARA_BULK_JOB_ENGINE through plain getters and setters.
 */
package org.ixrilix.ara.bulk.job.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * An engine that runs part of a started bulk job.
 */
@Table(name = "TB_ARA_BULK_JOB_ENGINE")
public class BulkJobEngineVo {
	/**
	 * Job id and engine code together form the key, so an engine appears once per started job.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_BULK_JOB;
	@PrimaryKeyColumn(seq = 1)
	private String CD_ENGINE;
	
	public String getID_BULK_JOB() {
		return ID_BULK_JOB;
	}
	public void setID_BULK_JOB(String iD_BULK_JOB) {
		ID_BULK_JOB = iD_BULK_JOB;
	}
	public String getCD_ENGINE() {
		return CD_ENGINE;
	}
	public void setCD_ENGINE(String cD_ENGINE) {
		CD_ENGINE = cD_ENGINE;
	}
}
