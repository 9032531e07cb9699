/*
 * Carries one row of the TB_CQM_WORK_COUNSEL_MAP table named in its @Table annotation, pairing a
 * counsel code with a work category code through plain getters and setters.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

@Table(name="TB_CQM_WORK_COUNSEL_MAP")
public class SQIWorkCounselMapVo {
	private String CD_COUNSEL;
	private String CD_WORK_CATEGORY;
	
	public String getCD_COUNSEL() {
		return CD_COUNSEL;
	}
	public void setCD_COUNSEL(String CD_COUNSEL) {
		this.CD_COUNSEL = CD_COUNSEL;
	}
	public String getCD_WORK_CATEGORY() {
		return CD_WORK_CATEGORY;
	}
	public void setCD_WORK_CATEGORY(String CD_WORK_CATEGORY) {
		this.CD_WORK_CATEGORY = CD_WORK_CATEGORY;
	}
}
