package org.ixrilix.ara.bulk.job.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A config code that a bulk job type takes, with its default.
 */
@Table(name = "TB_ARA_BULK_JOB_TYPE_CONF")
public class BulkJobTypeConfVo {
	@PrimaryKeyColumn(seq = 0)
	private String TP_BULK_JOB;
	@PrimaryKeyColumn(seq = 1)
	private String CD_CONFIG;
	/**
	 * Y when a job of this type must set the config.
	 */
	private String FG_NOT_NULL;
	/**
	 * Value used when the job's own config does not set the code.
	 */
	private String VAL_DEFAULT;
	
	public String getTP_BULK_JOB() {
		return TP_BULK_JOB;
	}
	public void setTP_BULK_JOB(String tP_BULK_JOB) {
		TP_BULK_JOB = tP_BULK_JOB;
	}
	public String getCD_CONFIG() {
		return CD_CONFIG;
	}
	public void setCD_CONFIG(String cD_CONFIG) {
		CD_CONFIG = cD_CONFIG;
	}
	public String getFG_NOT_NULL() {
		return FG_NOT_NULL;
	}
	public void setFG_NOT_NULL(String fG_NOT_NULL) {
		FG_NOT_NULL = fG_NOT_NULL;
	}
	public String getVAL_DEFAULT() {
		return VAL_DEFAULT;
	}
	public void setVAL_DEFAULT(String vAL_DEFAULT) {
		VAL_DEFAULT = vAL_DEFAULT;
	}
}
