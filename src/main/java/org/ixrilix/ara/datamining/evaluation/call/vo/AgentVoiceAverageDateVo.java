package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 상담원별 하루 음성 평균(TB_FT_VOICE_USER_AVG_DT): AgentVoiceAverageVo 의 값에 기준일을 더한다.
 */
@Table(name = "TB_FT_VOICE_USER_AVG_DT")
public class AgentVoiceAverageDateVo extends AgentVoiceAverageVo {
	private String YMD_BASE;

	public String getYMD_BASE() {
		return YMD_BASE;
	}
	public void setYMD_BASE(String YMD_BASE) {
		this.YMD_BASE = YMD_BASE;
	}
}
