package org.ixrilix.ara.bulk.set.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A bulk job config code: its data type (INTEGER, STRING, FLAG) and what it means.
 */
@Table(name = "TB_ARA_BULK_JOB_CONF_CASE")
public class BulkJobConfCaseVo {
	@PrimaryKeyColumn(seq = 0)
	private String CD_CONFIG;
	private String TP_DATA;
	private String DS_EXPLAN;

	public String getCD_CONFIG() {
		return CD_CONFIG;
	}
	public void setCD_CONFIG(String cD_CONFIG) {
		CD_CONFIG = cD_CONFIG;
	}
	public String getTP_DATA() {
		return TP_DATA;
	}
	public void setTP_DATA(String tP_DATA) {
		TP_DATA = tP_DATA;
	}
	public String getDS_EXPLAN() {
		return DS_EXPLAN;
	}
	public void setDS_EXPLAN(String dS_EXPLAN) {
		DS_EXPLAN = dS_EXPLAN;
	}
}
