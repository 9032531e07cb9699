/*
 * Holds voice measures of one speaker in one call for TB_CQM_VOICE_SPEAKER_INFO. It has the
 * silence, overlap, length and average fields of CallVoiceInfoVo plus a sentence count, but not
 * its OVER and UNDER counters.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화의 화자별 음성 정보(TB_CQM_VOICE_SPEAKER_INFO).
 */
@Table(name = "TB_CQM_VOICE_SPEAKER_INFO")
public class CallVoiceSpeakerInfoVo {
	@PrimaryKeyColumn
	private String ID_CALL;
	@DateColumn
	private Long YMD_BASE;
	/**
	 * TP_SPEAKER is marked as key together with ID_CALL, so a call's rows are told apart by
	 * speaker type and each is set on its own. Nothing here makes the per-speaker values add up to
	 * the per-call row in CallVoiceInfoVo.
	 */
	@PrimaryKeyColumn
	private String TP_SPEAKER;
	/**
	 * A boxed Integer with no bound checked, so a caller dividing by it must guard against null
	 * and zero.
	 */
	private Integer CNT_SENTENCE;
	private Long LTH_STT;
	private Long LTH_SILENCE;
	private Integer CNT_SILENCE;
	private Long LTH_CONFRONT;
	private Integer CNT_CONFRONT;
	/**
	 * Averages stay boxed Doubles and are null until set.
	 */
	private Double AVG_VOICE_VOL;
	private Double AVG_VOICE_SPEED;

	public String getID_CALL() {
		return ID_CALL;
	}
	public void setID_CALL(String ID_CALL) {
		this.ID_CALL = ID_CALL;
	}
	public Long getYMD_BASE() {
		return YMD_BASE;
	}
	public void setYMD_BASE(Long YMD_BASE) {
		this.YMD_BASE = YMD_BASE;
	}
	public String getTP_SPEAKER() {
		return TP_SPEAKER;
	}
	public void setTP_SPEAKER(String TP_SPEAKER) {
		this.TP_SPEAKER = TP_SPEAKER;
	}
	public Integer getCNT_SENTENCE() {
		return CNT_SENTENCE;
	}
	public void setCNT_SENTENCE(Integer CNT_SENTENCE) {
		this.CNT_SENTENCE = CNT_SENTENCE;
	}
	public Long getLTH_STT() {
		return LTH_STT;
	}
	public void setLTH_STT(Long LTH_STT) {
		this.LTH_STT = LTH_STT;
	}
	public Long getLTH_SILENCE() {
		return LTH_SILENCE;
	}
	public void setLTH_SILENCE(Long LTH_SILENCE) {
		this.LTH_SILENCE = LTH_SILENCE;
	}
	public Integer getCNT_SILENCE() {
		return CNT_SILENCE;
	}
	public void setCNT_SILENCE(Integer CNT_SILENCE) {
		this.CNT_SILENCE = CNT_SILENCE;
	}
	public Long getLTH_CONFRONT() {
		return LTH_CONFRONT;
	}
	public void setLTH_CONFRONT(Long LTH_CONFRONT) {
		this.LTH_CONFRONT = LTH_CONFRONT;
	}
	public Integer getCNT_CONFRONT() {
		return CNT_CONFRONT;
	}
	public void setCNT_CONFRONT(Integer CNT_CONFRONT) {
		this.CNT_CONFRONT = CNT_CONFRONT;
	}
	public Double getAVG_VOICE_VOL() {
		return AVG_VOICE_VOL;
	}
	public void setAVG_VOICE_VOL(Double AVG_VOICE_VOL) {
		this.AVG_VOICE_VOL = AVG_VOICE_VOL;
	}
	public Double getAVG_VOICE_SPEED() {
		return AVG_VOICE_SPEED;
	}
	public void setAVG_VOICE_SPEED(Double AVG_VOICE_SPEED) {
		this.AVG_VOICE_SPEED = AVG_VOICE_SPEED;
	}
}
