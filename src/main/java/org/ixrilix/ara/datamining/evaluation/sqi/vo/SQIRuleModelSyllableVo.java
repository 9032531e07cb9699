/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_SYLLABLE: the inherited key and TP_USER plus a syllable
 * value and a count range.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 음절 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_SYLLABLE")
public class SQIRuleModelSyllableVo extends SQIRuleModelBaseVo {
	private String VAL_SYLLABLE;
	/**
	 * Boxed Integer bounds, null when unset. This class stores them without comparing them.
	 */
	private Integer CNT_SYLLABLE_MIN;
	private Integer CNT_SYLLABLE_MAX;

	public String getVAL_SYLLABLE() {
		return VAL_SYLLABLE;
	}
	public void setVAL_SYLLABLE(String VAL_SYLLABLE) {
		this.VAL_SYLLABLE = VAL_SYLLABLE;
	}
	public Integer getCNT_SYLLABLE_MIN() {
		return CNT_SYLLABLE_MIN;
	}
	public void setCNT_SYLLABLE_MIN(Integer CNT_SYLLABLE_MIN) {
		this.CNT_SYLLABLE_MIN = CNT_SYLLABLE_MIN;
	}
	public Integer getCNT_SYLLABLE_MAX() {
		return CNT_SYLLABLE_MAX;
	}
	public void setCNT_SYLLABLE_MAX(Integer CNT_SYLLABLE_MAX) {
		this.CNT_SYLLABLE_MAX = CNT_SYLLABLE_MAX;
	}
}
