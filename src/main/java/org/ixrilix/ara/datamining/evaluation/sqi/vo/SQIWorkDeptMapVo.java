/*
 * Carries one row of the TB_CQM_WORK_DEPT_MAP table named in its @Table annotation, pairing a
 * DEPT_ID with a work category code through plain getters and setters.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

@Table(name="TB_CQM_WORK_DEPT_MAP")
public class SQIWorkDeptMapVo {
	private String DEPT_ID;
	private String CD_WORK_CATEGORY;
	
	public String getDEPT_ID() {
		return DEPT_ID;
	}
	public void setDEPT_ID(String DEPT_ID) {
		this.DEPT_ID = DEPT_ID;
	}
	public String getCD_WORK_CATEGORY() {
		return CD_WORK_CATEGORY;
	}
	public void setCD_WORK_CATEGORY(String CD_WORK_CATEGORY) {
		this.CD_WORK_CATEGORY = CD_WORK_CATEGORY;
	}
}
