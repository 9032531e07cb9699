package org.ixrilix.ara.bulk.job.executer.sna.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The days of an SNA job's window (VAL_YMD: "yyyyMMdd,..." in order), which the VAL_YMD_COUNT
 * values of its keywords follow.
 */
@Table(name = "TB_ARA_SNA_YMD")
public class SnaYmdVo {
	@PrimaryKeyColumn(seq = 0)
	private String ID_BULK_JOB;
	private String VAL_YMD;

	public String getID_BULK_JOB() {
		return ID_BULK_JOB;
	}
	public void setID_BULK_JOB(String iD_BULK_JOB) {
		ID_BULK_JOB = iD_BULK_JOB;
	}
	public String getVAL_YMD() {
		return VAL_YMD;
	}
	public void setVAL_YMD(String vAL_YMD) {
		VAL_YMD = vAL_YMD;
	}
}
