/*
 * Carries one row of the TB_CQM_WORK_SIM_MAP table named in its @Table annotation, pairing a sim
 * code with a work category code through plain getters and setters.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

@Table(name="TB_CQM_WORK_SIM_MAP")
public class SQIWorkSimMapVo {
	private String CD_SIM;
	private String CD_WORK_CATEGORY;
	
	public String getCD_SIM() {
		return CD_SIM;
	}
	public void setCD_SIM(String CD_SIM) {
		this.CD_SIM = CD_SIM;
	}
	public String getCD_WORK_CATEGORY() {
		return CD_WORK_CATEGORY;
	}
	public void setCD_WORK_CATEGORY(String CD_WORK_CATEGORY) {
		this.CD_WORK_CATEGORY = CD_WORK_CATEGORY;
	}
}
