/*
 * Carries one row of the TB_CQM_WORK_USER_MAP table named in its @Table annotation, pairing a
 * USER_ID with a work category code through plain getters and setters.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

@Table(name="TB_CQM_WORK_USER_MAP")
public class SQIWorkUserMapVo {
	private String USER_ID;
	private String CD_WORK_CATEGORY;
	
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}
	public String getCD_WORK_CATEGORY() {
		return CD_WORK_CATEGORY;
	}
	public void setCD_WORK_CATEGORY(String CD_WORK_CATEGORY) {
		this.CD_WORK_CATEGORY = CD_WORK_CATEGORY;
	}
}
