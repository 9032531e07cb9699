/*
 * Carries one row for AP_ROLE_COMPOSITION, with a default for every field except
 * ROLE_COMPOSITION_CODE, so that code stays null until its setter is called while the role id,
 * type, audit users and timestamps are already filled.
 */
package org.ixrilix.support.okbank.user.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "AP_ROLE_COMPOSITION")
public class ApRoleCompositionVo {
	/**
	 * Every new instance starts with this same role id unless setROLE_ID replaces it.
	 */
	private String ROLE_ID = "50000344";
	private String ROLE_COMPOSITION_TYPE = "U";
	private String ROLE_COMPOSITION_CODE;
	private String REG_USER_ID = "BATCH";
	/**
	 * Each timestamp calls System.currentTimeMillis on its own when the object is built, so both
	 * hold epoch milliseconds that may differ by one and do not move forward if the same instance
	 * is reused.
	 */
	@DateColumn
	private Long REG_DATETIME = System.currentTimeMillis();
	private String UPD_USER_ID = "BATCH";
	@DateColumn
	private Long UPD_DATETIME = System.currentTimeMillis();
	public String getROLE_ID() {
		return ROLE_ID;
	}
	public void setROLE_ID(String rOLE_ID) {
		ROLE_ID = rOLE_ID;
	}
	public String getROLE_COMPOSITION_TYPE() {
		return ROLE_COMPOSITION_TYPE;
	}
	public void setROLE_COMPOSITION_TYPE(String rOLE_COMPOSITION_TYPE) {
		ROLE_COMPOSITION_TYPE = rOLE_COMPOSITION_TYPE;
	}
	public String getROLE_COMPOSITION_CODE() {
		return ROLE_COMPOSITION_CODE;
	}
	public void setROLE_COMPOSITION_CODE(String rOLE_COMPOSITION_CODE) {
		ROLE_COMPOSITION_CODE = rOLE_COMPOSITION_CODE;
	}
	public String getREG_USER_ID() {
		return REG_USER_ID;
	}
	public void setREG_USER_ID(String rEG_USER_ID) {
		REG_USER_ID = rEG_USER_ID;
	}
	public Long getREG_DATETIME() {
		return REG_DATETIME;
	}
	public void setREG_DATETIME(Long rEG_DATETIME) {
		REG_DATETIME = rEG_DATETIME;
	}
	public String getUPD_USER_ID() {
		return UPD_USER_ID;
	}
	public void setUPD_USER_ID(String uPD_USER_ID) {
		UPD_USER_ID = uPD_USER_ID;
	}
	public Long getUPD_DATETIME() {
		return UPD_DATETIME;
	}
	public void setUPD_DATETIME(Long uPD_DATETIME) {
		UPD_DATETIME = uPD_DATETIME;
	}

}
