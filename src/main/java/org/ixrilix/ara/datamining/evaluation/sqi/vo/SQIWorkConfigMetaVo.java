/*
 * Carries one row of the TB_CQM_WORK_CONFIG_META_MAP table named in its @Table annotation, tying a
 * config meta code and a config data code to one work category code; the accessors store and
 * return values unchanged, with no checks.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

@Table(name="TB_CQM_WORK_CONFIG_META_MAP")
public class SQIWorkConfigMetaVo {
	private String CD_CONFIG_META;
	private String CD_CONFIG_DATA;
	private String CD_WORK_CATEGORY;
	
	public String getCD_CONFIG_META() {
		return CD_CONFIG_META;
	}
	public void setCD_CONFIG_META(String CD_CONFIG_META) {
		this.CD_CONFIG_META = CD_CONFIG_META;
	}
	public String getCD_CONFIG_DATA() {
		return CD_CONFIG_DATA;
	}
	public void setCD_CONFIG_DATA(String CD_CONFIG_DATA) {
		this.CD_CONFIG_DATA = CD_CONFIG_DATA;
	}
	public String getCD_WORK_CATEGORY() {
		return CD_WORK_CATEGORY;
	}
	public void setCD_WORK_CATEGORY(String CD_WORK_CATEGORY) {
		this.CD_WORK_CATEGORY = CD_WORK_CATEGORY;
	}
}
