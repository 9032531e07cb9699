/*
 * Holds one row of TB_CQM_WORK_CATEGORY as a bean keyed by CD_WORK_CATEGORY, with a name and three
 * condition values.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 업무 분류와 그 조건(날짜, 통화 길이, 상담 시각의 범위).
 */
@Table(name = "TB_CQM_WORK_CATEGORY")
public class SQIWorkCategoryVo {
	@PrimaryKeyColumn
	private String CD_WORK_CATEGORY;
	private String NM_WORK_CATEGORY;
	/**
	 * Each of the three conditions is a single String rather than separate bounds, so any range
	 * inside them is parsed by whoever reads the row. This class stores the text unchanged.
	 */
	private String VAL_DATE;
	private String VAL_STT_LEN;
	private String VAL_TIME;

	public String getCD_WORK_CATEGORY() {
		return CD_WORK_CATEGORY;
	}
	public void setCD_WORK_CATEGORY(String CD_WORK_CATEGORY) {
		this.CD_WORK_CATEGORY = CD_WORK_CATEGORY;
	}
	public String getNM_WORK_CATEGORY() {
		return NM_WORK_CATEGORY;
	}
	public void setNM_WORK_CATEGORY(String NM_WORK_CATEGORY) {
		this.NM_WORK_CATEGORY = NM_WORK_CATEGORY;
	}
	public String getVAL_DATE() {
		return VAL_DATE;
	}
	public void setVAL_DATE(String VAL_DATE) {
		this.VAL_DATE = VAL_DATE;
	}
	public String getVAL_STT_LEN() {
		return VAL_STT_LEN;
	}
	public void setVAL_STT_LEN(String VAL_STT_LEN) {
		this.VAL_STT_LEN = VAL_STT_LEN;
	}
	public String getVAL_TIME() {
		return VAL_TIME;
	}
	public void setVAL_TIME(String VAL_TIME) {
		this.VAL_TIME = VAL_TIME;
	}
}
