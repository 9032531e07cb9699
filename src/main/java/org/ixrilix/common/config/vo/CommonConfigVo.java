/*
 * Reads the same TB_IXRILIX_COMMON_CONFIG table through JDBCVoUtil as a key, a value and an update
 * time, without FG_DEL. @Table gives no orderBy, so rows come back in the database's order.
 */
package org.ixrilix.common.config.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 공통 설정 (TB_IXRILIX_COMMON_CONFIG): 파일 설정값을 덮어쓴다. */
@Table(name = "TB_IXRILIX_COMMON_CONFIG")
public class CommonConfigVo {
	/**
	 * Updates find the row by CD_CONFIG alone.
	 */
	@PrimaryKeyColumn
	private String CD_CONFIG;
	private String VAL_CONFIG;
	@DateColumn
	private Long DT_UPT_LAST;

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
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
