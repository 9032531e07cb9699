/*
 * Row of TB_CQM_SQI_ABNORMAL holding an abnormal item's id, which is the primary key, and its
 * name, with plain accessors named after the columns.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 이상 항목.
 */
@Table(name = "TB_CQM_SQI_ABNORMAL")
public class SQIAbnormalVo {
	@PrimaryKeyColumn
	private String ID_ABNORMAL;
	private String NM_ABNORMAL;

	public String getID_ABNORMAL() {
		return ID_ABNORMAL;
	}
	public void setID_ABNORMAL(String ID_ABNORMAL) {
		this.ID_ABNORMAL = ID_ABNORMAL;
	}
	public String getNM_ABNORMAL() {
		return NM_ABNORMAL;
	}
	public void setNM_ABNORMAL(String NM_ABNORMAL) {
		this.NM_ABNORMAL = NM_ABNORMAL;
	}
}
