/*
 * Maps one row of TB_ARA_BULK_JOB_END_STORAGE through plain getters and setters.
 */
package org.ixrilix.ara.bulk.job.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A storage that a finished bulk job read.
 */
@Table(name = "TB_ARA_BULK_JOB_END_STORAGE")
public class BulkJobEndStroageVo {
	/**
	 * Job id and storage id together form the key, so a storage appears once per finished job.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_BULK_JOB;
	@PrimaryKeyColumn(seq = 1)
	private String ID_STORAGE;
	
	public String getID_BULK_JOB() {
		return ID_BULK_JOB;
	}
	public void setID_BULK_JOB(String iD_BULK_JOB) {
		ID_BULK_JOB = iD_BULK_JOB;
	}
	public String getID_STORAGE() {
		return ID_STORAGE;
	}
	public void setID_STORAGE(String iD_STORAGE) {
		ID_STORAGE = iD_STORAGE;
	}
}
