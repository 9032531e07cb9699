/*
 * Maps one row of TB_FT_VOICE_USER_AVG: for an ID_ANSWER and a TP_DATE, the total STT count and
 * averaged silence, crosstalk, loudness and speed measures. CallAverageDao.getAgentAverageData
 * returns these rows, and AgentVoiceAverageDateVo reuses every column, adds YMD_BASE and maps to
 * its own table. Unlike the call result classes, it marks no PrimaryKeyColumn or DateColumn.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 상담원별 음성 평균(TB_FT_VOICE_USER_AVG); ID_ANSWER 'ALL' 은 전체 평균.
 */
@Table(name = "TB_FT_VOICE_USER_AVG")
public class AgentVoiceAverageVo {
	private String ID_ANSWER;
	private String TP_DATE;
	/**
	 * CNT_TOTAL_STT is the only Integer column; every other measure is a Double and reads as null
	 * when unset.
	 */
	private Integer CNT_TOTAL_STT;
	private Double AVG_LTH_SILENCE;
	private Double AVG_CNT_SILENCE;
	private Double AVG_LTH_CONFRONT;
	private Double AVG_CNT_CONFRONT;
	/**
	 * These four columns carry the AVG_ form of the names of the per-call counts that
	 * CallDataAnalysis writes. Those counts are the agent lines above 120% or below 80% of that
	 * call's own average loudness or speed.
	 */
	private Double AVG_VOICE_VOL_OVER;
	private Double AVG_VOICE_VOL_UNDER;
	private Double AVG_VOICE_SPD_OVER;
	private Double AVG_VOICE_SPD_UNDER;
	/**
	 * AVG_VOICE_VOL and AVG_VOICE_SPD carry the same names as the per-call averages that
	 * CallDataAnalysis writes over the agent lines that have a value.
	 */
	private Double AVG_VOICE_VOL;
	private Double AVG_VOICE_SPD;

	/**
	 * The accessor names repeat the column names exactly. CallDataAnalysis looks up CallInfoVo
	 * setters by "set" plus the column name, so renaming accessors in this package is not only
	 * cosmetic.
	 */
	public String getID_ANSWER() {
		return ID_ANSWER;
	}
	public void setID_ANSWER(String ID_ANSWER) {
		this.ID_ANSWER = ID_ANSWER;
	}
	public String getTP_DATE() {
		return TP_DATE;
	}
	public void setTP_DATE(String TP_DATE) {
		this.TP_DATE = TP_DATE;
	}
	public Integer getCNT_TOTAL_STT() {
		return CNT_TOTAL_STT;
	}
	public void setCNT_TOTAL_STT(Integer CNT_TOTAL_STT) {
		this.CNT_TOTAL_STT = CNT_TOTAL_STT;
	}
	public Double getAVG_LTH_SILENCE() {
		return AVG_LTH_SILENCE;
	}
	public void setAVG_LTH_SILENCE(Double AVG_LTH_SILENCE) {
		this.AVG_LTH_SILENCE = AVG_LTH_SILENCE;
	}
	public Double getAVG_CNT_SILENCE() {
		return AVG_CNT_SILENCE;
	}
	public void setAVG_CNT_SILENCE(Double AVG_CNT_SILENCE) {
		this.AVG_CNT_SILENCE = AVG_CNT_SILENCE;
	}
	public Double getAVG_LTH_CONFRONT() {
		return AVG_LTH_CONFRONT;
	}
	public void setAVG_LTH_CONFRONT(Double AVG_LTH_CONFRONT) {
		this.AVG_LTH_CONFRONT = AVG_LTH_CONFRONT;
	}
	public Double getAVG_CNT_CONFRONT() {
		return AVG_CNT_CONFRONT;
	}
	public void setAVG_CNT_CONFRONT(Double AVG_CNT_CONFRONT) {
		this.AVG_CNT_CONFRONT = AVG_CNT_CONFRONT;
	}
	public Double getAVG_VOICE_VOL_OVER() {
		return AVG_VOICE_VOL_OVER;
	}
	public void setAVG_VOICE_VOL_OVER(Double AVG_VOICE_VOL_OVER) {
		this.AVG_VOICE_VOL_OVER = AVG_VOICE_VOL_OVER;
	}
	public Double getAVG_VOICE_VOL_UNDER() {
		return AVG_VOICE_VOL_UNDER;
	}
	public void setAVG_VOICE_VOL_UNDER(Double AVG_VOICE_VOL_UNDER) {
		this.AVG_VOICE_VOL_UNDER = AVG_VOICE_VOL_UNDER;
	}
	public Double getAVG_VOICE_SPD_OVER() {
		return AVG_VOICE_SPD_OVER;
	}
	public void setAVG_VOICE_SPD_OVER(Double AVG_VOICE_SPD_OVER) {
		this.AVG_VOICE_SPD_OVER = AVG_VOICE_SPD_OVER;
	}
	public Double getAVG_VOICE_SPD_UNDER() {
		return AVG_VOICE_SPD_UNDER;
	}
	public void setAVG_VOICE_SPD_UNDER(Double AVG_VOICE_SPD_UNDER) {
		this.AVG_VOICE_SPD_UNDER = AVG_VOICE_SPD_UNDER;
	}
	public Double getAVG_VOICE_VOL() {
		return AVG_VOICE_VOL;
	}
	public void setAVG_VOICE_VOL(Double AVG_VOICE_VOL) {
		this.AVG_VOICE_VOL = AVG_VOICE_VOL;
	}
	public Double getAVG_VOICE_SPD() {
		return AVG_VOICE_SPD;
	}
	public void setAVG_VOICE_SPD(Double AVG_VOICE_SPD) {
		this.AVG_VOICE_SPD = AVG_VOICE_SPD;
	}
}
