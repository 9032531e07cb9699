/*
 * Carries one row of the TB_CQM_WORK_COLLECT_MAP table named in its @Table annotation, pairing a
 * collect code with a work category code through plain getters and setters.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

@Table(name="TB_CQM_WORK_COLLECT_MAP")
public class SQIWorkCollectMapVo {
	private String CD_COLLECT;
	private String CD_WORK_CATEGORY;
	
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}
	public String getCD_WORK_CATEGORY() {
		return CD_WORK_CATEGORY;
	}
	public void setCD_WORK_CATEGORY(String CD_WORK_CATEGORY) {
		this.CD_WORK_CATEGORY = CD_WORK_CATEGORY;
	}
}
