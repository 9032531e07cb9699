/*
 * Holds one row of TB_CQM_SQI_RULE_MODEL_VOICE: the inherited key and TP_USER, a voice code, and
 * two ranges.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 음성 규칙 모델.
 */
@Table(name = "TB_CQM_SQI_RULE_MODEL_VOICE")
public class SQIRuleModelVoiceVo extends SQIRuleModelBaseVo {
	private String VAL_VOICE_CODE;
	/**
	 * The PT_VOICE bounds are Double and the CNT_VOICE bounds are Integer. Each is boxed and may
	 * be null, so readers must check before unboxing.
	 */
	private Double PT_VOICE_MIN;
	private Double PT_VOICE_MAX;
	private Integer CNT_VOICE_MIN;
	private Integer CNT_VOICE_MAX;

	public String getVAL_VOICE_CODE() {
		return VAL_VOICE_CODE;
	}
	public void setVAL_VOICE_CODE(String VAL_VOICE_CODE) {
		this.VAL_VOICE_CODE = VAL_VOICE_CODE;
	}
	public Double getPT_VOICE_MIN() {
		return PT_VOICE_MIN;
	}
	public void setPT_VOICE_MIN(Double PT_VOICE_MIN) {
		this.PT_VOICE_MIN = PT_VOICE_MIN;
	}
	public Double getPT_VOICE_MAX() {
		return PT_VOICE_MAX;
	}
	public void setPT_VOICE_MAX(Double PT_VOICE_MAX) {
		this.PT_VOICE_MAX = PT_VOICE_MAX;
	}
	public Integer getCNT_VOICE_MIN() {
		return CNT_VOICE_MIN;
	}
	public void setCNT_VOICE_MIN(Integer CNT_VOICE_MIN) {
		this.CNT_VOICE_MIN = CNT_VOICE_MIN;
	}
	public Integer getCNT_VOICE_MAX() {
		return CNT_VOICE_MAX;
	}
	public void setCNT_VOICE_MAX(Integer CNT_VOICE_MAX) {
		this.CNT_VOICE_MAX = CNT_VOICE_MAX;
	}
}
